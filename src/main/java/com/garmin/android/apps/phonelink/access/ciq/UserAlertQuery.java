/*
 * Builds the relative path-and-query string for a user-alert request. Type and severity are always
 * present; status, details and locale are added only when non-empty. Values are appended without
 * URL encoding.
 */
package com.garmin.android.apps.phonelink.access.ciq;

import android.text.TextUtils;

public class UserAlertQuery {

    private String severity;
    private String type;
    private String status;
    private String details;
    private String locale;

    private static final String PATH = "/user-alert?";
    private static final String SEVERITY_KEY = "severity";
    private static final String TYPE_KEY = "type";
    private static final String STATUS_KEY = "status";
    private static final String DETAILS_KEY = "details";
    private static final String LOCALE_KEY = "locale";

    /**
     * The argument order (type, severity, status, locale, details) differs from the field order,
     * so callers must pass locale before details.
     */
    public UserAlertQuery(String type, String severity, String status, String locale, String details) {
        this.severity = severity;
        this.status = status;
        this.type = type;
        this.details = details;
        this.locale = locale;
    }

    /**
     * Example: type "a", severity "b", status "", details "x", locale null gives
     * "/user-alert?type=a&severity=b&details=x". Optional keys appear in the order status,
     * details, locale.
     */
    public String toUrlQuery() {
        StringBuffer queryString = new StringBuffer();
        queryString.append(PATH);
        queryString.append(TYPE_KEY + "=" + type + "&");
        queryString.append(SEVERITY_KEY + "=" + severity);

        if (!TextUtils.isEmpty(status)) {
            queryString.append("&").append(STATUS_KEY + "=" + status);
        }

        if (!TextUtils.isEmpty(details)) {
            queryString.append("&").append(DETAILS_KEY + "=" + details);
        }

        if(!TextUtils.isEmpty(locale)) {
            queryString.append("&").append(LOCALE_KEY + "=" + locale);
        }

        return queryString.toString();
    }

    @Override
    public String toString() {
        return UserAlertQuery.class.getSimpleName()
                + " [Severity=" + severity
                + ", Type=" + type
                + ", Status=" + status
                + ", Details=" + details
                + "]";
    }
}
