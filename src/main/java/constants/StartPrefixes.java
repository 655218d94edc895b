/*
 * Two string keys held as interface constants, which are implicitly public, static and final.
 */
package constants;

public interface StartPrefixes {

    static String START_WITH_BLUETOOTH = "start.with.bluetooth";
    static String START_WITH_POWER = "start.with.power";

}
