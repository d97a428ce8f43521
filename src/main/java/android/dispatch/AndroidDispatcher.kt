package android.dispatch

import ac.e_2
import qc.d1_2
import qc.g0_2
import qc.k0_2

abstract class AndroidDispatcher : d1_2(), g0_2 {
    override fun w0(timeMillis: Long, block: Runnable, context: e_2): k0_2 {
        // Explicitly selects g0_2's w0 implementation among the inherited supertypes.
        return super<g0_2>.w0(timeMillis, block, context)
    }
}
