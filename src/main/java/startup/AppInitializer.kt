/*
 * Open class with no members, usable only as a base type.
 */
package startup

open class AppInitializer
