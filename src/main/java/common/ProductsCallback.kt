/*
 * Exposes navigation.PurchaseListener in common under the name ProductsCallback.
 */
package common

typealias ProductsCallback = navigation.PurchaseListener
