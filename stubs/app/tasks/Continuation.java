// Stand-in for the Play services task continuation interface.
package app.tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
