package flowutil

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DropWhileFlow<T>(
  val upstream: Flow<T>,
  val predicate: suspend (T) -> Boolean
) : Flow<T> {

  override suspend fun collect(collector: FlowCollector<T>) {
    // A new flag for each collect call, so every collection starts out dropping again.
    val ongoing = Ref.BooleanRef()
    // Values are dropped until the predicate first fails; from then on every value is passed on.
    val downstream = object : FlowCollector<T> {
      override suspend fun emit(value: T) {
        if (ongoing.element) {
          collector.emit(value)
        } else if (!predicate(value)) {
          ongoing.element = true
          collector.emit(value)
        }
      }
    }
    upstream.collect(downstream)
  }
}
