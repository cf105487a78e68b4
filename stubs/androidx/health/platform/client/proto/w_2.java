// Stand-in for the Health Connect client's (obfuscated) protobuf-lite message builder: f() readies the
// message q for a change (copying it once it has been built), d() builds it.
package androidx.health.platform.client.proto;

public class w_2 {
    public i0_2 q;
    private boolean built;

    public w_2(i0_2 message) {
        this.q = message;
    }

    public final void f() {
        if (built) {
            q = q.copy();
            built = false;
        }
    }

    public final i0_2 d() {
        built = true;
        return q;
    }
}
