package tasks

import android.os.Environment
import android.view.View
import com.caltabex.cleaner.activities.EmptyFolderActivity
import databinding.EmptyFolderBinding
import models.EmptyFolderItem

class CollectCallback(private val a: EmptyFolderActivity, c: Int, private val b: EmptyFolderBinding) : Runnable {
    override fun run() {
        a.emptyFolders.clear()
        a.collectEmptyFolders(Environment.getExternalStorageDirectory())
        val found = a.emptyFolders.map { it as EmptyFolderItem }
        a.runOnUiThread {
            (b.selectAllCheckBox.parent as View).visibility = View.GONE
            a.adapter.show(b, found)
        }
    }
}
