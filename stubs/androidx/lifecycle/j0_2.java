// Stand-in for an obfuscated androidx.lifecycle owner type (type only).
package androidx.lifecycle;

public interface j0_2 {
}
