// Stand-in for the transport library's priority mapping: stored code to priority.
package app.priority;

public final class PriorityMapping {
    private PriorityMapping() {}

    public enum Priority { DEFAULT, VERY_LOW, HIGHEST }

    public static Priority valueOf(int code) {
        Priority[] values = Priority.values();
        if (code < 0 || code >= values.length) throw new IllegalArgumentException("Unknown Priority for value " + code);
        return values[code];
    }
}
