/*
 * Tutorial pager built on OnboardingPagerAdapter with the tutorial title and text arrays; the
 * activity argument is not kept.
 */
package t6

import android.content.Context
import com.caltabex.cleaner.activities.TutorialActivity
import com.caltabex.photos.cleaner.files.remover.R
import intro.OnboardingPagerAdapter
import m2.ResourceImageLoader

class TutorialPagerAdapter(activity: TutorialActivity, context: Context) :
    OnboardingPagerAdapter(context, ResourceImageLoader(), R.array.tutorial_titles, R.array.tutorial_texts)
