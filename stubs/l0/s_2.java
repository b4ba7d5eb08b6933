// Stand-in for AndroidX's OnApplyWindowInsetsListener.
package l0;

import android.view.View;

public interface s_2 {
    y1_2 c(View view, y1_2 insets);
}
