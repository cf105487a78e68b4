// Stand-in for an obfuscated CameraX class (P.f_2): the result of resolving a feature group.
package P;

public class f_2 {
}
