/*
 * Lists the legal documents, each with a URL template and its own rule for taking a language code
 * from a LocaleEnum; callers fill the template with String.format.
 */
package com.garmin.android.lib.legal;

/**
 * The legal documents that can be shown. Each has a URL template with one %s for the language
 * code, and takes that code from its own column of LocaleEnum.
 */
public enum DocumentEnum {
    /**
     * Each constant overrides getLanguageCode, so two documents can use different codes for the
     * same locale; the code returned fills the single %s of the template.
     */
    GARMIN_PRIVACY_POLICY("https://www.garmin.com/%s/privacy/global/") {
        @Override
        public String getLanguageCode(LocaleEnum locale) {
            return locale.getGarminPrivacyLanguageCode();
        }
    },
    LIVETRACK_PRIVACY_POLICY("https://www.garmin.com/%s/privacy/livetrack/") {
        @Override
        public String getLanguageCode(LocaleEnum locale) {
            return locale.getLivetrackPrivacyLanguageCode();
        }
    };

    private final String urlTemplate;

    DocumentEnum(String urlTemplate) {
        this.urlTemplate = urlTemplate;
    }

    /** The document's URL with %s in place of the language code, for String.format. */
    public String getUrlTemplate() {
        return urlTemplate;
    }

    /** The language code this document uses for the given locale. */
    public abstract String getLanguageCode(LocaleEnum locale);
}
