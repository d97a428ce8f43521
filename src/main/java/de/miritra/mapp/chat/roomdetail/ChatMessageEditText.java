/*
 * Message input field that tells the keyboard it accepts PNG, JPEG and GIF content, and routes
 * such inserted content through a callback adapter built with this view. The handler for those
 * events is stored by setChatMessageEditTextCallbackListener in a public field.
 */
package de.miritra.mapp.chat.roomdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

import app.ui.callback.CallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.chat.roomdetail.EventHandler;

import androidx.appcompat.widget.AppCompatEditText;

public final class ChatMessageEditText extends AppCompatEditText {
    /**
     * Set once to 0 in the static block; this class never reads it.
     */
    public static final int DEFAULT_EDITOR_FLAGS;
    public EventHandler callbackListener;

    static {
        DEFAULT_EDITOR_FLAGS = 0;
    }

    public ChatMessageEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        Intrinsics.checkNotNullParameter(editorInfo, "editorInfo");
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        Intrinsics.checkNotNullExpressionValue(connection, "super.onCreateInputConnection(editorInfo)");
        // Set on each new connection, because the keyboard reads the accepted MIME types from the
        // EditorInfo passed in here.
        String[] contentMimeTypes = {"image/png", "image/jpeg", "image/gif"};
        EditorInfoCompat.setContentMimeTypes(editorInfo, contentMimeTypes);
        // The wrapper passes commitContent calls from the keyboard to the adapter and sends all
        // other calls to the original connection.
        InputConnection wrappedConnection = InputConnectionCompat.createWrapper(connection, editorInfo, new CallbackAdapter(this));
        return wrappedConnection;
    }

    /**
     * Takes a non-null handler; the field starts as null until this is called.
     */
    public final void setChatMessageEditTextCallbackListener(EventHandler chatMessageEditTextCallbackListener) {
        Intrinsics.checkNotNullParameter(chatMessageEditTextCallbackListener, "chatMessageEditTextCallbackListener");
        this.callbackListener = chatMessageEditTextCallbackListener;
    }
}
