// Stand-in for CameraX's MediaSpec (R8-renamed i0.q_2): a is its video spec.
package i0;

public class q_2 {
    public Object a;
}
