/*
 * Stand-in for Firebase Remote Config's settings (firebase-config is not served): with no config
 * server there is no fetch to throttle, so the interval is not kept.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
