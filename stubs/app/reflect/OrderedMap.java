// Stand-in for the JSON library's insertion-ordered map.
package app.reflect;

import java.util.LinkedHashMap;

public class OrderedMap extends LinkedHashMap<Object, Object> {
}
