// Stand-in for the GCM network manager (play-services-gcm), which no registry serves: a task that
// repeats every period.
package com.google.android.gms.gcm;

public class PeriodicTask extends Task {
    private final long periodSeconds;

    private PeriodicTask(Builder builder) {
        super(builder.service.getName(), builder.tag);
        periodSeconds = builder.periodSeconds;
    }

    public long getPeriod() {
        return periodSeconds;
    }

    public static class Builder {
        private Class<? extends GcmTaskService> service;
        private String tag;
        private long periodSeconds = -1;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setPeriod(long periodSeconds) {
            this.periodSeconds = periodSeconds;
            return this;
        }

        /** Kept across reboots by the real manager; the alarm here lasts while the device is up. */
        public Builder setPersisted(boolean persisted) {
            return this;
        }

        /** A task scheduled again under its tag replaces the earlier one, as here always. */
        public Builder setUpdateCurrent(boolean updateCurrent) {
            return this;
        }

        /** Network conditions are not checked here; the task runs when its period is up. */
        public Builder setRequiredNetwork(int requiredNetworkState) {
            return this;
        }

        public PeriodicTask build() {
            if (service == null || tag == null || periodSeconds <= 0) {
                throw new IllegalArgumentException("A periodic task needs a service, a tag and a period");
            }
            return new PeriodicTask(this);
        }
    }
}
