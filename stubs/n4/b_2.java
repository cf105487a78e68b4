// Stand-in for an obfuscated SQLite helper (n4.b_2): s is the lazily looked-up hidden
// SQLiteDatabase.getThreadSession method (DefaultValueFactory kind 26), null when absent.
package n4;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class b_2 {
    public static final Lazy<Object> s = LazyKt.lazy(new app.camera.DefaultValueFactory(26));
}
