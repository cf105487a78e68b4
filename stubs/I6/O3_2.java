// Stand-in for appcompat's AppLocalesStorageHelper.readLocales (obfuscated I6.O3_2): the language tags that
// appcompat stored in its locales record file, or "" when there is none.
package I6;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class O3_2 {
    private static final String FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";
    private static final Pattern TAGS = Pattern.compile("application_locales=\"([^\"]*)\"");

    private O3_2() {
    }

    public static String b(Context context) {
        File file = new File(context.getFilesDir(), FILE);
        if (!file.exists()) return "";
        try {
            Matcher m = TAGS.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return m.find() ? m.group(1) : "";
        } catch (Exception e) {
            return "";
        }
    }
}
