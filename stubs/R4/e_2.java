// Stand-in for an obfuscated androidx.core helper (R4.e_2): ContentInfo.Builder calls (API 31+).
package R4;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class e_2 {
    private e_2() {}

    public static ContentInfo.Builder j(ClipData data, int source) {
        return new ContentInfo.Builder(data, source);
    }

    public static void w(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void x(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void v(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
