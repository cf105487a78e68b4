// Stand-in for androidx.core.content.pm.ShortcutManagerCompat: hands on to android.content.pm.ShortcutManager.
package androidx.core.content.pm;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShortcutManagerCompat {
    private ShortcutManagerCompat() {
    }

    private static ShortcutManager manager(Context context) {
        return context.getSystemService(ShortcutManager.class);
    }

    public static List<ShortcutInfoCompat> getDynamicShortcuts(Context context) {
        List<ShortcutInfoCompat> result = new ArrayList<>();
        for (ShortcutInfo info : manager(context).getDynamicShortcuts()) {
            result.add(new ShortcutInfoCompat(info));
        }
        return result;
    }

    public static void removeDynamicShortcuts(Context context, List<String> ids) {
        manager(context).removeDynamicShortcuts(ids);
    }

    public static void removeLongLivedShortcuts(Context context, List<String> ids) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            manager(context).removeLongLivedShortcuts(ids);
        } else {
            manager(context).removeDynamicShortcuts(ids);
        }
    }

    public static boolean pushDynamicShortcut(Context context, ShortcutInfoCompat shortcut) {
        ShortcutManager sm = manager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            sm.pushDynamicShortcut(shortcut.toShortcutInfo());
            return true;
        }
        // Below API 30: make room by dropping the highest-ranked other dynamic shortcut, then add.
        List<ShortcutInfo> current = sm.getDynamicShortcuts();
        boolean present = false;
        ShortcutInfo last = null;
        for (ShortcutInfo info : current) {
            if (info.getId().equals(shortcut.getId())) present = true;
            else if (last == null || info.getRank() > last.getRank()) last = info;
        }
        // Rate limiting is not consulted here, whereas androidx.core returns false without adding
        // when ShortcutManager reports it active.
        if (!present && last != null && current.size() >= sm.getMaxShortcutCountPerActivity()) {
            sm.removeDynamicShortcuts(Collections.singletonList(last.getId()));
        }
        return sm.addDynamicShortcuts(Collections.singletonList(shortcut.toShortcutInfo()));
    }
}
