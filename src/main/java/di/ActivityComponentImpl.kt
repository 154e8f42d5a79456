/*
 * Concrete activity component that adds no members; it only takes on the screen injector
 * interfaces listed, so one object can stand for every one of them.
 */
package di

import android.app.Activity

class ActivityComponentImpl(activity: Activity) : ActivityComponent(activity),
    screens.SplashyActivityInjector, screens.SuccessActivityInjector, screens.TutorialActivityInjector,
    screens.FeedbackActivityInjector, screens.EmptyFolderActivityInjector, t6.PrivacyPolicyActivityInjector,
    intro.OnboardingInjector, filemanager.ActivityComponentProvider
