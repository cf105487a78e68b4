// Stand-in for a camera mode configuration (renamed core.ModeConfig): its flash configuration, if any.
package core;

public class ModeConfig {
    public final FlashConfig flashConfig;

    public ModeConfig(FlashConfig flashConfig) {
        this.flashConfig = flashConfig;
    }
}
