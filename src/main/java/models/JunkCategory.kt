/*
 * Holds one junk category row: display data, expansion, cleaned and selection state, and children.
 */
package models

import z7.JunkItem

class JunkCategory(
    val id: String,
    val title: String,
    var size: String,
    val icon: Int,
    var expanded: Boolean,
    var cleaned: Boolean,
    var children: List<JunkItem>,
    var selected: Boolean,
)
