// Stand-in for a library entry ordered by its key (renamed ca.KeyedEntry).
package ca;

public class KeyedEntry {
    public Comparable key;
}
