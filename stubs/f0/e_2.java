// Stand-in for an obfuscated CameraX class (f0.e_2): the stream-sharing use case (used as a target class).
package f0;

public class e_2 {
}
