/*
 * Exposes navigation.TabClickListener under the common package name.
 */
package common

typealias TabClickListener = navigation.TabClickListener
