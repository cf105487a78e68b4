// Stand-in for an obfuscated library class (app.runner.q_2), handed to
// com.google.firebase.messaging.w_2.y by app.runner.DispatchRunnable kind 1 (type only).
package app.runner;

public class q_2 {
}
