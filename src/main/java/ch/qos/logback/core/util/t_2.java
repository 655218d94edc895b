package ch.qos.logback.core.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Provide filtering of string collections with a list of regex.
 */
public class t_2 {

    /**
     * Remove all strings from parameter collection that match one of the regex
     * passed in as a parameter.
     * 
     * @param collection
     *            the collection from where to remove strings that match one of
     *            the regex provided as a parameter.
     * @param regex
     *            list of regex to be used in the filtering
     */
    public static void a(final Collection<String> collection, final Collection<String> regex) {
        // Matches are collected first and removed after the loops, because removing from the
        // collection while iterating it would break the iteration. A string matching several regex
        // is listed more than once, which removeAll handles.
        final List<String> toRemove = new ArrayList<String>(collection.size());

        for (final String reg : regex) {
            // An invalid regex throws PatternSyntaxException before anything is removed, so the
            // collection is left unchanged.
            final Pattern pattern = Pattern.compile(reg);
            for (final String s : collection) {
                // matches() needs the whole string to match, not just a substring.
                if (pattern.matcher(s).matches()) {
                    toRemove.add(s);
                }
            }
        }

        collection.removeAll(toRemove);
    }

    /**
     * See {@link #a(Collection, Collection)}
     */
    public static void b(final Collection<String> collection, final String... regex) {
        a(collection, Arrays.asList(regex));
    }

    /**
     * Retain only the strings that match one of the regex is that collection.
     * 
     * This method does the opposite of {@link #a(Collection, Collection)} and retains the
     * strings that match instead of removing them.
     */
    public static void c(final Collection<String> collection, final Collection<String> regex) {

        // With no regex the collection is left as is. Without this check, retainAll with an empty
        // list would empty the collection.
        if (regex.isEmpty()) {
            return;
        }

        final List<String> toRetain = new ArrayList<String>(collection.size());

        for (final String reg : regex) {
            final Pattern pattern = Pattern.compile(reg);
            for (final String s : collection) {
                if (pattern.matcher(s).matches()) {
                    toRetain.add(s);
                }
            }
        }

        collection.retainAll(toRetain);

    }

    /**
     * See {@link #c(Collection, Collection)}
     */
    public static void d(final Collection<String> collection, final String... regex) {
        c(collection, Arrays.asList(regex));
    }
}
