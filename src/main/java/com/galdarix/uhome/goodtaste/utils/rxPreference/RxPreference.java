/*
 * Wraps one private SharedPreferences file: reads return the caller's default when a key is
 * absent, and the single put chooses the editor method from the value's runtime type.
 */
package com.galdarix.uhome.goodtaste.utils.rxPreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, kept in SharedPreferences.
 */
public class RxPreference {

    private static final String NAME = "good_taste_preference";

    private final SharedPreferences preferences;

    public RxPreference(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /** Stores a String, Boolean, Integer, Long or Float; null removes the key. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Removing the key makes later reads return the caller's default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, String included, is stored as its toString text; for example, a
            // Double 1.5 is saved as "1.5" and must be read back with getString.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background, with
        // no failure result.
        editor.apply();
    }
}
