package onboarding

import android.content.Context
import u5.l_2

class OnboardingPagerAdapter(context: Context, loader: l_2) : intro.OnboardingPagerAdapter(context, loader)
