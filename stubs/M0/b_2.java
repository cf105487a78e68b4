// Stand-in for an obfuscated library class (M0.b_2): made with no arguments.
package M0;

public final class b_2 {
}
