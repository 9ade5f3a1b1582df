/*
 * Runs one of many unrelated small jobs, picked by the integer type and applied to a target and an
 * argument that each case casts to its own types. The jobs cover reflective activity stops,
 * WorkManager constraint and scheduling steps, executor wrappers, Play services connection and
 * sign-in results, task continuations and listener delivery, removing launcher views, and a
 * weather message update. Callers create the runnable with the type and objects that case expects;
 * a mismatch shows up only as a ClassCastException when run() executes. Type values not matched by
 * any case fall through to the bounded dispatcher loop. That loop replaces argument with each next
 * queued task, which is why argument is mutable.
 */
package app.work.tasks;

import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentSpecialEffect;
import androidx.fragment.app.FragmentViews;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.connection.ClientConnection;
import app.connection.ConnectionHandler;
import app.connection.ConnectionTask;
import app.connection.SignInCoordinator;

import app.dock.DockLayout;

import app.launcher.actions.CellLayoutParams;
import app.launcher.actions.WorkspaceLayout;
import app.launcher.actions.PageLayout;
import app.launcher.actions.WorkspaceView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.AccountAccessorProxy;
import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.internal.SignInResponse;

import constraints.ConstraintController;

import coroutine.EmptyContext;

import dispatch.BoundedDispatcher;

import errors.ExceptionHandlers;

import executor.SerialExecutor;

import future.PendingResult;

import handler.MainExecutor;

import model.WorkItem;

import recreate.ActivityRecreator;
import recreate.LifecycleCallbacks;

import schedule.WorkScheduler;

import state.StateHolder;

import tasks.CompleteListener;
import tasks.ContinuationListener;
import tasks.FailureListener;
import tasks.ListenerEntry;
import tasks.ListenerQueue;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskExecutionException;
import tasks.TaskExecutors;
import tasks.TaskImpl;

import threads.ExecutorThreadFactory;

import trackers.ConstraintTracker;

import weather.WeatherHolder;

import work.LogPolicy;
import work.WorkResult;


import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class WrappedTaskRunnable implements Runnable {

   // Selects which of the bundled tasks this runnable performs.
   public final int type;

   /**
    * The object a case acts on, such as a listener, worker, executor factory or layout; its type
    * depends entirely on the case.
    */
   public final Object target;

   /**
    * The per-case input (bundle, view, result, task or runnable). The default case reassigns it
    * while draining the dispatcher queue.
    */
   public Object argument;

   public WrappedTaskRunnable(int type, Object target, Object argument) {
      this.type = type;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Same fields as the other constructor with the parameters in the opposite order.
    */
   public WrappedTaskRunnable(Object argument, Object target, int type) {
      this.type = type;
      this.argument = argument;
      this.target = target;
   }

   private void unsupported() {
      ((StateHolder) this.target).getClass();
      throw null;
   }

   @Override
   public final void run() {
      com.google.android.gms.common.internal.IAccountAccessor accountAccessor = null;
      switch (this.type) {
         case 0:
            CustomTabsCallbackWrapper listener = (CustomTabsCallbackWrapper) this.target;
            final Bundle bundle = (Bundle) this.argument;
            (listener.callback).onMessageChannelReady(bundle);
            return;
         case 1:
            (((LifecycleCallbacks) this.argument)).activity = this.target;
            return;
         case 2:
            ((Application) this.argument).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) this.target);
            return;
         case 5:
            ((FragmentSpecialEffect) this.argument).complete();
            return;
         case 4:
            FragmentViews.setVisibility((ArrayList) this.argument, View.INVISIBLE);
            return;
         case 3:
            // Prefers the stop method that takes a reason string and falls back to the plain
            // performStop only when that method was not found.
            try {
               final Method method = ActivityRecreator.performStopWithReason;
               Object obj = this.target;
               if (method != null) {
                  method.invoke(this.argument, obj, Boolean.FALSE, "AppCompat recreation");
                  return;
               } else {
                  ActivityRecreator.performStop.invoke(this.argument, obj, Boolean.FALSE);
                  return;
               }
            } catch (RuntimeException ex) {
               // Only a plain "Unable to stop" RuntimeException is passed on.
               if (ex.getClass() == RuntimeException.class && ex.getMessage() != null
                       && ex.getMessage().startsWith("Unable to stop")) {
                  throw ex;
               }
               return;
            } catch (Throwable t) {
               android.util.Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
               return;
            }

         case 12:
            // The background priority is set before the wrapped work runs.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

            ((Runnable) this.argument).run();
            return;
         case 11:
            // Under the worker's lock, a worker whose constraints are unmet completes with a new
            // WorkResult; otherwise its future is chained to the pending result passed as
            // argument.
            synchronized (((ConstraintTrackingWorker) this.target).lock) {
               if (((ConstraintTrackingWorker) this.target).constraintsUnmet) {
                  ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                  constraintTrackingWorker.future.set(new WorkResult());
               } else {
                  ((ConstraintTrackingWorker) this.target).future.setFuture((PendingResult) this.argument);
               }
            }
            return;
         // The finally block advances the serial executor even when the task throws, so one
         // failing task cannot stall the tasks queued behind it.
         case 10:
            try {
               ((Runnable) this.target).run();
               return;
            } finally {
               ((SerialExecutor) this.argument).scheduleNext();
            }
         case 9:
            // Copies the tracker's current state into each controller and notifies it, so every
            // controller in the list sees the same value.
            for (ConstraintController adapter : (List<ConstraintController>) this.argument) {
               adapter.currentValue = ((ConstraintTracker) this.target).currentState;
               adapter.updateCallback(adapter.callback, adapter.currentValue);
            }
            return;
         case 8:
            WorkScheduler schedulerVar = (WorkScheduler) this.target;
            WorkItem workSpecVar = (WorkItem) this.argument;
            LogPolicy.get().debug(WorkScheduler.TAG, String.format("Scheduling work %s", workSpecVar.id));
            schedulerVar.delegate.schedule(workSpecVar);
            return;
         case 7:
            Object owner = this.target;
            try {
               ((Runnable) this.argument).run();
            } catch (Throwable th3) {
               m_2.r(owner);
               throw null;
            }
            m_2.r(owner);
            throw null;
         case 6:
            this.unsupported();
            return;
         // Network detection with penaltyDeath is installed on the running thread before the work
         // starts, so the process dies if that work touches the network.
         case 13:
            ExecutorThreadFactory factory = (ExecutorThreadFactory) this.target;
            Runnable runnable2 = (Runnable) this.argument;
            if (factory.preventNetworkOperations) {
               StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
            }

            try {
               runnable2.run();
            } catch (Throwable th) {
                  // Mode 16 swallows the throwable, mode 17 logs it at error level when that tag
                  // is loggable, and any other mode rethrows it wrapped in a RuntimeException.
                  switch (((LogPolicy) factory.uncaughtStrategy).mode) {
                     case 16:
                        break;
                     case 17:

                        if (android.util.Log.isLoggable("GlideExecutor", Log.ERROR)) {
                           android.util.Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                        }
                        break;
                     default:
                        throw new RuntimeException("Request threw uncaught throwable", th);
                  }
            }
            return;
         // The connection result is ignored when the manager no longer holds a connection for this
         // API key.
         case 14:
            ConnectionHandler connectionHandler = (ConnectionHandler) this.target;
            ClientConnection apiClient = (ClientConnection) connectionHandler.manager.connections.get(connectionHandler.apiKey);
            if (apiClient != null) {
               ConnectionResult connectionResult = (ConnectionResult) this.argument;
               if (connectionResult.statusCode == 0) {
                  connectionHandler.connected = true;
                  // With sign-in required, the service is requested only once an account accessor
                  // has been stored, which the sign-in case (15) does; until then, marking the
                  // handler connected is all that happens.
                  if (connectionHandler.client.requiresSignIn()) {
                     if (connectionHandler.connected && (accountAccessor = connectionHandler.accountAccessor) != null) {
                        connectionHandler.client.getRemoteService(accountAccessor, connectionHandler.scopes);
                     }
                  } else {
                     // A SecurityException here disconnects the client and reports failure code 10
                     // to the connection instead of propagating.
                     try {
                        com.google.android.gms.common.api.Api.Client client = ((ConnectionHandler) this.target).client;
                        client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
                     } catch (SecurityException e) {
                        Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                        connectionHandler.client.disconnect("Failed to get service from broker.");
                        apiClient.handleConnectionFailed(new ConnectionResult(10), null);
                     }
                  }
               } else {
                  apiClient.handleConnectionFailed(connectionResult, null);
               }
            }
            return;
         case 15:
            SignInCoordinator coordinator = (SignInCoordinator) this.target;
            SignInResponse signInResponse = (SignInResponse) this.argument;
            ConnectionResult signInResult = signInResponse.connectionResult;
            // Status 0 is treated as success. Every path through this case ends by disconnecting
            // the sign-in client, including the early return on a resolve failure.
            if (signInResult.statusCode == 0) {
               ResolveAccountResponse resolveResponse = signInResponse.resolveAccountResponse;
               com.google.android.gms.common.internal.n_2.h(resolveResponse);
               ConnectionResult resolveResult = resolveResponse.connectionResult;
               if (resolveResult.statusCode != 0) {
                  String resultText = String.valueOf(resolveResult);
                  Exception trace = new Exception();
                  Log.wtf("SignInCoordinator",
                          "Sign-in succeeded with resolve account failure: ".concat(resultText), trace);
                  coordinator.callback.onSignInFailed(resolveResult);
                  coordinator.signInClient.disconnect();
                  return;
               }
               ConnectionHandler callback = coordinator.callback;
               IBinder binder = resolveResponse.accountAccessor;
               // A binder from the same process yields its local interface; otherwise calls go
               // through a proxy on that binder. A null binder leaves the accessor null.
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                  accountAccessor = localInterface instanceof com.google.android.gms.common.internal.IAccountAccessor
                          ? (com.google.android.gms.common.internal.IAccountAccessor) localInterface
                          : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor");
               }
               Set scopes;
               // Accessor and scopes are stored on the handler even when it is not yet connected,
               // so the connection case (14) can request the service later. If either is missing
               // the sign-in fails with code 4.
               if (accountAccessor != null && (scopes = coordinator.scopes) != null) {
                  callback.accountAccessor = accountAccessor;
                  callback.scopes = scopes;
                  if (callback.connected) {
                     callback.client.getRemoteService(accountAccessor, scopes);
                  }
               } else {
                  Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess",
                          new Exception());
                  callback.onSignInFailed(new ConnectionResult(4));
               }
            } else {
               coordinator.callback.onSignInFailed(signInResult);
            }
            coordinator.signInClient.disconnect();
            return;
         case 16:
            ((ConnectionTask) this.target).getClass();
            return;
         case 17:
            TaskImpl mVar = (TaskImpl) this.argument;
            // A canceled source task cancels the result task without running the continuation.
            // Otherwise the continuation's value or exception goes to the result task, and a
            // TaskExecutionException is unwrapped to its cause when that cause is an Exception.
            if (mVar.canceled) {
               ((ContinuationListener) this.target).resultTask.cancel();
            } else {
               Object a6;
               try {
                  a6 = ((ContinuationListener) this.target).continuation.then(mVar);
               } catch (TaskExecutionException e2) {
                  if (e2.getCause() instanceof Exception) {
                     ((ContinuationListener) this.target).resultTask.setException((Exception) e2.getCause());
                  } else {
                     ((ContinuationListener) this.target).resultTask.setException(e2);
                  }
                  return;
               } catch (Exception e3) {
                  ((ContinuationListener) this.target).resultTask.setException(e3);
                  return;
               }
               ((ContinuationListener) this.target).resultTask.setResult(a6);
            }
            return;
         case 18:
            Task b;
            // Here the continuation returns a Task, whose outcome is later copied into the result
            // task through the listener registrations below.
            try {
               b = (Task) ((ContinuationListener) this.target).continuation.then((Task) this.argument);
            } catch (TaskExecutionException e4) {
               if (e4.getCause() instanceof Exception) {
                  ((ContinuationListener) this.target).resultTask.setException((Exception) e4.getCause());
               } else {
                  ((ContinuationListener) this.target).resultTask.setException(e4);
               }
               return;
            } catch (Exception e5) {
               ((ContinuationListener) this.target).resultTask.setException(e5);
               return;
            }
            // A null Task from the continuation is reported as a NullPointerException failure
            // rather than thrown.
            if (b == null) {
               ((ContinuationListener) this.target).onFailure(new NullPointerException("Continuation returned null"));
            } else {
               // Forward the continuation's outcome to this listener on the main thread.
               ContinuationListener continuationListener = (ContinuationListener) this.target;
               MainExecutor mainExecutor = TaskExecutors.MAIN_THREAD;
               TaskImpl nextTask = (TaskImpl) b;
               // The listener is added as three entries on the main-thread executor.
               // flushIfComplete after each add lets an already finished task deliver immediately.
               // listenerQueue is the same queue object as nextTask.listenerQueue.
               ListenerEntry successEntry = new ListenerEntry(mainExecutor, continuationListener, 0);
               ListenerQueue listenerQueue = nextTask.listenerQueue;
               listenerQueue.add(successEntry);
               nextTask.flushIfComplete();
               ListenerEntry failureEntry = new ListenerEntry((Executor) mainExecutor, (FailureListener) continuationListener);
               nextTask.listenerQueue.add(failureEntry);
               nextTask.flushIfComplete();
               listenerQueue.add(new ListenerEntry(mainExecutor, continuationListener));
               nextTask.flushIfComplete();
            }
            return;
         case 21:
            // The entry's lock is held while reading the listener, so a listener cleared on that
            // entry is skipped instead of called; the same pattern is used in cases 20 and 19.
            synchronized (((ListenerEntry) this.target).lock) {
               Object successListener = ((ListenerEntry) this.target).listener;
               if ((SuccessListener) successListener != null) {
                  SuccessListener onSuccess = (SuccessListener) successListener;
                  Object result = ((Task) this.argument).getResult();
                  ((ContinuationListener) onSuccess).resultTask.setResult(result);
               }
            }
            return;
         case 20:
            synchronized (((ListenerEntry) this.target).lock) {
               Object failureListener = ((ListenerEntry) this.target).listener;
               if ((FailureListener) failureListener != null) {
                  FailureListener onFailure = (FailureListener) failureListener;
                  Exception exception = ((Task) this.argument).getException();
                  com.google.android.gms.common.internal.n_2.h(exception);
                  onFailure.onFailure(exception);
               }
            }
            return;
         case 19:
            synchronized (((ListenerEntry) this.target).lock) {
               Object completeListener = ((ListenerEntry) this.target).listener;
               if ((CompleteListener) completeListener != null) {
                  ((CompleteListener) completeListener).onComplete((Task) this.argument);
               }
            }
            return;
         case 22:
            // Checked exceptions from the callable are stored as they are; other throwables such
            // as Errors are wrapped in a RuntimeException so the task always holds an Exception.
            try {
               ((TaskImpl) this.argument).setResult(((Callable) this.target).call());
            } catch (Exception e7) {
               ((TaskImpl) this.argument).setException(e7);
            } catch (Throwable th4) {
               ((TaskImpl) this.argument).setException(new RuntimeException(th4));
            }
            return;
         case 23:
            // The view is removed only if it is still a child of the current page. Its cells are
            // first marked free via markCells(false, ...) using its layout params, which are read
            // before removal.
            if (((WorkspaceView) this.target).getCurrentPageView().equals(((View) this.argument).getParent())) {
               ((WorkspaceView) this.target).getCurrentPageView().markCells(false, (CellLayoutParams) ((View) this.argument).getLayoutParams());
               ((WorkspaceView) this.target).getCurrentPageView().removeView((View) this.argument);
            }
            return;
         case 24:
            // Same removal pattern as above, applied directly to a page layout.
            if (((PageLayout) this.target).equals(((View) this.argument).getParent())) {
               ((PageLayout) this.target).markCells(false, (CellLayoutParams) ((View) this.argument).getLayoutParams());
               ((PageLayout) this.target).removeView((View) this.argument);
            }
            return;
         case 25:
            // Same removal pattern, applied to the workspace layout.
            if (((WorkspaceLayout) this.target).equals(((View) this.argument).getParent())) {
               ((WorkspaceLayout) this.target).markCells(false, (CellLayoutParams) ((View) this.argument).getLayoutParams());
               ((WorkspaceLayout) this.target).removeView((View) this.argument);
            }
            return;
         case 26:
            if (((WorkspaceView) this.target).getCurrentPageView().equals(((View) this.argument).getParent())) {
               ((WorkspaceView) this.target).getCurrentPageView().markCells(false, (CellLayoutParams) ((View) this.argument).getLayoutParams());
               ((WorkspaceView) this.target).getCurrentPageView().removeView((View) this.argument);
            }
            return;
         case 27:
            // Same removal pattern, applied to the dock.
            if (((DockLayout) this.target).equals(((View) this.argument).getParent())) {
               ((DockLayout) this.target).markCells(false, (CellLayoutParams) ((View) this.argument).getLayoutParams());
               ((DockLayout) this.target).removeView((View) this.argument);
            }
            return;
         // Hides the progress view, clears the loading flag and shows the argument as the message
         // text.
         case 28:
            View view = ((WeatherHolder) this.target).fragment.progressView;
            // The update is skipped when the fragment has no progress view.
            if (view != null) {
               view.setVisibility(View.GONE);
               ((WeatherHolder) this.target).fragment.loading = false;
               ((WeatherHolder) this.target).fragment.messageView.setText((String) this.argument);
            }
            return;
         default:
            // Runs queued tasks; after 16 of them the rest is handed back to the dispatcher.
            BoundedDispatcher limitedDispatcher = (BoundedDispatcher) this.target;
            // Exceptions from each task go to the shared handler so the loop keeps draining. count
            // is never reset, so once 16 tasks have run, the dispatch check repeats after every
            // further task. Whenever dispatch is needed, this runnable is re-dispatched and the
            // current pass ends.
            int count = 0;
            while (true) {
               try {
                  ((Runnable) this.argument).run();
               } catch (Throwable th) {
                  ExceptionHandlers.handle(EmptyContext.INSTANCE, th);
               }
               Runnable runnable3 = limitedDispatcher.nextTask();
               if (runnable3 == null) {
                  return;
               }
               this.argument = runnable3;
               count++;
               if (count >= 16) {
                  if (limitedDispatcher.dispatcher.isDispatchNeeded()) {
                     limitedDispatcher.dispatcher.dispatch(limitedDispatcher, this);
                     return;
                  }
               }
            }
      }
   }
}
