// Stand-in for an obfuscated library interface (Ca.a_2): receives a chain element.
package Ca;

public interface a_2 {
    void j(e_2 chain);
}
