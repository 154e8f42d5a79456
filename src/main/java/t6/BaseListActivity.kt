/*
 * AppContext subclass adding nothing; it only passes caseId on.
 */
package t6

open class BaseListActivity(caseId: Int) : AppContext(caseId)
