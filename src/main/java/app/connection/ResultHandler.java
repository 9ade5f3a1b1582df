/*
 * Runs against a client connection to remove the listener registered under listenerKey, then
 * completes its task with whether an entry was actually removed.
 */
package app.connection;

import com.google.android.gms.common.Feature;

import java.util.HashMap;

import calls.CallTracker;
import tasks.TaskSource;
import tasks.TaskImpl;

public final class ResultHandler extends ApiCall {
    public final Object listenerKey;

    public ResultHandler(Object listenerKey, TaskSource taskSource) {
        super(4, taskSource);
        this.listenerKey = listenerKey;
    }

    @Override
    public final void track(CallTracker callTracker, boolean succeeded) {
    }

    /**
     * Neither auto-resolves nor declares required features; the lookups here and below only feed
     * m_2.r before returning a constant.
     */
    @Override
    public final boolean shouldAutoResolve(ClientConnection connection) {
        HashMap hashMap = connection.listeners;
        Object obj = this.listenerKey;
        com.google.android.gms.common.internal.m_2.r(obj);
        com.google.android.gms.common.internal.m_2.r(hashMap.get(obj));
        return false;
    }

    @Override
    public final Feature[] getRequiredFeatures(ClientConnection connection) {
        HashMap hashMap = connection.listeners;
        Object obj = this.listenerKey;
        com.google.android.gms.common.internal.m_2.r(obj);
        com.google.android.gms.common.internal.m_2.r(hashMap.get(obj));
        return null;
    }

    /**
     * The result is TRUE only when remove found an entry, so an unknown key yields FALSE.
     * Completion is set under task.lock and happens once: an already complete task returns without
     * flushing, and otherwise listeners flush after the lock is released.
     */
    @Override
    public final void run(ClientConnection connection) {
        HashMap hashMap = connection.listeners;
        Object obj = this.listenerKey;
        com.google.android.gms.common.internal.m_2.r(obj);
        Object removed = hashMap.remove(obj);
        com.google.android.gms.common.internal.m_2.r(removed);
        TaskSource taskSource = this.taskSource;
        Boolean bool = Boolean.valueOf(removed != null);
        TaskImpl task = taskSource.task;
        synchronized (task.lock) {
            if (!task.complete) {
                task.complete = true;
                task.result = bool;
            } else {
                return;
            }
        }
        task.listenerQueue.flush(task);
    }
}
