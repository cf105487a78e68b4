// Stand-in for the media player's host object (renamed player.PlayerHost): its analytics collector and
// its renderers, each with a controller.
package player;

public class PlayerHost {
    public analytics.AnalyticsCollector analyticsCollector;
    public Renderer[] renderers = new Renderer[0];

    public static class Renderer {
        public Object controller;
    }
}
