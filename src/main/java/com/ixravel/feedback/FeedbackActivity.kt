/*
 * Shows a feedback form and leaves validation and sending to a presenter, with this activity
 * acting as the view that shows field errors, messages and dialogs. onCreate inflates the layout,
 * checks that each required view exists, builds the binding by hand and creates the presenter.
 * onResume then starts that presenter. The base activity's setupViews and setupTranslations hooks
 * fill in the toolbar and form, wire listeners and set localized text. setupTranslations reads the
 * lateinit backButton and titleView that setupViews assigns, so it must run after setupViews. A
 * picked image is re-encoded as a low-quality JPEG in a cache temp file kept in tempImageFile and
 * previewed in the image card.
 */
package com.ixravel.feedback

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import camera.CameraPermissionCallback
import app.ui.listeners.ClickDispatcher
import com.bumptech.glide.Glide
import com.charrmuhammar.androidapp.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig
import com.nguyenhoanglam.imagepicker.model.RootDirectory
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerLauncher
import com.nguyenhoanglam.imagepicker.ui.imagepicker.registerImagePicker
import com.ixravel.base.BaseActivity
import core.AppSession
import core.CustomerProvider
import utils.DimensionUtils
import core.PriceFormatter
import databinding.FeedbackBinding
import dialogs.DialogOkListener
import androidx.activity.result.contract.ActivityResultContracts
import gallery.GalleryPermissionCallback
import localization.ButtonLocalizer
import listeners.BackClickListener
import screen.FeedbackClickListener
import screen.FeedbackEditorListener
import screen.FeedbackPresenter
import screen.FeedbackPresenterContract
import screen.FeedbackView
import app.ui.dialogs.ViewHelpers
import androidx.core.content.ContextCompat
import translation.TranslationUtils
import androidx.viewbinding.ViewBindings
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.Random

/**
 * Implements FeedbackView, so the presenter drives this screen only through the overridden show,
 * log and setPresenter methods below.
 */
class FeedbackActivity : BaseActivity(), FeedbackView {

    /**
     * Assigned only in onCreate. Any access to it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FeedbackBinding

    companion object {
        const val DEFAULT_RESULT_CODE: Int = 0
    }

    /**
     * Set in onCreate to a new FeedbackPresenter. setPresenter may later replace it with another
     * contract instance.
     */
    lateinit var feedbackPresenter: FeedbackPresenterContract

    // Toolbar Back Button
    lateinit var backButton: MaterialButton
    /**
     * Toolbar title view found inside the collapsing toolbar in setupViews. setupTranslations
     * writes the localized "feedback" text into it.
     */
    lateinit var titleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and attachToRoot false. The root is then cast and passed to
        // setContentView itself.
        val parentView = layoutInflater.inflate(R.layout.activity_feedback, null, false)

        // Reports a required view that is missing from the inflated layout
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup searches the inflated tree for the id. A missing view stops creation with a
        // NullPointerException that carries the id's resource name, e.g. the name of the
        // add_image_label id.
        val addImageLabel = ViewBindings.findChildViewById<TextView>(parentView, R.id.add_image_label)
            ?: missingView(parentView, R.id.add_image_label)
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(parentView, R.id.appBarLayout)
            ?: missingView(parentView, R.id.appBarLayout)
        // The result is discarded, so this lookup only checks that the view exists. The same holds
        // for every other unassigned lookup here.
        ViewBindings.findChildViewById<CollapsingToolbarLayout>(parentView, R.id.collapsing_toolbar_layout)
            ?: missingView(parentView, R.id.collapsing_toolbar_layout)
        val comment = ViewBindings.findChildViewById<EditText>(parentView, R.id.comment)
            ?: missingView(parentView, R.id.comment)
        ViewBindings.findChildViewById<CardView>(parentView, R.id.comment_container)
            ?: missingView(parentView, R.id.comment_container)
        val commentError = ViewBindings.findChildViewById<TextView>(parentView, R.id.comment_error)
            ?: missingView(parentView, R.id.comment_error)
        val commentLabel = ViewBindings.findChildViewById<TextView>(parentView, R.id.comment_label)
            ?: missingView(parentView, R.id.comment_label)
        ViewBindings.findChildViewById<LinearLayout>(parentView, R.id.container)
            ?: missingView(parentView, R.id.container)
        val delete = ViewBindings.findChildViewById<ImageButton>(parentView, R.id.delete)
            ?: missingView(parentView, R.id.delete)
        val fullName = ViewBindings.findChildViewById<EditText>(parentView, R.id.full_name)
            ?: missingView(parentView, R.id.full_name)
        ViewBindings.findChildViewById<CardView>(parentView, R.id.full_name_container)
            ?: missingView(parentView, R.id.full_name_container)
        val fullNameError = ViewBindings.findChildViewById<TextView>(parentView, R.id.full_name_error)
            ?: missingView(parentView, R.id.full_name_error)
        val fullNameLabel = ViewBindings.findChildViewById<TextView>(parentView, R.id.full_name_label)
            ?: missingView(parentView, R.id.full_name_label)
        val image = ViewBindings.findChildViewById<ImageView>(parentView, R.id.image)
            ?: missingView(parentView, R.id.image)
        val imageEmptyContainer = ViewBindings.findChildViewById<LinearLayout>(parentView, R.id.image_empty_container)
            ?: missingView(parentView, R.id.image_empty_container)
        val imgContainer = ViewBindings.findChildViewById<CardView>(parentView, R.id.img_container)
            ?: missingView(parentView, R.id.img_container)
        // The root view must be a ConstraintLayout, or this cast throws ClassCastException before
        // setContentView is reached.
        val rootLayout = parentView as ConstraintLayout
        val message = ViewBindings.findChildViewById<TextView>(parentView, R.id.message)
            ?: missingView(parentView, R.id.message)
        val phoneNumber = ViewBindings.findChildViewById<EditText>(parentView, R.id.phone_number)
            ?: missingView(parentView, R.id.phone_number)
        ViewBindings.findChildViewById<CardView>(parentView, R.id.phone_number_container)
            ?: missingView(parentView, R.id.phone_number_container)
        val phoneNumberError = ViewBindings.findChildViewById<TextView>(parentView, R.id.phone_number_error)
            ?: missingView(parentView, R.id.phone_number_error)
        val phoneNumberLabel = ViewBindings.findChildViewById<TextView>(parentView, R.id.phone_number_label)
            ?: missingView(parentView, R.id.phone_number_label)
        val submit = ViewBindings.findChildViewById<MaterialButton>(parentView, R.id.submit)
            ?: missingView(parentView, R.id.submit)

        // Included toolbar: its own children are checked against the toolbar view
        val toolbarView = ViewBindings.findChildViewById<View>(parentView, R.id.toolbar)
            ?: missingView(parentView, R.id.toolbar)
        // Ids such as action, back and close are searched within the toolbar view rather than the
        // whole layout. The same ids elsewhere in the screen therefore do not satisfy these
        // checks.
        ViewBindings.findChildViewById<MaterialButton>(toolbarView, R.id.action)
            ?: missingView(toolbarView, R.id.action)
        ViewBindings.findChildViewById<MaterialButton>(toolbarView, R.id.back)
            ?: missingView(toolbarView, R.id.back)
        ViewBindings.findChildViewById<ConstraintLayout>(toolbarView, R.id.cart)
            ?: missingView(toolbarView, R.id.cart)
        ViewBindings.findChildViewById<AppCompatImageView>(toolbarView, R.id.cart_icon)
            ?: missingView(toolbarView, R.id.cart_icon)
        ViewBindings.findChildViewById<TextView>(toolbarView, R.id.cart_quantity)
            ?: missingView(toolbarView, R.id.cart_quantity)
        ViewBindings.findChildViewById<MaterialButton>(toolbarView, R.id.close)
            ?: missingView(toolbarView, R.id.close)
        ViewBindings.findChildViewById<AppCompatImageButton>(toolbarView, R.id.menu)
            ?: missingView(toolbarView, R.id.menu)
        ViewBindings.findChildViewById<ConstraintLayout>(toolbarView, R.id.notif)
            ?: missingView(toolbarView, R.id.notif)
        ViewBindings.findChildViewById<TextView>(toolbarView, R.id.notif_counter)
            ?: missingView(toolbarView, R.id.notif_counter)
        ViewBindings.findChildViewById<AppCompatImageView>(toolbarView, R.id.notification_icon)
            ?: missingView(toolbarView, R.id.notification_icon)
        ViewBindings.findChildViewById<AppCompatImageView>(toolbarView, R.id.schedule_icon)
            ?: missingView(toolbarView, R.id.schedule_icon)
        ViewBindings.findChildViewById<TextView>(toolbarView, R.id.title)
            ?: missingView(toolbarView, R.id.title)
        ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.topLogo)
            ?: missingView(toolbarView, R.id.topLogo)
        ViewBindings.findChildViewById<ConstraintLayout>(toolbarView, R.id.whatsapp)
            ?: missingView(toolbarView, R.id.whatsapp)

        val uploadImage = ViewBindings.findChildViewById<MaterialButton>(parentView, R.id.upload_image)
            ?: missingView(parentView, R.id.upload_image)
        val username = ViewBindings.findChildViewById<EditText>(parentView, R.id.username)
            ?: missingView(parentView, R.id.username)
        val usernameContainer = ViewBindings.findChildViewById<CardView>(parentView, R.id.username_container)
            ?: missingView(parentView, R.id.username_container)
        val usernameError = ViewBindings.findChildViewById<TextView>(parentView, R.id.username_error)
            ?: missingView(parentView, R.id.username_error)
        val usernameLabel = ViewBindings.findChildViewById<TextView>(parentView, R.id.username_label)
            ?: missingView(parentView, R.id.username_label)

        // Arguments are positional. Their order must follow the FeedbackBinding constructor, or
        // same-typed views such as the error TextViews would be bound to the wrong fields without
        // any error.
        binding = FeedbackBinding(
            rootLayout, addImageLabel, appBarLayout, comment, commentError,
            commentLabel, delete, fullName, fullNameError, fullNameLabel,
            image, imageEmptyContainer, imgContainer, message, phoneNumber,
            phoneNumberError, phoneNumberLabel, submit, uploadImage, username,
            usernameContainer, usernameError, usernameLabel
        )

        setContentView(rootLayout)

        // The presenter gets this activity as its view. It is not started here but in onResume.
        feedbackPresenter = FeedbackPresenter(this)

    }

    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, before it is started, as the Activity Result API requires. The callback
     * receives this activity and the code 11.
     */
    @JvmField
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraPermissionCallback(this, 11))

    /**
     * Same pattern as the camera launcher, with its callback built with the code 12.
     */
    @JvmField
    val galleryPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), GalleryPermissionCallback(this, 12))

    /**
     * Null until an image is picked. Each later pick replaces it with a newly created temp file.
     */
    var tempImageFile: File? = null

    /**
     * The picker returns a list. Only the first image is used, and an empty list leaves the
     * preview and tempImageFile unchanged.
     */
    val imagePickerLauncher: ImagePickerLauncher = registerImagePicker { images ->
        if (images.isNotEmpty()) {
            // From API 28 ImageDecoder decodes the content URI. Older versions fall back to
            // MediaStore.Images.Media.getBitmap.
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, images[0].uri))
            } else {
                MediaStore.Images.Media.getBitmap(contentResolver, images[0].uri)
            }

            // Creates a uniquely named file in the app cache directory with the prefix IMG_ and
            // the suffix .jpg.
            tempImageFile = File.createTempFile("IMG_", ".jpg", cacheDir)
            // JPEG quality 30 on the 0 to 100 scale trades image detail for a smaller file. use
            // closes the stream even if compress throws.
            FileOutputStream(tempImageFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos)
            }

            // The decoded bitmap is no longer needed once written. The preview below is loaded
            // from the URI, not from this bitmap.
            bitmap.recycle()

            // Glide loads the original picked URI into the preview, so the preview shows the
            // source image and not the compressed file.
            Glide.with(this).asDrawable().load(images[0].uri).into(binding.image)
            // The filled image card replaces the empty placeholder. The two visibilities are
            // switched together.
            binding.imgContainer.visibility = View.VISIBLE
            binding.imageEmptyContainer.visibility = View.GONE

        }
    }

    /**
     * Builds the picker settings with the theme colors and localized texts, then opens the picker.
     * The result arrives in imagePickerLauncher's callback.
     */
    fun openImagePicker() {
        // The white and primary colors are converted to hex strings because the picker config
        // takes colors in that form.
        val white = PriceFormatter.colorToHex(ContextCompat.getColor(this, R.color.white))
        val primary = PriceFormatter.colorToHex(DimensionUtils.primaryColor(this))
        // maxSize 1 limits selection to one image. Video and the in-picker camera are turned off,
        // while animated images are allowed.
        val config = ImagePickerConfig(
            statusBarColor = primary,
            toolbarColor = primary,
            isLightStatusBar = false,
            backgroundColor = white,
            doneButtonText = AppSession.instance().translate("upload_selected_image", "UPLOAD SELECTED IMAGE"),
            limitMessage = AppSession.instance().translate("back", "Back"),
            titleColor = white,
            subTitleColor = primary,
            arrowColor = primary,
            includeVideo = false,
            includeAnimation = true,
            showCamera = false,
            showNumberIndicator = true,
            maxSize = 1,
            savePath = RootDirectory.DCIM,
            doneTitle = "DONE",
            folderTitle = AppSession.instance().translate("Albums", "Albums"),
            imageTitle = AppSession.instance().translate("Photos", "Photos"),
            folderMode = false,
            rootDirectoryName = getString(R.string.app_name),
            folderDisplayMode = false
        )
        // The launcher was registered during construction, so launching here meets the Activity
        // Result API's timing rules.
        imagePickerLauncher.launch(config)
    }

    /**
     * The base hook is overridden with an empty body, so no custom fonts are applied on this
     * screen.
     */
    override fun setupFonts() {
    }

    /**
     * Each call passes a translation key and a fallback text, e.g. "back" with "Back". It needs
     * backButton and titleView already assigned by setupViews.
     */
    override fun setupTranslations() {

        // Toolbar Translations
        ButtonLocalizer.setText("back", "Back", backButton)
        // Only a key is passed here, with no fallback string, unlike the ButtonLocalizer and
        // TranslationUtils calls.
        ViewHelpers.setLocalizedText("feedback", titleView)

        // Layout Translations
        TranslationUtils.setText("feedback_message", "We value your opinion, so please tell us about your experience with our app or about your meal.", binding.message)
        TranslationUtils.setText("add_an_image_caps", "ADD AN IMAGE", binding.addImageLabel)
        ButtonLocalizer.setText("upload_image_caps", "UPLOAD IMAGE", binding.uploadImage)

        // Form Field Labels & Hints
        ViewHelpers.setLocalizedText("full_name", binding.fullNameLabel)
        ViewHelpers.setLocalizedText("email_address", binding.usernameLabel)
        ViewHelpers.setLocalizedText("phone_number", binding.phoneNumberLabel)
        ViewHelpers.setLocalizedText("your_comment", binding.commentLabel)
        // The comment hint is set straight from AppSession's translate, with an English fallback.
        binding.comment.hint = AppSession.instance().translate("tell_us_about_your_experience_here", "Tell us about your experience here")

        // Submit Button
        ButtonLocalizer.setText("send_feedback_caps", "SEND FEEDBACK", binding.submit)
    }

    /**
     * Configures the toolbar, prefills the form and attaches all listeners. It must run after
     * onCreate, because every step reads binding.
     */
    override fun setupViews() {

        // Toolbar Configuration
        val toolBar: AppBarLayout = binding.appBarLayout
        // The !! assertions throw NullPointerException if the toolbar tree lacks these ids.
        // onCreate has already checked them under the parent and toolbar views.
        val collapsingToolbar: CollapsingToolbarLayout = toolBar.findViewById(R.id.collapsing_toolbar_layout)!!
        val toolbar: Toolbar = collapsingToolbar.findViewById(R.id.toolbar)!!
        // INVISIBLE hides the cart but keeps its space in the toolbar layout.
        toolbar.findViewById<ConstraintLayout>(R.id.cart)!!.visibility = View.INVISIBLE
        backButton = toolbar.findViewById(R.id.back)!!
        backButton.visibility = View.VISIBLE
        // FeedbackClickListener is built with the code 0 for the back button. The submit button
        // below gets the code 1.
        backButton.setOnClickListener(
            FeedbackClickListener(
                this@FeedbackActivity,
                0
            )
        )
        titleView = toolbar.findViewById(R.id.title)!!

        // The demo branch is chosen by comparing the app id with a fixed id, ignoring case.
        val isDemoApp = AppSession.instance().getAppId().equals("CQcFAwgLDA0", ignoreCase = true)

        // A logged-in customer's details fill the form. Otherwise the fields start empty, except
        // for the demo email.
        if (CustomerProvider.instance().isLoggedIn()) {
            val customer = CustomerProvider.instance().getCustomer()
            // First and last names are joined with one space. An empty first or last name leaves a
            // leading or trailing space.
            binding.fullName.setText(
                customer.attributes.firstName + " " + customer.attributes.lastName)
            binding.username.setText(customer.attributes.email)


            // Both branches pass through formatPhone, the same formatter the text watcher applies
            // while typing.
            binding.phoneNumber.setText(
                PriceFormatter.formatPhone(
                    if (isDemoApp) {
                        // The first character of the stored mobile is replaced by the country
                        // dialing code, e.g. code "44" with mobile "07123" gives "447123". An
                        // empty mobile stays empty.
                        val dialingCode = AppSession.instance().getCountry().dialingCode
                        val phone: String = customer.attributes.mobile
                        if (phone.isEmpty()) phone else dialingCode + phone.substring(1)
                    } else customer.attributes.mobile
                ))

            // Focus goes to the comment because the personal fields are already filled.
            binding.comment.requestFocus()

        } else {
            // In the demo app, a logged-out user gets a generated email address, and the email
            // field is hidden further down.
            if (isDemoApp) {
                // Random address for the demo app
                val chars =
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
                // A new Random is created on each setupViews call. Its values build the random
                // part of the address.
                val rand = Random()
                // %02d pads numbers under 10 to two digits. For example, 7 becomes "07" and 345
                // stays "345", since nextInt(1000) gives 0 to 999.
                val paddedNum = String.format(Locale.ENGLISH, "%02d", rand.nextInt(1000))
                // Two random letters are picked from the 52-character alphabet.
                val r1 = rand.nextInt(chars.length)
                val r2 = rand.nextInt(chars.length)
                val timestamp = System.currentTimeMillis()

                // The address joins "dev", the current time in milliseconds, the two letters and
                // the padded number, then a fixed demo domain.
                binding.username.setText(
                    "dev$timestamp" + chars[r1] + chars[r2] + PriceFormatter.padNumber(paddedNum) + "@demo.example")
            }
            // With nothing prefilled, typing starts at the full name.
            binding.fullName.requestFocus()
        }

        // In the demo app the email label and field are hidden, though the field is still filled
        // for a logged-out user.
        binding.usernameLabel.visibility = if (isDemoApp) View.GONE else View.VISIBLE
        binding.usernameContainer.visibility = if (isDemoApp) View.GONE else View.VISIBLE

        // Only afterTextChanged does work. The other two callbacks are empty, as the TextWatcher
        // interface requires them.
        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                // The watcher removes itself before calling setText. Otherwise setText would fire
                // afterTextChanged again and recurse without end.
                binding.phoneNumber.removeTextChangedListener(this)
                binding.phoneNumber.setText(PriceFormatter.formatPhone(binding.phoneNumber.text.toString()))
                // The caret is moved to the end of the formatted text, so typing keeps appending
                // after reformatting.
                binding.phoneNumber.setSelection(binding.phoneNumber.text.length)
                // Re-attached after reformatting, so the next keystroke is formatted too.
                binding.phoneNumber.addTextChangedListener(this)
            }
        })

        // Keyboard editor actions on the comment field are handled by FeedbackEditorListener.
        binding.comment.setOnEditorActionListener(
            FeedbackEditorListener(this)
        )

        // The delete button on the image card uses BackClickListener with the code 12.
        binding.delete.setOnClickListener(
                BackClickListener(
                    this@FeedbackActivity,
                    12
                )
            )
        // Upload image goes through ClickDispatcher with the code 7, and submit goes through
        // FeedbackClickListener with the code 1.
        binding.uploadImage.setOnClickListener(ClickDispatcher(this, 7))
        binding.submit
            .setOnClickListener(FeedbackClickListener(this, 1))

    }

    /**
     * Fills the full-name error view. An empty message hides it; a non-empty one shows it and
     * closes open dialogs. A null message throws NullPointerException at the !! assertion.
     */
    override fun showUsernameError(errorMessage: String?) {
        if (errorMessage!!.isEmpty()) {
            binding.fullNameError.visibility = View.GONE
        } else {
            binding.fullNameError.text = errorMessage
            binding.fullNameError.visibility = View.VISIBLE
            dismissDialogs()
        }
    }

    /**
     * Same empty, non-empty and null rules, applied to the email error view.
     */
    override fun showEmailError(errorMessage: String?) {
        if (errorMessage!!.isEmpty()) {
            binding.usernameError.visibility = View.GONE
        } else {
            binding.usernameError.text = errorMessage
            binding.usernameError.visibility = View.VISIBLE
            dismissDialogs()
        }
    }

    /**
     * Same rules, applied to the comment error view.
     */
    override fun showCommentError(errorMessage: String?) {
        if (errorMessage!!.isEmpty()) {
            binding.commentError.visibility = View.GONE
        } else {
            binding.commentError.text = errorMessage
            binding.commentError.visibility = View.VISIBLE
            dismissDialogs()
        }
    }

    /**
     * Same rules, applied to the phone error view.
     */
    override fun showPhoneError(errorMessage: String?) {
        if (errorMessage!!.isEmpty()) {
            binding.phoneNumberError.visibility = View.GONE
        } else {
            binding.phoneNumberError.text = errorMessage
            binding.phoneNumberError.visibility = View.VISIBLE
            dismissDialogs()
        }
    }

    /**
     * Logs under the fixed event name "LeaveReview". Only attributes is passed on; the call uses
     * an empty string and a price of 0.0 in place of the other arguments.
     */
    override fun logEvent(
        item_id: String?, attributes: HashMap<String, String>?, content_type: String?,
        price: Double
    ) {
        logEventAttributesMetric("LeaveReview", attributes, "", 0.0)
    }

    /**
     * Shows the message in an alert with an empty title.
     */
    override fun showMessage(message: String?) {
        showAlertDialog("", message)
    }

    /**
     * Shows an alert with an empty title and a localized "ok" button. The button is handled by
     * DialogOkListener with the code 1.
     */
    override fun showErrorAlert(errorMessage: String?) {
        showAlertDialog(
            "",
            errorMessage,
            AppSession.instance().getTranslation("ok"),
            DialogOkListener(this, 1)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the presenter's start
        // logic repeats each time the screen returns.
        feedbackPresenter.start()
    }

    /**
     * A null presenter is ignored and the current one kept. A non-null value that is not a
     * FeedbackPresenterContract throws ClassCastException.
     */
    override fun setPresenter(presenter: Any?) {
        if (presenter != null) {
            feedbackPresenter = presenter as FeedbackPresenterContract
        }
    }
}
