/*
 * Gson needs the anonymous TypeToken subclass to capture the element type of
 * ArrayList<DuplicateListItem>. Every category subclass inherits that same type.
 */
package w6

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import z7.DuplicateListItem

open class ListType {
    @JvmField val type: Type = object : TypeToken<ArrayList<DuplicateListItem>>() {}.type
}

class PhotoListType : ListType()
class DocumentListType : ListType()
class VideoListType : ListType()
class AudioListType : ListType()
class DownloadListType : ListType()
class ApkListType : ListType()
