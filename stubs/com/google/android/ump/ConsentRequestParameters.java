package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's request settings; the app sets none.
 */
public final class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
