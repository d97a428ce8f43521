package events;

/**
 * An event handed to messaging.listener.EventHandler. Its callers read nothing from it, so it
 * carries no data.
 */
public final class FirstEvent {
}
