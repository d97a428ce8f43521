package app.events;

import app.function.ThrowingConsumer;
import handles.Emitter;
import rx.Observable;

public abstract class EventSource<T> extends Observable<T> {
  /**
   * Subclasses emit through the consumer, which gets an Emitter and may throw.
   */
  public abstract void observe(ThrowingConsumer<? super Emitter> consumer);
}
