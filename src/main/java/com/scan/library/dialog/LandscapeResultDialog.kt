/*
 * setImages decodes the captured file and the base64 reply into the two image views; bytes that
 * aren't an image leave their view without a bitmap.
 */
package com.scan.library.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import com.scan.library.R

/** Shows the captured picture beside the one an image-processing service returned. */
class LandscapeResultDialog(context: Context, theme: Int) : Dialog(context, theme) {
    init {
        // Set up front so the findViewById calls in setImages find both views.
        setContentView(R.layout.dialog_landscape_result)
    }

    /** [capturedPath] is the captured picture's file, [mediaData] the returned picture in base64. */
    fun setImages(capturedPath: String, mediaData: String?) {
        findViewById<ImageView>(R.id.captured_image).setImageBitmap(BitmapFactory.decodeFile(capturedPath))
        val result = Base64.decode(mediaData, Base64.DEFAULT)
        findViewById<ImageView>(R.id.result_image).setImageBitmap(BitmapFactory.decodeByteArray(result, 0, result.size))
    }
}
