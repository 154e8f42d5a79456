package com.caltabex.cleaner.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.caltabex.cleaner.AppClass
import java.io.File

/** The ignore list, persisted as a path set in preferences; every change re-emits to observers. */
class IgnoredFolders<T>(context: Context, private val item: (String) -> T) :
    LiveData<List<T>>(), SharedPreferences.OnSharedPreferenceChangeListener {
    private val prefs = context.getSharedPreferences("ignore_list", Context.MODE_PRIVATE)
    private var loaded: List<String>? = null

    private fun paths(): List<String> = prefs.getStringSet(KEY, emptySet())!!.sorted()

    fun add(list: Collection<String>) = save(paths() + list)

    fun remove(list: Collection<String>) = save(paths() - list)

    private fun save(list: Collection<String>) = prefs.edit().putStringSet(KEY, list.toSet()).apply()

    override fun onActive() {
        prefs.registerOnSharedPreferenceChangeListener(this)
        load()
    }

    override fun onInactive() = prefs.unregisterOnSharedPreferenceChangeListener(this)

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) = load()

    private fun load() {
        val now = paths()
        if (now == loaded) return
        loaded = now
        postValue(now.map(item))
    }

    companion object {
        private const val KEY = "folders"

        /** The list as the home screens' observer last handed it on; before that (version B has no such observer) the stored list. */
        var handedOn: Set<String>? = null

        /** Whether scans pass over dir: it is a folder of the ignore list. */
        fun ignores(dir: File) = dir.path in (handedOn ?: AppClass.instance.getSharedPreferences("ignore_list", Context.MODE_PRIVATE).getStringSet(KEY, emptySet())!!)
    }
}
