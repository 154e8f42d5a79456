/*
 * Declares ConfigManager with no state, members or behavior of its own.
 */
package m7

class ConfigManager
