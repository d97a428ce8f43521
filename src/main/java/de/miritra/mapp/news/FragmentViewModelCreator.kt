package de.miritra.mapp.news

import androidx.fragment.app.Fragment
import app.util.android.h_2
import com.airbnb.mvrx.MavericksViewModel
import app.mvrx.e_2
import app.mvrx.j_2
import app.mvrx.u_2
import kotlin.reflect.KClass
import news.NewsDetailState

class FragmentViewModelCreator constructor(
    val fragment: Fragment,
    val viewModelClass: KClass<MavericksViewModel<NewsDetailState>>,
    val keyClass: KClass<*>
) : (j_2<MavericksViewModel<NewsDetailState>, NewsDetailState>) -> MavericksViewModel<NewsDetailState> {
    /**
     * requireActivity throws IllegalStateException when the fragment is unattached. Unlike the
     * activity variant, the context also carries the fragment itself. The key is keyClass's name,
     * the same value FragmentViewModelKey returns.
     */
    override fun invoke(stateFactory: j_2<MavericksViewModel<NewsDetailState>, NewsDetailState>): MavericksViewModel<NewsDetailState> {
        val plus: Class<MavericksViewModel<NewsDetailState>> = viewModelClass.java
        val fragmentViewModelContext: e_2 = e_2(fragment.requireActivity(), h_2.a(fragment), fragment)
        return u_2.a(plus, NewsDetailState::class.java, fragmentViewModelContext, keyClass.java.name, false, stateFactory)
    }
}
