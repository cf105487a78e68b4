// Stand-in for the media player's internal component listener (renamed player.PlayerListener): it points
// back at the player's state.
package player;

public class PlayerListener {
    public PlayerState playerState;
}
