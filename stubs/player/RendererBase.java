// Stand-in for the media player's base renderer (renamed player.RendererBase): its track type, format
// holder, last reset position and the reading of its sample source.
package player;

import decoder.InputBuffer;
import media.TrackFormat;
import source.PeriodId;

public abstract class RendererBase {
    public final int trackType;
    public final FormatHolder formatHolder = new FormatHolder();
    public long lastResetPositionUs;
    public SampleSource source;

    public RendererBase(int trackType) {
        this.trackType = trackType;
    }

    public abstract String getName();

    public abstract boolean isEnded();

    public abstract boolean isReady();

    public abstract void render(long positionUs, long elapsedUs);

    public abstract int supportsFormat(TrackFormat format);

    public void onReset() {
    }

    public void onPositionReset(long positionUs, boolean joining, boolean mayRetain) {
    }

    public void onStreamChanged(TrackFormat[] formats, long startPositionUs, long offsetUs, PeriodId periodId) {
    }

    /** Reads from the sample source; -3 (nothing read) while there is none. */
    public int readSource(FormatHolder formatHolder, InputBuffer buffer, int flags) {
        return source == null ? -3 : source.read(formatHolder, buffer, flags);
    }
}
