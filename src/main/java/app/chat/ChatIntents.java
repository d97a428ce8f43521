/*
 * Builds the intents that open chat: one to the main screen carrying the chat destination id in
 * its extras, one to a single room's detail screen.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.miritra.mapp.chat.roomdetail.ChatRoomDetailActivity;
import de.miritra.mapp.main.MainActivity;
import de.miritra.staffice.R;

import app.room.IntentFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ChatIntents implements IntentFactory {

	@Override
	public Intent createIntentWithFlag(Context context, boolean notMute) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intent intent = new Intent(context, MainActivity.class);
		Bundle bundle = new Bundle();
		// The only extra is start_destination, set to the chat destination resource id.
		bundle.putInt("start_destination", R.id.chat);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	public Intent createIntent(Context context, String roomId) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(roomId, "roomId");
		Intent intent = new Intent(context, ChatRoomDetailActivity.class);
		// Room arguments come from the detail activity's own createArguments helper, so the bundle
		// keys are defined there, not here.
		Bundle bundle = ChatRoomDetailActivity.createArguments(roomId);
		intent.putExtras(bundle);
		return intent;
	}
}
