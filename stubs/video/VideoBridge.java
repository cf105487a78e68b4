// Stand-in for the media player's video component bridge (renamed video.VideoBridge): its listener.
package video;

public class VideoBridge {
    public player.PlayerListener listener;
}
