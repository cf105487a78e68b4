/*
 * Single-method callback that receives a Set from its caller.
 */
package app.camera;

import java.util.Set;

public interface SetConsumer {
    void accept(Set set);
}
