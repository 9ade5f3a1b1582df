package errors;

import coroutine.EmptyContext;

/**
 * Stand-in for kotlinx.coroutines, in the shape the app's merged code calls (the real
 * library's names differ): an exception no coroutine caught goes to the thread's uncaught-
 * exception handler.
 */
public final class ExceptionHandlers {
    public static void handle(EmptyContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
