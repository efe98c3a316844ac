package gallery;

import androidx.activity.result.ActivityResultCallback;

import com.ixravel.feedback.FeedbackActivity;

/**
 * The gallery permission's answer (kind 12, the feedback form): once granted, the picker opens.
 */
public final class GalleryPermissionCallback implements ActivityResultCallback<Boolean> {
    public final FeedbackActivity activity;
    public final int kind;

    public GalleryPermissionCallback(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            activity.openImagePicker();
        }
    }
}
