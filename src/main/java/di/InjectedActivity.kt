/*
 * Open subclass of core.BaseActivity that adds no members.
 */
package di

open class InjectedActivity : core.BaseActivity()
