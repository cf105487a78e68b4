// Stand-in for the media player's media period id (renamed source.PeriodId; type only).
package source;

public class PeriodId {
}
