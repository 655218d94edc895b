/*
 * Stand-in for androidx.core.content.IntentSanitizer (androidx.core 1.9+). The build uses
 * androidx.core 1.5.0, whose resources link against Debian's API-29 framework-res; the newer
 * core, which holds this class, does not. Only the members the app calls, in the form its
 * receivers use them: the copy keeps the action, data, categories, extras and flags of the
 * received broadcast, and the package and component only when they belong to an allowed package.
 */
package androidx.core.content;

import android.content.ComponentName;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class IntentSanitizer {
    private final Set<String> packages;

    private IntentSanitizer(Set<String> packages) {
        this.packages = packages;
    }

    public Intent sanitizeByFiltering(Intent in) {
        Intent out = new Intent(in.getAction());
        out.setDataAndType(in.getData(), in.getType());
        out.setFlags(in.getFlags());
        if (in.getCategories() != null) {
            for (String category : in.getCategories()) {
                out.addCategory(category);
            }
        }
        if (in.getExtras() != null) {
            out.putExtras(in.getExtras());
        }
        if (in.getPackage() != null && packages.contains(in.getPackage())) {
            out.setPackage(in.getPackage());
        }
        ComponentName component = in.getComponent();
        if (component != null && packages.contains(component.getPackageName())) {
            out.setComponent(component);
        }
        return out;
    }

    public static final class Builder {
        private final Set<String> packages = new HashSet<>();

        public Builder allowPackage(String packageName) {
            packages.add(packageName);
            return this;
        }

        public IntentSanitizer build() {
            return new IntentSanitizer(packages);
        }
    }
}
