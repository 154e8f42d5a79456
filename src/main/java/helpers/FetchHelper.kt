/*
 * Lets code in helpers refer to viewmodel.FetchHelper by this short name.
 */
package helpers

typealias FetchHelper = viewmodel.FetchHelper
