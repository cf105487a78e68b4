// Stand-in for CameraX's VideoConfigUtil (R8-renamed o0.i_2): c resolves the video MIME type for a
// dynamic range (a) and passes on the camera's video profile (b, null when there is none).
package o0;

import L.K_2;
import android.media.MediaFormat;
import i0.q_2;

public final class i_2 {
    private i_2() {}

    public static MimeInfo c(K_2 dynamicRange, q_2 mediaSpec, Object videoProfile) {
        String mime = MediaFormat.MIMETYPE_VIDEO_AVC;
        if (dynamicRange != null && dynamicRange.b == 10) {
            mime = dynamicRange.a == 6 ? MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION : MediaFormat.MIMETYPE_VIDEO_HEVC;
        }
        return new MimeInfo(mime, videoProfile);
    }

    public static final class MimeInfo {
        public final String a;
        public final Object b;

        MimeInfo(String mime, Object videoProfile) {
            this.a = mime;
            this.b = videoProfile;
        }
    }
}
