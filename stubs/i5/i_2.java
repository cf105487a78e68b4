// Stand-in for an obfuscated image-loading enum (i5.i_2): how an image is scaled into a target size.
package i5;

public enum i_2 {
    FILL,
    FIT
}
