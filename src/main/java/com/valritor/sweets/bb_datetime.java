/*
 * Declares an empty package-private class with no members.
 */
package com.valritor.sweets;

class bb_datetime {
}
