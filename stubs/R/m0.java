// Stand-in for an obfuscated CameraX surface holder (R.m0): the deferrable surface it carries.
package R;

public class m0 {
    public final Object deferrableSurface;

    public m0(Object deferrableSurface) {
        this.deferrableSurface = deferrableSurface;
    }
}
