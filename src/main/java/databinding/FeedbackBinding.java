/*
 * Holds the feedback form's views, all passed in already found. For each of comment, fullName,
 * phoneNumber and username it keeps the EditText together with its Label and Error TextViews, so
 * each field's label and error text can be set beside it.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * The views of activity_feedback: the form's fields, labels and errors, the image preview and its
 * placeholder, the app bar and SEND FEEDBACK.
 */
public final class FeedbackBinding {

    public final ConstraintLayout root;
    public final TextView addImageLabel;
    public final AppBarLayout appBarLayout;
    public final EditText comment;
    public final TextView commentError;
    public final TextView commentLabel;
    /**
     * The image preview is split across image, its CardView imgContainer, the delete button and
     * the imageEmptyContainer placeholder, each a separate reference.
     */
    public final ImageButton delete;
    public final EditText fullName;
    public final TextView fullNameError;
    public final TextView fullNameLabel;
    public final ImageView image;
    public final LinearLayout imageEmptyContainer;
    public final CardView imgContainer;
    /**
     * message is a lone TextView with no matching EditText.
     */
    public final TextView message;
    public final EditText phoneNumber;
    public final TextView phoneNumberError;
    public final TextView phoneNumberLabel;
    /**
     * submit and uploadImage are both MaterialButtons, so a mix-up between them still compiles.
     * Only the names tell them apart.
     */
    public final MaterialButton submit;
    public final MaterialButton uploadImage;
    public final EditText username;
    /**
     * usernameContainer is a CardView of its own. None of the other three inputs has a container
     * kept here.
     */
    public final CardView usernameContainer;
    public final TextView usernameError;
    public final TextView usernameLabel;

    /**
     * Arguments are stored as given, with no null checks, in alphabetical order after root.
     * Neighbours of the same type, such as fullNameError and fullNameLabel, can be swapped without
     * a compile error.
     */
    public FeedbackBinding(ConstraintLayout root, TextView addImageLabel, AppBarLayout appBarLayout, EditText comment, TextView commentError, TextView commentLabel, ImageButton delete, EditText fullName, TextView fullNameError, TextView fullNameLabel, ImageView image, LinearLayout imageEmptyContainer, CardView imgContainer, TextView message, EditText phoneNumber, TextView phoneNumberError, TextView phoneNumberLabel, MaterialButton submit, MaterialButton uploadImage, EditText username, CardView usernameContainer, TextView usernameError, TextView usernameLabel) {
        this.root = root;
        this.addImageLabel = addImageLabel;
        this.appBarLayout = appBarLayout;
        this.comment = comment;
        this.commentError = commentError;
        this.commentLabel = commentLabel;
        this.delete = delete;
        this.fullName = fullName;
        this.fullNameError = fullNameError;
        this.fullNameLabel = fullNameLabel;
        this.image = image;
        this.imageEmptyContainer = imageEmptyContainer;
        this.imgContainer = imgContainer;
        this.message = message;
        this.phoneNumber = phoneNumber;
        this.phoneNumberError = phoneNumberError;
        this.phoneNumberLabel = phoneNumberLabel;
        this.submit = submit;
        this.uploadImage = uploadImage;
        this.username = username;
        this.usernameContainer = usernameContainer;
        this.usernameError = usernameError;
        this.usernameLabel = usernameLabel;
    }
}
