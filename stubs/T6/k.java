// Stand-in for an obfuscated Play services class (T6.k): a task completion source; a is its task.
package T6;

public class k {
    public final CompletionTask a = new CompletionTask();

    /** Completes the task with the value (once). */
    public void b(Object value) {
        if (!a.complete(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
