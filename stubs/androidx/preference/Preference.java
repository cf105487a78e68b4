// Stand-in for androidx.preference.Preference (type only).
package androidx.preference;

public class Preference {
}
