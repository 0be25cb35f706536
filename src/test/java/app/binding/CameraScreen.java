/*
 * Shared helpers for the Robolectric camera tests: launch builds the screen from the manifest's
 * launch intent and, with permissions, waits until binding has set cameraControl. waitFor drives
 * the main looper until a condition holds, field reads private fields by name, and shutDownCamera
 * resets CameraX between tests.
 */
package app.binding;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the camera screen as the launcher does and waits for what the main looper brings. */
final class CameraScreen {
    static final Application app = RuntimeEnvironment.getApplication();

    static void grantPermissions() {
        // Must run before launch, since launch checks the camera permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The manifest's launcher activity, with the camera bound when the permissions are granted. */
    static NewMtCameraMaginActivity launch(int viewFromType) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        NewMtCameraMaginActivity activity = Robolectric.buildActivity(NewMtCameraMaginActivity.class,
                intent.putExtra("viewFromType", viewFromType)).setup().get();
        // 0 is PERMISSION_GRANTED; without it nothing binds, so waiting would time out.
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) == 0) {
            waitFor(() -> field(activity, "cameraControl") != null);
        }
        return activity;
    }

    static void shutDownCamera() throws Exception {
        Future<Void> shutdown = ProcessCameraProvider.shutdown();
        waitFor(shutdown::isDone);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to ten seconds, polled every 10 ms, each round running what is due on the main
        // looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs work posted after the condition turned true, so waitFor(() -> true) is
        // a single idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself, so a renamed or
        // inherited field throws here.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** The latest toast's text, a plain one or utilcode's custom one. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        // A toast whose view has no message TextView falls back to the shadow's recorded text.
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private CameraScreen() {
    }
}
