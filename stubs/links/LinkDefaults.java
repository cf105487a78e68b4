// Stand-in for a library's default link holder (renamed links.LinkDefaults): the default URI.
package links;

import android.net.Uri;

public final class LinkDefaults {
    public static Uri uri = Uri.EMPTY;
}
