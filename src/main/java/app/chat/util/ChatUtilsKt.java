/*
 * Static helpers for the chat code: building coroutine channels and producers, rethrowing and
 * closing with exceptions, integer ranges and progressions, small list builders, and display
 * formatting of dates and file sizes. formatRelativeDate uses clearTimeOfDay to find the starts of
 * today, yesterday and the current year. closeFinally relies on addSuppressed and sneakyThrow, and
 * formatFileSize widens its int and forwards to formatShortFileSize. toOptional and getValueOrNull
 * convert between nullable values and the BaseState wrappers Present and EmptyState. The class has
 * no fields, so no call leaves state for another.
 */
package app.chat.util;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Formatter;

import de.miritra.staffice.R;

import app.di.BaseState;
import app.di.EmptyState;
import app.di.Present;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.BufferOverflow;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ChatUtilsKt {
  // Bits 1 and 2 of defaultsMask replace capacity and overflow by their defaults.
  public static Channel createChannel(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int defaultsMask) {
    // For example, defaultsMask 3 resets both arguments, so capacity 0 with SUSPEND reaches the
    // rendezvous branch below and yields BufferedChannel(0). A mask of 0 keeps the caller's
    // arguments.
    if ((defaultsMask & 1) != 0) {
      capacity = 0;
    }
    if ((defaultsMask & 2) != 0) {
      onBufferOverflow = BufferOverflow.SUSPEND;
    }
    int bufferedCapacity = 1;
    // A capacity of -2 takes its buffer size from Channel.Factory's CHANNEL_DEFAULT_CAPACITY when overflow is SUSPEND; with any
    // other overflow the buffer holds 1.
    if (capacity != -2) {
      // -1 is the library's CONFLATED capacity. It accepts only SUSPEND, which becomes a one-slot
      // channel that drops the oldest element. Any other overflow throws.
      if (capacity != -1) {
        // The cases are checked in order. Capacity 0 with SUSPEND gives a rendezvous
        // BufferedChannel, and with another overflow a one-slot conflated channel using that
        // overflow. Integer.MAX_VALUE gives an unbounded buffer, and capacity 1 with DROP_OLDEST
        // gives a conflated channel. Any other capacity, for example 8 with DROP_LATEST, goes to
        // the library's Channel factory.
        BufferedChannel abstractChannel = capacity != 0 ? capacity != Integer.MAX_VALUE ? (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) ? new ConflatedBufferedChannel<>(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement) : (BufferedChannel) ChannelKt.Channel(capacity, onBufferOverflow, onUndeliveredElement) : new BufferedChannel<>(Integer.MAX_VALUE, onUndeliveredElement) : onBufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel<>(0, onUndeliveredElement) : new ConflatedBufferedChannel<>(1, onBufferOverflow, onUndeliveredElement);
        return abstractChannel;
      } else if (onBufferOverflow == BufferOverflow.SUSPEND) {
        return new ConflatedBufferedChannel<>(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement);
      } else {
        throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
      }
    } else {
      if (onBufferOverflow == BufferOverflow.SUSPEND) {
        Objects.requireNonNull(Channel.Factory);
        bufferedCapacity = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
      }
      return ChannelKt.Channel(bufferedCapacity, onBufferOverflow, onUndeliveredElement);
    }
  }

  /**
   * Always throws ArithmeticException and never returns normally.
   */
  public static final void throwIndexOverflow() {
    throw new ArithmeticException("Index overflow has happened.");
  }

  /**
   * Always throws ArithmeticException and never returns normally.
   */
  public static final void throwCountOverflow() {
    throw new ArithmeticException("Count overflow has happened.");
  }

  /**
   * Rethrows only VirtualMachineError (such as OutOfMemoryError), ThreadDeath and LinkageError.
   * Any other throwable returns normally so the caller can handle it.
   */
  public static void throwIfFatal(Throwable throwable) {
    if (throwable instanceof VirtualMachineError) {
      throw (VirtualMachineError) throwable;
    } else if (throwable instanceof ThreadDeath) {
      throw (ThreadDeath) throwable;
    } else if (throwable instanceof LinkageError) {
      throw (LinkageError) throwable;
    }
  }

  /**
   * cause is the failure of the block that used the resource, or null. With no cause, a failure
   * from close propagates. With a cause, a close failure is attached to cause as suppressed and
   * the method returns, leaving the caller to rethrow cause. A null closeable does nothing.
   */
  public static final void closeFinally(Closeable closeable, Throwable cause) {
    try {
      if (closeable != null) {
        if (cause == null) {
          closeable.close();
        } else {
          try {
            closeable.close();
          } catch (Throwable closeException) {
            addSuppressed(cause, closeException);
          }
        }
      }
    } catch (Throwable thrown) {
      // Rethrows checked exceptions from close() without declaring them.
      throw sneakyThrow(thrown);
    }
  }

  public static final void addSuppressed(Throwable throwable, Throwable exception) {
    Intrinsics.checkNotNullParameter(throwable, "$this$addSuppressed");
    Intrinsics.checkNotNullParameter(exception, "exception");
    // Throwable.addSuppressed throws IllegalArgumentException when a throwable would suppress
    // itself, so that case is skipped.
    if (throwable != exception) {
      kotlin.internal.PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
    }
  }

  public static final <E> ReceiveChannel<E> produceChannel(CoroutineScope coroutineScope, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, CoroutineStart start, Function1<? super Throwable, Unit> onCompletion, Function2<? super ProducerScope<? super E>, ? super Continuation<? super Unit>, ? extends Object> block) {
    // kotlinx.coroutines' ProducerCoroutine, which this built on createChannel, is package-private:
    // the library's produce() builds the same producer.
    return ProduceKt.produce(coroutineScope, context, capacity, onBufferOverflow, start, onCompletion, block);
  }

  /**
   * Counts down by 1; for example, downTo(5, 2) gives 5, 4, 3, 2. When from is below to, the
   * progression is empty.
   */
  public static final IntProgression downTo(int from, int to) {
    return new IntProgression(from, to, -1);
  }

  // Sets hour of day, minute, second and millisecond to zero.
  public static final void clearTimeOfDay(Calendar calendar) {
    calendar.set(11, 0);
    calendar.set(12, 0);
    calendar.set(13, 0);
    calendar.set(14, 0);
  }

  // Dates before today get a date and a clock time, dates of today a relative time.
  public static final CharSequence formatRelativeDate(Date date, Context context) {
    boolean hasDate;
    String str;
    CharSequence charSequence;
    Intrinsics.checkNotNullParameter(date, "<this>");
    long time = date.getTime();
    // Calendar.getInstance uses the default time zone and locale, so "today" is local midnight.
    Calendar instance = Calendar.getInstance();
    Intrinsics.checkNotNullExpressionValue(instance, "today");
    clearTimeOfDay(instance);
    // A time strictly after local midnight counts as today: the date part stays empty and only a
    // relative phrase follows.
    if (time > instance.getTimeInMillis()) {
      str = "";
    } else {
        long time2 = date.getTime();
        Calendar instance2 = Calendar.getInstance();
        // Calendar field 5 is the day of month. Adding -1 steps back one day, and clearing the
        // time then gives the start of yesterday.
        instance2.add(5, -1);
        clearTimeOfDay(instance2);
        if (time2 > instance2.getTimeInMillis()) {
            str = context.getString(R.string.yesterday);
        } else {
            long time3 = date.getTime();
            Calendar instance3 = Calendar.getInstance();
            // Field 6 is the day of year. Setting it to 1 and clearing the time gives the start of
            // this year, so dates within the year use one DateUtils flag set and older dates
            // another.
            instance3.set(6, 1);
            clearTimeOfDay(instance3);
            str = DateUtils.formatDateTime(context, date.getTime(), time3 > instance3.getTimeInMillis() ? 65552 : 131092);
        }
    }
    Intrinsics.checkNotNullExpressionValue(str, "dateString");
    // An empty date string marks today, which switches the time part from a clock time to a
    // relative phrase.
    if (str.length() > 0) {
      hasDate = true;
    } else {
      hasDate = false;
    }
    if (hasDate) {
      charSequence = DateUtils.formatDateTime(context, date.getTime(), 1);
    } else {
      long seconds = TimeUnit.MILLISECONDS.toSeconds(new Date().getTime()) - TimeUnit.MILLISECONDS.toSeconds(date.getTime());
      // Integer division truncates. For example, 150 seconds gives minutes with count 150 / 60 =
      // 2, 119 seconds gives 1 minute, and 7300 seconds gives hours with 7300 / 3600 = 2.
      if (0L <= seconds && seconds <= 59L) {
        charSequence = context.getString(R.string.time_just_now);
      } else if (60L <= seconds && seconds <= 3599L) {
        // The same count both selects the plural form and fills the format argument.
        charSequence = context.getResources().getQuantityString(R.plurals.time_minutes_ago, (int) (seconds / 60), new Object[]{Integer.valueOf((int) (seconds / 60))});
      } else {
        charSequence = context.getResources().getQuantityString(R.plurals.time_hours_ago, (int) (seconds / 3600), new Object[]{Integer.valueOf((int) (seconds / 3600))});
      }
    }
    // Today's dates return the relative phrase alone; other days join the date string and clock
    // time with " - ".
    if (!(str.length() > 0)) {
      Intrinsics.checkNotNullExpressionValue(charSequence, "{\n        timeString\n    }");
      return charSequence;
    }
    return str + " - " + charSequence;
  }

  /**
   * Only a Present carries a value; EmptyState and any other BaseState map to null.
   */
  public static final <T> T getValueOrNull(BaseState<? extends T> baseState) {
    Intrinsics.checkNotNullParameter(baseState, "<this>");
    if (baseState instanceof Present) {
      return (T) ((Present) baseState).value;
    }
    return null;
  }

  /**
   * No arguments returns the shared EmptyList singleton instead of allocating. Otherwise the array
   * is exposed through ArraysKt.asList.
   */
  public static final <T> List<T> asListOrEmpty(T... elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    if (elements.length > 0) {
      return ArraysKt.asList(elements);
    }
    return EmptyList.INSTANCE;
  }

  public static final <T> List<T> singletonListOf(T element) {
    // The returned list holds exactly one element, which may be null, and rejects modification.
    List<T> singletonList = Collections.singletonList(element);
    Intrinsics.checkNotNullExpressionValue(singletonList, "java.util.Collections.singletonList(element)");
    return singletonList;
  }

  /**
   * Keeps the non-null elements in their order in a new ArrayList. For example, (a, null, b) gives
   * [a, b], and all-null or no arguments give an empty list.
   */
  public static final <T> List<T> listOfNonNull(T... elements) {
    ArrayList arrayList = new ArrayList();
    for (T element : elements) {
      if (element != null) {
        arrayList.add(element);
      }
    }
    return arrayList;
  }

  /**
   * Sizes a HashMap so that expectedSize entries stay within the default 0.75 load factor. For
   * example, 12 gives 12 / 0.75 + 1 = 17, while sizes below 3 just add one (2 gives 3). From
   * 1073741824 (2^30) on, Integer.MAX_VALUE is returned.
   */
  public static int hashMapCapacity(int expectedSize) {
    if (expectedSize < 3) {
      return expectedSize + 1;
    }
    if (expectedSize < 1073741824) {
      return (int) ((((float) expectedSize) / 0.75f) + 1.0f);
    }
    return Integer.MAX_VALUE;
  }

  public static final long minOfLong(long first, long second) {
    return Math.min(first, second);
  }

  /**
   * Zero and one elements are swapped for compact immutable lists (the shared EmptyList, a
   * singleton). Larger lists come back as the same instance, unchanged.
   */
  public static final <T> List<T> normalizeList(List<? extends T> list) {
    int size = list.size();
    if (size == 0) {
      return EmptyList.INSTANCE;
    }
    if (size != 1) {
      return (List<T>) list;
    }
    return singletonListOf(list.get(0));
  }

  /**
   * Half-open range from from to to - 1; for example, until(0, 3) is 0..2. A to of
   * Integer.MIN_VALUE returns the empty range, because to - 1 would wrap to Integer.MAX_VALUE.
   */
  public static final IntRange until(int from, int to) {
    if (to <= Integer.MIN_VALUE) {
      return IntRange.Companion.getEMPTY();
    }
    return new IntRange(from, to - 1);
  }

  /**
   * Changes the step size while keeping the direction. The step must be positive and is negated
   * for a descending progression, so downTo(10, 1) stepped by 3 becomes IntProgression(10, 1, -3),
   * giving 10, 7, 4, 1. A zero or negative step throws IllegalArgumentException.
   */
  public static final IntProgression stepBy(IntProgression progression, int step) {
    Intrinsics.checkNotNullParameter(progression, "$this$step");
    boolean isPositive = true;
    if (step <= 0) {
      isPositive = false;
    }
    Integer valueOf = Integer.valueOf(step);
    Intrinsics.checkNotNullParameter(valueOf, "step");
    if (isPositive) {
      int first = progression.getFirst();
      int last = progression.getLast();
      if (progression.getStep() <= 0) {
        step = -step;
      }
      return new IntProgression(first, last, step);
    }
    throw new IllegalArgumentException(("Step must be positive, was: " + valueOf + '.').toString());
  }

  /**
   * A given transform takes priority. Otherwise CharSequences are appended as they are, a
   * Character goes through the char overload, and anything else goes through String.valueOf, so
   * null appends "null". IOException from the appendable propagates.
   */
  public static final <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
    CharSequence charSequence;
    if (transform != null) {
      charSequence = (CharSequence) transform.invoke(element);
    } else if (element instanceof CharSequence) {
      charSequence = (CharSequence) element;
    } else if (element instanceof Character) {
      appendable.append(((Character) element).charValue());
      return;
    } else {
      charSequence = String.valueOf(element);
    }
    appendable.append(charSequence);
  }

  /**
   * Null maps to the EmptyState singleton and anything else to a new Present wrapper;
   * getValueOrNull reverses this mapping.
   */
  public static final <T> BaseState<T> toOptional(T element) {
    BaseState<T> baseState;
    if (element == null) {
      baseState = null;
    } else {
      baseState = new Present<>(element);
    }
    if (baseState == null) {
      return EmptyState.INSTANCE;
    }
    return baseState;
  }

  public static final String formatShortFileSize(long sizeInBytes, Context context) {
    // Android's Formatter produces the short human-readable size string for the given context.
    String formatShortFileSize = Formatter.formatShortFileSize(context, sizeInBytes);
    Intrinsics.checkNotNullExpressionValue(formatShortFileSize, "formatFileSize");
    return formatShortFileSize;
  }

  /**
   * Smallest power of two at or above value, found from the highest set bit of value - 1. For
   * example, 5 gives 1 << (32 - 29) = 8, 8 gives 8, and 1 gives 1 << 0 = 1.
   */
  public static int nextPowerOfTwo(int value) {
    return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
  }

  /**
   * An empty list yields -1.
   */
  public static final <T> int lastIndexOfList(List<? extends T> list) {
    Intrinsics.checkNotNullParameter(list, "$this$lastIndex");
    return list.size() - 1;
  }

  /**
   * Only the upper bound is checked, and toIndex equal to size passes, consistent with an
   * exclusive end index.
   */
  public static final void checkToIndex(int toIndex, int size) {
    if (toIndex > size) {
      throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
    }
  }

  /**
   * Clamps value into [minimumValue, maximumValue]. For example, (15, 0, 10) gives 10 and (-3, 0,
   * 10) gives 0. Equal bounds return that bound, and a reversed range throws.
   */
  public static final int coerceInRange(int value, int minimumValue, int maximumValue) {
    if (minimumValue <= maximumValue) {
      if (value < minimumValue) {
        return minimumValue;
      }
      if (value > maximumValue) {
        return maximumValue;
      }
      return value;
    }
    throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
  }

  public static final String formatFileSize(int sizeInBytes, Context context) {
    // Widens to long and delegates, so int and long sizes format the same way.
    return formatShortFileSize((long) sizeInBytes, context);
  }

  // Builds a path such as $.name[0] from the scope stack: scopes 1 and 2 add an index, 3 to 5 a name.
  public static String getPath(int stackSize, int[] stack, String[] pathNames, int[] pathIndices) {
    StringBuilder builder = new StringBuilder();
    builder.append('$');
    // Only the first stackSize entries are read. For example, stack {3, 1}, pathNames {"items",
    // null}, pathIndices {0, 4} with stackSize 2 gives $.items[4]. A null name leaves a bare dot,
    // and scope values outside 1 to 5 add nothing.
    for (int index = 0; index < stackSize; index++) {
      int scope = stack[index];
      if (scope != 1 && scope != 2) {
        if (scope == 3 || scope == 4 || scope == 5) {
          builder.append('.');
          if (pathNames[index] != null) {
            builder.append(pathNames[index]);
          }
        }
      } else {
        builder.append('[');
        builder.append(pathIndices[index]);
        builder.append(']');
      }
    }
    return builder.toString();
  }

  /**
   * The cast to T is erased at run time, so the throwable is rethrown unchanged. T is inferred as
   * RuntimeException at the call site, which lets checked exceptions pass without a throws clause.
   * The return type exists only so callers can write throw sneakyThrow(...); the method never
   * returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
