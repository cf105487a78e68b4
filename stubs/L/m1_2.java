// Stand-in for an obfuscated CameraX class (L.m1_2): the use-case base class.
package L;

public abstract class m1_2 {
}
