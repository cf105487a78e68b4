package app.ralvezo.worker;

import kotlin.collections.MapsKt;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Read-only preferences over a map: edits throw and listeners are never called.
 */
public final class MapSharedPreferences implements SharedPreferences {
    public final Map values;

    public MapSharedPreferences(Map map) {
        // The map is held as given, so later changes to it show through.
        this.values = map;
    }

    @Override
    public final boolean contains(String str) {
        return this.values.containsKey(str);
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
    public final boolean getBoolean(String str, boolean defaultValue) {
        Object obj = this.values.get(str);
        // A value of the wrong type falls back to the default, while getInt and getLong throw
        // instead.
        Boolean bool = obj instanceof Boolean ? (Boolean) obj : null;
        return bool != null ? bool.booleanValue() : defaultValue;
    }

    @Override
    public final float getFloat(String str, float defaultValue) {
        Object obj = this.values.get(str);
        Number number = obj instanceof Number ? (Number) obj : null;
        return number != null ? number.floatValue() : defaultValue;
    }

    @Override
    public final int getInt(String str, int defaultValue) {
        Object obj = this.values.get(str);
        // Only Integer is accepted, so a stored Long or Double throws ClassCastException.
        if (obj instanceof Integer) {
            defaultValue = ((Number) obj).intValue();
        } else if (obj != null) {
            throw new ClassCastException();
        }
        return defaultValue;
    }

    @Override
    public final long getLong(String str, long defaultValue) {
        Object obj = this.values.get(str);
        if (obj instanceof Number) {
            // Any Number is accepted and truncated, for example 2.9 becomes 2.
            defaultValue = ((Number) obj).longValue();
        } else if (obj != null) {
            throw new ClassCastException();
        }
        return defaultValue;
    }

    @Override
    public final String getString(String str, String defaultValue) {
        Object obj = this.values.get(str);
        String value = obj instanceof String ? (String) obj : null;
        return value == null ? defaultValue : value;
    }

    @Override
    public final Set getStringSet(String str, Set set) {
        // Stored values are never read here; the default set is always returned.
        return set;
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
    }
}
