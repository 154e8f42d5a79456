/*
 * Declares AdManager and AdLoader, both without members or behavior.
 */
package i7

class AdManager

class AdLoader
