// Stand-in for the media player's posted state-update task (renamed app.camera.EventTask): on its
// session's thread it marks the update as handled.
package app.camera;

public final class EventTask implements Runnable {
    public final int kind;
    public final media.AudioSession session;
    public final player.IntMessage message;

    public EventTask(int kind, media.AudioSession session, player.IntMessage message) {
        this.kind = kind;
        this.session = session;
        this.message = message;
    }

    @Override
    public void run() {
        session.pendingUpdates--;
    }
}
