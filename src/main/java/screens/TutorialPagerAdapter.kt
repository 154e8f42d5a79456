package screens

import android.content.Context
import com.caltabex.photos.cleaner.files.remover.R
import intro.OnboardingPagerAdapter
import m2.n_2

class TutorialPagerAdapter(context: Context) :
    OnboardingPagerAdapter(context, n_2(), R.array.tutorial_titles, R.array.tutorial_texts)
