/*
 * Watches each pre-draw pass; when the rotation read from fab.y differs from the value cached in
 * fab.r, it caches the new value and calls fab.u().
 */
package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

/**
 * Propagates rotation updates for the fab via {@link d_2#u()}
 */
public class FabRotationListener implements ViewTreeObserver.OnPreDrawListener
{
	public final d_2 fab;

	public FabRotationListener(d_2 fab)
	{
		this.fab = fab;
	}

	@Override
	public boolean onPreDraw()
	{
		float rotation = fab.y.getRotation();
		if (fab.r != rotation)
		{
			fab.r = rotation;
			fab.u();
		}

		// Returning true lets the pending draw go ahead.
		return true;
	}
}
