// Stand-in for an obfuscated Play services class (G6.q_2): the location client owning a callback (type only).
package G6;

public class q_2 {
}
