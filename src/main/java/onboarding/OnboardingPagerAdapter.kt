package onboarding

import android.content.Context
import u5.ResourceImageLoader

class OnboardingPagerAdapter(context: Context, loader: ResourceImageLoader) : intro.OnboardingPagerAdapter(context, loader)
