// Stand-in for the media player's internal state (renamed player.PlayerState): the members callers read.
package player;

public class PlayerState {
    public analytics.AnalyticsCollector analyticsCollector;
    public Object videoOutput;
    public common.ListenerQueue listeners;
    public media.AudioSession audioSession;
    public media.MediaInfo streamMediaInfo = new media.MediaInfo(new media.MediaInfoBuilder());
    public media.MediaInfo mediaInfo = streamMediaInfo;

    /** The merged media info; only the stream's metadata is known here. */
    public media.MediaInfo buildMediaInfo() {
        return streamMediaInfo;
    }
}
