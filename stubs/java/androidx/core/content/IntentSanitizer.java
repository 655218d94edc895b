// Stand-in for androidx.core's IntentSanitizer, which the AndroidX core version this build links
// (1.5.0, whose resources suit the API-29 framework) does not hold: the Builder members the app
// calls. A sanitized intent is a copy of the given one that keeps its data, type, categories,
// extras and flags, keeps its action only when it is an allowed action and a target package or
// component only when it is an allowed package, and drops the clip data and selector. As in
// AndroidX, a builder that allows no component is refused.
package androidx.core.content;

import android.content.ComponentName;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class IntentSanitizer {

    private final Set<String> allowedPackages;
    private final Set<String> allowedActions;

    private IntentSanitizer(Set<String> allowedPackages, Set<String> allowedActions) {
        this.allowedPackages = allowedPackages;
        this.allowedActions = allowedActions;
    }

    public Intent sanitizeByFiltering(Intent in) {
        // In this stub the copy keeps every flag, extra, category, data and type of in; AndroidX's
        // sanitizer keeps only those its Builder allowed and by default drops them all.
        final Intent out = new Intent(in);
        out.setClipData(null);
        out.setSelector(null);
        if (!allowedActions.contains(in.getAction())) {
            out.setAction(null);
        }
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
        private final Set<String> allowedActions = new HashSet<>();
        private boolean allowAnyComponent;

        public Builder allowPackage(String packageName) {
            allowedPackages.add(packageName);
            return this;
        }

        public Builder allowAction(String action) {
            allowedActions.add(action);
            return this;
        }

        public Builder allowAnyComponent() {
            allowAnyComponent = true;
            return this;
        }

        public IntentSanitizer build() {
            if (!allowAnyComponent) {
                throw new SecurityException("You must call either allowAnyComponent or one or more of the allowComponent methods; but not both.");
            }
            return new IntentSanitizer(new HashSet<>(allowedPackages), new HashSet<>(allowedActions));
        }
    }
}
