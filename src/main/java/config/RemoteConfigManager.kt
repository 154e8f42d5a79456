/*
 * Class in the config package that declares no members.
 */
package config

class RemoteConfigManager
