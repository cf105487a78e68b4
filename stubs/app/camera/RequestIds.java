// Stand-in for the camera library's request id mapping (renamed app.camera.RequestIds).
package app.camera;

import request.RequestMetadata;

public class RequestIds {
    public static int idOf(RequestMetadata request) {
        return request.requestNumber;
    }
}
