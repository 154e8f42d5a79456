package W2

/** The context type that base.BaseActivity.getHostActivity() hands out. */
open class d_2 @JvmOverloads constructor(caseId: Int = -1) : base.AppContext(caseId)
