// Stand-in for a library listener that receives dispatched events (renamed dispatch.DispatchTarget).
package dispatch;

public interface DispatchTarget {
    void onEvent(DispatchEvent event);
}
