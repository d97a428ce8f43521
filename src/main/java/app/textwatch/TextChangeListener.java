package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import observer.ValueObserver;

import ui.disposable.BaseDisposable;

import y5.e_2;

/**
 * Only onTextChanged forwards text. Once disposed, changes are dropped instead of reaching the
 * observer.
 */
public final class TextChangeListener extends BaseDisposable implements TextWatcher {
	public final ValueObserver<? super CharSequence> observer;
	public final TextView view;

	public TextChangeListener(TextView view, ValueObserver<? super CharSequence> observer) {
		e_2.l(view, "view");
		this.view = view;
		this.observer = observer;
	}

	/**
	 * The after-change and before-change callbacks check their argument but forward nothing.
	 */
	@Override // android.text.TextWatcher
	public void afterTextChanged(Editable editable) {
		e_2.l(editable, "s");
	}

	@Override // android.text.TextWatcher
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		e_2.l(charSequence, "s");
	}

	@Override // android.text.TextWatcher
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		e_2.l(charSequence, "s");
		if (!isDisposed()) {
			this.observer.onNext(charSequence);
		}
	}
}
