// Stand-in for the media library's timestamp adjuster, fixed at an offset in microseconds.
package app.timing;

public class TimestampOffset {
    public final long offsetUs;

    public TimestampOffset(long offsetUs) {
        this.offsetUs = offsetUs;
    }
}
