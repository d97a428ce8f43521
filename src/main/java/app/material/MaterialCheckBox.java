/*
 * A checkbox that takes a button tint from its styled attributes or, on request, builds one from
 * theme colors. The constructor reads the attribute set, may set an explicit tint and records the
 * theme-colors flag. onAttachedToWindow applies the theme tint only when the flag is on and no
 * tint is set yet. setUseMaterialThemeColors switches between the lazily built, cached theme tint
 * and no tint.
 */
package app.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.g_2;

import app.attrs.AttrIds;
import app.styling.StyledAttributesHelper;
import app.textappearance.AttributeUtils;
import app.themeoverlay.ThemeOverlayUtils;
import app.util.android.ViewUtils;

import de.miritra.staffice.R;

public class MaterialCheckBox extends g_2 {
    /**
     * ColorStateList takes the first matching set, so the order is enabled+checked,
     * enabled+unchecked, disabled+checked, then disabled+unchecked. Each index lines up with the
     * colors array built in getMaterialThemeColorsTintList.
     */
    public static final int[][] CHECKED_STATE_SETS = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialThemeColors;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        // The context is wrapped with the checkbox style's theme overlay before super runs. As a
        // result, getContext below returns the wrapped context and attributes resolve against it.
        super(ThemeOverlayUtils.wrap(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);
        Context themedContext = getContext();
        TypedArray attributes = StyledAttributesHelper.obtainStyledAttributes(themedContext, attrs, AttrIds.materialCheckBox, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // Index 0 of AttrIds.materialCheckBox is read as a color state list; with no value there,
        // the inherited tint is left as it is.
        if (attributes.hasValue(0)) {
            setButtonTintList(AttributeUtils.getColorStateList(themedContext, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        // recycle must follow the last read; the TypedArray cannot be used afterward.
        attributes.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps an explicit tint, such as one read from index 0 in the constructor,
        // from being replaced at attach time.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false sets the tint to null, not back to any tint read in the constructor.
        setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Theme colors are resolved on the first call only, and the same ColorStateList is
        // returned afterward.
        if (this.materialThemeColors == null) {
            int[] colors = new int[CHECKED_STATE_SETS.length];
            int colorControlActivated = ViewUtils.resolveThemeColor(this, R.attr.colorControlActivated);
            int colorSurface = ViewUtils.resolveThemeColor(this, R.attr.colorSurface);
            int colorOnSurface = ViewUtils.resolveThemeColor(this, R.attr.colorOnSurface);
            // Each entry combines surface with a second color and a factor. Enabled checked uses
            // activated at 1.0, enabled unchecked uses on-surface at 0.54, and both disabled
            // states use on-surface at 0.38.
            colors[0] = ViewUtils.overlayColor(colorSurface, colorControlActivated, 1.0f);
            colors[1] = ViewUtils.overlayColor(colorSurface, colorOnSurface, 0.54f);
            colors[2] = ViewUtils.overlayColor(colorSurface, colorOnSurface, 0.38f);
            colors[3] = ViewUtils.overlayColor(colorSurface, colorOnSurface, 0.38f);
            this.materialThemeColors = new ColorStateList(CHECKED_STATE_SETS, colors);
        }
        return this.materialThemeColors;
    }

}
