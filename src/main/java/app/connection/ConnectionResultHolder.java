/*
 * Holds a ConnectionResult together with an integer error code in two final fields, passing the
 * result to a helper before it is stored.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultHolder {
    public final int errorCode;
    public final ConnectionResult connectionResult;

    public ConnectionResultHolder(ConnectionResult connectionResult, int errorCode) {
        com.google.android.gms.common.internal.n_2.h(connectionResult);
        this.connectionResult = connectionResult;
        this.errorCode = errorCode;
    }
}
