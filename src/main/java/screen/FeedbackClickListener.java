package screen;

import android.view.View;

import com.ixravel.feedback.FeedbackActivity;

/**
 * The feedback form's buttons: kind 0 is back, kind 1 SEND FEEDBACK (the presenter checks the
 * fields and sends them with the picked image, if any).
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final int kind;

    public FeedbackClickListener(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.showLoadingDialog();
                activity.feedbackPresenter.submit(activity.binding.fullName.getText().toString().trim(),
                        activity.binding.username.getText().toString().trim(),
                        activity.binding.phoneNumber.getText().toString().trim(),
                        activity.binding.comment.getText().toString().trim(),
                        activity.getTempImageFile());
                break;
            default:
                break;
        }
    }
}
