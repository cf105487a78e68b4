// Stand-in for the camera library's open capture session (renamed app.camera.SessionHandle).
package app.camera;

import java.util.ArrayList;

public interface SessionHandle {
    void close();

    Object submit(ArrayList frames, int width, int height, int format);
}
