package app.connection;

import com.google.android.gms.common.Feature;

import java.util.HashMap;

import calls.CallTracker;
import tasks.TaskSource;
import tasks.TaskImpl;

public final class ResultHandler extends ApiCall {
    public final Object listenerKey = null;

    public ResultHandler(TaskSource taskSource) {
        super(4, taskSource);
    }

    @Override
    public final void track(CallTracker callTracker, boolean succeeded) {
    }

    @Override
    public final boolean shouldAutoResolve(ClientConnection connection) {
        HashMap hashMap = connection.listeners;
        Object obj = this.listenerKey;
        com.google.android.gms.common.internal.m_2.r(obj);
        com.google.android.gms.common.internal.m_2.r(hashMap.get(null));
        return false;
    }

    @Override
    public final Feature[] getRequiredFeatures(ClientConnection connection) {
        HashMap hashMap = connection.listeners;
        Object obj = this.listenerKey;
        com.google.android.gms.common.internal.m_2.r(obj);
        com.google.android.gms.common.internal.m_2.r(hashMap.get(null));
        return null;
    }

    @Override
    public final void run(ClientConnection connection) {
        HashMap hashMap = connection.listeners;
        Object obj = this.listenerKey;
        com.google.android.gms.common.internal.m_2.r(obj);
        com.google.android.gms.common.internal.m_2.r(hashMap.remove(null));
        TaskSource taskSource = this.taskSource;
        Boolean bool = Boolean.FALSE;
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
