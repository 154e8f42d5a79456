package u5

import android.app.Activity
import com.bumptech.glide.Glide

object u_2 {
    @JvmStatic fun a(activity: Activity) = Glide.with(activity)
}
