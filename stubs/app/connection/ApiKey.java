package app.connection;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): the key of one API in the manager's connections.
 */
public final class ApiKey {
    public final String apiName;

    public ApiKey(String apiName) {
        this.apiName = apiName;
    }
}
