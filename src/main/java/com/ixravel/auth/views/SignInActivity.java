/*
 * Signs a user in by email and password, Google or Facebook, handing the credentials to a
 * SignInPresenter and acting on its callbacks through the SignInView methods. onCreate binds the
 * views, builds the presenter and reads the origin flags from the starting intent. onResume starts
 * the presenter, creates a fresh Facebook callback registry and builds a Google client. Google
 * results return through onActivityResult under RC_SIGN_IN, and Facebook ones go through the
 * registry into onSuccess, which fetches the profile email. The presenter then calls back to show
 * field errors, toasts or dialogs, to open phone or code verification, or navigateToMain, which
 * picks the next screen from the flags and finishes this one.
 */
package com.ixravel.auth.views;

import fbcore.AuthToken;
import helpers.DateFormatter;
import fbcore.LogCategory;
import fbcore.LoginCallback;
import fbcore.SdkException;
import fbcore.SdkSettings;
import fbcore.UserDataRequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.verification.views.CodeActivity;
import com.ixravel.verification.views.CodeDialogFragment;

import signin.SignInPresenter;
import signin.SignInPresenterImpl;
import signin.SignInView;

import core.AppSession;
import core.CustomerProvider;
import fonts.AppFonts;
import localization.ButtonLocalizer;
import app.ui.dialogs.ViewHelpers;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import signinhandlers.ProfileRequestCallback;

import fbinternal.ArgumentChecks;
import fbinternal.CallbackRegistry;

import com.google.android.gms.tasks.Task;

import fblogin.LoginController;
import fblogin.LoginMode;
import fblogin.LoginOutcome;

public class SignInActivity extends BaseActivity implements SignInView, LoginCallback {

    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.signIn)
    public MaterialButton signIn;
    @BindView(R.id.forgotPassword)
    public TextView forgotPassword;
    @BindView(R.id.account)
    public TextView account;
    public GoogleSignInClient googleSignInClient;
    /**
     * Request code that marks the Google sign-in intent's result. onActivityResult hands a result
     * with any other request code to the Facebook callback registry.
     */
    private static final int RC_SIGN_IN = 1;
    @BindView(R.id.signUp)
    public TextView signUp;
    /**
     * Origin flags are read from the starting intent in onCreate. They are forwarded as extras to
     * the guest, sign-up and verification screens, and navigateToMain uses them to choose where to
     * go after sign-in.
     */
    public boolean orderHistory = false;
    public boolean cart = false;
    public boolean orderType = false;
    @BindView(R.id.orSocial)
    public TextView orSocial;
    @BindView(R.id.social)
    public TextView social;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;
    /**
     * Opened by the cart's PLACE ORDER: after sign-in the cart comes back to the front and checkout goes on.
     */
    public boolean checkout = false;
    /**
     * Built in onCreate with this activity as its view; setPresenter can replace it afterwards.
     */
    public SignInPresenter presenter;
    @BindView(R.id.orGuest)
    public TextView orGuest;
    @BindView(R.id.guest)
    public MaterialButton guest;
    @BindView(R.id.facebook)
    public ConstraintLayout facebook;
    @BindView(R.id.facebookLabel)
    public TextView facebookLabel;
    @BindView(R.id.google)
    public ConstraintLayout google;
    @BindView(R.id.googleLabel)
    public TextView googleLabel;
    @BindView(R.id.email)
    public TextInputEditText email;
    @BindView(R.id.password)
    public TextInputEditText password;
    @BindView(R.id.emailError)
    public TextView emailError;
    @BindView(R.id.passwordError)
    public TextView passwordError;
    /**
     * Replaced by a new registry on every onResume and registered with LoginController there.
     * onActivityResult forwards Facebook results to whichever registry is current at that moment.
     */
    public CallbackRegistry callbackManager;

    /**
     * Handle activity result.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the Google sign in intent
        if (requestCode == RC_SIGN_IN) {
            // getResult throws ApiException when the intent carries a failed or cancelled sign-in,
            // and the catch turns that into the google_error toast. showToast also closes the
            // loading dialog opened by the Google click.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    // The ID token is present only because onResume asked for it with
                    // requestIdToken. The presenter receives it together with the account email.
                    showLoadingDialog();
                    presenter.signInWithGoogle(account.getIdToken(), account.getEmail());
                } else {
                    showToast(AppSession.getInstance().getTranslation("google_error"));
                }
            } catch (ApiException e) {
                e.printStackTrace();
                showToast(AppSession.getInstance().getTranslation("google_error"));
            }
        } else {
            // Android delivers the result before onResume runs. This is therefore the registry
            // from the previous resume, the one the Facebook callback was registered with.
            callbackManager.onActivityResult(requestCode, resultCode, data);

        }

    }

    /**
     * Start presenter
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so presenter.start is called again each time
        // the screen returns to the front.
        presenter.start();

        callbackManager = new CallbackRegistry();

        LoginController.getInstance().registerCallback(callbackManager, this);
        // Each resume sets the shared controller to web-only login before any Facebook click can
        // use it.
        LoginController.getInstance().loginMode = LoginMode.WEB_ONLY;

        // Configure Google Sign In
        GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // Requesting the ID token with the server client id makes the returned account carry the
        // token read in onActivityResult. Without this request getIdToken would return null.
        gso.requestIdToken(DateFormatter.getServerClientId(this));
        gso.requestEmail();
        googleSignInClient = GoogleSignIn.getClient(this, gso.build());

    }

    @Override
    public final void onSuccess(Object result) {
        // result must be a LoginOutcome, or the cast throws ClassCastException. Its access token
        // drives the profile request below.
        AuthToken accessToken = ((LoginOutcome) result).accessToken;

        UserDataRequest request = UserDataRequest.newUserRequest(accessToken, new ProfileRequestCallback(this, accessToken.token));

        Bundle bundle = new Bundle();
        // Only the email field is requested. ProfileRequestCallback receives this activity and the
        // raw token string to handle the response.
        bundle.putString("fields", "email");
        request.parameters = bundle;
        request.executeAsync();

    }

    /**
     * Setup application fonts
     */
    @Override
    public final void setupFonts() {
        message.setTypeface(AppFonts.current.primaryTypeface);
        signIn.setTypeface(AppFonts.current.primaryTypeface);
        facebookLabel.setTypeface(AppFonts.current.primaryTypeface);
        googleLabel.setTypeface(AppFonts.current.primaryTypeface);
    }

    /**
     * Setup view translations
     */
    @Override
    public final void setupTranslations() {
        ViewHelpers.setLocalizedText("sign_in_message", message);
        ViewHelpers.setLocalizedText("or", orGuest);
        ViewHelpers.setLocalizedText("or", orSocial);
        ViewHelpers.setLocalizedText("sign_in_social_account", social);
        email.setHint(AppSession.getInstance().getTranslation("email_address"));
        password.setHint(AppSession.getInstance().getTranslation("password"));
        ViewHelpers.setLocalizedText("sign_in", signIn);
        // Unlike the other views, the guest button goes through ButtonLocalizer, with a literal
        // English text passed beside the key.
        ButtonLocalizer.applyTranslation("continue_guest", "Continue as Guest", guest);
        ViewHelpers.setLocalizedText("dont_have_account", account);
        ViewHelpers.setLocalizedText("sign_up", signUp);
        ViewHelpers.setLocalizedText("forgot_password", forgotPassword);

    }

    /**
     * Log sign in event
     *
     * @param userID
     */
    @Override
    public final void logSignInEvent(String userID) {

        String customerId;
        // A null or empty userID is never logged. The current customer's id is sent as customer_id
        // instead.
        if (userID != null && userID.length() != 0) {
            customerId = userID;
        } else {
            // Example: userID "" with a signed-in customer logs that customer's id. With no
            // customer, the bundle holds customer_id as null.
            customerId = CustomerProvider.getInstance().getCustomer() != null ? CustomerProvider.getInstance().getCustomer().getId() : null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", customerId);
        FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(this);
        firebaseAnalyticsInstance.logEvent("sign_in", bundle);

    }

    /*
     * Navigate the user to the phone number screen
     * */
    @Override
    public final void navigateToPhoneNumber(String userID, String emailAddress, String password) {

        dismissDialogs();

        // An Intent with no target component: it only gathers the extras, and getExtras copies
        // them into the dialog's arguments.
        Intent intent = new Intent();

        intent.putExtra("order_history", orderHistory);
        intent.putExtra("cart", cart);
        intent.putExtra("order_type", orderType);
        intent.putExtra("favorite_home", favoriteHome);
        intent.putExtra("favorite_menu_item", favoriteMenuItem);
        intent.putExtra("customer_id", userID);
        intent.putExtra("email", emailAddress);
        intent.putExtra("password", password);

        // The number is asked for, sent a code and verified in the code dialog over this screen.
        CodeDialogFragment dialog = new CodeDialogFragment();
        dialog.setArguments(intent.getExtras());
        dialog.show(getSupportFragmentManager(), "CodeDialogFragment");

    }

    /**
     * Unlike navigateToPhoneNumber, this opens CodeActivity as a new screen and leaves this
     * activity on the stack. It adds the guest flag and the phone number to the same set of
     * extras.
     */
    @Override
    public final void navigateToCode(boolean isGuest, String permanentID, String emailAddress, String password, String phoneNumber) {
        dismissDialogs();

        Intent intent = new Intent(SignInActivity.this, CodeActivity.class);

        intent.putExtra("order_history", orderHistory);
        intent.putExtra("cart", cart);
        intent.putExtra("order_type", orderType);
        intent.putExtra("favorite_home", favoriteHome);
        intent.putExtra("favorite_menu_item", favoriteMenuItem);
        intent.putExtra("guest", isGuest);
        intent.putExtra("customer_id", permanentID);
        intent.putExtra("email", emailAddress);
        intent.putExtra("password", password);
        intent.putExtra("phone_number", phoneNumber);

        startActivity(intent);
    }

    /*
     * Show error
     * @param error
     * */
    @Override
    public final void showMessageDialog(String error) {
        // Empty title, so only the message text is shown.
        showAlertDialog("", error);
    }

    /**
     * Show toast.
     *
     * @param error
     */
    public final void showToast(String error) {

        // Dismissing first means every path that ends in a toast also closes the loading dialog
        // shown before the request.
        dismissDialogs();
        Toast toast = Toast.makeText(SignInActivity.this, error, Toast.LENGTH_SHORT);
        toast.show();

    }

    /**
     * Show password error
     *
     * @param errorCode
     */
    @Override
    public final void showPasswordError(String errorCode) {
        // errorCode must be non-null. An empty code hides the error view; any other text is shown
        // there and open dialogs, such as the sign-in loading dialog, are closed.
        if (errorCode.isEmpty()) {
            passwordError.setVisibility(View.GONE);
        } else {
            passwordError.setText(errorCode);
            passwordError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    /**
     * Handle back navigation
     */
    @Override
    public final void onBackPressed() {

        // The pending screen and its arguments are cleared on every back press, so nothing
        // continues the interrupted navigation after the user leaves.
        AppSession.getInstance().setPendingScreen(null);
        AppSession.getInstance().setPendingScreenArgs(null);
        // When opened for the order type screen, the back press returns RESULT_OK to it instead of
        // running the default back handling. Both paths end in finish.
        if (orderType) {
            setResult(RESULT_OK, new Intent());
        } else {
            super.onBackPressed();
        }
        finish();
    }

    /**
     * Show API error
     * @param message
     * */
    @Override
    public final void showSignInError(SdkException message) {
        dismissDialogs();
        showToast(message.getMessage());
    }

    /**
     * Bind views.
     *
     * @param savedInstanceState
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Binds every @BindView field; they stay null until this call.
        ButterKnife.bind(this);

        presenter = new SignInPresenterImpl(this);

        // Get the instance the Intent that started this activity
        Bundle extras = getIntent().getExtras();
        // Each flag changes only when its key is present, so a missing key keeps the field's false
        // default. checkout is read with an explicit false default instead.
        if (extras != null) {
            if (extras.containsKey("order_history")) {
                orderHistory = extras.getBoolean("order_history");
            }

            if (extras.containsKey("cart")) {
                cart = extras.getBoolean("cart");
            }

            if (extras.containsKey("order_type")) {
                orderType = extras.getBoolean("order_type");
            }

            if (extras.containsKey("favorite_home")) {
                favoriteHome = extras.getBoolean("favorite_home");
            }

            if (extras.containsKey("favorite_menu_item")) {
                favoriteMenuItem = extras.getBoolean("favorite_menu_item");
            }
            checkout = extras.getBoolean("checkout", false);
        }

    }

    /**
     * These LoginCallback methods do nothing here.
     */
    @Override
    public final void onStatusUpdate(String message) {
    }

    @Override
    public final void onEventReceived(String message) {
    }

    @Override
    public final void onProgress(String arg) {
    }

    /**
     * Handle new intent.
     *
     * @param intent
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent. The origin flags, though, are
        // read only in onCreate and keep their old values.
        setIntent(intent);
    }

    /*
     * Log analytics event
     * @param analyticsEvent
     * @param attributes
     * @param internalBranchLink
     * @param revenue
     * */
    @Override
    public final void logEvent(String analyticsEvent, HashMap<String, String> attributes, String internalBranchLink, double revenue) {
        // Logs under the fixed name Login with the given attributes. analyticsEvent,
        // internalBranchLink and revenue are not used; empty text and 0.0 are passed in their
        // place.
        logEventAttributesMetric("Login", attributes, "", 0.0);
    }

    /*
     * Navigate the user to main screen
     * */
    @Override
    public final void navigateToMain() {

        dismissDialogs();
        Toast.makeText(SignInActivity.this, AppSession.getInstance().getTranslation("signed_in"), Toast.LENGTH_SHORT).show();
        Intent intent;

        // Example: with orderType true, the existing OrderTypeActivity is brought forward whatever
        // the other flags hold.
        if (orderType) {

            intent = new Intent(SignInActivity.this, OrderTypeActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else {

            intent = new Intent(SignInActivity.this, MainActivity.class);

            intent.putExtra("cart", cart);

            // favoriteHome and favoriteMenuItem replace the intent and so drop the cart extra set
            // above. With cart and favoriteHome both true, the new MainActivity intent carries
            // only the sign_in extra.
            if (favoriteHome) {

                intent = new Intent(SignInActivity.this, MainActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else if (favoriteMenuItem) {

                intent = new Intent(SignInActivity.this, MainActivity.class);

                intent.putExtra("menu", true);

                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else if (checkout) {

                // This branch keeps the cart extra, adds checkout and reorders the running
                // MainActivity to the front.
                intent.putExtra("checkout", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else {

                // Default path: passes home and menu and clears any activities above MainActivity.
                intent.putExtra("home", true);
                intent.putExtra("menu", true);

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }

        // Every branch marks its intent with sign_in, and this activity finishes right after
        // starting it.
        intent.putExtra("sign_in", true);

        startActivity(intent);

        finish();

    }

    /**
     * Set presenter
     *
     * @param presenter
     */
    @Override
    public final void setPresenter(Object presenter) {
        // The argument must be a SignInPresenter, or the cast throws ClassCastException.
        this.presenter = (SignInPresenter) presenter;
    }

    /**
     * Show email error
     *
     * @param errorCode
     */
    @Override
    public final void showEmailError(String errorCode) {

        // Same handling as showPasswordError, but on the emailError view.
        if (errorCode.isEmpty()) {
            emailError.setVisibility(View.GONE);
        } else {
            emailError.setText(errorCode);
            emailError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }

    }

    /**
     * Show email error
     *
     * @param errorCode
     */
    @Override
    public final void showEmailValidationError(String errorCode) {

        // Identical to showEmailError and writes to the same emailError view, so a later call of
        // either one replaces the other's message.
        if (errorCode.isEmpty()) {
            emailError.setVisibility(View.GONE);
        } else {
            emailError.setText(errorCode);
            emailError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }

    }

    /**
     * Setup click and editor listeners
     */
    @Override
    public final void setupViews() {
        back.setOnClickListener(view -> onBackPressed());

        // Sign in when the keyboard's done action is pressed on the password field
        password.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // performClick runs the signIn listener below, so the keyboard's done action takes
                // the same path as tapping the button.
                signIn.performClick();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(password.getWindowToken(), 0);
                handled = true;
            }
            return handled;
        });

        signIn.setOnClickListener(view -> {
            showLoadingDialog();
            // Both fields are trimmed before they reach the presenter; the third argument is
            // passed as -1.
            presenter.signIn(email.getText().toString().trim(), password.getText().toString().trim(), -1);
        });

        // Navigate user to GuestActivity
        guest.setOnClickListener(view -> {
            // Forwards the five origin flags to the guest screen; checkout is not passed here, nor
            // to sign-up.
            Intent guest = new Intent(SignInActivity.this, GuestActivity.class);
            guest.putExtra("order_history", orderHistory);
            guest.putExtra("cart", cart);
            guest.putExtra("order_type", orderType);
            guest.putExtra("favorite_home", favoriteHome);
            guest.putExtra("favorite_menu_item", favoriteMenuItem);
            startActivity(guest);
        });

        // Facebook sign in
        facebook.setOnClickListener(view -> {
            // Logging out first clears any earlier Facebook session, so logIn starts a new one.
            LoginController.getInstance().logOut();
            showLoadingDialog();
            String appId = getString(R.string.facebook_app_id);
            HashSet<LogCategory> set = SdkSettings.loggingCategories;
            // The app id comes from resources and is checked for emptiness before being set on
            // SdkSettings for the login call.
            ArgumentChecks.requireNotEmpty(appId, "applicationId");
            SdkSettings.applicationId = appId;
            // Only public_profile and email are requested; email is the field onSuccess later asks
            // the profile request for.
            List<String> permissions = Arrays.asList("public_profile", "email");
            LoginController.getInstance().logIn(SignInActivity.this, permissions);
        });

        // Google sign in
        google.setOnClickListener(view -> {
            // Signing out clears the cached Google account, so the sign-in intent offers the
            // account choice again. Its result returns to onActivityResult under RC_SIGN_IN.
            googleSignInClient.signOut();
            showLoadingDialog();
            Intent signInIntent = googleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        });

        // Navigate user to SignUpActivity
        signUp.setOnClickListener(view -> {
            Intent register = new Intent(SignInActivity.this, SignUpActivity.class);
            register.putExtra("order_history", orderHistory);
            register.putExtra("cart", cart);
            register.putExtra("order_type", orderType);
            register.putExtra("favorite_home", favoriteHome);
            register.putExtra("favorite_menu_item", favoriteMenuItem);
            startActivity(register);
        });

        // Navigate user to ForgotPasswordActivity
        forgotPassword.setOnClickListener(view -> {
            // No origin flags are passed to the forgot password screen.
            Intent forgotPassword = new Intent(SignInActivity.this, ForgotPasswordActivity.class);
            startActivity(forgotPassword);
        });
    }

    /**
     * Handle FB error
     */
    @Override
    public final void onFacebookError() {
        dismissDialogs();
        showToast(AppSession.getInstance().getTranslation("facebook_error"));
    }

}
