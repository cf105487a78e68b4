// Stand-in for a library event handed to DispatchTarget (renamed dispatch.DispatchEvent).
package dispatch;

public class DispatchEvent {
}
