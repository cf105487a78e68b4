// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader (R8-renamed v1.j_2).
package v1;

public interface j_2 {
    void a(k callback);
}
