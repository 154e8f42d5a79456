/*
 * Runs the onboarding screen: a pager of intro pages with a row of indicator dots, a native ad,
 * and Next and Skip buttons. The DI hook fills the binding, image loader and base-class services
 * once. onCreate needs those fields set, or it throws. It then shows the layout, loads the
 * onboarding ad, attaches the pager adapter and builds three dots with the first highlighted. Page
 * changes and button clicks are handed to separate listener classes, and openMainActivity moves on
 * to the home screen.
 */
package com.caltabex.cleaner.onboarding;

import storage.SessionStorage;
import storage.AppPreferences;

import intro.SkipClickListener;
import intro.OnboardingInjector;
import intro.OnboardingPagerAdapter;
import intro.ContextListener;
import intro.NextClickListener;
import intro.PageChangeCallback;

import di.ActivityComponentImpl;
import di.SingletonComponentImpl;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.caltabex.cleaner.R;
import com.caltabex.cleaner.activities.home.MainActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ads.AdUnits;

import config.RemoteConfigManager;

import m2.ResourceImageLoader;

import base.AppContext;
import base.BaseActivity;

import billing.BillingManager;

import databinding.ActivityOnboardingBinding;

public final class OnboardingActivity extends BaseActivity {

  public static final int START_PAGE = 0;
  public ActivityOnboardingBinding bindingOnboarding;
  public ResourceImageLoader imageLoader;
  public boolean injected = false;

  /**
   * Holds the dot views in creation order, so the first element is the dot for the starting page.
   */
  public final ArrayList indicatorDots = new ArrayList();

  public OnboardingActivity() {
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new ContextListener(this, 0));
  }

  @Override
  public final void initObservers() {}

  @Override
  public final void inject() {
    // The flag makes repeated calls a no-op, so fields are assigned from the component only the
    // first time.
    if (!this.injected) {
      this.injected = true;
      ActivityComponentImpl activityComponent = (ActivityComponentImpl) (OnboardingInjector) generatedComponent();
      this.activityHelper = activityComponent.activityHelper();
      SingletonComponentImpl singletons = activityComponent.singletonComponent;
      this.appPreferences = (AppPreferences) singletons.appPreferencesProvider.get();
      this.sessionStorage = (SessionStorage) singletons.sessionStorageProvider.get();
      this.billingManager = (BillingManager) singletons.billingManagerProvider.get();
      this.remoteConfigManager = (RemoteConfigManager) singletons.remoteConfigManagerProvider.get();
      this.consentManager = singletons.consentManagerProvider.get();
      singletons.scanRepositoryProvider.get();
      this.analytics = SingletonComponentImpl.provideAnalytics(singletons);
      singletons.mediaRepositoryProvider.get();
      singletons.settingsRepositoryProvider.get();
      this.bindingOnboarding = activityComponent.bindingProvider.get();
      this.imageLoader = (ResourceImageLoader) singletons.imageLoaderProvider.get();
    }
  }

  public final void openMainActivity() {
    // Default-argument mask: finish this screen after launching the main one
    boolean shouldFinish = (6 & 2) != 0;

    this.startActivity(new Intent(this, MainActivity.class));
    // Finishing removes onboarding from the back stack, so Back from MainActivity does not return
    // here.
    if (shouldFinish) {
      this.finish();
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ActivityOnboardingBinding binding = this.bindingOnboarding;
    // bindingOnboarding is only assigned in inject; if that has not run, Kotlin's Intrinsics
    // throws UninitializedPropertyAccessException, and the throw null after it is never reached.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bindingOnboarding");
      throw null;
    } else {
      this.setContentView(binding.root);
      binding = this.bindingOnboarding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("bindingOnboarding");
        throw null;
      } else {
        // The ad is placed in the binding's nativeAdContainer using the custom onboarding native
        // layout.
        this.loadNativeAd("NATIVE_ONBOARDING_KEY", AdUnits.NATIVE_ONBOARDING, binding.nativeAdContainer, R.layout.layout_custom_native_onboarding, "onboarding");
        AppContext dataSource = this.getHostActivity();
        ResourceImageLoader imageLoader = this.imageLoader;
        if (imageLoader == null) {
          Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
          throw null;
        } else {
          OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(dataSource, imageLoader);
          ViewPager2 viewPager = binding.viewPager;
          viewPager.setAdapter(adapter);
          int index = 0;
          ArrayList dots;
          // One indicator dot per onboarding page
          while (true) {
            dots = this.indicatorDots;
            // The count of three is fixed here and does not come from the adapter.
            if (index >= 3) {
              break;
            }
            View view = new View(this);
            view.setBackground(ContextCompat.getDrawable(this.getHostActivity(), R.drawable.indicator_dot));
            // These LinearLayout params are in pixels: each dot is 25 by 25, and 20 on each side
            // leaves 40 between neighbouring dots.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(25, 25);
            params.setMarginStart(20);
            params.setMarginEnd(20);
            view.setLayoutParams(params);
            // The field is read again on every pass and checked for null the same way as above
            // before the dot is added to indicatorContainer.
            ActivityOnboardingBinding currentBinding = this.bindingOnboarding;
            if (currentBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("bindingOnboarding");
              throw null;
            }

            currentBinding.indicatorContainer.addView(view);
            dots.add(view);
            ++index;
          }

          ((View) CollectionsKt.first(dots)).setScaleX(2.5F);
          ((View) CollectionsKt.first(dots)).setScaleY(2.5F);
          ((View) CollectionsKt.first(dots)).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.primary)));
          // Keeps one page on each side of the current page attached.
          viewPager.setOffscreenPageLimit(1);
          // The callback receives the binding, giving it access to the same views set up here.
          viewPager.registerOnPageChangeCallback(new PageChangeCallback(this, 0, binding));
          View viewNextOnboarding = binding.nextButton;
          // The tag starts as the string "0", matching the pager's first page index.
          viewNextOnboarding.setTag("0");
          viewNextOnboarding.setOnClickListener(new NextClickListener(binding, 0, this));
          SkipClickListener skipListener = new SkipClickListener(0, this);
          binding.skipButton.setOnClickListener(skipListener);
          // Preloads the main screen's native ad while onboarding is still showing.
          this.getNativeAdManager().preloadNative(this.getHostActivity(), AdUnits.NATIVE_MAIN, "native main", "main_screen");
        }
      }
    }
  }
}
