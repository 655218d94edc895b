/*
 * Adds per-package overrides, read from a JSON array in a static string, on top of the generic
 * mapping. Each instance parses that string in its constructor into a map keyed by package name.
 * mapTexts first lets the parent fill the texts, then overwrites the title, sub-text and message
 * from the notification extras named in the package's config. An optional actionIndex replaces the
 * count of leading system actions. mapActionLabels stores the package name in a field so that
 * countLeadingSystemActions, which receives only the action list, can find the matching config.
 */
package com.garmin.android.gncs.datamappers;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.NotificationResult;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;
import com.garmin.android.util.TraceLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generic data mapper that uses JSON configuration to map fields
 */
public class ConfigurableDataMapper extends GenericDataMapper {
    private static final String TAG = "GNCSConfigurableDataMapper: ";
    /**
     * The static field is shared by all instances. Its default empty array yields no mappings. It
     * is read only when a mapper is constructed.
     */
    private static String configJson = "[]";
    /**
     * Keyed by package name. A later config entry for the same package replaces an earlier one,
     * because HashMap.put overwrites the key.
     */
    private Map<String, MappingConfig> mappings;
    /**
     * Null until mapActionLabels runs. HashMap.get(null) then finds no config, so the lookup falls
     * back to the parent's count.
     */
    private String packageName;

    public ConfigurableDataMapper() {
        mappings = new HashMap<>();
        loadConfig();
    }

    private void loadConfig() {
        try {
            JSONArray configArray = new JSONArray(configJson);

            for (int i = 0; i < configArray.length(); i++) {
                JSONObject config = configArray.getJSONObject(i);
                String packageName = config.getString("packageName");

                JSONArray titleMapping = config.optJSONArray("titleMapping");
                JSONArray subTitleMapping = config.optJSONArray("subTitleMapping");
                JSONArray messageMapping = config.optJSONArray("messageMapping");
                // A value of -1, which is also what a missing key gives, means no override.
                int actionIndex = config.optInt("actionIndex", -1);

                mappings.put(packageName, new MappingConfig(
                        titleMapping, subTitleMapping, messageMapping, actionIndex));
            }
        } catch (JSONException e) {
            TraceLog.logDebug(TAG + "loadConfig -> invalid json configuration");
            // A malformed entry, such as one that is not an object or lacks packageName, drops
            // every mapping, including those already parsed. The mapper then behaves like its
            // parent.
            mappings.clear();
        }
    }

    /**
     * Only mappers constructed after this call see the new JSON. Existing instances keep the
     * mappings they already parsed.
     */
    public static void setConfigJson(String jsonString) {
        configJson=jsonString;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void mapTexts(@NonNull NotificationResult result) {
        super.mapTexts(result);
        MappingConfig config = mappings.get(result.info.packageName);
        if (config == null) {
            return;
        }
        Bundle extras = result.extras;
        GNCSNotificationInfo info = result.info;
        if (extras == null || extras.size() == 0) {
            return;
        }

        // Try title mappings
        if (config.titleMapping != null && config.titleMapping.length() > 0) {
            for (int i = 0; i < config.titleMapping.length(); i++) {
                try {
                    String title = extractExtraText("android." + config.titleMapping.get(i), extras);
                    if (!TextUtils.isEmpty(title)) {
                        info.matchText = title;
                        break;
                    }
                } catch (JSONException e) {
                    // Ignore - will try next mapping
                }
            }
        }

        // Try sub-title mappings
        if (config.subTitleMapping != null && config.subTitleMapping.length() > 0) {
            // There is no break here, so the last non-empty match wins. For example,
            // ["subText","text"] with both extras present leaves the text.
            for (int i = 0; i < config.subTitleMapping.length(); i++) {
                try {
                    String subText = extractExtraText("android." + config.subTitleMapping.get(i), extras);
                    if (!TextUtils.isEmpty(subText)) {
                        info.matchTextAlt = subText;
                    }
                } catch (JSONException e) {
                    // Ignore - will try next mapping
                }
            }
        }

        // Try message mappings
        if (config.messageMapping != null && config.messageMapping.length() > 0) {
            // Message values go into matchTitle, and again the last non-empty entry wins.
            for (int i = 0; i < config.messageMapping.length(); i++) {
                try {
                    String message = extractExtraText("android." + config.messageMapping.get(i), extras);
                    if (!TextUtils.isEmpty(message)) {
                        info.matchTitle = message;
                    }
                } catch (JSONException e) {
                    // Ignore - will try next mapping
                }
            }
        }
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    private String extractExtraText(String key, Bundle extras) {
        // Only the listed Notification keys are read. Any other key returns "", which the callers
        // skip as empty.
        switch (key) {
            case Notification.EXTRA_TITLE:
            case Notification.EXTRA_CONVERSATION_TITLE:
            case Notification.EXTRA_SUB_TEXT:
            case Notification.EXTRA_TEXT:
            case Notification.EXTRA_BIG_TEXT:
            case Notification.EXTRA_INFO_TEXT:
            case Notification.EXTRA_SUMMARY_TEXT:
            case Notification.EXTRA_TITLE_BIG:
                Object text = extras.get(key);
                if (text != null) {
                    return text.toString();
                }
                break;

            case Notification.EXTRA_TEXT_LINES:
                CharSequence[] lines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
                if (lines != null) {
                    // Inbox lines are joined with newlines: ["a","b"] gives "a\nb", and an empty
                    // array gives "".
                    StringBuilder sb = new StringBuilder();
                    for (CharSequence line : lines) {
                        if (sb.length() > 0) {
                            sb.append("\n");
                        }
                        sb.append(line);
                    }
                    return sb.toString();
                }
                break;
        }
        return "";
    }

    @Override
    protected void mapActionLabels(@NonNull Context context, @NonNull GNCSNotificationInfo info) {
        // The field must be set before the parent runs, so that countLeadingSystemActions sees
        // this notification's package.
        packageName = info.packageName;
        super.mapActionLabels(context, info);
    }

    @Override
    protected int countLeadingSystemActions(@NonNull List<GNCSNotificationAction> actions) {
        MappingConfig config = mappings.get(packageName);
        // A configured actionIndex replaces the computed count outright. For example, actionIndex
        // 2 returns 2 whatever the list holds.
        if ((config != null) && (config.actionIndex != -1)) {
            return config.actionIndex;
        }
        return super.countLeadingSystemActions(actions);
    }

    /**
     * Holds one package's parsed rules. Each array is null when its key is absent from the config
     * entry.
     */
    private class MappingConfig {
        private JSONArray titleMapping;
        private JSONArray subTitleMapping;
        private JSONArray messageMapping;
        private int actionIndex;

        MappingConfig(@Nullable JSONArray titleMapping,
                      @Nullable JSONArray subTitleMapping,
                      @Nullable JSONArray messageMapping,
                      int actionIndex) {
            this.titleMapping = titleMapping;
            this.subTitleMapping = subTitleMapping;
            this.messageMapping = messageMapping;
            this.actionIndex = actionIndex;
        }
    }
}
