// Stand-in for a camera flash configuration (renamed core.FlashConfig): its flash type, -1 when unset.
package core;

public class FlashConfig {
    public final int flashType;

    public FlashConfig(int flashType) {
        this.flashType = flashType;
    }
}
