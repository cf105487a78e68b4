// Stand-in for the media player's track format (renamed media.TrackFormat): the members read here.
package media;

public class TrackFormat {
    public int cryptoType;
    public long subsampleOffsetUs = Long.MAX_VALUE;
}
