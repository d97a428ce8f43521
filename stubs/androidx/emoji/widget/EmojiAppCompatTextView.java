// Stand-in for androidx.emoji.widget.EmojiAppCompatTextView (androidx.emoji is not served). The
// AppCompatTextView of appcompat 1.6 already draws emoji through emoji2, so the stand-in only gives
// the old class name to layouts and bindings.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unlike the library class, it installs no EmojiCompat input filter.
 */
public class EmojiAppCompatTextView extends AppCompatTextView {
    public EmojiAppCompatTextView(Context context) {
        super(context);
    }

    public EmojiAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiAppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
