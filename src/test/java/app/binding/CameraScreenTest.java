/*
 * Drives the camera screen under Robolectric with the launcher intent and view type 0: binding the
 * back camera, the permission refusal path, tap to focus, the zoom and brightness bars, camera and
 * flash switching, and the back button. State is read from the activity's private fields, so
 * renaming them breaks these tests.
 */
package app.binding;

import static app.binding.CameraScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;
import com.ralrobex.scanlibrary.utils.PreferenceHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {
    @After
    public void tearDown() throws Exception {
        // Every test ends by shutting CameraX down, whether it had permissions or not.
        shutDownCamera();
    }

    @Test
    public void opensOnTheBackCameraWithPermissions() throws Exception {
        grantPermissions();
        NewMtCameraMaginActivity activity = launch(0);
        ProcessCameraProvider provider = ProcessCameraProvider.getInstance(app).get();
        // isBound shows the capture use case is attached to the camera provider.
        assertTrue(provider.isBound((ImageCapture) field(activity, "imageCapture")));
        assertEquals(CameraSelector.LENS_FACING_BACK, ((CameraInfo) field(activity, "cameraInfo")).getLensFacing());
        // PreviewView adds its child view once a surface is requested.
        assertTrue("the preview asked for a surface", ((PreviewView) activity.findViewById(R.id.viewFinder)).getChildCount() > 0);
        // Half window brightness, shown on the bar as 127 of the 255 steps the brightness test
        // uses.
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(127, ((SeekBar) activity.findViewById(R.id.light_zoom)).getProgress());
        assertEquals(0, ((SeekBar) activity.findViewById(R.id.linear_zoom)).getProgress());
    }

    @Test
    public void asksOnceForPermissionsThenFinishesWithoutThem() throws Exception {
        // No permissions are granted, so launch neither binds nor waits.
        NewMtCameraMaginActivity activity = launch(0);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // -1 is PERMISSION_DENIED, for both permissions.
        activity.onRequestPermissionsResult(10, request.requestedPermissions, new int[] {-1, -1});
        assertTrue(activity.isFinishing());
        assertEquals("没有相机授权与本地存储权限授权，无法使用！", toastText());
        // This stored flag is what makes the second launch finish without asking.
        assertTrue(app.getSharedPreferences(PreferenceHelper.FILE_NAME, 0).getBoolean("ISHASCAMERAPERMISS", false));

        NewMtCameraMaginActivity later = launch(0);
        // No new request: the screen remembered the refusal.
        assertNull(shadowOf(later).getLastRequestedPermission());
        assertTrue(later.isFinishing());
    }

    @Test
    public void tapFocusesAndShowsTheResult() throws Exception {
        grantPermissions();
        NewMtCameraMaginActivity activity = launch(0);
        ImageView focus = activity.findViewById(R.id.focus_view);
        // The indicator centres on the tap, within half a pixel.
        tap(activity, 100, 150);
        assertEquals(View.VISIBLE, focus.getVisibility());
        assertEquals(100 - focus.getWidth() / 2f, focus.getX(), 0.5f);
        assertEquals(150 - focus.getHeight() / 2f, focus.getY(), 0.5f);
        // Inside the frame focus succeeds and the success drawable is shown.
        assertEquals(DrawableIds.focus_focused, shadowOf(focus.getDrawable()).getCreatedFromResId());

        // A point outside the frame can't be focused on.
        tap(activity, 5000, 5000);
        assertEquals(DrawableIds.focus_focus_failed, shadowOf(focus.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void barsSetZoomAndBrightness() throws Exception {
        grantPermissions();
        NewMtCameraMaginActivity activity = launch(0);
        ((SeekBar) activity.findViewById(R.id.linear_zoom)).setProgress(40);
        // One idle lets the zoom change reach the camera state; progress 40 must read back as
        // linear zoom 0.4.
        waitFor(() -> true);
        CameraInfo info = field(activity, "cameraInfo");
        assertEquals(0.4f, info.getZoomState().getValue().getLinearZoom(), 0.001f);
        ((SeekBar) activity.findViewById(R.id.light_zoom)).setProgress(128);
        // Brightness is progress over 255, so 128 gives about 0.502, with no wait needed.
        assertEquals(128 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.0001f);
    }

    @Test
    public void switchesCameraAndCyclesFlash() throws Exception {
        grantPermissions();
        NewMtCameraMaginActivity activity = launch(0);
        // Starting on the back camera, two clicks go to the front and back again.
        for (int facing : new int[] {CameraSelector.LENS_FACING_FRONT, CameraSelector.LENS_FACING_BACK}) {
            Object before = field(activity, "cameraInfo");
            activity.findViewById(R.id.camera_switch_button).performClick();
            // Each switch rebinds and stores a new CameraInfo, so the test waits for the reference
            // to change.
            waitFor(() -> field(activity, "cameraInfo") != before);
            assertEquals(facing, ((CameraInfo) field(activity, "cameraInfo")).getLensFacing());
        }
        ImageButton flash = activity.findViewById(R.id.flash_switch_button);
        // Starting from off, the clicks cycle on, auto and off, each with its own icon.
        int[][] cycle = {{ImageCapture.FLASH_MODE_ON, DrawableIds.open_flash},
                {ImageCapture.FLASH_MODE_AUTO, DrawableIds.auto_flash}, {ImageCapture.FLASH_MODE_OFF, DrawableIds.stop_flash}};
        for (int[] step : cycle) {
            Object before = field(activity, "imageCapture");
            flash.performClick();
            // Each flash change stores a new ImageCapture, so the wait is on the reference.
            waitFor(() -> field(activity, "imageCapture") != before);
            assertEquals(step[0], ((ImageCapture) field(activity, "imageCapture")).getFlashMode());
            assertEquals(step[1], shadowOf(flash.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void backFinishes() throws Exception {
        grantPermissions();
        NewMtCameraMaginActivity activity = launch(0);
        activity.findViewById(R.id.back).performClick();
        // isFinishing turns true as soon as finish is called, before the activity is destroyed.
        assertTrue(activity.isFinishing());
    }

    private static void tap(NewMtCameraMaginActivity activity, float x, float y) throws Exception {
        View preview = activity.findViewById(R.id.viewFinder);
        long now = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at one point make a tap, not a drag.
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A single tap is confirmed once the double-tap timeout has passed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // One more idle delivers the focus result the tap started.
        waitFor(() -> true);
    }
}
