/*
 * Runs the camera screen under Robolectric from shutter to result, with CloudServicesStub as the
 * network and ShadowImageCapture as the camera. setUp mounts external storage, creates an empty
 * DCIM/Camera folder, starts a fresh server, stores its address as the app's API server and writes
 * a solid red 64x48 JPEG that every shot returns. Each test launches the activity and, where it
 * needs one, waits for a token. It then presses the capture button through shoot and checks
 * toasts, saved files, dialogs and the requests the server logged; pointAt between shots sends
 * later requests to another server.
 */
package app.binding;

import static app.binding.CameraScreen.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import androidx.lifecycle.MutableLiveData;
import app.binding.stubs.CloudServicesStub;
import app.binding.stubs.ShadowImageCapture;
import app.vision.api.config.ApiConfig;
import com.blankj.utilcode.util.PathUtils;
import com.google.gson.Gson;
import com.ralrobex.scanlibrary.bean.MtLandscapeResponse;
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;
import com.ralrobex.scanlibrary.utils.PreferenceHelper;
import com.scan.library.dialog.LandscapeResultDialog;
import com.scan.library.dialog.LoadingDialog;
import com.scan.library.viewmodel.CameraViewModel;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    private CloudServicesStub cloud;
    private File camera;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // mkdirs returns false when the folder already exists, so this also asserts that each test
        // starts from empty storage; the first test later expects exactly one file here.
        assertTrue(camera.mkdirs());
        cloud = new CloudServicesStub();
        // A fresh server per test has an empty token set and request log, so entry 0 of requests
        // is the token fetch made at launch and entry 1 the first shot's request.
        pointAt(cloud.url());
        grantPermissions();
        BufferedImage red = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // Every pixel is (221, 17, 17). Its squared distance to red in the server's palette is
        // 34²+17²+17² = 1734, against 33291 to grey and 49419 to black, so even after JPEG
        // rounding the whole picture counts as red.
        for (int y = 0; y < 48; y++) for (int x = 0; x < 64; x++) red.setRGB(x, y, 0xdd1111);
        ShadowImageCapture.picture = File.createTempFile("shot", ".jpg");
        ImageIO.write(red, "jpg", ShadowImageCapture.picture);
    }

    @After
    public void tearDown() throws Exception {
        cloud.close();
        shutDownCamera();
    }

    @Test
    public void recognisesTheShotWithTheFetchedToken() throws Exception {
        NewMtCameraMaginActivity activity = launchWithToken(0);
        shoot(activity);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The server answers with two keywords: the dominant colour with its share of pixels, and
        // the size with score 1.0. The toast shows each as "keyword score", joined by a newline.
        assertEquals("red 1.0\n64x48 1.0", toastText());
        File[] shots = camera.listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().matches("\\d+\\.png"));
        assertArrayEquals(Files.readAllBytes(ShadowImageCapture.picture.toPath()), Files.readAllBytes(shots[0].toPath()));
        assertEquals(1, new File(PathUtils.getExternalAppPicturesPath()).list().length);
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        assertTrue(loading instanceof LoadingDialog);
        assertFalse(loading.isShowing());
        // The recognition request carries the token in the access_token query parameter, and the
        // server checks it against the tokens it issued.
        assertTrue(cloud.requests.get(1).startsWith("/" + ApiConfig.getAdvancedGeneralPath() + "?access_token="));
    }

    @Test
    public void recognitionErrorsReachTheToast() throws Exception {
        NewMtCameraMaginActivity activity = launchWithToken(0);
        // A picture that can't be decoded compresses to nothing: no request, no loading dialog.
        Files.write(ShadowImageCapture.picture.toPath(), new byte[] {1, 2, 3});
        shoot(activity);
        // The toast is read straight after shoot returns, with no wait: the failure is reported
        // without any request being made.
        assertEquals("识别异常，请稍后重试。", toastText());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals(1, cloud.requests.size());

        // A server that didn't issue the token refuses it.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", ShadowImageCapture.picture);
        // This second server issued no tokens, so it answers the old one with error 110, and its
        // error_msg becomes the toast. Closing it leaves the app pointed at a dead address for the
        // launch below.
        try (CloudServicesStub other = new CloudServicesStub()) {
            pointAt(other.url());
            shoot(activity);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("Access token invalid or no longer valid", toastText());
        }

        // No token came: the token server can't be reached.
        NewMtCameraMaginActivity offline = launch(0);
        shoot(offline);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNull(field(offline, "tokenBean"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void processesTheShotAndShowsBothPictures() throws Exception {
        NewMtCameraMaginActivity activity = launchWithToken(7);
        shoot(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LandscapeResultDialog);
        Dialog result = ShadowDialog.getLatestDialog();
        Bitmap captured = ((BitmapDrawable) ((ImageView) result.findViewById(R.id.captured_image)).getDrawable()).getBitmap();
        Bitmap grey = ((BitmapDrawable) ((ImageView) result.findViewById(R.id.result_image)).getDrawable()).getBitmap();
        assertEquals(64, captured.getWidth());
        int shot = captured.getPixel(32, 24);
        assertTrue(Color.red(shot) > 160 && Color.green(shot) < 80 && Color.blue(shot) < 80);
        int pixel = grey.getPixel(32, 24);
        // The server's grey level for (221, 17, 17) is (299·221 + 587·17 + 114·17) / 1000 = 77, so
        // the three channels must agree within a JPEG noise of 8.
        assertEquals(Color.red(pixel), Color.green(pixel), 8);
        assertEquals(Color.red(pixel), Color.blue(pixel), 8);
        // URL.getFile gives path plus query, which is what the server logs, so the request must
        // use the denoise URL's path and query unchanged.
        assertEquals(new URL(ApiConfig.getDenoiseUrl()).getFile(), cloud.requests.get(1));

        // A reply without pictures: this server has no such service.
        pointAt(cloud.url() + "/gone");
        shoot(activity);
        waitFor(() -> "获取信息失败".equals(ShadowToast.getTextOfLatestToast()));

        // A reply with an empty picture list.
        ShadowToast.reset();
        CameraViewModel model = field(activity, "viewModel");
        ((MutableLiveData<MtLandscapeResponse>) model.getLandscapeResult())
                .setValue(new Gson().fromJson("{\"media_info_list\":[]}", MtLandscapeResponse.class));
        assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());
    }

    private static void pointAt(String server) {
        app.getSharedPreferences(PreferenceHelper.FILE_NAME, 0).edit().putString(CameraViewModel.API_SERVER, server).commit();
    }

    private NewMtCameraMaginActivity launchWithToken(int viewFromType) throws Exception {
        NewMtCameraMaginActivity activity = launch(viewFromType);
        waitFor(() -> field(activity, "tokenBean") != null);
        return activity;
    }

    private static void shoot(NewMtCameraMaginActivity activity) throws Exception {
        // Toasts are cleared first, so that a later wait for a toast ends only on one raised by
        // this shot.
        ShadowToast.reset();
        activity.findViewById(R.id.camera_capture_button).performClick();
        waitFor(() -> true);
    }
}
