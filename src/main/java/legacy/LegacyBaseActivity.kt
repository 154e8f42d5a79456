/*
 * Exposes settings through getAppPreferences and records dependency injection only in its injected
 * flag.
 */
package legacy

open class LegacyBaseActivity(caseId: Int) : base.AppContext(caseId) {
    var injected = false

    fun getAppPreferences() = settings
    override fun injectDependencies() {
        injected = true
    }
}
