/*
 * Alias naming startup.AdsInitializer as SdkInitializer within this package.
 */
package pc

typealias SdkInitializer = startup.AdsInitializer
