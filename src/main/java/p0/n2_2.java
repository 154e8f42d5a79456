package p0;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

public final class n2_2 extends tc.b_2 {
    public Window z;

    public n2_2(WindowInsetsController insetsController) {
        controller = WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController);
    }
}
