/*
 * A HashMap from String keys to nullable values, with nothing added.
 */
package storage

class SessionStorage : HashMap<String, Any?>()
