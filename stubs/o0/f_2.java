// Stand-in for an obfuscated CameraX encoder-rule builder (o0.f_2): for one key, maps each MIME type to a value.
package o0;

import java.util.List;
import java.util.Map;

public final class f_2 {
    public final int key;
    public final Map<Object, Object> rules;

    public f_2(int key, Map<Object, Object> rules) {
        this.key = key;
        this.rules = rules;
    }

    public void a(List<?> mimeTypes, Object value) {
        for (Object mimeType : mimeTypes) rules.put(mimeType, value);
    }
}
