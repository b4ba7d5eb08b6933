// Stand-in for AndroidX's CompoundButtonCompat: the framework's button tint.
package tint;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

/**
 * Has no CompoundButtonCompat fallback below API 21, where these framework methods are missing.
 */
public final class ButtonTintCompat {
    public static ColorStateList getButtonTintList(CompoundButton button) {
        return button.getButtonTintList();
    }

    public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }
}
