package app.binding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;
import java.util.concurrent.Future;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void shutDownCamera() throws Exception {
        await(ProcessCameraProvider.shutdown());
    }

    @Test
    public void opensOnTheBackCamera() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewMtCameraMaginActivity activity = launch(0);
        ImageCapture capture = field(activity, "imageCapture");
        ProcessCameraProvider provider = await(ProcessCameraProvider.getInstance(app));
        assertTrue(provider.isBound(capture));
        assertEquals(CameraSelector.LENS_FACING_BACK, ((CameraInfo) field(activity, "cameraInfo")).getLensFacing());
        PreviewView preview = activity.findViewById(R.id.viewFinder);
        System.out.println("children " + preview.getChildCount() + " " + preview.getOutputTransform());
    }

    private NewMtCameraMaginActivity launch(int viewFromType) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<NewMtCameraMaginActivity> controller =
                Robolectric.buildActivity(NewMtCameraMaginActivity.class, intent.putExtra("viewFromType", viewFromType));
        NewMtCameraMaginActivity activity = controller.setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (field(activity, "cameraControl") == null && System.currentTimeMillis() < end) pump();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    static void pump() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    static <T> T await(Future<T> future) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!future.isDone()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timeout waiting for " + future);
            pump();
        }
        return future.get();
    }
}
