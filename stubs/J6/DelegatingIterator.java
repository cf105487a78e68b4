// Stand-in for a library read-only iterator (renamed J6.DelegatingIterator) over its source iterator.
package J6;

import java.util.Iterator;

public class DelegatingIterator implements Iterator<Object> {
    public Iterator<?> source;

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
