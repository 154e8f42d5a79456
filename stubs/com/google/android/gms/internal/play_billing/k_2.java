// Stands in for a Play billing internal helper class: checkState (d) and lifecycleScope (i).
package com.google.android.gms.internal.play_billing;

public final class k_2 {
    public static kotlinx.coroutines.CoroutineScope i(androidx.lifecycle.LifecycleOwner owner) {
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static void d(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
