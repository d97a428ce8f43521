package de.miritra.mapp.news

import androidx.fragment.app.Fragment
import app.util.android.h_2
import com.airbnb.mvrx.MavericksViewModel
import app.mvrx.a_2
import app.mvrx.j_2
import app.mvrx.u_2
import app.main.MainState
import kotlin.reflect.KClass

class ActivityViewModelCreator constructor(
    val fragment: Fragment,
    val viewModelClass: KClass<MavericksViewModel<MainState>>,
    val keyFactory: () -> String
) : (j_2<MavericksViewModel<MainState>, MainState>) -> MavericksViewModel<MainState> {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this must
     * run while it is attached. keyFactory is invoked anew on every creation.
     */
    override fun invoke(stateFactory: j_2<MavericksViewModel<MainState>, MainState>): MavericksViewModel<MainState> {
        val plus: Class<MavericksViewModel<MainState>> = viewModelClass.java
        val activityViewModelContext: a_2 = a_2(fragment.requireActivity(), h_2.a(fragment))
        return u_2.a(plus, MainState::class.java, activityViewModelContext, keyFactory.invoke(), false, stateFactory)
    }
}
