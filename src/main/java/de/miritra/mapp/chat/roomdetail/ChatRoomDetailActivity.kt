/*
 * Hosts one chat room detail fragment under a toolbar layout. Callers put a room id into the
 * launching intent's extras with createArguments; createFragment reads it back and hands it to the
 * fragment under the Mavericks argument key. setContentView applies a stored theme and status bar
 * color before the layout is attached, and onCreate then caches the toolbar views and makes the
 * toolbar the action bar.
 */
package de.miritra.mapp.chat.roomdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.SingleFragmentActivity
import de.miritra.mapp.databinding.ActivityToolbarBinding
import app.model.resolveThemeData
import com.airbnb.mvrx.viewModel
import de.miritra.mapp.main.MainActivity
import de.miritra.mapp.main.MainViewModel
import de.miritra.staffice.R

class ChatRoomDetailActivity :
	SingleFragmentActivity<ActivityToolbarBinding>(ActivityToolbarBinding::inflate) {

	companion object {
		@JvmStatic
		fun createArguments(id: String): Bundle {
			var bundle = Bundle()
			bundle.putString("id", id)
			return bundle
		}
	}

	override fun createFragment(): Fragment {
		// Throws if the intent has no extras or no "id" string, so launches must use
		// createArguments.
		val id = intent.extras!!.getString("id")!!
		// Mavericks reads the fragment's argument from this key
		val bundle = Bundle()
		bundle.putString("mavericks:arg", id)
		val fragment = ChatRoomDetailFragment()
		fragment.arguments = bundle
		return fragment
	}

	private val viewModel: MainViewModel by viewModel()

	/**
	 * Assigned in onCreate; reading them earlier throws.
	 */
	lateinit var toolbarTitleView: TextView
	lateinit var toolbarSubTitleView: TextView
	lateinit var toolbarBigTitleView: TextView
	lateinit var logoView: ImageView

	/**
	 * Up navigation opens MainActivity with the chat screen as its start destination.
	 */
	override fun getSupportParentActivityIntent(): Intent? {
		val intent = Intent(this, MainActivity::class.java)
		val bundle = Bundle()
		bundle.putInt("start_destination", R.id.chat)
		intent.putExtras(bundle)

		return intent
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		toolbarTitleView = binding.toolbar.toolbarTitle
		toolbarSubTitleView = binding.toolbar.toolbarSubTitle
		toolbarBigTitleView = binding.toolbar.toolbarTitleBig
		logoView = binding.toolbar.logo

		setSupportActionBar(binding.toolbar.toolbar)
	}

	override fun setContentView(view: View?) {
		// The theme must be set before the views are inflated; a null stored theme keeps the
		// default.
		viewModel.getStoredTheme()?.let {
			setTheme(it)
		}

		// Without this flag the status bar color below is not drawn.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		window.statusBarColor = resolveThemeData(R.attr.colorSecondary)

		super.setContentView(view)
	}
}
