// Stand-in for the Firebase component container type.
package app.component;

public interface ComponentContainer {
}
