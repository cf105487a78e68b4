// Stand-in for an obfuscated Flutter plugin class (w5.e_2): q is its method channel, null until attached.
package w5;

import io.flutter.plugin.common.MethodChannel;

public class e_2 {
    public MethodChannel q;
}
