// Stand-in for androidx.core's IntentSanitizer, which the AndroidX core version this build links
// (1.5.0, whose resources suit the API-29 framework) does not hold: the Builder members the app
// calls. A sanitized intent is a copy of the given one that keeps its action, data, type,
// categories, extras and flags, keeps a target package or component only when it is an allowed
// package, and drops the clip data and selector.
package androidx.core.content;

import android.content.ComponentName;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class IntentSanitizer {

    private final Set<String> allowedPackages;

    private IntentSanitizer(Set<String> allowedPackages) {
        this.allowedPackages = allowedPackages;
    }

    public Intent sanitizeByFiltering(Intent in) {
        final Intent out = new Intent(in);
        out.setClipData(null);
        out.setSelector(null);
        if (in.getPackage() != null && !allowedPackages.contains(in.getPackage())) {
            out.setPackage(null);
        }
        final ComponentName component = in.getComponent();
        if (component != null && !allowedPackages.contains(component.getPackageName())) {
            out.setComponent(null);
        }
        return out;
    }

    public static final class Builder {
        private final Set<String> allowedPackages = new HashSet<>();

        public Builder allowPackage(String packageName) {
            allowedPackages.add(packageName);
            return this;
        }

        public IntentSanitizer build() {
            return new IntentSanitizer(new HashSet<>(allowedPackages));
        }
    }
}
