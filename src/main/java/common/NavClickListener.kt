/*
 * Exposes navigation.NavClickListener under the common package name.
 */
package common

typealias NavClickListener = navigation.NavClickListener
