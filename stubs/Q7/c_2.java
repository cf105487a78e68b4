// Stand-in for an obfuscated androidx.core class (Q7.c_2): wraps a platform ContentInfo.
package Q7;

import android.view.ContentInfo;

public class c_2 {
    public final ContentInfo a;

    public c_2(ContentInfo info) {
        this.a = info;
    }
}
