// Stand-in for an obfuscated image-loading class (i5.c_2): the "original size" request.
package i5;

public class c_2 extends j_2 {
    public c_2() {
        super(0, 0);
    }
}
