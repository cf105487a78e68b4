// Stand-in for CameraX's EncoderImpl surface input (R8-renamed p0.z_2), type only.
package p0;

public class z_2 {
}
