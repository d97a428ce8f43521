/*
 * View and color helpers. Theme lookups go through v5.b_2, and color blending through c0.a_2. The
 * shadow helpers update fields of a y5.f_2 drawable's state and call its w() only when a value
 * actually changes. The remaining methods are argument guards, clamping, distance, interpolation,
 * a hint lookup that walks up the view's parents, and a choice between two y5 strategy types.
 */
package app.util.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import java.util.WeakHashMap;

import k0.p_2;
import k0.t_2;

public class ViewUtils {

    public static int resolveThemeColor(View view, int attr) {
        // The view's canonical class name is passed along with its context and the attribute id.
        return v5.b_2.c(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * A color of exactly 0 returns false at once, and alpha is otherwise ignored. White yields Y =
     * 100, so 1.0 > 0.5 is light. Opaque gray 0x808080 linearizes each channel to about 0.216, so
     * Y is about 21.6 and it counts as dark.
     */
    public static boolean isColorLight(int color) {
        if (color != 0) {
            // A per-thread scratch array is created on the first call in each thread and reused
            // afterwards.
            ThreadLocal tempArray = c0.a_2.a;
            double[] xyz = (double[]) tempArray.get();
            if (xyz == null) {
                xyz = new double[3];
                tempArray.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            // A stored array of any other length throws instead of being overwritten.
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            // Converts the color to CIE XYZ; Y is its relative luminance.
            double sr = red / 255.0;
            // Each channel below 0.04045 is scaled linearly by 1/12.92. Values from 0.04045 up
            // follow the 2.4-power curve.
            double linearRed = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
            double sg = green / 255.0;
            double linearGreen = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
            double sb = blue / 255.0;
            double linearBlue = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
            xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
            xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
            xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
            // Only xyz[1] decides the result. X and Z are written into the scratch array but do
            // not affect the answer.
            return xyz[1] / 100.0 > 0.5;
        }
        return false;
    }

    /**
     * The overlay's own alpha is scaled by alpha and rounded. For example, 255 at 0.5 becomes
     * round(127.5) = 128 before the blend with background.
     */
    public static int overlayColor(int background, int overlay, float alpha) {
        return c0.a_2.a(c0.a_2.c(overlay, Math.round(((float) Color.alpha(overlay)) * alpha)), background);
    }

    /**
     * Acts only when the background is a y5.f_2. Setting the same opacity again triggers no w()
     * call.
     */
    public static void setShadowOpacity(View view, float opacity) {

        Drawable background = view.getBackground();
        if (background instanceof y5.f_2) {
            y5.f_2 materialShapeDrawable = (y5.f_2) background;
            y5.f_2.b_2 drawableState = materialShapeDrawable.l;
            if (drawableState.o != opacity) {
                drawableState.o = opacity;
                materialShapeDrawable.w();
            }
        }
    }

    /**
     * Works only when the state's b is non-null with its flag a set. It sums getElevation() over
     * every View ancestor and stores the total in n, calling w() only if the total changed.
     */
    public static void updateShadowOffset(View view, y5.f_2 materialShapeDrawable) {

        View parentView;

        p5.a_2 overlayProvider = materialShapeDrawable.l.b;
        if (overlayProvider != null && overlayProvider.a) {
            float parentElevation = 0.0f;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                parentView = (View) parent;
                WeakHashMap<View, t_2> weakHashMap = p_2.a;
                parentElevation += parentView.getElevation();
            }
            y5.f_2.b_2 drawableState = materialShapeDrawable.l;
            if (drawableState.n != parentElevation) {
                drawableState.n = parentElevation;
                materialShapeDrawable.w();
            }
        }
    }

    /**
     * For example, clamp(5, 0, 3) returns 3. If min exceeds max, any value below min returns min.
     */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * fraction 0 gives start and 1 gives stop; lerp(10, 20, 0.25) = 5 + 7.5 = 12.5. fraction is
     * not clamped, so values outside 0..1 extrapolate.
     */
    public static float lerp(float start, float stop, float fraction) {
        return (fraction * stop) + ((1.0f - fraction) * start);
    }

    /**
     * Returns the raw data field whatever type the attribute resolved to, and defaultValue only
     * when nothing resolves.
     */
    public static int resolveThemeAttr(Context context, int attr, int defaultValue) {
        TypedValue value = v5.b_2.a(context, attr);
        return value != null ? value.data : defaultValue;
    }

    /**
     * Fills the hint only when a connection exists and the editor has no hint yet. The nearest
     * WithHint ancestor wins. The connection is returned unchanged so the call can be chained.
     */
    public static InputConnection setHintFromParent(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                if (parent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) parent).getHint();
                    break;
                }
                parent = parent.getParent();
            }
        }
        return inputConnection;
    }

    public static void checkArgument(boolean expression, Object obj) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    /**
     * Zero passes. Only negative values throw, with no message.
     */
    public static int checkNonNegative(int value) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException();
    }

    public static int checkNonNegativeWithMessage(int value, String str) {
        if (value < 0) {
            throw new IllegalArgumentException(str);
        }
        return value;
    }

    public static <T> T checkNotNull(T reference, Object obj) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(obj));
    }

    public static y5.e_2 create() {
        return new y5.e_2(0);
    }

    /**
     * Family 1 yields y5.d_2, and every other value, including 0, yields y5.h_2.
     */
    public static g6.a_2 createStrategy(int family) {
        if (family == 0) {
            return new y5.h_2();
        }
        if (family != 1) {
            return new y5.h_2();
        }
        return new y5.d_2();
    }
}
