/*
 * Lets a clause attach itself to a select instance along with its result block.
 */
package coroutines.select;

import continuations.Continuation;

import functions.Function2;

public interface SelectClause<Q> {

    <R> void registerInstance(SelectInstance<? super R> instance, Function2<? super Q,? super Continuation<? super R>,?> block);
}
