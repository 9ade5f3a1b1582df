/*
 * Tests three pieces of connection plumbing: a TelemetryCallback reporting how a task ended, a
 * ResultHandler that removes a registered listener, and the null check of ConnectionResultHolder.
 * The GoogleApiManager is built on a main-looper Handler whose sendMessageAtTime is overridden to
 * store each message in sent rather than deliver it, so a test reads back what would have been
 * posted. RootTelemetryConfigManager holds one shared configuration. One test sets it, and the
 * @After method clears it so the next test starts with none.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import tasks.TaskImpl;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class ConnectionPlumbingTest {
    private final List<Message> sent = new ArrayList<>();
    /**
     * Capturing instead of queuing means a message is visible as soon as it is sent, with no
     * looper idling. Returning true reports it as enqueued.
     */
    private final GoogleApiManager manager = new GoogleApiManager(new Handler(Looper.getMainLooper()) {
        @Override
        public boolean sendMessageAtTime(Message message, long uptimeMillis) {
            sent.add(message);
            return true;
        }
    });
    private final ApiKey apiKey = new ApiKey("api");
    private final Client client = new Client();

    /**
     * Built with 42, the value the telemetry record shows as its service id. requiresSignIn is
     * false, and the other overrides do nothing.
     */
    private static final class Client extends BaseGmsClient implements com.google.android.gms.common.api.Api.Client {
        Client() {
            super(42);
        }

        public boolean requiresSignIn() {
            return false;
        }

        public Set getScopesForConnectionlessNonSignIn() {
            return null;
        }

        public void getRemoteService(IAccountAccessor accountAccessor, Set scopes) {
        }

        public void disconnect() {
        }

        public void disconnect(String reason) {
        }
    }

    @After
    public void resetRootConfiguration() {
        // The root configuration is shared across tests. Clearing it stops one test's batch period
        // and counts from leaking into another's expected record.
        RootTelemetryConfigManager.getInstance().config = null;
    }

    // what the telemetry record of a call ending this way says, or null when none is sent
    private String report(TaskImpl task) {
        // Clearing first makes sent.get(0) the message of this call alone, and an empty list means
        // the callback chose not to report.
        sent.clear();
        // Method key 7 for apiKey, with both long arguments zero.
        new TelemetryCallback(manager, 7, apiKey, 0L, 0L).onComplete(task);
        if (sent.isEmpty()) {
            return null;
        }
        // The message must carry code 18, and its obj must be a TelemetryMessage.
        assertEquals(18, sent.get(0).what);
        TelemetryMessage message = (TelemetryMessage) sent.get(0).obj;
        MethodInvocation call = message.methodInvocation;
        // Fields are joined in this order: methodKey, result status, connection result status,
        // service id, telemetry version, batch period, max invocations. For example, "7 7 4 42 0
        // 5000 100" is a failure with status 7 and connection result 4 under no root
        // configuration.
        return call.methodKey + " " + call.resultStatusCode + " " + call.connectionResultStatusCode + " " + call.serviceId
                + " " + message.telemetryVersion + " " + message.batchPeriodMillis + " " + message.maxMethodInvocations;
    }

    @Test
    public void telemetryRecordsHowACallEnded() {
        // Registers the client under apiKey, the same key the callback is built with.
        manager.connections.put(apiKey, new ClientConnection(client));
        TaskImpl failed = new TaskImpl();
        failed.setException(new com.google.android.gms.common.api.ApiException(new Status(7, new ConnectionResult(4))));
        // With no root configuration, the record carries version 0, a 5000 ms batch period and at
        // most 100 invocations.
        assertEquals("7 7 4 42 0 5000 100", report(failed));
        TaskImpl canceled = new TaskImpl();
        canceled.cancel();
        // A canceled task is reported with result status 100 and connection result -1.
        assertEquals("7 100 -1 42 0 5000 100", report(canceled));
        TaskImpl succeeded = new TaskImpl();
        succeeded.setResult("ok");
        RootTelemetryConfigManager.getInstance().config = new RootTelemetryConfiguration(2, true, false, 1000, 10);
        // A successful task reports 0 and 0. The root configuration's version 2, batch 1000 and
        // max 10 replace the defaults in the record.
        assertEquals("7 0 0 42 2 1000 10", report(succeeded));
        // the client's own settings: key 7 is not to be logged
        client.telemetryConfiguration = new ConnectionTelemetryConfiguration(true, false, null, 100, new int[] {7});
        // With that exclusion list set, no message is sent even though the root configuration
        // still has its second flag true.
        assertNull(report(succeeded));
        // A root configuration whose second flag is false also yields no report.
        RootTelemetryConfigManager.getInstance().config = new RootTelemetryConfiguration(2, false, false, 1000, 10);
        assertNull(report(succeeded));
    }

    @Test
    public void unregisterCallRemovesTheListenerOfItsKey() {
        ClientConnection connection = new ClientConnection(client);
        connection.listeners.put("key", "listener");
        TaskSource source = new TaskSource();
        ResultHandler call = new ResultHandler("key", source);
        // The handler asks for no automatic resolution and lists no required features.
        assertFalse(call.shouldAutoResolve(connection));
        assertNull(call.getRequiredFeatures(connection));
        Object[] heard = new Object[1];
        // The listener records the task's result, showing it is notified when run completes the
        // task.
        source.task.listenerQueue.add(task -> heard[0] = task.getResult());
        // With the key present, run removes it from the listener map and completes the task with
        // true.
        call.run(connection);
        assertTrue(source.task.isSuccessful());
        assertSame(Boolean.TRUE, heard[0]);
        assertTrue(connection.listeners.isEmpty());
        // A key with no listener completes with false.
        TaskSource again = new TaskSource();
        new ResultHandler("key", again).run(connection);
        assertSame(Boolean.FALSE, again.task.getResult());
    }

    @Test(expected = NullPointerException.class)
    public void errorHolderNeedsAResult() {
        // A null ConnectionResult is rejected at construction with a NullPointerException.
        new ConnectionResultHolder(null, 1);
    }
}
