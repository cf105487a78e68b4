// Stand-in for CameraX's VideoEncoderDataSpace (R8-renamed p0.d_2): d is the unspecified data space,
// f BT.709 (standard, transfer, range as android.media.MediaFormat values).
package p0;

import android.media.MediaFormat;

public final class d_2 {
    public static final d_2 d = new d_2(0, 0, 0);
    public static final d_2 f = new d_2(MediaFormat.COLOR_STANDARD_BT709, MediaFormat.COLOR_TRANSFER_SDR_VIDEO,
            MediaFormat.COLOR_RANGE_LIMITED);

    private final int standard;
    private final int transfer;
    private final int range;

    private d_2(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }

    @Override
    public String toString() {
        return "DataSpace{standard=" + standard + ", transfer=" + transfer + ", range=" + range + "}";
    }
}
