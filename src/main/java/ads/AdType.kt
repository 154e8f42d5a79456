/*
 * Ad formats this code distinguishes; native is the only one.
 */
package ads

enum class AdType { NATIVE }
