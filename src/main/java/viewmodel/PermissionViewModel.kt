/*
 * Holds the permission type given to init; it stays null until init runs.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import model.PermissionType

class PermissionViewModel : ViewModel() {
    var type: PermissionType? = null

    fun init(type: PermissionType) {
        this.type = type
    }
}
