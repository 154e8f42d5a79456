/*
 * Declares DataRepository with no state, members or behavior of its own.
 */
package l7

class DataRepository
