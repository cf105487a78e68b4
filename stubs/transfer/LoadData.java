// Stand-in for the media player's media-load data (renamed transfer.LoadData; type only).
package transfer;

public class LoadData {
}
