/*
 * Holds one mutable flag, canExit, which starts false.
 */
package flags

class ExitFlag {
    @JvmField
    var canExit = false
}
