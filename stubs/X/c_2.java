// Stand-in for an obfuscated CameraX exception (X.c_2): a camera could not be queried.
package X;

public class c_2 extends Exception {
}
