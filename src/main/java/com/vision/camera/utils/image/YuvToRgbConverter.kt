/*
 * convert reads each pixel's Y sample and the U and V samples shared by its 2x2 block, turns them
 * into RGB, and writes the whole frame to the bitmap at once.
 */
package com.vision.camera.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.Image

/** Turns camera frames in YUV_420_888 into ARGB bitmaps (full-range BT.601, as camera frames use). */
class YuvToRgbConverter(context: Context) {
    /**
     * Reused across frames and replaced only when the frame size changes.
     */
    private var pixels = IntArray(0)

    /** Writes the pixels of [image] into [output], which has the image's size. */
    fun convert(image: Image, output: Bitmap) {
        val width = image.width
        val height = image.height
        if (pixels.size != width * height) pixels = IntArray(width * height)
        val (yPlane, uPlane, vPlane) = image.planes
        for (row in 0 until height) {
            for (col in 0 until width) {
                // Absolute get leaves the buffer position alone; the strides account for padded
                // rows and interleaved chroma.
                val y = yPlane.buffer.get(row * yPlane.rowStride + col * yPlane.pixelStride).toInt() and 0xff
                // Pixel (row 5, col 7) reads chroma sample (2, 3); subtracting 128 centres U and V
                // on zero.
                val u = (uPlane.buffer.get((row / 2) * uPlane.rowStride + (col / 2) * uPlane.pixelStride).toInt() and 0xff) - 128
                val v = (vPlane.buffer.get((row / 2) * vPlane.rowStride + (col / 2) * vPlane.pixelStride).toInt() and 0xff) - 128
                pixels[row * width + col] = Color.rgb(
                    clamp(y + 1.402f * v),
                    clamp(y - 0.344136f * u - 0.714136f * v),
                    clamp(y + 1.772f * u)
                )
            }
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height)
    }

    /**
     * E.g. y 200 with v 100 gives red 340.2, clamped to 255.
     */
    private fun clamp(value: Float) = Math.round(value).coerceIn(0, 255)
}
