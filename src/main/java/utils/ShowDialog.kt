package utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window

/** A title-less dialog holding this view; the caller shows it. */
fun View.showDialog(context: Context) = Dialog(context).apply {
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(this@showDialog)
}
