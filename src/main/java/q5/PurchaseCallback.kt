/*
 * Alias naming g5.PurchaseListener as PurchaseCallback within this package.
 */
package q5

typealias PurchaseCallback = g5.PurchaseListener
