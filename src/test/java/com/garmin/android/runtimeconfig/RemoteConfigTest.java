/*
 * Checks both ends of runtime configuration. A local source built from the in-app XML defaults
 * becomes the active Local provider; it answers known keys and gives null and false for missing
 * ones. The remote parameter parser picks for each key the conditional value of the condition
 * listed last among those it was constructed with, falling back to the default value. A body
 * without a "parameters" object gives null.
 */
package com.garmin.android.runtimeconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.garmin.android.apps.phonelink.R;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void theLocalSourceAnswersFromTheInAppDefaults() {
        // apply() makes this local source the manager's current config and provider.
        RemoteConfigManager.getFactory().createLocal(RuntimeEnvironment.getApplication(), R.xml.config).apply();

        RemoteConfig config = RemoteConfigManager.getInstance().getConfig();
        assertEquals(RemoteConfigManager.Provider.Local, RemoteConfigManager.getInstance().getProvider());
        assertEquals(1L, config.getLong("config_defaults_version"));
        assertNull(config.getString("no_such_key"));
        assertFalse(config.getBoolean("no_such_key"));
    }

    @Test
    public void theLastListedConditionWinsAndABodyWithoutParametersIsRefused() {
        // The condition list sets priority. "android-china" comes last here, so its value wins
        // even though the body lists it before "android"; a key with no matching condition keeps
        // its defaultValue.
        RemoteConfigParser parser = new RemoteConfigParser(Arrays.asList("android", "android-china"));

        Map<String, String> values = parser.parseParameters("{\"parameters\":{"
                + "\"a\":{\"defaultValue\":{\"value\":\"d\"},\"conditionalValues\":{\"android-china\":{\"value\":\"cn\"},\"android\":{\"value\":\"x\"}}},"
                + "\"b\":{\"defaultValue\":{\"value\":\"d\"}}}}");
        assertEquals("cn", values.get("a"));
        assertEquals("d", values.get("b"));
        assertNull(parser.parseParameters("{}"));
    }
}
