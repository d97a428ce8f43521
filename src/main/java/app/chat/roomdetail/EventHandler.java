package app.chat.roomdetail;

import events.Event;

/**
 * Receives timeline events one at a time; each implementation decides what an event triggers.
 */
public interface EventHandler {
    void handle(Event event);
}
