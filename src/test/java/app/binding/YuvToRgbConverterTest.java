/*
 * Feeds YuvToRgbConverter a hand-built 4x2 YUV_420_888 frame and checks the colours it writes into
 * a bitmap. FakeImage and FakePlane only return what they are given, so the test fully controls
 * row stride, pixel stride and buffer layout.
 */
package app.binding;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Image;
import com.vision.camera.utils.image.YuvToRgbConverter;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YuvToRgbConverterTest {
    @Test
    public void convertsAYuv420FrameWithPaddedRowsAndInterleavedChroma() {
        // 4x2 pixels: a red 2x2 block and a blue one. Y rows are padded to 6 bytes; U and V
        // share one buffer with a pixel stride of 2, as cameras deliver them.
        byte[] y = {76, 76, (byte) 29, (byte) 29, 0, 0, 76, 76, (byte) 29, (byte) 29, 0, 0};
        // The bytes interleave as U, V, U, V. The left block gets U 85 and V 255, the chroma of
        // red, and the right block gets U 255 and V 107, the chroma of blue.
        byte[] uv = {85, (byte) 255, (byte) 255, 107};
        Image frame = new FakeImage(4, 2, new FakePlane(ByteBuffer.wrap(y), 6, 1),
                new FakePlane(ByteBuffer.wrap(uv), 4, 2), new FakePlane(ByteBuffer.wrap(uv, 1, 3).slice(), 4, 2));
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        new YuvToRgbConverter(RuntimeEnvironment.getApplication()).convert(frame, bitmap);
        for (int row = 0; row < 2; row++) {
            assertColour(Color.RED, bitmap.getPixel(1, row));
            assertColour(Color.BLUE, bitmap.getPixel(2, row));
        }
    }

    private static void assertColour(int expected, int actual) {
        // A tolerance of 2 per channel absorbs the rounding of the conversion.
        assertEquals(Color.red(expected), Color.red(actual), 2);
        assertEquals(Color.green(expected), Color.green(actual), 2);
        assertEquals(Color.blue(expected), Color.blue(actual), 2);
    }

    private static final class FakePlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        FakePlane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return pixelStride; }
        @Override public ByteBuffer getBuffer() { return buffer; }
    }

    private static final class FakeImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        FakeImage(int width, int height, Plane... planes) {
            this.width = width;
            this.height = height;
            this.planes = planes;
        }

        @Override public int getFormat() { return android.graphics.ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }
}
