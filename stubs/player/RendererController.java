// Stand-in for the media player's per-renderer controller (renamed player.RendererController).
package player;

public interface RendererController {
    void refresh();
}
