/*
 * Declares an unchecked exception type and a static check hook that takes a boolean condition.
 */
package com.garmin.android.apps.phonelink.bussiness.contracts;

public class Assertion {

    public static class AssertionException extends RuntimeException {   

        } 

    public static void check(boolean condition){
    }
}
