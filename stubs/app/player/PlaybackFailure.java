// Stand-in for the media player's checked playback exception.
package app.player;

public class PlaybackFailure extends Exception {
}
