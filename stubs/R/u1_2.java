// Stand-in for CameraX's Timebase (R8-renamed R.u1_2), type only.
package R;

public class u1_2 {
}
