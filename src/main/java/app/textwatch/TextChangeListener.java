/*
 * Forwards every text change of a TextView to an RxJava observer as the changed text, until
 * disposed. Only onTextChanged emits, so each edit gives one value; the before and after callbacks
 * just check their argument. BaseDisposable supplies the disposed flag.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observer;

import ui.disposable.BaseDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class TextChangeListener extends BaseDisposable implements TextWatcher {
	public final Observer<? super CharSequence> observer;
	public final TextView view;

	public TextChangeListener(TextView view, Observer<? super CharSequence> observer) {
		Intrinsics.checkNotNullParameter(view, "view");
		this.view = view;
		this.observer = observer;
	}

	@Override // android.text.TextWatcher
	public void afterTextChanged(Editable editable) {
		Intrinsics.checkNotNullParameter(editable, "s");
	}

	@Override // android.text.TextWatcher
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		Intrinsics.checkNotNullParameter(charSequence, "s");
	}

	@Override // android.text.TextWatcher
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		Intrinsics.checkNotNullParameter(charSequence, "s");
		// After disposal, changes are dropped rather than passed on.
		if (!isDisposed()) {
			this.observer.onNext(charSequence);
		}
	}
}
