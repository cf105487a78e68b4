// Stand-in for CameraX's CameraControl.OperationCanceledException (R8-renamed L.m_2).
package L;

public class m_2 extends Exception {
    public m_2(String message) {
        super(message);
    }
}
