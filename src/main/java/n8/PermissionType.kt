package n8

/** Duplicate scan kinds; the "type" extra holds the ordinal. */
enum class PermissionType { PHOTO, DOC, VIDEO, AUDIO, DOWNLOAD, APK, ALL_TYPE, CONTACT }
