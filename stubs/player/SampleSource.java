// Stand-in for the media player's sample stream (a renderer's input): reads a format or a sample.
package player;

import decoder.InputBuffer;

public interface SampleSource {
    /** -5 when a format was read, -4 when a sample was read, -3 when nothing was read. */
    int read(FormatHolder formatHolder, InputBuffer buffer, int flags);
}
