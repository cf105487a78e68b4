// Stand-in for a library render-stall monitor: elapsed time and the owner of the renderer.
package app.render;

public class StallMonitor {
    public long elapsedMs;
    public Owner owner;

    public static class Owner {
        public Object renderer;
    }
}
