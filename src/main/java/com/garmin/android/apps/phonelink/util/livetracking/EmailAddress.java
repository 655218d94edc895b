package com.garmin.android.apps.phonelink.util.livetracking;

import android.text.TextUtils;
import android.text.util.Rfc822Token;
import android.text.util.Rfc822Tokenizer;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Represents an e-mail addresses: a name and its email address. This class has helper
 * methods for packing and unpacking lists of e-mail addresses.
 * <p>
 * The e-mail addresses can be converted to and from a single-line format. Each
 * packed e-mail address consists of an address, and optionally the name of the
 * addressee. Also, a string that can contain several e-mail addresses can be parsed
 * into a collection of EmailAddress instances.
 */
public class EmailAddress {

    /**
     * Match an address, optionally surrounded by angle brackets.
     */
    // call group 1 with matcher.group(1)
    private static final Pattern ANGLE_ADDRESS_PATTERN = Pattern.compile("^<?([^>]+)>?$");

    /**
     * Match a name, optionally surrounded by double quotes.
     */
    // call group 1 with matcher.group(1)
    private static final Pattern QUOTED_NAME_PATTERN = Pattern.compile("^\"?([^\"]*)\"?$");

    /**
     * Match a pattern such as \\ or \".
     */
    private static final Pattern ESCAPED_CHAR_PATTERN = Pattern.compile("\\\\([\\\\\"])");

    /**
     * Character used to separate packed fields in a line.
     */
    private static final char NAME_SEPARATOR = 2; // Control+B

    /**
     * Character used to separate packed entries at a line.
     */
    private static final char ENTRY_SEPARATOR = 1; // Control+A

    /**
     * Collection of no EmailAddress instances.
     */
    private static final EmailAddress[] EMPTY = new EmailAddress[0];

    /**
     * Never holds a surrounding pair of angle brackets, because setAddress strips them.
     */
    private String address;
    private String name;


    public EmailAddress(final String address) {
        setAddress(address);
    }

    public EmailAddress(final String address, final String name) {
        setAddress(address);
        setName(name);
    }

    /**
     * Returns true, if the string represents a single valid e-mail address (*@*.*),
     * or false otherwise.
     */
    public static boolean isValidAddress(final String address) {
        final int atOffset = address.indexOf('@');
        final int lastAtOffset = address.lastIndexOf('@');
        final int firstDotAfterAtOffset = address.indexOf('.', lastAtOffset + 1);
        final int lastDotOffset = address.lastIndexOf('.');

        return atOffset > 0 // *@*
                && atOffset == lastAtOffset // Only one @
                && lastAtOffset + 1 < firstDotAfterAtOffset // * after @
                && firstDotAfterAtOffset <= lastDotOffset // . After @
                && lastDotOffset < address.length() - 1 // *
                ;
    }

    /**
     * Null or empty input counts as valid, and tokens without an address are skipped. Only a
     * non-empty address that fails isValidAddress gives false.
     */
    public static boolean isValidAddressList(final String addresses) {

        if (addresses != null && addresses.length() > 0) {
            final Rfc822Token[] tokens = Rfc822Tokenizer.tokenize(addresses);
            String address;
            for (final Rfc822Token token : tokens) {
                address = token.getAddress();
                if (!TextUtils.isEmpty(address)) {
                    if (!isValidAddress(address)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static String packAddresses(final EmailAddress[] addresses) {
        if (addresses == null) {
            return null;
        }

        final int count = addresses.length;
        if (count == 0) {
            return "";
        } else if (count == 1 && addresses[0].getName() == null) {
            return addresses[0].getAddress();
        } else {
            final StringBuffer result = new StringBuffer();

            EmailAddress address;

            String name;
            for (int i = 0; i < count; i++) {
                if (i != 0) {
                    result.append(ENTRY_SEPARATOR);
                }

                address = addresses[i];

                result.append(address.getAddress());

                name = address.getName();

                if (name != null) {
                    result.append(NAME_SEPARATOR);
                    result.append(name);
                }
            }

            return result.toString();
        }
    }

    /**
     * Packed input becomes comma-separated bare addresses with names dropped. Empty input gives
     * null.
     */
    public static String normalizeAddresses(final String addresses) {
        return joinBareAddresses(unpack(addresses));
    }

    /**
     * Invalid and empty addresses are silently dropped, and empty names are stored as null. Null
     * or empty input returns the shared EMPTY array.
     */
    public static EmailAddress[] parseAddresses(final String addresses) {

        if (addresses == null || addresses.length() == 0) {
            return EMPTY;
        }

        final Rfc822Token[] tokens = Rfc822Tokenizer.tokenize(addresses);
        final ArrayList<EmailAddress> mailAddresses = new ArrayList<EmailAddress>();

        String address;

        for (final Rfc822Token tokenized : tokens) {
            address = tokenized.getAddress();
            if (!TextUtils.isEmpty(address) && isValidAddress(address)) {
                final String name = tokenized.getName();

                mailAddresses.add(new EmailAddress(address, TextUtils.isEmpty(name) ? null
                        : name));
            }
        }

        return mailAddresses.toArray(new EmailAddress[0]);
    }


    /**
     * Turns a free-form RFC 822 list into packed form and drops invalid entries. Empty input gives
     * "".
     */
    public static String normalizeList(final String addresses) {
        return packAddresses(parseAddresses(addresses));
    }

    /**
     * Surround the supplied text with quotes, if necessary
     *
     * @param text text
     * @return quoted text
     */
    public static String quote(final String text) {
        if (text == null) {
            return null;
        }

        // Text that already starts and ends with a double quote is returned unchanged. Inner
        // quotes are never escaped.
        if (text.matches("^\".*\"$")) {
            return text;
        }

        return "\"" + text + "\"";
    }

    /**
     * Displays the addresses (e.g. for UI) separated by commas. Unnamed addresses appear without names.
     *
     * @param emails an array of e-mail addresses.
     * @return null if there are no e-mail addresses; otherwise, the text suitable for usage in the UI.
     */
    public static String joinDisplayNames(final EmailAddress[] emails) {
        if (emails == null || emails.length == 0) {
            return null;
        } else if (emails.length == 1) {
            return emails[0].getDisplayName();
        }

        final StringBuffer result = new StringBuffer(emails[0].getDisplayName());

        for (int i = 1; i < emails.length; i++) {
            result.append(", ");
            result.append(emails[i].getDisplayName());
        }

        return result.toString();
    }


    public static String joinBareAddresses(final EmailAddress[] emails) {
        if (emails == null || emails.length == 0) {
            return null;
        } else if (emails.length == 1) {
            return emails[0].getBareAddress();
        }

        final StringBuffer result = new StringBuffer(emails[0].getBareAddress());

        for (int i = 1; i < emails.length; i++) {
            result.append(", ");
            result.append(emails[i].getBareAddress());
        }

        return result.toString();
    }

    /**
     * Converts an array of EmailAddress instances into a single string with names and e-mail addresses separated by commas.
     *
     * @param emails an array of e-mail addresses.
     * @return null if there are no e-mail addresses; otherwise, the concatenated string with the e-mail addresses separated by commas.
     */
    public static String joinWithComma(final EmailAddress[] emails) {
        return join(emails, ",");
    }

    /**
     * Converts an array of EmailAddress instances into a single string with names and e-mail addresses separated by the given delimiter.
     *
     * @param emails    an array of e-mail addresses.
     * @param delimiter e-mail address delimiter.
     * @return null if there are no e-mail addresses; otherwise, the concatenated string with the e-mail addresses separated by the delimiter given.
     */
    public static String join(final EmailAddress[] emails, final String delimiter) {
        if (emails == null || emails.length == 0) {
            return null;
        } else if (emails.length == 1) {
            return emails[0].toString();
        }

        final StringBuffer result = new StringBuffer(emails[0].toString());

        for (int i = 1; i < emails.length; i++) {
            result.append(delimiter);
            // Entries after the first are trimmed; the first one is not.
            result.append(emails[i].toString().trim());
        }

        return result.toString();
    }


    /**
     * Converts a packed line of e-mail addresses into an array of EmailAddress instances.
     *
     * @param emails a packed line of e-mail addresses.
     * @return an array of e-mail addresses.
     */

    public static EmailAddress[] unpack(final String emails) {
        if (emails == null || emails.length() == 0) {
            return EMPTY;
        }

        final ArrayList<EmailAddress> result = new ArrayList<EmailAddress>();

        EmailAddress parsed;

        final int length = emails.length();
        int start = 0;

        int nameDelimiter = emails.indexOf(NAME_SEPARATOR);

        while (start < length) {
            int end = emails.indexOf(ENTRY_SEPARATOR, start);

            if (end == -1) {
                end = length;
            }

            if (nameDelimiter != -1 && end > nameDelimiter) {
                parsed = new EmailAddress(emails.substring(start, nameDelimiter), emails
                        .substring(nameDelimiter + 1, end));
                // The search resumes past this entry's end, so a separator in an earlier entry is
                // never reused.
                nameDelimiter = emails.indexOf(NAME_SEPARATOR, end + 1);
            } else {
                parsed = new EmailAddress(emails.substring(start, end), null);
            }

            result.add(parsed);

            // Moves past the ENTRY_SEPARATOR. A trailing separator ends the loop without adding an
            // empty entry, but a leading one yields an entry with an empty address.
            start = end + 1;
        }

        // EMPTY has length zero, so toArray allocates a new array and EMPTY itself stays
        // unchanged.
        return result.toArray(EMPTY);
    }

    public static EmailAddress unpackFirst(final String emails) {
        final EmailAddress[] array = unpack(emails);
        return array.length > 0 ? array[0] : null;
    }

    /**
     * Unpack an e-mail address list and return it as a non-packed string.
     *
     * @param emails a packed line of e-mail addresses.
     * @return a string containing e-mail addresses delimited by commas.
     */
    public static String unpackToString(final String emails) {
        return joinWithComma(unpack(emails));
    }

    /**
     * Returns the e-mail address in the object.
     *
     * @return the value of the e-mail address.
     */
    public String getAddress() {
        return this.address;
    }

    /**
     * Returns the name of an e-mail addressee.
     *
     * @return the value of the name of an e-mail addressee.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Converts the class instance into a single packed string.
     *
     * @return a packed string representing the instance values.
     */
    public String toPacked() {
        final String address = getAddress();
        final String name = getName();

        return name == null ? address : address + NAME_SEPARATOR + name;
    }

    @Override
    public boolean equals(final Object object) {
        if (object instanceof EmailAddress) {
            // Equality compares only addresses, so entries that differ only in name are equal.
            // Other object types fall back to identity comparison.
            return getAddress().equals(((EmailAddress) object).getAddress());
        }

        return super.equals(object);
    }

    public void setAddress(final String address) {
        this.address = ANGLE_ADDRESS_PATTERN.matcher(address).replaceAll("$1");
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getDisplayName() {
        // An empty name falls back to the address.
        if (!TextUtils.isEmpty(name)) {
            return name;
        } else {
            return address;
        }
    }

    public String getBareAddress() {
        return address;
    }

    @Override
    public String toString() {
        // A name identical to the address is not repeated.
        if (name == null || name.equals(address)) {
            return address;
        }

        if (name.matches(".*[\\(\\)<>@,;:\\\\\".\\[\\]].*")) {
            return quote(name) + " <" + address + ">";
        } else {
            return name + " <" + address + ">";
        }
    }
}
