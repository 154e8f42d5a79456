package p0;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class k2_2 extends tc.b_2 {
    public k2_2(Window window, View view) {
        controller = new WindowInsetsControllerCompat(window, view);
    }
}
