// Stand-in for androidx.core.content.pm.ShortcutInfoCompat: wraps an android.content.pm.ShortcutInfo.
package androidx.core.content.pm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import androidx.core.app.Person;
import androidx.core.graphics.drawable.IconCompat;

import java.util.Set;

public class ShortcutInfoCompat {
    private final ShortcutInfo info;

    ShortcutInfoCompat(ShortcutInfo info) {
        this.info = info;
    }

    public String getId() {
        return info.getId();
    }

    /**
     * Returns the wrapped platform object itself, whereas androidx.core builds a new ShortcutInfo
     * on each call.
     */
    public ShortcutInfo toShortcutInfo() {
        return info;
    }

    public static class Builder {
        private final Context context;
        private final ShortcutInfo.Builder builder;

        public Builder(Context context, String id) {
            this.context = context;
            this.builder = new ShortcutInfo.Builder(context, id);
        }

        public Builder setShortLabel(CharSequence label) {
            builder.setShortLabel(label);
            return this;
        }

        public Builder setLongLabel(CharSequence label) {
            builder.setLongLabel(label);
            return this;
        }

        public Builder setIcon(IconCompat icon) {
            builder.setIcon(icon.toIcon(context));
            return this;
        }

        public Builder setIntent(Intent intent) {
            builder.setIntent(intent);
            return this;
        }

        public Builder setLongLived(boolean longLived) {
            builder.setLongLived(longLived);
            return this;
        }

        public Builder setRank(int rank) {
            builder.setRank(rank);
            return this;
        }

        public Builder setCategories(Set<String> categories) {
            builder.setCategories(categories);
            return this;
        }

        public Builder setPerson(Person person) {
            builder.setPerson(person.toAndroidPerson());
            return this;
        }

        /**
         * Nothing here checks for an empty short label or a missing intent, whereas
         * androidx.core's build() throws IllegalArgumentException for either.
         */
        public ShortcutInfoCompat build() {
            return new ShortcutInfoCompat(builder.build());
        }
    }
}
