/*
 * Per-activity component that adds nothing to the s6 component it extends.
 */
package base

import android.app.Activity

open class ActivityComponentImpl(activity: Activity) : s6.ActivityComponentImpl(activity)
