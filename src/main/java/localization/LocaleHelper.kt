/*
 * Returns a context that uses the given language's locale, built on a copy of base's
 * configuration; it also changes the JVM default locale for the whole process.
 */
package localization

import android.content.Context
import android.content.res.Configuration
import utils.AppSettings
import java.util.Locale

object LocaleHelper {
    @JvmStatic
    fun wrapContext(base: Context, settings: AppSettings, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }
}
