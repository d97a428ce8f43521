/*
 * Receives two kinds of event and decides whether a third kind is accepted.
 */
package messaging.listener;

import events.FirstEvent;
import events.SecondEvent;
import events.ThirdEvent;

public interface EventHandler {

    void handleFirst(FirstEvent firstEvent);

    void handleSecond(SecondEvent secondEvent);

    boolean accepts(ThirdEvent thirdEvent);
}
