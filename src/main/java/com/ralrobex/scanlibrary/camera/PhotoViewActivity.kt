/*
 * Lists every picture in the app's pictures folder as a full-width row of fixed height. Rows are
 * built once in onCreate, each tagged with its file path, and Glide fills them in later.
 */
package com.ralrobex.scanlibrary.camera

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.scan.library.R
import com.vision.camera.utils.image.ImageUtils

/** The album: the pictures of the app's pictures folder, newest first. */
class PhotoViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_view)
        val photoList = findViewById<LinearLayout>(R.id.photo_list)
        // 200 dp in pixels, e.g. 400 on a screen of density 2.0.
        val height = (PHOTO_HEIGHT_DP * resources.displayMetrics.density).toInt()
        // getImages lists oldest first; the reversed view puts the newest on top without copying
        // the list.
        ImageUtils.getImages(PathUtils.getExternalAppPicturesPath()).asReversed().forEach { path ->
            val photo = ImageView(this)
            photo.tag = path
            photoList.addView(photo, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
            Glide.with(this).load(path).into(photo)
        }
    }

    companion object {
        private const val PHOTO_HEIGHT_DP = 200
    }
}
