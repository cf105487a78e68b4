// Stand-in for a library frame renderer with a re-init request flag.
package app.render;

public class FrameRenderer {
    public boolean reinitRequested;
}
