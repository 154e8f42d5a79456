/*
 * Subclass of intro.OnboardingPagerAdapter that adds nothing and forwards both arguments.
 */
package onboarding

import android.content.Context
import m2.ResourceImageLoader

class OnboardingPagerAdapter(context: Context, loader: ResourceImageLoader) : intro.OnboardingPagerAdapter(context, loader)
