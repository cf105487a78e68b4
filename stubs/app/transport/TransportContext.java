// Stand-in for the transport library's context: backend name, priority and optional extras.
package app.transport;

import app.priority.PriorityMapping;

public final class TransportContext {
    public final String backendName;
    public final PriorityMapping.Priority priority;
    public final byte[] extras;

    TransportContext(String backendName, PriorityMapping.Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}
