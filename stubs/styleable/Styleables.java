// Stand-in for Material's R.styleable.MaterialRadioButton: the app's own styleable.
package styleable;

import user.banker.ludo.R;

public final class Styleables {
    public static final int[] MATERIAL_RADIO_BUTTON = R.styleable.MaterialRadioButton;
}
