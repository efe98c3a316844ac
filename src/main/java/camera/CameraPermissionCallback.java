package camera;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.ixravel.feedback.FeedbackActivity;
import com.nguyenhoanglam.imagepicker.helper.DeviceHelper;

/**
 * The camera permission's answer (kind 11, the feedback form): once granted, the gallery
 * permission is checked next and the picker opens when it is there.
 */
public final class CameraPermissionCallback implements ActivityResultCallback<Boolean> {
    public final FeedbackActivity activity;
    public final int kind;

    public CameraPermissionCallback(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (!Boolean.TRUE.equals(granted)) {
            return;
        }
        String permission = DeviceHelper.INSTANCE.isMinSdk33() ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            activity.openImagePicker();
        } else {
            activity.galleryPermissionLauncher.launch(permission);
        }
    }
}
