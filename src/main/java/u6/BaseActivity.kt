/*
 * Open subclass of t6.AppContext that passes the case id straight through.
 */
package u6

open class BaseActivity(caseId: Int) : t6.AppContext(caseId)
