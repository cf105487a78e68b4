// Stand-in for the media player's shared log tag holder (renamed media.Tags).
package media;

public final class Tags {
    public static final String TAG = "ExoPlayerImpl";
}
