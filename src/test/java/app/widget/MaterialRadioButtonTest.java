/*
 * Robolectric tests for the tint MaterialRadioButton takes from its attributes: theme colors by
 * default, an explicit buttonTint when one is given, and no tint when theme colors are switched
 * off.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import user.banker.ludo.R;

@RunWith(RobolectricTestRunner.class)
public final class MaterialRadioButtonTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LinearLayout root = new LinearLayout(activity);

    /**
     * Builds the button from the given attributes and adds it to the root, which the tests first
     * set as the content view.
     */
    private MaterialRadioButton attach(Robolectric.AttributeSetBuilder attributes) {
        MaterialRadioButton button = new MaterialRadioButton(activity, attributes.build());
        root.addView(button);
        return button;
    }

    @Test
    public void themeColoursTintTheButtonWhenNoTintIsSet() {
        activity.setContentView(root);
        MaterialRadioButton button = attach(Robolectric.buildAttributeSet());
        ColorStateList tint = button.getButtonTintList();
        int enabled = android.R.attr.state_enabled;
        int checked = android.R.attr.state_checked;
        // Expected colors per state: 0xFF6200EE when enabled and checked, 0xFF757575 when enabled
        // and unchecked, and 0xFF9E9E9E for both disabled states whether checked or not.
        assertEquals(0xFF6200EE, tint.getColorForState(new int[] {enabled, checked}, 0));
        assertEquals(0xFF757575, tint.getColorForState(new int[] {enabled, -checked}, 0));
        assertEquals(0xFF9E9E9E, tint.getColorForState(new int[] {-enabled, checked}, 0));
        assertEquals(0xFF9E9E9E, tint.getColorForState(new int[] {-enabled, -checked}, 0));
        // Turning theme colors off at runtime removes the tint list.
        button.setUseMaterialThemeColors(false);
        assertNull(button.getButtonTintList());
    }

    @Test
    public void anExplicitTintWins() {
        activity.setContentView(root);
        // A buttonTint attribute takes precedence over the theme colors.
        MaterialRadioButton button = attach(Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, "#FF00FF00"));
        assertEquals(0xFF00FF00, button.getButtonTintList().getDefaultColor());
        // Setting useMaterialThemeColors to false in the attributes stores the flag and leaves no
        // tint.
        MaterialRadioButton plain = attach(Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "false"));
        assertFalse(plain.useMaterialThemeColors);
        assertNull(plain.getButtonTintList());
    }
}
