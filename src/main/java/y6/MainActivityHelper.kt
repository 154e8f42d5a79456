/*
 * Empty class with an injectable no-argument constructor, so the injection graph can provide it.
 */
package y6

class MainActivityHelper @javax.inject.Inject constructor()
