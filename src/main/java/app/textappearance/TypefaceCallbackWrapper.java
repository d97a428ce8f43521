/*
 * Callback that hands a typeface to the TypefaceApplier behind its owner, so owner must be a
 * TypefaceApplier. On success it passes the loaded typeface and on failure the one given at
 * construction. Once detached is set, later results do nothing. applyTypeface also sets the
 * detached flag on the helper's w, stores the typeface in t only when it differs, and calls k only
 * after such a change.
 */
package app.textappearance;

import android.graphics.Typeface;

import collapsing.TypefaceApplier;
import typeface.TypefaceCallback;

public final class TypefaceCallbackWrapper extends TypefaceCallback {

    public final Owner owner;
    public final Typeface typeface;
    public boolean detached = false;

    public interface Owner {
    }

    public TypefaceCallbackWrapper(Owner owner, Typeface typeface) {
        super(3);
        this.typeface = typeface;
        this.owner = owner;
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface, boolean fontResolvedSynchronously) {
        applyTypeface(typeface);
    }

    @Override
    public void onTypefaceFailed(int result) {
        applyTypeface(typeface);
    }

    public final void applyTypeface(Typeface typeface) {

        if (detached) return;

        com.google.android.material.internal.a_2 textHelper = ((TypefaceApplier) owner).helper;

        if (textHelper.w != null) {
            textHelper.w.detached = true;
        }
        boolean changed = false;
        if (textHelper.t != typeface) {
            textHelper.t = typeface;
            changed = true;
        }
        if (changed) {
            textHelper.k();
        }
    }
}
