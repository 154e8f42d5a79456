/*
 * Open subclass of base.ActivityComponentImpl that adds no members of its own.
 */
package di

import android.app.Activity

open class ActivityComponent(activity: Activity) : base.ActivityComponentImpl(activity)
