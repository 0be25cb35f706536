// Stand-in for the camera device's shutter: Robolectric's capture session never answers takePicture.
package app.binding.stubs;

import android.net.Uri;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ImageCapture.takePicture as the camera would answer it: the picture the run hands it is written
 * to the requested file, or onError when that can't be written (no folders are made, as CameraX).
 */
@Implements(ImageCapture.class)
public class ShadowImageCapture {
    /** The JPEG file the camera sees; set by the run. */
    public static File picture;

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
            ImageCapture.OnImageSavedCallback callback) {
        File target = options.getFile();
        executor.execute(() -> {
            try {
                // The run's file is copied unchanged, unlike CameraX, which writes the frame it
                // captured, with EXIF set from the options' metadata and the rotation.
                Files.copy(picture.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(target)));
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to write " + target, e));
            }
        });
    }
}
