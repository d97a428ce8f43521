/*
 * Holds a Mavericks state together with a wrapper whose equality and hash depend only on that
 * state, so two wrappers of equal states compare equal.
 */
package app.mvrx;

import com.airbnb.mvrx.MavericksState;
import kotlin.jvm.internal.Intrinsics;

public final class StateHolder<S extends MavericksState> {

    public final S state;
    public StateWrapper<S> wrapper;

    public StateHolder(S state) {
        this.state = state;
        // The wrapper field is not final and can be replaced later; at construction it wraps the
        // same state object.
        wrapper = new StateWrapper<>(state);
    }

    public static final class StateWrapper<S extends MavericksState> {
        public final S state;
        // Hash code of the wrapper, taken when it was created.
        public final int hash;

        public StateWrapper(S state) {
            this.state = state;
            // hashCode reads only state, which is already assigned, so this stores the state's
            // hash, or 0 when state is null.
            hash = hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof StateWrapper)) {
                return false;
            }
            // Intrinsics.areEqual treats two null states as equal.
            return Intrinsics.areEqual(state, ((StateWrapper) other).state);
        }

        @Override
        public int hashCode() {
            return state != null ? state.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "StateWrapper(state=" + state + ")";
        }
    }
}
