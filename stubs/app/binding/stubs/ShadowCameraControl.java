// Stand-in for the camera device's autofocus: Robolectric's capture session never answers a focus request.
package app.binding.stubs;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * startFocusAndMetering as the camera would answer it: focused when every AF point of the action
 * lies inside the frame (normalized 0..1), failed otherwise.
 */
@Implements(className = "androidx.camera.camera2.internal.Camera2CameraControlImpl")
public class ShadowCameraControl {
    @Implementation
    protected ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        boolean inside = !action.getMeteringPointsAf().isEmpty();
        for (MeteringPoint point : action.getMeteringPointsAf()) {
            inside &= point.getX() >= 0 && point.getX() <= 1 && point.getY() >= 0 && point.getY() <= 1;
        }
        // Completes at once, where CameraX waits for the camera's focus scan; AE, AWB and
        // auto-cancel settings are ignored here.
        return Futures.immediateFuture(FocusMeteringResult.create(inside));
    }
}
