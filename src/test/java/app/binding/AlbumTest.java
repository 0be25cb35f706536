/*
 * Checks the camera screen's album button and the album screen against pictures written into the
 * app's pictures folder: the thumbnail shows the newest, or the camera icon when there are none,
 * and the album lists them all newest first. Images load asynchronously, so colours are polled
 * with waitFor.
 */
package app.binding;

import static app.binding.CameraScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.blankj.utilcode.util.PathUtils;
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;
import com.ralrobex.scanlibrary.camera.PhotoViewActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    @Before
    public void setUp() {
        // External storage reports as mounted before the screen reads its pictures folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        grantPermissions();
    }

    @After
    public void tearDown() throws Exception {
        // Shuts the shared camera provider down so the next test binds afresh.
        shutDownCamera();
    }

    @Test
    public void thumbnailShowsTheNewestPictureAndTheAlbumShowsThemAll() throws Exception {
        // The names are one second apart, so the green one sorts last and counts as newest; each
        // is written as PNG under a .jpg name, which decoding by content accepts.
        File older = picture("1700000000000.jpg", 0x0000ff);
        File newer = picture("1700000001000.jpg", 0x00ff00);
        NewMtCameraMaginActivity activity = launch(0);
        ImageView button = activity.findViewById(R.id.photo_view_button);
        // The thumbnail loads asynchronously, so its centre colour is polled until it is green.
        waitFor(() -> centre(button) == Color.GREEN);

        button.performClick();
        // The click only records the started intent; the album is then built from that intent.
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), album.getComponent().getClassName());
        LinearLayout photos = Robolectric.buildActivity(PhotoViewActivity.class, album).setup().get().findViewById(R.id.photo_list);
        assertEquals(2, photos.getChildCount());
        // The tags hold the file paths, so row order can be checked before any image loads.
        assertEquals(newer.getPath(), photos.getChildAt(0).getTag());
        assertEquals(older.getPath(), photos.getChildAt(1).getTag());
        waitFor(() -> centre((ImageView) photos.getChildAt(0)) == Color.GREEN && centre((ImageView) photos.getChildAt(1)) == Color.BLUE);
    }

    @Test
    public void thumbnailShowsTheCameraIconWithoutPictures() throws Exception {
        ImageView button = launch(0).findViewById(R.id.photo_view_button);
        // The centre pixel must match the icon's expected colour.
        waitFor(() -> centre(button) == Color.rgb(0, 150, 136));
    }

    private static File picture(String name, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 40; y++) for (int x = 0; x < 40; x++) image.setRGB(x, y, rgb);
        File file = new File(PathUtils.getExternalAppPicturesPath(), name);
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The centre colour of what the view shows, 0 while it shows nothing. */
    private static int centre(ImageView view) {
        Drawable drawable = view.getDrawable();
        // 0 is transparent black, which never equals the opaque colours polled for, so the wait
        // goes on.
        if (drawable == null) return 0;
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(bitmap));
        // Drawn into 48 by 48 whatever the drawable's own size, so the centre is at (24, 24).
        return bitmap.getPixel(24, 24);
    }
}
