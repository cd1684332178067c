/*
 * Thin wrapper over an Android Bundle whose getters return a default for absent keys: an empty
 * string, 0, 0.0 or false. Booleans are stored as the strings "true" and "false", so getBoolean
 * also reads a key written with putString and is true only for exactly "true".
 */
package com.valritor.sweets;

import android.os.Bundle;

class NutsBundle {
    Bundle data = new Bundle();

    public void putString(String key, String value) {
        this.data.putString(key, value);
    }

    public String getString(String key) {
        if (this.data.containsKey(key)) {
            // Bundle.getString returns null when the key holds a non-string value, so a present
            // key can still yield null here.
            return this.data.getString(key);
        }
        return "";
    }

    public void putLong(String key, long value) {
        this.data.putLong(key, value);
    }

    public long getLong(String key) {
        if (this.data.containsKey(key)) {
            return this.data.getLong(key);
        }
        return 0;
    }

    public void putInt(String key, int value) {
        this.data.putInt(key, value);
    }

    /**
     * Reads an int but returns it widened to long.
     */
    public long getInt(String key) {
        if (this.data.containsKey(key)) {
            return this.data.getInt(key);
        }
        return 0;
    }

    public void putDouble(String key, double value) {
        this.data.putDouble(key, value);
    }

    public double getDouble(String key) {
        if (this.data.containsKey(key)) {
            return this.data.getDouble(key);
        }
        return 0.0;
    }

    public void putBoolean(String key, boolean value){
        this.data.putString(key, value ? "true" : "false");
    }

    public boolean getBoolean(String key) {
        if (this.data.containsKey(key)) {
            return "true".equals(this.data.getString(key));
        }
        return false;
    }
}
