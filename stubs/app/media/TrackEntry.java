// Stand-in for a media library entry carrying a payload.
package app.media;

public class TrackEntry {
    public Object payload;
}
