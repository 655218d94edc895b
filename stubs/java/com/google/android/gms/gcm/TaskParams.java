// Stand-in for the GCM network manager (play-services-gcm), which no registry serves: what a
// running task is told.
package com.google.android.gms.gcm;

public class TaskParams {
    private final String tag;

    public TaskParams(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
