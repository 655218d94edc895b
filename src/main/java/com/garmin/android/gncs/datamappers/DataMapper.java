package com.garmin.android.gncs.datamappers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garmin.android.gncs.ActionUtils;
import com.garmin.android.gncs.AppResources;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.NotificationResult;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;
import com.garmin.android.util.TraceLog;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base class for applying overrides to GNCS extras values
 */
public abstract class DataMapper {

    /**
     * Keys are "package:version", and version 0 acts as the entry for all versions. Registering
     * the same key again replaces the class.
     */
    private static Map<String, Class<? extends DataMapper>> mapperClasses = new HashMap<>();

    /**
     * Compares the text fields without their non-ASCII characters and strips redundant
     * content. Fills in a missing title.
     */
    private void sanitizeTexts(@NonNull Context context,
                               @NonNull GNCSNotificationInfo info) {
        String v = "";
        if (! TextUtils.isEmpty(info.matchText)) {
            v = info.matchText.replaceAll("[^\\x20-\\x7E]", "");
            if (TextUtils.isEmpty(v)) {
                v = info.matchText;
            }
        }
        String vAlt = "";
        if (! TextUtils.isEmpty(info.matchTextAlt)) {
            vAlt = info.matchTextAlt.replaceAll("[^\\x20-\\x7E]", "");
            if (TextUtils.isEmpty(vAlt)) {
                vAlt = info.matchTextAlt;
            }
        }
        String t = "";
        if (! TextUtils.isEmpty(info.matchTitle)) {
            t = info.matchTitle.replaceAll("[^\\x20-\\x7E]", "");
            if (TextUtils.isEmpty(t)) {
                t = info.matchTitle;
            }
        }

        // If primary contact appears in the beginning of the sub-text, strip it
        if (! TextUtils.isEmpty(v) && ! TextUtils.isEmpty(vAlt) && vAlt.startsWith(v)) {
            String copy = info.matchTextAlt;
            // Example: title "Ann", sub-text "Ann: hi" gives sub-text "hi".
            int end = copy.startsWith(v) ? v.length() : originalOffset(copy, v.length());
            info.matchTextAlt = stripLeadingSeparators(copy.substring(end));
            vAlt = info.matchTextAlt.replaceAll("[^\\x20-\\x7E]", "");
            if (TextUtils.isEmpty(vAlt)) {
                vAlt = info.matchTextAlt;
            }
        }

        // If sub-text and title are exactly the same, discard sub-text
        if (! TextUtils.isEmpty(vAlt) && ! TextUtils.isEmpty(t) && vAlt.equals(t)) {
            // Because of the else, the title is only stripped when the sub-text differs from it.
            info.matchTextAlt = "";
            vAlt = "";

        // If sub-text appears in the beginning of the title, strip it
        } else if (! TextUtils.isEmpty(vAlt) && ! TextUtils.isEmpty(t) && t.startsWith(vAlt)) {
            String copy = info.matchTitle;
            int end = copy.startsWith(vAlt) ? vAlt.length() : originalOffset(copy, vAlt.length());
            info.matchTitle = stripLeadingSeparators(copy.substring(end));
        }

        // If we didn't find anything for the main title, promote the sub-text
        if (TextUtils.isEmpty(v) && ! TextUtils.isEmpty(vAlt)) {
            info.matchText = info.matchTextAlt;
            info.matchTextAlt = "";
            v = vAlt;
        }

        // If there is still no title, see if we can fill it in with a sourceCategory
        if (TextUtils.isEmpty(v) && ! TextUtils.isEmpty(info.sourceCategory)) {
            info.matchText = info.sourceCategory;
        }

        // If there is still no title, use the master app name
        if (TextUtils.isEmpty(v)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                info.matchText = packageManager.getApplicationLabel(
                        packageManager.getApplicationInfo(
                                info.packageName, 0)).toString();
            } catch (Exception e) {
                TraceLog.logException(e);
            }
        }
    }

    /**
     * Lookup order is the exact version, then version 0, then ActionDataMapper for apps with
     * actions or incoming calls, then GenericDataMapper. Example: package "p" with nVersion 5
     * tries "p:5" and then "p:0". A registered class needs a public no-argument constructor, and
     * if reflection fails, the defaults are used. This method never returns null.
     */
    @NonNull
    public static DataMapper create(@NonNull Context context,
                                    @NonNull NotificationResult result,
                                    int nVersion) {

        Class<? extends DataMapper> clazz = null;
        String szPackageName = result.info.packageName;
        String szComboKey = szPackageName + ":" + nVersion;
        String szWildcardKey = szPackageName + ":0";

        if (mapperClasses.containsKey(szComboKey)) {
            //Try the mapper for this app version
            clazz = mapperClasses.get(szComboKey);
        } else if (mapperClasses.containsKey(szWildcardKey)) {
            //Try mapper for all versions
            clazz = mapperClasses.get(szWildcardKey);
        }

        if (null != clazz) {
            try {
                Constructor<? extends DataMapper> ctor = clazz.getConstructor();
                return ctor.newInstance();
            } catch (final Exception e) {
                TraceLog.logException(e);
            }
        }

        if (ActionUtils.isDialerPackage(context, result.info.packageName) || result.info.type == GNCSNotificationInfo.NotificationType.INCOMING_CALL) {
            return new ActionDataMapper();
        }

        return new GenericDataMapper();
    }


    /**
     * An unknown class name skips only that entry. Any other error, such as bad JSON or a missing
     * packageName or className, stops the remaining entries, but entries already registered stay.
     * A missing appVersion registers for all versions (0).
     */
    public static void loadDynamicMappers(String jsonConfig) {
        try {
            JSONArray mappers = new JSONArray(jsonConfig);
            for (int i = 0; i < mappers.length(); i++) {
                JSONObject mapper = mappers.getJSONObject(i);
                String packageName = mapper.getString("packageName");
                int appVersion = mapper.optInt("appVersion", 0);
                String className = mapper.getString("className");

                // Try to load the class, but don't fail if it doesn't exist
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends DataMapper> clazz = (Class<? extends DataMapper>) Class.forName(className);

                    registerMapper(packageName, appVersion, clazz);

                } catch (ClassNotFoundException ignored) {
                }
            }
        } catch (Throwable e) {
            TraceLog.logDebug("Error loading dynamic GNCS data mappers.   You should check the remote config.");
        }
    }

    public static void registerMapper(
            @NonNull String szPackageName,
            int nAppVersion,
            @NonNull Class<? extends DataMapper> mapperClass) {
        String szKey = szPackageName + ":" + nAppVersion;
        mapperClasses.put(szKey, mapperClass);
    }

    private int originalOffset(String original, int sanitizedLength) {
        int count = 0;
        int i = 0;
        while (i < original.length() && count < sanitizedLength) {
            char c = original.charAt(i++);
            if (c >= 0x20 && c <= 0x7E) {
                count++;
            }
        }
        return i;
    }

    /**
     * Removes leading newlines, commas, hyphens, colons, semicolons and spaces. Example: ": - hi"
     * gives "hi", and a string of only separators gives "".
     */
    private String stripLeadingSeparators(String input) {

        final String SEPARATOR_CHARS = "\n,-:; ";
        int charsToStrip = 0;
        while(charsToStrip < input.length() &&
                SEPARATOR_CHARS.contains("" + input.charAt(charsToStrip))) {
            charsToStrip ++;
        }
        if (charsToStrip > 0) {
            return input.substring(charsToStrip);
        }
        return input;
    }

    /**
     * Calls all methods of a subclass defined below in the intended order.  This
     * method cannot be overridden.
     */
    public final void mapNotification(@NonNull Context context,
                                      @NonNull NotificationResult result) {
        GNCSNotificationInfo info = result.info;

        // Only info is checked; result itself is dereferenced above.
        if (info == null) {
            throw new IllegalArgumentException("Must have non-null parameters to mapExtras");
        }

        // Map primary and secondary text fields
        mapTexts(result);

        // If title or message is missing, map them from the text lines
        if (TextUtils.isEmpty(info.matchText) || TextUtils.isEmpty(info.matchTitle)) {
            mapLines(result);
        }

        // For SMS, use a phone number found in the title or sub-text as the channel id
        if (info.type == GNCSNotificationInfo.NotificationType.SMS
                && TextUtils.isEmpty(info.channelId)) {
            // A phone number in the title is preferred over one in the sub-text.
            if (!TextUtils.isEmpty(info.matchText) && PhoneNumberUtils.isGlobalPhoneNumber(info.matchText)) {
                info.channelId = info.matchText;
            } else if (!TextUtils.isEmpty(info.matchTextAlt) && PhoneNumberUtils.isGlobalPhoneNumber(info.matchTextAlt)) {
                info.channelId = info.matchTextAlt;
            }
        }

        // Set actions
        mapActions(result, info, context);

        // Set grouping keys and title
        mapActionLabels(context, info);

        // For an SMS from a global phone number without notification actions, add a
        // positive reply action unless one is already there
        List<GNCSNotificationAction> actions = result.actions;
        // The auto-reply is considered only when the notification supplies no actions of its own.
        boolean actionsEmpty = (actions == null || actions.isEmpty());
        if (actionsEmpty &&
                info.type == GNCSNotificationInfo.NotificationType.SMS &&
                PhoneNumberUtils.isGlobalPhoneNumber(info.channelId)) {

            boolean found = false;
            for (GNCSNotificationAction action : info.actions) {
                if (action.type == GNCSNotificationAction.ActionType.POSITIVE) {
                    found = true;
                }
            }

            // Added only when no POSITIVE action exists and rankingPosition is still negative.
            if (info.rankingPosition < 0 && !found) {
                String szLabel = context.getString(AppResources.StringIds.auto_reply_label);

                GNCSNotificationAction autoReplyAction = new GNCSNotificationAction(
                        94,
                        szLabel,
                        true,
                        GNCSNotificationAction.ActionType.POSITIVE,
                        true);

                info.actions.add(autoReplyAction);

                info.groupKey = szLabel;
                // Points at the appended action, e.g. two existing actions give rankingPosition 2.
                info.rankingPosition = info.actions.size()-1;
            }
        }

        // Set previous refs if needed
        mapPrevious(info, result.existingInfo);

        // Strip redundant text and fill in a missing title
        sanitizeTexts(context, info);
    }

    /**
     * For subclasses that wish to override Android text fields.
     *
     * This method is called first.
     */
    protected abstract void mapTexts(@NonNull NotificationResult result);

    /**
     * For subclasses that wish to take the top strings from the lines of text.
     *
     * This method is called second, only when the title or the message is empty.
     */
    protected abstract void mapLines(@NonNull NotificationResult result);

    /**
     * Sets the actions for the incoming notification.
     */
    protected abstract void mapActions(@NonNull NotificationResult result,
                                       @NonNull GNCSNotificationInfo info,
                                       @NonNull Context context);

    /**
     * Method can be used to override the grouping of the actions.
     *
     * This method is called after the actions have been mapped.
     */
    protected abstract void mapActionLabels(@NonNull Context context,
                                            @NonNull GNCSNotificationInfo info);
    /**
     * Method can be used to override the top strings using previous notification passed
     * in info object
     */
    protected abstract void mapPrevious(@NonNull GNCSNotificationInfo info,
                                        @NonNull GNCSNotificationInfo previous);

}
