/*
 * Opens base.AppContext to subclassing under this package, adding nothing.
 */
package i8

open class BaseActivity : base.AppContext()
