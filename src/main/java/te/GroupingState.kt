/*
 * Holds one mutable counter, starting at zero, as a plain Java field.
 */
package te

class GroupingState {
    @JvmField var count = 0
}
