package model

/** File kinds a screen asks storage access for; passed to the permission screen under "type". */
enum class PermissionType { PHOTOS, DOCUMENTS, VIDEOS, AUDIOS, DOWNLOADS, APK, ARCHIVES, OTHERS, BLUR_PHOTO }
