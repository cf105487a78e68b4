// Stand-in for the Play services task: holds its result.
package app.tasks;

public class Task {
    public Object result;

    public Object getResult() {
        return result;
    }
}
