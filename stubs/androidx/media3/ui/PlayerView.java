// Stands in for media3's PlayerView: a frame whose children are the controller; a tap shows or hides them while the controller is in use.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    private Player player;
    private int resizeMode;
    private boolean useController = true;
    private ControllerVisibilityListener listener;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        // Passing true shows every child at once here, whereas media3 only enables the controller
        // without showing it.
        showController(useController);
    }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        this.listener = listener;
    }

    public boolean isControllerFullyVisible() {
        return getChildCount() > 0 && getChildAt(0).getVisibility() == VISIBLE;
    }

    private void showController(boolean show) {
        int visibility = show ? VISIBLE : GONE;
        // Every child counts as the controller, so all of them hide or show together, unlike
        // media3, which toggles only its controller view.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
        if (listener != null) {
            listener.onVisibilityChanged(visibility);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController || player == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        showController(!isControllerFullyVisible());
        return true;
    }

    public interface ControllerVisibilityListener {
        void onVisibilityChanged(int visibility);
    }
}
