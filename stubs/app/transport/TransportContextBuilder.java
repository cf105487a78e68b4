// Stand-in for the transport library's context builder.
package app.transport;

import app.priority.PriorityMapping;

public final class TransportContextBuilder {
    public String backendName;
    public PriorityMapping.Priority priority;
    public byte[] extras;

    /**
     * Gives Object; the library's build returns TransportContext.
     */
    public Object build() {
        if (backendName == null || priority == null) throw new IllegalStateException("Missing required properties");
        return new TransportContext(backendName, priority, extras);
    }
}
