/*
 * Producer that supplies zoom values from a ZoomModule. Kind 0 gives a new ZoomState with first
 * value 1.0 and the module's min and max. Other kinds pass the module's current zoomState value to
 * the androidx.lifecycle.G_2 constructor.
 */
package app.camera;

import functions.Producer;
import pipeline.ZoomState;

public final class ValueProvider implements Producer {
    public final int kind;
    public final ZoomModule module;

    public ValueProvider(ZoomModule module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 0: {
                ZoomModule zoomModule = this.module;
                return new ZoomState(1.0f, zoomModule.minZoom, zoomModule.maxZoom);
            }
            default:
                return new androidx.lifecycle.G_2((ZoomState) this.module.zoomState.getValue());
        }
    }
}
