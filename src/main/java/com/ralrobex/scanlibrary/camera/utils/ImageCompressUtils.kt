/*
 * Measures and shrinks captured photos: compressQuality decodes the whole file into a bitmap and
 * writes it back as a JPEG at quality 60 of 100.
 */
package com.ralrobex.scanlibrary.camera.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.PathUtils
import java.io.File
import java.io.FileOutputStream

object ImageCompressUtils {
    private const val QUALITY = 60

    /** The size in bytes of the file at [path], 0 when there is none. */
    @JvmStatic
    fun getFileSize(path: String): Long = File(path).length()

    /**
     * Re-encodes the photo at [path] as a smaller JPEG in the app's pictures folder, under the
     * photo's own name, and returns its path; "" when there is nothing to compress.
     */
    @JvmStatic
    fun compressQuality(path: String): String {
        // A missing or undecodable file makes decodeFile return null, hence the empty result.
        val bitmap = BitmapFactory.decodeFile(path) ?: return ""
        val folder = PathUtils.getExternalAppPicturesPath()
        if (folder.isEmpty()) return ""
        // The photo keeps its base name, so a.png becomes a.jpg, and a JPEG already in this folder
        // is overwritten by its own smaller copy.
        val target = File(folder, File(path).nameWithoutExtension + ".jpg")
        target.parentFile?.mkdirs()
        FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        return target.absolutePath
    }
}
