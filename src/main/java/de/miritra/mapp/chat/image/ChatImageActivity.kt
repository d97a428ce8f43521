/*
 * Shows a full-screen image for one room event. It reads roomId and eventId from the launching
 * intent and hosts a ChatImageFragment that receives them as its Mavericks argument. Up navigation
 * leads to ChatRoomDetailActivity for the same room.
 */
package de.miritra.mapp.chat.image

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import base.BaseActivity
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailActivity
import de.miritra.mapp.databinding.ActivityImageBinding
import de.miritra.staffice.R
import app.chat.image.RoomEvent

class ChatImageActivity : BaseActivity<ActivityImageBinding>(ActivityImageBinding::inflate) {

	/**
	 * Both extras are required: the !! throws on first access if the launching intent lacks either
	 * one.
	 */
	private val roomId by lazy { intent.getStringExtra("roomId")!! }
	private val eventId by lazy { intent.getStringExtra("eventId")!! }

	override fun getSupportParentActivityIntent(): Intent? {

		val intent = Intent(this, ChatRoomDetailActivity::class.java)

		val b = Bundle()
		b.putString("id", roomId)
		intent.putExtras(b)

		return intent
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setSupportActionBar(binding.appBar.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		title = ""

		// The fragment is added only on first creation, because after recreation the fragment
		// manager restores it itself.
		if (savedInstanceState == null) {
			val fragmentManager = supportFragmentManager
			val fragmentTransaction = fragmentManager.beginTransaction()
			// Mavericks reads the fragment's initial arguments from this key
			val args = Bundle()
			args.putParcelable("mavericks:arg", RoomEvent(roomId, eventId))
			val fragment: Fragment = ChatImageFragment()
			fragment.arguments = args
			fragmentTransaction.replace(R.id.container, fragment)
			fragmentTransaction.commit()
		}
	}

	override fun setContentView(view: View) {
		setTheme(R.style.ImageTheme)
		super.setContentView(view)
	}
}
