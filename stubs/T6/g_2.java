// Stand-in for an obfuscated Play services interface (T6.g_2): a task failure listener.
package T6;

public interface g_2 {
    void onFailure(Exception e);
}
