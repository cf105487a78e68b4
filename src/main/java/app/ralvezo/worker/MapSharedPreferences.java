/*
 * Read-only SharedPreferences backed by a map held by reference, so later changes to that map show
 * through. Reads fall back to the default when a key is missing or maps to null. edit throws,
 * listeners are ignored, and getStringSet always returns the default.
 */
package app.ralvezo.worker;

import kotlin.collections.MapsKt;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class MapSharedPreferences implements SharedPreferences {
    public final Map values;

    public MapSharedPreferences(Map map) {
        this.values = map;
    }

    @Override
    public final boolean contains(String key) {
        return this.values.containsKey(key);
    }

    @Override
    public final Editor edit() {
        throw new UnsupportedOperationException("baca-saja");
    }

    @Override
    public final Map getAll() {
        return MapsKt.toMap(this.values);
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        // A value of another type yields the default rather than an error, as in getFloat and
        // getString.
        Object value = this.values.get(key);
        Boolean bool = value instanceof Boolean ? (Boolean) value : null;
        return bool != null ? bool.booleanValue() : defaultValue;
    }

    @Override
    public final float getFloat(String key, float defaultValue) {
        Object value = this.values.get(key);
        // Any Number converts; a Long 3 gives 3.0f.
        Number number = value instanceof Number ? (Number) value : null;
        return number != null ? number.floatValue() : defaultValue;
    }

    @Override
    public final int getInt(String key, int defaultValue) {
        Object value = this.values.get(key);
        // Stricter than getLong: only an Integer is accepted, and any other non-null value, even a
        // Long, throws ClassCastException.
        if (value instanceof Integer) {
            defaultValue = ((Number) value).intValue();
        } else if (value != null) {
            throw new ClassCastException();
        }
        return defaultValue;
    }

    @Override
    public final long getLong(String key, long defaultValue) {
        Object value = this.values.get(key);
        // Any Number widens, so an Integer 5 gives 5L; a non-number throws ClassCastException.
        if (value instanceof Number) {
            defaultValue = ((Number) value).longValue();
        } else if (value != null) {
            throw new ClassCastException();
        }
        return defaultValue;
    }

    @Override
    public final String getString(String key, String defaultValue) {
        Object value = this.values.get(key);
        String string = value instanceof String ? (String) value : null;
        return string == null ? defaultValue : string;
    }

    @Override
    public final Set getStringSet(String key, Set defaultValues) {
        // Stored string sets are never read; the default is always returned.
        return defaultValues;
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
    }
}
