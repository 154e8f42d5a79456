package tc;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class b_2 {
    protected WindowInsetsControllerCompat controller;

    public final void x() {
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    public final void E() {
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
