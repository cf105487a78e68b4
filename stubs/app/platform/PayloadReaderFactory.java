// Stand-in for the media library's payload-reader factory, configured by flags.
package app.platform;

public class PayloadReaderFactory {
    public final int flags;

    public PayloadReaderFactory(int flags) {
        this.flags = flags;
    }
}
