package de.miritra.mapp.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.di.AppComponents
import app.model.resolveThemeData
import base.BaseActivity
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.auth.AuthActivity
import de.miritra.mapp.boards.BoardsListFragment
import de.miritra.mapp.chat.backup.PrepareKeysBackupFragment
import de.miritra.mapp.chat.start.ChatStartFragment
import de.miritra.mapp.chat.user.ChatState
import de.miritra.mapp.chat.user.User
import de.miritra.mapp.contact.ContactListFragment
import de.miritra.mapp.databinding.ActivityMainBinding
import de.miritra.mapp.help.HelpFragment
import de.miritra.mapp.navigationmore.NavigationMoreListFragment
import de.miritra.mapp.news.NewsDetailFragment
import de.miritra.mapp.news.NewsListFragment
import de.miritra.mapp.settings.AppSettingsFragment
import de.miritra.mapp.sops.SopCategoryListFragment
import de.miritra.mapp.staticcontent.LegalNoticeFragment
import de.miritra.mapp.staticcontent.PrivacyPolicyFragment
import de.miritra.mapp.staticcontent.TermsOfUseAcceptActivity
import de.miritra.mapp.staticcontent.TermsOfUseFragment
import de.miritra.mapp.timetrack.TimeTrackFragment
import de.miritra.mapp.valdenor.ValdeNorFragment
import de.miritra.staffice.R
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * The main screen: the bottom navigation with News, the client's enabled modules and More, and the
 * fragment of the chosen destination in the container. A user who is not logged in is sent to
 * AuthActivity, one who has not accepted the terms of use to TermsOfUseAcceptActivity.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), MavericksView {

    val viewModel: MainViewModel by viewModel()

    /**
     * The screens the main activity shows. [itemId] is the destination's entry in the bottom
     * navigation, null for those reached only from the More list or from other screens.
     */
    enum class MainDestination(@IdRes val itemId: Int?, @StringRes val title: Int?) {
        NEWS(R.id.news, R.string.news),
        CHAT(R.id.chat, R.string.chat),
        CONTACT(R.id.contacts, R.string.contact),
        DOCUMENTS(R.id.documents, R.string.sops),
        DOCTORS_NOTE(R.id.doctorsNote, R.string.doctors_note),
        HELP(null, R.string.help),
        SETTINGS(null, R.string.settings),
        TERMS_OF_USE(null, R.string.terms_of_use),
        LEGAL_NOTICE(null, R.string.legal_notice),
        PRIVACY_POLICY(null, R.string.privacy_policy),
        CREATE_KEYS_BACKUP(null, R.string.chat_backup_title),
        TIME_TRACK(R.id.timeTrack, R.string.time_tracking),
        BOARDS(R.id.boards, R.string.boards),
        MORE(R.id.more, R.string.more);

        fun createFragment(): Fragment = when (this) {
            NEWS -> NewsListFragment()
            CHAT -> ChatStartFragment()
            CONTACT -> ContactListFragment()
            DOCUMENTS -> SopCategoryListFragment()
            DOCTORS_NOTE -> ValdeNorFragment()
            HELP -> HelpFragment()
            SETTINGS -> AppSettingsFragment()
            TERMS_OF_USE -> TermsOfUseFragment()
            LEGAL_NOTICE -> LegalNoticeFragment()
            PRIVACY_POLICY -> PrivacyPolicyFragment()
            CREATE_KEYS_BACKUP -> PrepareKeysBackupFragment()
            TIME_TRACK -> TimeTrackFragment()
            BOARDS -> BoardsListFragment()
            MORE -> NavigationMoreListFragment()
        }

        companion object {
            fun ofItem(@IdRes itemId: Int): MainDestination? = values().firstOrNull { it.itemId == itemId }
        }
    }

    /** A module's entry in the bottom navigation. */
    private class Tab(val module: String, val destination: MainDestination, @DrawableRes val icon: Int)

    private var loggedIn = false

    /** True while the sync asked for by the intent runs; the terms of use are checked after it. */
    private var awaitingSync = false

    /** Set once this instance asked to be built again; it shows nothing more. */
    private var recreating = false

    /** The modules the bottom navigation was built for. */
    private var shownModules: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        loggedIn = AppComponents.from(this).apiInterceptorProvider.get().isLoggedIn().blockingGet()
        super.onCreate(savedInstanceState)
        if (!loggedIn) {
            startActivity(Intent(this, AuthActivity::class.java))
            finish()
            return
        }

        setSupportActionBar(binding.toolbar)
        supportFragmentManager.addOnBackStackChangedListener {
            supportActionBar?.setDisplayHomeAsUpEnabled(supportFragmentManager.backStackEntryCount > 0)
        }
        supportFragmentManager.registerFragmentLifecycleCallbacks(TitleCallbacks(), false)

        binding.bottomNavigation.setOnItemSelectedListener { item ->
            MainDestination.ofItem(item.itemId)?.let { showTab(it) }
            true
        }
        // Choosing the open tab again goes back to its first screen.
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            MainDestination.ofItem(item.itemId)?.let { showTab(it) }
        }

        // The synced user's flag; before the first sync the user is not known and counts as not
        // having accepted.
        val unknownUser = User(null, null, null, false, ChatState.UNREGISTERED, null, null, null, null, null)
        val termsAccepted = AppComponents.from(this).modelRegistryProvider.get()
            .observe(User::class.java, unknownUser)
            .map { it.termsAccepted }
        if (withState(viewModel) { it.termsOfUseAccepted is Uninitialized }) {
            viewModel.observeTermsOfUseAccepted(termsAccepted)
        }

        viewModel.onEach { invalidate() }

        if (savedInstanceState == null) {
            if (intent.getBooleanExtra("synchronizeRequired", false)) {
                awaitingSync = true
                // Every state in turn: the view model resets the sync's result at once, so a view
                // that sees only the latest state can miss it. The synced flag reaches the state
                // after the sync's end, so the check waits for it too.
                lifecycleScope.launch {
                    viewModel.stateFlow.first { it.sync is Success || it.sync is Fail }
                    val accepted = termsAccepted.firstOrError().await()
                    viewModel.stateFlow.first { it.termsOfUseAccepted() == accepted }
                    awaitingSync = false
                    invalidate()
                }
                viewModel.synchronize()
            }
            binding.bottomNavigation.selectedItemId = defaultId
            openFromIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (loggedIn) {
            openFromIntent(intent)
        }
    }

    /** Opens what the intent asks for: the chat (start_destination) or a news item (id). */
    private fun openFromIntent(intent: Intent) {
        if (intent.getIntExtra("start_destination", 0) == R.id.chat) {
            openDestination(MainDestination.CHAT)
        }
        val newsId = intent.getSerializableExtra("id") as? UUID
        if (newsId != null) {
            showFragment(NewsDetailFragment.newInstance(newsId), true)
        }
    }

    override fun setContentView(view: View) {
        if (loggedIn) {
            // The stored theme is set before the views are built, so colorSecondary below
            // resolves against it.
            viewModel.getStoredTheme()?.let { setTheme(it) }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resolveThemeData(R.attr.colorSecondary)
        }
        super.setContentView(view)
    }

    override fun invalidate() = withState(viewModel) { state ->
        if (isFinishing || recreating) return@withState

        // After a logout the login screen opens: here on a 401 in a list; the settings screen opens it itself.
        if (state.logout is Success) {
            if (supportFragmentManager.findFragmentById(R.id.container) !is AppSettingsFragment) {
                startActivity(Intent(this, AuthActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            }
            return@withState
        }

        val termsOfUseAccepted = state.termsOfUseAccepted
        if (!awaitingSync && termsOfUseAccepted is Success && !termsOfUseAccepted()) {
            startActivity(Intent(this, TermsOfUseAcceptActivity::class.java))
            finish()
            return@withState
        }

        // A theme other than the stored one is kept and the activity built again with it.
        val theme = state.theme
        if (theme is Success && theme() != viewModel.getStoredTheme()) {
            AppComponents.from(this).userCacheProvider.get().storeTheme(theme())
            recreating = true
            recreate()
            return@withState
        }

        val modules = state.clientModules
        if (modules is Success && modules() != shownModules) {
            shownModules = modules()
            updateBottomNavigation(modules())
        }

        val unreadNewsCount = state.unreadNewsCount() ?: 0
        binding.bottomNavigation.getOrCreateBadge(R.id.news).apply {
            number = unreadNewsCount
            isVisible = unreadNewsCount > 0
        }
        if (binding.bottomNavigation.menu.findItem(R.id.chat) != null) {
            val chatNotificationCount = state.chatNotificationCount() ?: 0
            binding.bottomNavigation.getOrCreateBadge(R.id.chat).apply {
                number = chatNotificationCount
                isVisible = chatNotificationCount > 0
            }
        }
    }

    /**
     * Puts News, the enabled modules and More into the bottom navigation. Chat, time tracking and
     * boards always get an entry; contacts, documents and the doctor's note only while at most
     * three entries come before them, else the More list shows them (as RoomFunctions builds it).
     */
    private fun updateBottomNavigation(modules: List<String>) {
        val menu = binding.bottomNavigation.menu
        val selected = binding.bottomNavigation.selectedItemId
        for (tab in MODULE_TABS) {
            menu.removeItem(tab.destination.itemId!!)
        }
        var entries = 1
        for (tab in MODULE_TABS) {
            if (!modules.contains(tab.module)) continue
            if (tab.destination in ALWAYS_IN_BAR || entries <= 3) {
                menu.add(Menu.NONE, tab.destination.itemId!!, entries, tab.destination.title!!).setIcon(tab.icon)
            }
            entries++
        }
        // Adding items leaves the selection on the first one; the open tab stays selected.
        if (menu.findItem(selected) != null) {
            menu.findItem(selected).isChecked = true
        }
    }

    /** Shows the destination's fragment as the first screen of its tab. */
    private fun showTab(destination: MainDestination) {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        replaceFragment(destination.createFragment(), false)
    }

    /**
     * Opens [destination]: with [setOnlyDestination] its fragment is shown on the back stack;
     * else its bottom-navigation entry is selected when the bar has one.
     */
    fun navigateTo(destination: MainDestination, setOnlyDestination: Boolean = false) {
        val itemId = destination.itemId
        if (!setOnlyDestination && itemId != null && binding.bottomNavigation.menu.findItem(itemId) != null) {
            binding.bottomNavigation.selectedItemId = itemId
        } else {
            showFragment(destination.createFragment(), true)
        }
    }

    /** Selects the destination's tab. */
    fun openDestination(destination: MainDestination) {
        destination.itemId?.let { binding.bottomNavigation.selectedItemId = it }
    }

    override fun replaceFragment(fragment: Fragment, addToBackstack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        // The first fragment never goes on the back stack, as in SingleFragmentActivity.
        if (addToBackstack && supportFragmentManager.findFragmentById(R.id.container) != null) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        close()
        return true
    }

    /** Sets the title of the destination whose fragment comes to the front. */
    private inner class TitleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            if (f.id != R.id.container) return
            MainDestination.values().firstOrNull { it.createsFragment(f) }?.title?.let { setTitle(it) }
        }
    }

    private fun MainDestination.createsFragment(fragment: Fragment): Boolean = when (this) {
        MainDestination.NEWS -> fragment is NewsListFragment
        MainDestination.CHAT -> fragment is ChatStartFragment
        MainDestination.CONTACT -> fragment is ContactListFragment
        MainDestination.DOCUMENTS -> fragment is SopCategoryListFragment
        MainDestination.DOCTORS_NOTE -> fragment is ValdeNorFragment
        MainDestination.HELP -> fragment is HelpFragment
        MainDestination.SETTINGS -> fragment is AppSettingsFragment
        MainDestination.TERMS_OF_USE -> fragment is TermsOfUseFragment
        MainDestination.LEGAL_NOTICE -> fragment is LegalNoticeFragment
        MainDestination.PRIVACY_POLICY -> fragment is PrivacyPolicyFragment
        MainDestination.CREATE_KEYS_BACKUP -> fragment is PrepareKeysBackupFragment
        MainDestination.TIME_TRACK -> fragment is TimeTrackFragment
        MainDestination.BOARDS -> fragment is BoardsListFragment
        MainDestination.MORE -> fragment is NavigationMoreListFragment
    }

    companion object {
        /** The bottom-navigation entry shown first. */
        const val defaultId = R.id.news

        /** The modules with an entry in the bottom navigation, in the bar's order. */
        private val MODULE_TABS = listOf(
            Tab("chat", MainDestination.CHAT, R.drawable.ic_chat),
            Tab("time_tracker", MainDestination.TIME_TRACK, R.drawable.ic_time_track),
            Tab("boards", MainDestination.BOARDS, R.drawable.ic_boards),
            Tab("contact", MainDestination.CONTACT, R.drawable.ic_contact),
            Tab("document", MainDestination.DOCUMENTS, R.drawable.ic_sops),
            Tab("sick_note", MainDestination.DOCTORS_NOTE, R.drawable.ic_doctors_note)
        )

        private val ALWAYS_IN_BAR = setOf(MainDestination.CHAT, MainDestination.TIME_TRACK, MainDestination.BOARDS)
    }
}
