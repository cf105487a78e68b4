// Stand-in for an obfuscated androidx.core interface (Z0.c_2): a content-info builder.
package Z0;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void h(Uri uri);

    void setExtras(Bundle extras);

    f_2 build();

    void k(int flags);
}
