// Stand-in for the media player front: its analytics dispatcher and its internal player.
package app.player;

import app.analytics.AnalyticsDispatcher;

public class PlayerHost {
    public AnalyticsDispatcher analytics;
    public PlayerCore player;
}
