/*
 * Captures ArrayList<FileItem> as a reflective Type for Gson, through a TypeToken.
 */
package e7

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import z7.FileItem

class AllListType {
    @JvmField val type: Type = object : TypeToken<ArrayList<FileItem>>() {}.type
}
