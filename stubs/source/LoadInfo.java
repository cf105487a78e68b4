// Stand-in for the media player's load-event info (renamed source.LoadInfo; type only).
package source;

public class LoadInfo {
}
