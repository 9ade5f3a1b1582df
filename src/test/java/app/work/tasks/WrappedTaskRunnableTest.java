/*
 * Drives WrappedTaskRunnable directly, building it with a numeric selector, a target and an
 * argument and calling run() on the test thread. For selectors 24, 25 and 27 the target is a page,
 * workspace or dock layout, and the runnable takes the given view off that layout only when the
 * view is a child of it. For 17, 18 and 22 the runnable completes a TaskImpl from a
 * ContinuationListener or a Callable. The tests cover the value, exception, cancelled and null
 * cases. Only selector 18 needs the main looper to run before its result task completes.
 */
package app.work.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import app.dock.DockLayout;
import app.launcher.actions.PageLayout;
import app.launcher.actions.WorkspaceLayout;
import tasks.ContinuationListener;
import tasks.TaskExecutionException;
import tasks.TaskImpl;

@RunWith(RobolectricTestRunner.class)
public class WrappedTaskRunnableTest {
    // runs the selector on a view of the page and on a view of another page
    private static void takeOff(int selector, PageLayout page, PageLayout other) {
        // A 1x1 grid gives each layout a single cell, so both views go into cell (0, 0) and
        // neither placement can fail for lack of space.
        page.setGridSize(1, 1);
        other.setGridSize(1, 1);
        View onPage = new View(page.getContext());
        View elsewhere = new View(page.getContext());
        page.addViewToCell(onPage, 0, 0, 1, 1);
        other.addViewToCell(elsewhere, 0, 0, 1, 1);
        // Both runnables receive the same page. Only the first view is that page's child, so it is
        // detached, and the second stays on the other layout.
        new WrappedTaskRunnable(selector, page, onPage).run();
        new WrappedTaskRunnable(selector, page, elsewhere).run();
        assertNull(onPage.getParent());
        assertSame(other, elsewhere.getParent());
    }

    @Test
    public void pagesTakeAViewOff() {
        // Gates.start(true) gives a running launcher to serve as the Context for the layouts built
        // below.
        Launcher launcher = Gates.start(true).get();
        takeOff(24, new PageLayout(launcher), new PageLayout(launcher));
        takeOff(25, new WorkspaceLayout(launcher), new PageLayout(launcher));
        takeOff(27, new DockLayout(launcher), new PageLayout(launcher));
    }

    @Test
    public void continuationsCompleteTheirResultTask() {
        TaskImpl source = new TaskImpl();
        source.setResult("x");
        TaskImpl result = new TaskImpl();
        // The function receives the finished source task, so "x" from setResult becomes "x!" in
        // the result task.
        new WrappedTaskRunnable(17, new ContinuationListener(task -> task.getResult() + "!", result), source).run();
        assertEquals("x!", result.getResult());

        IOException cause = new IOException();
        result = new TaskImpl();
        // The result task holds the IOException wrapped by the TaskExecutionException, the same
        // instance, not the wrapper.
        new WrappedTaskRunnable(17, new ContinuationListener(task -> {
            throw new TaskExecutionException(cause);
        }, result), source).run();
        assertSame(cause, result.getException());

        TaskImpl canceled = new TaskImpl();
        canceled.cancel();
        result = new TaskImpl();
        // A cancelled source cancels the result task; the function's "unused" value never reaches
        // it.
        new WrappedTaskRunnable(17, new ContinuationListener(task -> "unused", result), canceled).run();
        assertTrue(result.canceled);
    }

    @Test
    public void chainedTasksHandTheirOutcomeOn() {
        TaskImpl source = new TaskImpl();
        TaskImpl next = new TaskImpl();
        TaskImpl result = new TaskImpl();
        // Selector 18 expects the function to return a further task and forwards that task's
        // outcome to the result task.
        new WrappedTaskRunnable(18, new ContinuationListener(task -> next, result), source).run();
        next.setResult("y");
        // The hand-off is posted to the main looper, so the result is still incomplete until
        // idleMainLooper runs.
        assertFalse(result.complete);
        ShadowLooper.idleMainLooper();
        assertEquals("y", result.getResult());

        TaskImpl failing = new TaskImpl();
        result = new TaskImpl();
        new WrappedTaskRunnable(18, new ContinuationListener(task -> failing, result), source).run();
        IOException failure = new IOException();
        failing.setException(failure);
        ShadowLooper.idleMainLooper();
        assertSame(failure, result.getException());

        result = new TaskImpl();
        // A function returning null fails the result task with a fixed message instead of leaving
        // it pending.
        new WrappedTaskRunnable(18, new ContinuationListener(task -> null, result), source).run();
        assertEquals("Continuation returned null", result.getException().getMessage());
    }

    @Test
    public void callableResultOrExceptionCompletesTheTask() {
        TaskImpl task = new TaskImpl();
        // The cast picks the Callable overload of the constructor; the Integer 5 is stored as the
        // task result.
        new WrappedTaskRunnable(22, (java.util.concurrent.Callable) () -> 5, task).run();
        assertEquals(5, task.getResult());
        task = new TaskImpl();
        IOException failure = new IOException();
        new WrappedTaskRunnable(22, (java.util.concurrent.Callable) () -> {
            // A checked exception thrown by the Callable becomes the task's exception, the same
            // instance.
            throw failure;
        }, task).run();
        assertSame(failure, task.getException());
    }
}
