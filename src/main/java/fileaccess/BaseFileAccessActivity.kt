/*
 * Exposes the inherited viewModelLazy as IgnoreFolderViewModel. Reading it creates the value, and
 * any other type throws ClassCastException.
 */
package fileaccess

import com.caltabex.cleaner.viewmodel.IgnoreFolderViewModel

open class BaseFileAccessActivity : base.AppContext() {
    val fileAccessViewModel get() = viewModelLazy.value as IgnoreFolderViewModel
}
