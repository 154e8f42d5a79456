/*
 * AppContext subclass adding two public string fields, both empty at start.
 */
package t6

open class BaseActivity(caseId: Int) : AppContext(caseId) {
    @JvmField var Analytics_hilt_ = ""
    @JvmField var Analytics_Screen_Name = ""
}
