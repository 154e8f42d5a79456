/*
 * Each class passed to get is built once through its no-argument constructor, unlike Firebase,
 * which serves only registered components.
 */
package db

import android.content.Context

/** Firebase app stand-in: a registry that creates each requested component once. */
class AppServices private constructor(@JvmField val context: Context) {
    private val components = HashMap<Class<*>, Any>()

    fun get(type: Class<*>): Any = components.getOrPut(type) { type.getDeclaredConstructor().newInstance() }

    companion object {
        private var instance: AppServices? = null

        @JvmStatic fun initialize(context: Context) = instance ?: AppServices(context.applicationContext).also { instance = it }
        @JvmStatic fun getInstance() = instance!!
    }
}
