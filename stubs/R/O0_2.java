// Stand-in for CameraX's Observable.Observer (R8-renamed R.O0_2).
package R;

public interface O0_2 {
    void onNewData(Object value);
}
