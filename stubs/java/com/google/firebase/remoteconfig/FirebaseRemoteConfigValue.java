// Stand-in for Firebase remote config, which no registry this build uses serves: one parameter's
// value.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
