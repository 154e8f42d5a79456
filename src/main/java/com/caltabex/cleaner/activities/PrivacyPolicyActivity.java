/*
 * Shows a policy page in a WebView. The constructor registers an InjectListener, and inject()
 * fills the inherited dependencies and the binding from the activity component in one guarded
 * pass. onCreate then needs binding to be non-null: it sets the binding as content, applies a
 * dark-mode background and configures the WebView. Back press only finishes the screen.
 */
package com.caltabex.cleaner.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import callbacks.InjectListener;

import h7.BillingClientWrapper;
import h7.BillingManager;

import kotlin.jvm.internal.Intrinsics;

import l7.DataRepository;

import o7.PrivacyPolicyBinding;

import s6.ActivityComponentImpl;
import s6.SingletonComponentImpl;

import t6.AppContext;
import t6.PolicyWebChromeClient;
import t6.PrivacyPolicyActivityInjector;

import x7.AppSettings;

public final class PrivacyPolicyActivity extends AppContext {
    public PrivacyPolicyBinding binding;
    /**
     * Guards inject(), so later calls do not fetch from the providers again.
     */
    public boolean injected = false;

    public PrivacyPolicyActivity() {
        // Registered in the constructor, so it is in place before any context-available callback
        // is dispatched.
        addOnContextAvailableListener(new InjectListener(this, 9));
    }

    @Override
    public final void handleBackPress() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.screenName = "privacyPolicy";
        this.activityName = "PrivacyPolicyActivity";
        super.onCreate(savedInstanceState);
        PrivacyPolicyBinding privacyPolicyBinding = this.binding;
        // Throws if injection has not filled binding by this point.
        if (privacyPolicyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(privacyPolicyBinding.rootView);
        PrivacyPolicyBinding privacyPolicyBinding3 = this.binding;
        if (privacyPolicyBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (getAppSettings().isDarkMode()) {
            privacyPolicyBinding3.rootView.setBackgroundColor(Color.parseColor("#1F1D2C"));
        }
        WebView webView = privacyPolicyBinding3.webView;
        webView.loadUrl("https://policy.example/privacy");
        // The transparent WebView lets the root view's background, dark or from the layout, show
        // behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        // The chrome client receives the whole binding, not just the WebView.
        webView.setWebChromeClient(new PolicyWebChromeClient(privacyPolicyBinding3));
    }

    // Field injection of the activity's dependencies, done once
    @Override
    public final void inject() {
        // The flag is raised before any lookup, so a second call returns at once even if a
        // provider lookup below throws.
        if (!injected) {
            injected = true;
            ActivityComponentImpl component = (ActivityComponentImpl) (PrivacyPolicyActivityInjector) generatedComponent();
            activityHelper = component.activityHelper();
            SingletonComponentImpl singletonComponent = component.singletonComponent;
            appSettings = (AppSettings) singletonComponent.appSettingsProvider.get();
            internetController = singletonComponent.internetControllerProvider.get();
            configManager = singletonComponent.configManagerProvider.get();
            adManager = singletonComponent.adManagerProvider.get();
            adLoader = singletonComponent.adLoaderProvider.get();
            DataRepository dataRepository = singletonComponent.dataRepositoryProvider.get();
            appHelper = SingletonComponentImpl.createAppHelper(singletonComponent);
            billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
            billingClientWrapper = (BillingClientWrapper) singletonComponent.billingClientWrapperProvider.get();
            // onCreate depends on this assignment; without it, the first binding read there
            // throws.
            binding = component.privacyPolicyBindingProvider.get();
        }
    }
}
