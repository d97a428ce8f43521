/*
 * Abstract RxJava Observable whose subclasses implement observe, which takes a throwing consumer
 * of an Emitter.
 */
package app.events;

import app.function.ThrowingConsumer;
import io.reactivex.Emitter;
import io.reactivex.Observable;

public abstract class EventSource<T> extends Observable<T> {
  public abstract void observe(ThrowingConsumer<? super Emitter> consumer);
}
