// Stand-in for the media player's shared log tag holder (renamed common.Tags).
package common;

public final class Tags {
    public static final String TAG = "ExoPlayerImpl";
}
