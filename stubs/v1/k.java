// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback (R8-renamed v1.k): a reports a failure.
package v1;

public abstract class k {
    public abstract void a(Throwable t);
}
