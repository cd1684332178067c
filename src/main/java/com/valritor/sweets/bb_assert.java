/*
 * Assertion helpers that print a message and then raise it through bb_std_lang.error.
 */
package com.valritor.sweets;

class bb_assert {
    public static void g_AssertError(String message) {
        bb_std_lang.print(message);
        bb_std_lang.error(message);
    }

    public static void g_AssertGreaterThanOrEqualInt(int value, int minimum, String message) {
        if (value < minimum) {
            // For value 2 and minimum 5 the text becomes the message followed by " 2<5".
            g_AssertError(message + " " + String.valueOf(value) + "<" + String.valueOf(minimum));
        }
    }
}
