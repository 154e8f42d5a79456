package com.caltabex.cleaner.ads.openAd

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** App-open ad stand-in: no app-open ad ever fills, so coming to the foreground shows nothing. */
class AppOpenManager : LifecycleEventObserver {
    var application: Application? = null
    var appClass: Application?
        get() = application
        set(value) { application = value }
    var isLoadingAd = false
    var appOpenAd: Any? = null

    fun fetchAd() {
        isLoadingAd = false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START && appOpenAd == null) fetchAd()
    }
}
