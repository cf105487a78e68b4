// Stand-in for the camera library's session owner (renamed app.camera.SessionHolder): the current session.
package app.camera;

public class SessionHolder {
    public volatile SessionHandle session;

    public static SessionHandle requireSession(SessionHolder holder) {
        SessionHandle session = holder.session;
        if (session == null) throw new IllegalStateException("No open session");
        return session;
    }
}
