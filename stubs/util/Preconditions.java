// Stand-in for Material's theme and colour helpers (MaterialThemeOverlay, MaterialResources, MaterialColors).
package util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public final class Preconditions {
    // The app declares no theme overlay, so the context is used as it is.
    public static Context wrapTheme(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        return context;
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return attributes.getColorStateList(index);
    }

    // Resolves a colour attribute of the view's theme.
    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        // An attribute the theme lacks gives 0 here, whereas MaterialColors.getColor throws
        // IllegalArgumentException.
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    // Draws overlay, its alpha scaled by alpha, over background.
    public static int layer(float alpha, int background, int overlay) {
        int top = Math.round(Color.alpha(overlay) * alpha);
        int bottom = Color.alpha(background);
        int out = 255 - (255 - bottom) * (255 - top) / 255;
        return Color.argb(out, mix(Color.red(overlay), top, Color.red(background), bottom, out),
                mix(Color.green(overlay), top, Color.green(background), bottom, out),
                mix(Color.blue(overlay), top, Color.blue(background), bottom, out));
    }

    private static int mix(int top, int topAlpha, int bottom, int bottomAlpha, int alpha) {
        return alpha == 0 ? 0 : (255 * top * topAlpha + bottom * bottomAlpha * (255 - topAlpha)) / (alpha * 255);
    }
}
