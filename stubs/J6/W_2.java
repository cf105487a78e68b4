// Stand-in for emoji2's DefaultEmojiCompatConfig (R8-renamed J6.W_2): a finds the system emoji-font
// provider through the PackageManager and returns a config whose b is its metadata loader, or null.
package J6;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

public final class W_2 {
    private W_2() {}

    public static FontConfig a(Context context) {
        Intent query = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(query, 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new FontConfig(new v1.s_2(provider.authority, provider.packageName));
            }
        }
        return null;
    }

    public static final class FontConfig {
        public final Object b;

        FontConfig(Object metadataLoader) {
            this.b = metadataLoader;
        }
    }
}
