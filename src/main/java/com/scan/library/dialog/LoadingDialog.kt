/*
 * A bare spinner; setCancelable(false) ignores back and outside touches, so only the caller can
 * dismiss it.
 */
package com.scan.library.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A progress dialog shown while a picture is with a cloud service. */
class LoadingDialog(context: Context, theme: Int) : Dialog(context, theme) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
