// Stand-in for an obfuscated library class (Ca.e_2): a chain element carrying a value (b()).
package Ca;

public class e_2 {
    private final Object value;

    public e_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
