// Stand-in for the media player's format holder (renamed player.FormatHolder).
package player;

import media.TrackFormat;

public class FormatHolder {
    public TrackFormat format;

    public void clear() {
        format = null;
    }
}
