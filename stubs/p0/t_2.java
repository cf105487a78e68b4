// Stand-in for an R8 lambda class of CameraX's encoder (p0.t_2): posts a state to an observer.
package p0;

import R.O0_2;

public class t_2 implements Runnable {
    private final O0_2 observer;
    private final Object state;

    public t_2(O0_2 observer, Object state) {
        this.observer = observer;
        this.state = state;
    }

    @Override
    public void run() {
        observer.onNewData(state);
    }
}
