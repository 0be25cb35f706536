/*
 * Lists the picture files of one folder, by a .jpg, .jpeg or .png ending in any letter case;
 * sorting is by string, so it follows time only while names have equal length.
 */
package com.vision.camera.utils.image

import java.io.File

object ImageUtils {
    private val PICTURE_ENDINGS = listOf(".jpg", ".jpeg", ".png")

    /**
     * The paths of the picture files in [folder], oldest first (their names are capture times);
     * empty when there are none or the folder is missing.
     */
    @JvmStatic
    fun getImages(folder: String): List<String> =
        File(folder).listFiles { file -> file.isFile && PICTURE_ENDINGS.any { file.name.lowercase().endsWith(it) } }
            ?.map { it.absolutePath }?.sorted() ?: emptyList()
}
