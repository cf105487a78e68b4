// Stand-in for an obfuscated CameraX surface class (i0.S), type only.
package i0;

public class S {
}
