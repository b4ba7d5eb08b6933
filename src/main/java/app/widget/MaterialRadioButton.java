/*
 * Radio button that can tint its button drawable from theme colors instead of a fixed tint. The
 * constructor wraps the context with a theme, then reads two styled attributes: index 0 is an
 * explicit button tint applied at once, and index 1 is a flag stored in useMaterialThemeColors.
 * When the view is attached with the flag set and no tint present, it builds a four-state tint
 * list from the activated, on-surface and surface theme colors, caches it and applies it.
 * setUseMaterialThemeColors switches between that cached list and no tint.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import styleable.Styleables;

import theme.ThemeAttributes;

import tint.ButtonTintCompat;

import util.Preconditions;

import user.banker.ludo.R;

public final class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Rows line up with the colors indices built below, and ColorStateList takes the first row
     * that matches, so an enabled checked button gets index 0; a negated attribute means that
     * state must be absent.
     */
    public static final int[][] CHECKED_STATES = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    private static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

    public ColorStateList materialTintList;

    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attr) {
        // The theme is wrapped before super runs, so getContext() below returns the themed context
        // that the attributes are resolved against.
        super(Preconditions.wrapTheme(context, attr, R.attr.radioButtonStyle, DEF_STYLE_RES),
                attr);
        Context themedContext = getContext();
        TypedArray a =
                ThemeAttributes.obtainStyledAttributes(
                        themedContext,
                        attr,
                        Styleables.MATERIAL_RADIO_BUTTON,
                        R.attr.radioButtonStyle,
                        DEF_STYLE_RES);
        if (a.hasValue(0)) {
            ButtonTintCompat.setButtonTintList(
                    this,
                    Preconditions.getColorStateList(themedContext, a, 0));
        }
        useMaterialThemeColors = a.getBoolean(1, false);
        // The TypedArray must not be read after recycle, so both values are pulled out first.
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once per instance; later theme changes do not rebuild it.
        if (materialTintList == null) {
            int[][] states = CHECKED_STATES;
            int[] colors = new int[states.length];
            int colorControlActivated = Preconditions.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = Preconditions.getColor(this, R.attr.colorOnSurface);
            int colorSurface = Preconditions.getColor(this, R.attr.colorSurface);
            // Each state blends colorSurface with a foreground color at the given fraction; both
            // disabled rows use 0.38 with colorOnSurface, so checked and unchecked look the same
            // when disabled.
            colors[0] = Preconditions.layer(1f, colorSurface, colorControlActivated);
            colors[1] = Preconditions.layer(0.54f, colorSurface, colorOnSurface);
            colors[2] = Preconditions.layer(0.38f, colorSurface, colorOnSurface);
            colors[3] = Preconditions.layer(0.38f, colorSurface, colorOnSurface);
            materialTintList = new ColorStateList(states, colors);
        }
        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint already set, for example from attribute index 0, is kept; theme colors apply only
        // when no tint exists.
        if (useMaterialThemeColors && ButtonTintCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing null clears the tint entirely, rather than restoring any tint read in the
        // constructor.
        ButtonTintCompat.setButtonTintList(
                this,
                useMaterialThemeColors
                        ? getMaterialThemeColorsTintList()
                        : null);
    }
}
