// Stand-in for the Firebase messaging event model type.
package app.messaging;

public class MessagingEvent {
}
