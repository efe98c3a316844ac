/*
 * Shows a full-screen, animated dialog that verifies a phone number by one-time code in two
 * phases, backed by an OtpPresenter created in onCreate. When the arguments carry a phone number,
 * the dialog opens in code-entry mode with a 60-second resend countdown. Otherwise, for
 * non-guests, it switches after a short delay to phone-entry mode, where the same EditText takes
 * the number and the confirm button asks the presenter to send a code. The presenter calls back
 * into onCodeSent, showCodeError or goToMainScreen; onCodeSent animates the layout back to the
 * constraint snapshot taken in setupViews and flips to code-entry mode. The codeSent flag decides
 * what the confirm button does, and the close paths run through onDismiss so the card shrinks and
 * fades before the dialog goes away.
 */
package com.ixravel.verification.views;

import translation.TranslationUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;

import app.ui.dialogs.ViewHelpers;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;

import company.tap.gosellapi.R;

import java.util.HashMap;

import utils.AnimationResources;
import core.AppSession;
import core.PriceFormatter;

import base.BaseDialogFragment;

import otp.OtpPresenter;
import otp.OtpPresenterImpl;
import otp.VerificationView;

import org.jetbrains.annotations.NotNull;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import listeners.BackClickListener;

public class CodeDialogFragment extends BaseDialogFragment implements VerificationView {

    @BindView(R.id.container)
    public ConstraintLayout container;

    @BindView(com.checkout.R.id.content)
    public ConstraintLayout content;

    @BindView(com.charrmuhammar.androidapp.R.id.card)
    public CardView card;

    @BindView(com.charrmuhammar.androidapp.R.id.code_container)
    public CardView codeContainer;

    @BindView(com.charrmuhammar.androidapp.R.id.close)
    public ImageButton close;

    @BindView(com.checkout.R.id.title)
    public TextView title;

    @BindView(com.charrmuhammar.androidapp.R.id.code_error)
    public TextView codeError;

    @BindView(com.charrmuhammar.androidapp.R.id.count_message)
    public TextView countMessage;

    @BindView(com.charrmuhammar.androidapp.R.id.count)
    public TextView count;

    @BindView(com.charrmuhammar.androidapp.R.id.resend_message)
    public TextView resendMessage;

    @BindView(com.charrmuhammar.androidapp.R.id.resend)
    public TextView resend;

    @BindView(com.charrmuhammar.androidapp.R.id.phone_number)
    public TextView phoneNumber;

    @BindView(com.charrmuhammar.androidapp.R.id.code)
    public EditText code;

    @BindView(com.charrmuhammar.androidapp.R.id.back)
    public Button back;

    @BindView(com.charrmuhammar.androidapp.R.id.send_confirm)
    public Button sendConfirm;

    @BindView(com.charrmuhammar.androidapp.R.id.count_container)
    public LinearLayout countContainer;

    @BindView(com.charrmuhammar.androidapp.R.id.resend_container)
    public LinearLayout resendContainer;

    @BindView(com.charrmuhammar.androidapp.R.id.label)
    public TextView label;

    /**
     * Snapshot of the content layout's constraints as inflated, cloned in setupViews before the
     * delayed phone-entry switch rewires the confirm button; onCodeSent animates back to it.
     */
    public ConstraintSet constraints;

    /**
     * Phase flag: false means the code field holds a phone number and confirm requests a code,
     * true means it holds the code and confirm verifies it. Set from the phone_number argument in
     * onCreate and set to true when the code-sent transition ends.
     */
    public boolean codeSent = false;
    public boolean fromCart = false;
    public boolean fromOrderType = false;
    public boolean fromFavoriteHome = false;
    public boolean fromFavoriteMenuItem = false;
    /**
     * Selects verifyGuestCode over verifyCode, and keeps guests out of the delayed phone-entry
     * layout switch.
     */
    public boolean isGuest = false;

    public String customerId = "";
    public String email = "";
    public String password = "";
    /**
     * Number as given in the arguments or as built from dialing code plus typed digits; each send
     * and verify call strips any plus and normalizes it again before use.
     */
    public String rawPhoneNumber = "";

    public CountDownTimer countDownTimer;
    /**
     * Seeds the countdown length when the timer is built in setupViews; onTick records the
     * remaining time here, and onFinish and onCodeSent set it back to 60000.
     */
    public long timeLeftMillis = 60000;

    public OtpPresenter presenter;


    /**
     * Routes the system back key into the animated onDismiss instead of the dialog's default
     * cancel, so back plays the same closing animation as the other close paths.
     */
    @Override
    @NotNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };
    }
    /**
     * Inflates the layout and binds the annotated fields; every later method that touches those
     * fields relies on this having run first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.charrmuhammar.androidapp.R.layout.fragment_dialog_code, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Stretches the dialog window to full screen with a transparent background and paints the
     * status bar with the theme's colorPrimaryDark, resolved through a TypedValue; the null check
     * skips this when the fragment has no dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            TypedValue typedValue = new TypedValue();
            requireActivity().getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void logEvent(String event, HashMap<String,String> params, String number, double value) {}

    @Override
    public void setupFonts() {

    }

    /**
     * Fills static texts from session translations with English fallbacks. The phone-number label
     * gets the session's dialing code with a leading plus added when missing, e.g. 44 becomes +44,
     * with digits passed through toEnglishNumber; the confirm handler later reads this label as
     * the prefix of the number.
     */
    @Override
    public void setupTranslations() {
        String phoneCode = AppSession.getSession().getConcept().getDialingCode();
        if (!phoneCode.contains("+")){
            phoneCode = "+" + phoneCode;
        }
        phoneNumber.setText(PriceFormatter.toEnglishNumber(phoneCode));
        TranslationUtils.setTranslatedText("verify_phone_number_caps", "VERIFY PHONE NUMBER", title);
        code.setHint(AppSession.getSession().getTranslation("enter_code_here", "Enter code here"));
        back.setText(AppSession.getSession().getTranslation("cancel", "CANCEL"));
        sendConfirm.setText(AppSession.getSession().getTranslation("confirm_caps", "CONFIRM"));
        TranslationUtils.setTranslatedText("you_can_resend_the_code", "You can resend the code in", countMessage);
        // The resend_seconds template holds an (x) placeholder that is replaced by the seconds
        // count, here the initial 60.
        count.setText(AppSession.getSession().getTranslation("resend_seconds", "(x) seconds").replace("(x)", PriceFormatter.toEnglishNumber("60")));
        TranslationUtils.setTranslatedText("resend_verification_code", "Didn't get the code?", resendMessage);
        TranslationUtils.setTranslatedText("resend", "Resend", resend);
        TranslationUtils.setTranslatedText("we_will_send_code_message", "We will send a code to your number. We need your mobile number to verify your identity and to help use contact you in case of an order query. Standard data charge may apply.", label);
    }

    /**
     * setupViews runs before setupTranslations, so texts land on views whose listeners and timer
     * are already set; the phone-entry switch posted by setupViews fires later and overrides some
     * of these texts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
        setupTranslations();
    }

    /**
     * Wires the listeners, plays the opening animation and builds the countdown, then chooses the
     * starting phase from codeSent.
     */
    @Override
    public void setupViews() {
        // A tap on the outer container closes the dialog with the exit animation.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss(getDialog());
            }
        });

        // Opening animation: the card grows from its center and fades in over 300 ms; fill before
        // and after keep it at the start values before running and at full size and opacity after.
        AnimationSet set = new AnimationSet(true);
        Animation scale = new ScaleAnimation(0.0f, 1.0f,
                0.0f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        scale.setFillAfter(true);
        set.addAnimation(scale);

        Animation fade = new AlphaAnimation(0.0f, 1.0f);
        fade.setDuration(300);
        fade.setFillBefore(true);
        fade.setFillAfter(true);
        set.addAnimation(fade);

        card.startAnimation(set);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself before rewriting the text so its own setText does
                // not call it again, converts any digits to English ones, moves the cursor to the
                // end and then reattaches.
                code.removeTextChangedListener(this);
                code.setText(PriceFormatter.toEnglishNumber(code.getText().toString()));
                code.setSelection(s.length());
                code.addTextChangedListener(this);
            }
        };

        code.addTextChangedListener(textWatcher);

        // The keyboard's Done action submits through the confirm button and hides the soft
        // keyboard; other actions return false so the system handles them.
        code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = true;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendConfirm.performClick();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(code.getWindowToken(), 0);
                } else {
                    handled = false;
                }
                return handled;
            }
        });

        constraints = new ConstraintSet();
        constraints.clone(content);

        ConstraintSet afterSetConstraints = new ConstraintSet();
        afterSetConstraints.clone(content);
        afterSetConstraints.setGuidelineBegin(R.id.guideline, 0);
        afterSetConstraints.connect(com.charrmuhammar.androidapp.R.id.code_container, ConstraintSet.START, ConstraintSet.PARENT_ID,
                ConstraintSet.END);
        afterSetConstraints.connect(com.charrmuhammar.androidapp.R.id.code_container, ConstraintSet.END, ConstraintSet.PARENT_ID,
                ConstraintSet.END);
        afterSetConstraints.connect(com.charrmuhammar.androidapp.R.id.back, ConstraintSet.START, ConstraintSet.PARENT_ID,
                ConstraintSet.START);
        afterSetConstraints.connect(com.charrmuhammar.androidapp.R.id.back, ConstraintSet.END, ConstraintSet.PARENT_ID,
                ConstraintSet.START);
        afterSetConstraints.connect(com.charrmuhammar.androidapp.R.id.send_confirm, ConstraintSet.START, ConstraintSet.PARENT_ID,
                ConstraintSet.START);
        afterSetConstraints.connect(com.charrmuhammar.androidapp.R.id.send_confirm, ConstraintSet.END, ConstraintSet.PARENT_ID,
                ConstraintSet.END);

        // Cancel closes through the same animated dismissal.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss(getDialog());
            }
        });

        // Shows a loading dialog, then acts on the phase. In code mode the number and code are
        // trimmed, stripped of plus and normalized before verifying. In phone mode the number is
        // the dialing-code label plus the typed digits, e.g. +44 and 7700900123 give 447700900123,
        // stored in rawPhoneNumber for the later verify and resend calls.
        sendConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDialog();
                if (codeSent){
                    if (!isGuest) {
                        presenter.verifyCode(customerId, email, password, PriceFormatter.normalizeNumber(rawPhoneNumber.trim().replace("+", "")), PriceFormatter.normalizeNumber(code.getText().toString().trim()));
                    }else {
                        presenter.verifyGuestCode(PriceFormatter.normalizeNumber(rawPhoneNumber.trim().replace("+", "")), PriceFormatter.normalizeNumber(code.getText().toString().trim()));
                    }
                }else {
                    rawPhoneNumber = (phoneNumber.getText().toString() + code.getText().toString()).trim().replace("+", "");
                    presenter.sendCode(customerId, PriceFormatter.normalizeNumber(rawPhoneNumber.trim().replace("+", "")));
                }
            }
        });


        // Counts down from timeLeftMillis in one-second ticks, showing whole seconds left, so
        // 59400 ms shows 59; at the end it hides the countdown row and shows the resend row, which
        // is the condition the resend link checks.
        countDownTimer = new CountDownTimer(timeLeftMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                timeLeftMillis = millisUntilFinished;
                count.setText(AppSession.getSession().getTranslation("resend_seconds", "(x) seconds").replace("(x)", PriceFormatter.toEnglishNumber(String.valueOf(millisUntilFinished / 1000))));
            }

            @Override
            public void onFinish() {
                timeLeftMillis = 60000;
                countContainer.setVisibility(View.GONE);
                resendContainer.setVisibility(View.VISIBLE);
            }
        };

        // With a number from the arguments the countdown starts at once; otherwise the phone-entry
        // switch runs 100 ms later.
        if (codeSent){
            countDownTimer.start();
        }else {
            // Without a phone number, switch the dialog to phone number entry
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Guests keep the layout as inflated. For others the timer stops, the confirm
                    // button spans the parent width, the code field takes up to 15 characters
                    // aligned to the start, the dialing-code label shows before it, and the
                    // countdown and resend rows hide.
                    if (!isGuest){
                        if (countDownTimer != null)
                            countDownTimer.cancel();
                        codeSent = false;
                        ViewHelpers.setLocalizedText("enter_phone_number_caps", title);
                        label.setVisibility(View.VISIBLE);
                        sendConfirm.setText(AppSession.getSession().getTranslation("send_code_caps", "SEND CODE"));
                        back.setVisibility(View.GONE);
                        close.setVisibility(View.VISIBLE);
                        ConstraintLayout mConstraintLayout = getView().findViewById(com.checkout.R.id.content);
                        ConstraintSet layoutConstraints = new ConstraintSet();
                        layoutConstraints.clone(mConstraintLayout);
                        layoutConstraints.connect(com.charrmuhammar.androidapp.R.id.send_confirm, ConstraintSet.START, ConstraintSet.PARENT_ID,
                                ConstraintSet.START);
                        layoutConstraints.connect(com.charrmuhammar.androidapp.R.id.send_confirm, ConstraintSet.END, ConstraintSet.PARENT_ID,
                                ConstraintSet.END);
                        layoutConstraints.applyTo(mConstraintLayout);
                        code.setHint(AppSession.getSession().getTranslation("enter_number_here", "Enter number here"));
                        code.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

                        countMessage.setVisibility(View.GONE);
                        phoneNumber.setVisibility(View.VISIBLE);
                        code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                        countContainer.setVisibility(View.GONE);
                        resendContainer.setVisibility(View.GONE);

                        // The close button is shown only in this mode, and its click goes to a
                        // BackClickListener built with this fragment.
                        close.setOnClickListener(new BackClickListener(CodeDialogFragment.this, 23));
                    }
                }
            }, 100);
        }

        // Resend acts only once the countdown row is hidden, that is after the timer finished, and
        // requests a new code for the stored number.
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countContainer.getVisibility() == View.GONE){
                    loadDialog();
                    presenter.sendCode(customerId, PriceFormatter.normalizeNumber(rawPhoneNumber.trim().replace("+", "")));
                }
            }
        });
    }

    /**
     * Clears the loading dialog before showing the error in an alert with an empty title.
     */
    @Override
    public void showError(String error) {
        dismissDialogs();
        showAlertDialog("", error);
    }

    /**
     * Presenter callback after a code was requested: clears the input, shows a toast when still
     * attached to an activity, then animates the content back to the saved constraints.
     */
    @Override
    public void onCodeSent() {
        code.setText("");
        dismissDialogs();

        try {
            FragmentActivity activity = getActivity();
            if (activity != null){
                Toast.makeText(activity, AppSession.getSession().getTranslation("verification_code_sent", "A verification code is sent to your number"), Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // Code-mode state is applied when the transition ends: codeSent becomes true,
        // timeLeftMillis returns to 60000 and the timer starts, close hides and loses its
        // listener, and the code field is centered with a 6-character limit while the number label
        // hides.
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.addListener(new Transition.TransitionListener() {

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }

            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                label.setVisibility(View.GONE);
                codeSent = true;
                TranslationUtils.setTranslatedText("verify_phone_number_caps", "VERIFY PHONE NUMBER", title);
                sendConfirm.setText(AppSession.getSession().getTranslation("confirm_caps", "CONFIRM"));
                code.requestLayout();
                timeLeftMillis = 60000;
                close.setVisibility(View.INVISIBLE);
                close.setOnClickListener(null);
                countMessage.setVisibility(View.VISIBLE);
                countContainer.setVisibility(View.VISIBLE);
                resendContainer.setVisibility(View.GONE);
                countDownTimer.start();
                back.setVisibility(View.VISIBLE);
                code.setHint(AppSession.getSession().getTranslation("enter_code_here", "Enter code here"));
                code.setGravity(Gravity.CENTER);
                phoneNumber.setVisibility(View.GONE);
                code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            }
        });

        // beginDelayedTransition must come before applyTo so the constraint change animates
        // instead of jumping.
        TransitionManager.beginDelayedTransition(content, transitionSet);
        constraints.applyTo(content);
    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * Close paths end here: the card shrinks to its center and fades over 300 ms, and only when
     * the fade ends is the dialog dismissed and the base onDismiss called.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {

        AnimationSet set = new AnimationSet(true);
        Animation scale = new ScaleAnimation(1.0f, 0.0f,
                1.0f, 0.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        scale.setFillAfter(true);
        set.addAnimation(scale);

        Animation fade = new AlphaAnimation(1.0f, 0.0f);
        fade.setDuration(300);
        fade.setFillBefore(true);
        fade.setFillAfter(true);
        set.addAnimation(fade);

        fade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
                CodeDialogFragment.super.onDismiss(dialog);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        card.startAnimation(set);
    }

    /**
     * Stops the countdown so its ticks no longer write to views being torn down.
     */
    @Override
    public void onDestroyView() {
        countDownTimer.cancel();
        super.onDestroyView();
    }

    /**
     * Replaces the presenter built in onCreate; the object must be an OtpPresenter or the cast
     * throws.
     */
    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (OtpPresenter) presenter;
    }

    /**
     * Creates the presenter and reads optional arguments, each field keeping its default when its
     * key is absent. A null or empty phone_number leaves codeSent false, so the dialog starts by
     * asking for a number; any other value starts it in code mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OtpPresenterImpl(this);
        Bundle bundle = this.getArguments();
        if (bundle != null) {

            if (bundle.containsKey("order_history")) {
                bundle.getBoolean("order_history");
            }

            if (bundle.containsKey("cart")) {
                fromCart = bundle.getBoolean("cart");
            }

            if (bundle.containsKey("order_type")) {
                fromOrderType = bundle.getBoolean("order_type");
            }

            if (bundle.containsKey("favorite_home")) {
                fromFavoriteHome = bundle.getBoolean("favorite_home");
            }

            if (bundle.containsKey("favorite_menu_item")) {
                fromFavoriteMenuItem = bundle.getBoolean("favorite_menu_item");
            }

            if (bundle.containsKey("guest")) {
                isGuest = bundle.getBoolean("guest");
            }

            if (bundle.containsKey("customer_id")) {
                customerId = bundle.getString("customer_id");
            }

            if (bundle.containsKey("email")) {
                email = bundle.getString("email");
            }

            if (bundle.containsKey("password")) {
                password = bundle.getString("password");
            }

            if (bundle.containsKey("phone_number")) {
                rawPhoneNumber = bundle.getString("phone_number");
            }
        }

        if (rawPhoneNumber == null || rawPhoneNumber.isEmpty()){
            codeSent = false;
        }else {
            codeSent = true;
        }
    }

    /**
     * An empty message hides the error line; any other text is shown in it. The loading dialog is
     * cleared first in both cases.
     */
    @Override
    public void showCodeError(String error) {
        dismissDialogs();
        if (error.isEmpty()) {
            codeError.setVisibility(View.GONE);
        } else {
            codeError.setText(error);
            codeError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same handling as showCodeError: empty hides the error line, other text shows in it.
     */
    @Override
    public void showCodeErrorMessage(String error) {
        dismissDialogs();
        if (error.isEmpty()) {
            codeError.setVisibility(View.GONE);
        } else {
            codeError.setText(error);
            codeError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After verification, closes the dialog and opens the next screen by entry point:
     * OrderTypeActivity brought to front when started from order type; MainActivity brought to
     * front from favorites, with a menu extra for the menu-item case; otherwise MainActivity with
     * clear-top and home and menu extras. The intent carries sign_in true, and the host activity
     * finishes with the app's transition animations.
     */
    @Override
    public void goToMainScreen() {
        onDismiss(getDialog());
        Intent intent = new Intent(getActivity(), MainActivity.class);
        if (fromOrderType){
            intent = new Intent(getActivity(), OrderTypeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }else {
            intent.putExtra("cart", fromCart);
            if (fromFavoriteHome){
                intent = new Intent(getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }else if (fromFavoriteMenuItem){
                intent = new Intent(getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("menu", true);
            }else {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("home", true);
                intent.putExtra("menu", true);
            }
        }
        intent.putExtra("sign_in", true);
        startActivity(intent);
        getActivity().finish();
        getActivity().overridePendingTransition(AnimationResources.getEnterAnimation(), AnimationResources.getExitAnimation());
    }
}
