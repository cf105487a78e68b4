// Stand-in for an obfuscated androidx.lifecycle MutableLiveData (G_2): keeps the value it was given.
package androidx.lifecycle;

public class G_2 {
    private volatile Object value;

    public G_2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
