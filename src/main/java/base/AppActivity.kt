/*
 * Activity base with untyped slots for shared services, each null until something sets it.
 */
package base

open class AppActivity @JvmOverloads constructor(caseId: Int = -1) : AppContext(caseId) {
    var component: Any? = null
    var fileScanner: Any? = null
    var appUtils: Any? = null
    var analytics: Any? = null
    var adManager: Any? = null
    var billing: Any? = null
    var config: Any? = null
}
