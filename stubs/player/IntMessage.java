// Stand-in for the media player's small two-int message (renamed player.IntMessage).
package player;

public final class IntMessage {
    public final int value;
    public final int what;

    public IntMessage(int value, int what) {
        this.value = value;
        this.what = what;
    }
}
