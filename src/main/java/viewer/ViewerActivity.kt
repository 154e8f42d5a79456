/*
 * AppContext subclass whose injection step only records that it ran.
 */
package viewer

open class ViewerActivity(caseId: Int) : base.AppContext(caseId) {
    var injected = false

    override fun injectDependencies() {
        injected = true
    }
}
