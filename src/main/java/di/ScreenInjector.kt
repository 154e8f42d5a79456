/*
 * Fills in a screen's helpers according to its runtime class. One `when` over the activity either
 * inflates that screen's binding from the activity's own LayoutInflater or sets its other fields,
 * taking shared services from the per-application SingletonComponentImpl. A class with no branch
 * passes through unchanged. Because `when` takes only the first branch that matches, a screen that
 * extends another listed class gets just the earlier branch. Classes that share a simple name are
 * told apart by the Ui import aliases.
 */
package di

import android.app.Activity
import android.content.Context
import android.os.BatteryManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.caltabex.cleaner.activities.DeviceInfoActivity
import com.caltabex.cleaner.activities.EmptyFolderActivity
import com.caltabex.cleaner.activities.FeedbackActivity
import com.caltabex.cleaner.activities.FindBlurPhotoActivity
import com.caltabex.cleaner.activities.LanguageActivity
import com.caltabex.cleaner.activities.PermissionActivity
import com.caltabex.cleaner.activities.PremiumActivity
import com.caltabex.cleaner.activities.SplashyActivity
import com.caltabex.cleaner.activities.SuccessActivity
import com.caltabex.cleaner.activities.TutorialActivity
import com.caltabex.cleaner.activities.compressor.CompressResultActivity
import com.caltabex.cleaner.activities.compressor.CompressingActivity
import com.caltabex.cleaner.activities.compressor.MediaGalleryActivity
import com.caltabex.cleaner.activities.compressor.PreviewCompressImageActivity
import com.caltabex.cleaner.activities.duplicate.AllScanActivity
import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity
import com.caltabex.cleaner.activities.home.MainActivity
import com.caltabex.cleaner.activities.home.MainActivity2
import com.caltabex.cleaner.activities.home.SettingsActivity
import com.caltabex.cleaner.activities.ignorlist.FileExploreActivity
import com.caltabex.cleaner.activities.ignorlist.IgnoreListActivity
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity
import com.caltabex.cleaner.activities.manager.FileManagerActivity
import com.caltabex.cleaner.activities.preview.ImagePreviewActivity
import com.caltabex.cleaner.activities.preview.VideoPlayerActivity
import com.caltabex.cleaner.ui.activities.FindBlurPhotoActivity as UiFindBlur
import com.caltabex.cleaner.ui.activities.LanguageActivity as UiLanguage
import com.caltabex.cleaner.ui.activities.compressor.CompressResultActivity as UiCompressResult
import com.caltabex.cleaner.ui.activities.compressor.CompressingActivity as UiCompressing
import com.caltabex.cleaner.ui.activities.duplicate.DuplicateFinderActivity as UiDuplicateFinder
import com.caltabex.cleaner.ui.activities.home.MainActivity as UiMain
import com.caltabex.cleaner.ui.activities.ignorlist.FileExploreActivity as UiFileExplore
import com.caltabex.cleaner.ui.activities.ignorlist.IgnoreListActivity as UiIgnoreList
import com.caltabex.cleaner.ui.activities.junkclean.JunkCleanActivity as UiJunkClean
import com.caltabex.cleaner.ui.onboarding.OnboardingActivity as UiOnboarding
import kotlinx.coroutines.Dispatchers

/**
 * The injection step of every base activity (Hilt's generated code is not used): it creates the
 * binding and the helpers that each screen reads but never sets, before the screen's onCreate body.
 */
object ScreenInjector {
    fun inject(a: base.AppContext) {
        // Gets the component tied to this activity's application context, building it the first
        // time, so every branch below can draw from the same providers.
        val c = SingletonComponentImpl.get(a)
        val inflater = a.layoutInflater
        when (a) {
            is TutorialActivity -> a.binding = o7.TutorialBinding.inflate(inflater)
            is FeedbackActivity -> {
                // The four option views are hidden as soon as the layout is inflated, so the
                // screen starts with them gone.
                a.binding = databinding.FeedbackBinding.inflate(inflater).apply { listOf(optionOne, optionTwo, optionThree, optionFour).forEach { it.visibility = View.GONE } }
                // This input method manager comes from the shared component. LanguageActivity
                // below asks the activity for its own instead.
                a.inputMethodManager = c.inputMethodManagerProvider.get()
            }
            is DeviceInfoActivity -> {
                a.binding = databinding.DeviceInfoBinding.inflate(inflater, true)
                // The cast throws ClassCastException if the service returned is not a
                // BatteryManager.
                a.batteryManager = a.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                // The refresh is called here, during injection, so it runs before the screen's own
                // onCreate body.
                utils.MemoryInfo.refresh(a)
            }
            is LanguageActivity -> {
                // The LanguageActivity branch sets both its binding and its input method manager.
                // The manager comes from the activity's getSystemService, not from the component.
                a.binding = o7.LanguageBinding.inflate(inflater)
                a.inputMethodManager = a.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            is PermissionActivity -> a.binding = o7.PermissionBinding.inflate(inflater)
            is PremiumActivity -> a.binding = o7.PremiumBinding.inflate(inflater)
            is SuccessActivity -> a.binding = o7.SuccessBinding.inflate(inflater)
            is FindBlurPhotoActivity -> a.binding = o7.FindBlurBinding.inflate(inflater)
            is EmptyFolderActivity -> a.binding = databinding.EmptyFolderBinding.inflate(inflater)
            is CompressingActivity -> a.binding = databinding.ActivityCompressingBinding.inflate(inflater)
            is CompressResultActivity -> a.binding = databinding.ActivityCompressResultBinding.inflate(inflater)
            is MediaGalleryActivity -> a.binding = databinding.ActivityMediaGalleryBinding.inflate(inflater)
            is PreviewCompressImageActivity -> a.binding = databinding.ActivityPreviewCompressImageBinding.inflate(inflater)
            is AllScanActivity -> a.binding = databinding.AllScanBinding.inflate(inflater)
            is DuplicateFinderActivity -> a.binding = o7.DuplicateFinderBinding.inflate(inflater)
            is SettingsActivity -> a.binding = databinding.SettingsBinding.inflate(inflater)
            is FileExploreActivity -> a.binding = o7.FileExploreBinding.inflate(inflater)
            is IgnoreListActivity -> a.binding = o7.IgnoreListBinding.inflate(inflater)
            is JunkCleanActivity -> a.binding = o7.JunkCleanBinding.inflate(inflater)
            is FileManagerActivity -> {
                a.binding = databinding.ActivityFileManagerBinding.inflate(inflater)
                // The activity manager comes from the component's activityManagerProvider, which
                // looks up ACTIVITY_SERVICE on the application context.
                a.activityManager = c.activityManagerProvider.get()
            }
            is ImagePreviewActivity -> a.binding = databinding.ActivityImagePreviewBinding.inflate(inflater)
            is VideoPlayerActivity -> {
                // This screen's binding field is mBinding, not binding.
                a.mBinding = o7.VideoPlayerBinding.inflate(inflater)
                // A fresh x7.AudioController is built for each activity. It is not the
                // media.AudioController from the component's audioControllerProvider.
                a.audioController = x7.AudioController(a)
                // sharePreference is the same object as the activity's settings.
                a.sharePreference = a.settings
            }
            is SplashyActivity -> a.binding = databinding.SplashBinding.inflate(inflater)
            is MainActivity -> {
                // MainActivity2 is inflated from the same MainBinding layout, but only
                // MainActivity gets an AnalyticsHelper.
                a.binding = databinding.MainBinding.inflate(inflater)
                a.analyticsHelper = helpers.AnalyticsHelper()
            }
            is MainActivity2 -> a.binding = databinding.MainBinding.inflate(inflater)
            is UiCompressing -> {
                // Both compressor screens use the activity's settings as their preferences. They
                // take their scope from scopeProvider, which builds a SupervisorJob scope on the
                // main dispatcher.
                a.preferences = a.settings
                a.scope = c.scopeProvider.get()
            }
            is UiCompressResult -> {
                a.preferences = a.settings
                a.scope = c.scopeProvider.get()
            }
            is UiDuplicateFinder -> {
                // The adapters and the q9 FetchHelper are created new for this activity. The
                // FetchHelper is built on the application context, so it does not hold the
                // activity.
                a.duplicateContactAdapter = i9.ContactDuplicateAdapter()
                a.fetchHelper = q9.FetchHelper(a.applicationContext)
                a.duplicateAdapter = i9.DuplicateAdapter(a)
                // This screen's dispatcher is the IO pool, not the main thread.
                a.dispatcher = Dispatchers.IO
            }
            is UiFindBlur -> {
                // This screen takes its FetchHelper from viewmodel, not q9.
                a.imageLoader = image.ImageLoader(a)
                // coroutineScope and scope both read scopeProvider, so both hold whatever that
                // provider returns.
                a.coroutineScope = c.scopeProvider.get()
                a.fetchHelper = viewmodel.FetchHelper(a.applicationContext)
                a.scope = c.scopeProvider.get()
            }
            is UiFileExplore -> a.adapter = adapters.FileAdapter()
            is UiIgnoreList -> a.adapter = adapters.FileAdapter()
            is UiJunkClean -> a.scope = c.scopeProvider.get()
            is UiLanguage -> a.scope = c.scopeProvider.get()
            is UiMain -> {
                // The q9 FetchHelper is built on the application context.
                a.fetchHelper = q9.FetchHelper(a.applicationContext)
                // The MainActivityHelper is created with no arguments and gets no reference to the
                // activity.
                a.mainActivityHelper = y6.MainActivityHelper()
            }
            is UiOnboarding -> a.imageLoader = m2.ResourceImageLoader()
        }
    }
}
