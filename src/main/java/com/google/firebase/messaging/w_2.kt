package com.google.firebase.messaging

import android.view.LayoutInflater
import android.view.View
import com.caltabex.photos.cleaner.files.remover.R

class w_2(@JvmField val a: View) {
    @JvmField val b: View = a.findViewById(R.id.cancelButton)!!
    @JvmField val c: View = a.findViewById(R.id.messageText)!!
    @JvmField val d: View = a.findViewById(R.id.actionButton)!!

    companion object {
        @JvmStatic
        fun h(inflater: LayoutInflater) = w_2(inflater.inflate(R.layout.alert_dialog, null))
    }
}
