// Stand-in for a merged library lambda (renamed app.camera.ListenerCall): a listener event holding its
// target and the kind of call to make.
package app.camera;

public final class ListenerCall {
    public final Object target;
    public final int kind;

    public ListenerCall(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
