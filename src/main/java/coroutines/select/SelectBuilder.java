/*
 * Registers a select clause together with the block that receives its result.
 */
package coroutines.select;

import continuations.Continuation;

import functions.Function2;

public interface SelectBuilder<R> {

    <Q> void registerClause(SelectClause<? extends Q> clause, Function2<? super Q,? super Continuation<? super R>,?> block);
}
