// Stand-in for androidx.core's FileProvider static URI helper (R8-renamed N0.d_2).
package N0;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class d_2 {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return SharedFileProvider.uriForFile(context, authority, file);
    }
}
