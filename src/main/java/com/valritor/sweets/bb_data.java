package com.valritor.sweets;

class bb_data {
    public static String g_FixDataPath(String path) {
        int schemeIndex = path.indexOf(":/", 0);
        // "img/a:/b" has ":/" at 5 but its first slash at 3, so it still gets the prefix.
        if (schemeIndex == -1 || path.indexOf("/", 0) != schemeIndex + 1) {
            return (path.startsWith("./") || path.startsWith("/")) ? path : "monkey://data/" + path;
        }
        return path;
    }
}
