/*
 * Runs a two-step phone verification dialog. onCreate reads the arguments and picks the step:
 * phone entry when there is no phone_number argument, code entry otherwise. setupViews shows the
 * matching views, builds one empty slot per code digit and wires the buttons to the presenter. The
 * presenter's callbacks then move the dialog on: onCodeSent switches to the code step and restarts
 * the resend countdown, and onVerificationSuccess opens the next activity chosen from the argument
 * flags. Every close path set up here goes through onDismiss, so the card animates out before the
 * dialog is dismissed.
 */
package com.ixravel.verification.views;

import translation.TranslationUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.util.TypedValue;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.models.objects.Concept;

import java.util.ArrayList;
import java.util.HashMap;

import utils.AnimationResources;
import core.AppSession;
import core.PriceFormatter;

import base.BaseDialogFragment;

import otp.OtpPresenter;
import otp.OtpPresenterImpl;
import otp.VerificationView;

import org.jetbrains.annotations.NotNull;

/**
 * Dialog with two steps: a phone-entry step that requests a code, and a code step that takes the
 * one-time code and verifies it. otpStep chooses the step, and the presenter reports back through
 * the VerificationView callbacks.
 */
public class VerifyCodeDialogFragment extends BaseDialogFragment implements VerificationView, VerifyCodeAdapter.OtpListener {

    @BindView(R.id.closeButton)
    public ImageView close;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.content)
    public ConstraintLayout content;
    @BindView(R.id.code_error)
    public TextView codeError;
    @BindView(R.id.count_message)
    public TextView countMessage;
    @BindView(R.id.count)
    public TextView count;
    @BindView(R.id.count_container)
    public LinearLayout countContainer;
    @BindView(R.id.resend_container)
    public LinearLayout resendContainer;
    @BindView(R.id.resend_message)
    public TextView resendMessage;
    @BindView(R.id.resend)
    public TextView resend;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.confirm)
    public TextView confirm;
    @BindView(R.id.otp_list)
    public RecyclerView otpList;
    @BindView(R.id.spaceTwo)
    public View spaceTwo;
    @BindView(R.id.spaceOne)
    public View spaceOne;
    @BindView(R.id.phone_number_container)
    public ConstraintLayout phoneNumberContainer;
    @BindView(R.id.otp_list_layout)
    public ConstraintLayout otpListLayout;
    @BindView(R.id.label)
    public TextView label;
    @BindView(R.id.phone_number_prefix)
    public TextView phoneNumberPrefix;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(R.id.send_code)
    public TextView sendCode;
    @BindView(R.id.buttons_container)
    public ConstraintLayout buttonsContainer;

    /**
     * Built in setupViews and started whenever the code step is shown; onDestroyView cancels it,
     * so setupViews must have run before the view is destroyed.
     */
    public CountDownTimer resendTimer;
    public OtpPresenter presenter;
    /**
     * One string per code box, "" meaning the box is empty; it holds otpLength entries and is also
     * handed to the digit adapter.
     */
    public ArrayList<String> otpDigits;
    public VerifyCodeAdapter otpAdapter;

    /**
     * True shows the code boxes, false the phone entry; onCreate derives it from phoneArg and
     * onCodeSent sets it to true.
     */
    public boolean otpStep = true;
    /**
     * These four flags only steer which activity onVerificationSuccess starts; guest below is
     * forwarded to verifyCode.
     */
    public boolean openCart = false;
    public boolean orderType = false;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;
    public boolean guest = false;
    /**
     * Passed as the first argument to both sendVerificationCode and verifyCode.
     */
    public String customerId = "";

    public static final int DEFAULT_NONE = 0;

    /**
     * The number a code was last requested for, dialing prefix included, and the id it is
     * requested under (ClickHandler kind 20).
     */
    public String fullPhoneNumber;
    /**
     * Takes customerId's value at field initialization, before onCreate reads the arguments, so it
     * does not follow the argument value.
     */
    public String verificationType = customerId;
    /**
     * email and password are passed through unchanged to verifyCode.
     */
    public String email = "";
    public String password = "";
    /**
     * Starts as the phone_number argument and is overwritten with the typed number when Send code
     * is pressed, so Resend targets the last number a code was requested for.
     */
    public String phoneArg = "";
    /**
     * Digit count of the code; setupViews and setOtpCode replace it with the concept's value
     * unless that value is 0.
     */
    public int otpLength = 6;
    /**
     * Remaining countdown time; onTick stores it and it is reset to 60000, but the timer reads it
     * only when setupViews constructs the timer.
     */
    public long resendMillis = 60000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the arguments are read, so a presenter exists even when there are no
        // arguments.
        presenter = new OtpPresenterImpl(this);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("order_history"))
                args.getBoolean("order_history");
            if (args.containsKey("cart"))
                openCart = args.getBoolean("cart");
            if (args.containsKey("order_type"))
                orderType = args.getBoolean("order_type");
            if (args.containsKey("favorite_home"))
                favoriteHome = args.getBoolean("favorite_home");
            if (args.containsKey("favorite_menu_item"))
                favoriteMenuItem = args.getBoolean("favorite_menu_item");
            if (args.containsKey("guest"))
                guest = args.getBoolean("guest");
            if (args.containsKey("customer_id"))
                customerId = args.getString("customer_id");
            if (args.containsKey("email"))
                email = args.getString("email");
            if (args.containsKey("password"))
                password = args.getString("password");
            if (args.containsKey("phone_number"))
                phoneArg = args.getString("phone_number");
        }
        // A missing, null or empty phone_number argument gives the phone step; for example, no
        // arguments at all leaves phoneArg "" and otpStep false.
        otpStep = !(phoneArg == null || phoneArg.isEmpty());
    }

    @NotNull
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back is routed to onDismiss so it plays the closing animation instead of closing the
        // dialog at once.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full-screen window with a transparent background, so the layout's own container
            // fills the screen behind the card.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // let the dialog draw its own status bar background
            TypedValue value = new TypedValue();
            // With resolveRefs true, value.data ends up holding the color value itself, which is
            // then applied to the status bar.
            requireActivity().getTheme().resolveAttribute(R.attr.colorPrimaryDark, value, true);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(value.data);
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_otp, container, false);
        // Binding must happen here, before onViewCreated, because setupViews uses every bound
        // field.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs before setupTranslations, so the "60 seconds" text set there is what
        // shows until the timer's first tick replaces it.
        setupViews();
        setupTranslations();
    }

    @Override
    public void setupViews() {
        // The same four visibility settings are repeated in onCodeSent when the dialog moves from
        // the phone step to the code step.
        if (!otpStep) {
            phoneNumberContainer.setVisibility(View.VISIBLE);
            otpListLayout.setVisibility(View.GONE);
            sendCode.setVisibility(View.VISIBLE);
            buttonsContainer.setVisibility(View.GONE);
        } else {
            phoneNumberContainer.setVisibility(View.GONE);
            otpListLayout.setVisibility(View.VISIBLE);
            sendCode.setVisibility(View.GONE);
            buttonsContainer.setVisibility(View.VISIBLE);
        }

        String selectedCode = AppSession.getInstance().getConcept().getDialingCode();
        // Ensures a leading plus; for example, "971" becomes "+971" and "+971" is kept as is.
        String code = selectedCode.contains("+") ? selectedCode : "+" + selectedCode;
        phoneNumberPrefix.setText(PriceFormatter.formatNumber(code));
        // Caps the local number so prefix digits plus number total 13; for example, "+971" has 3
        // digits, allowing 10.
        phoneNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13 - code.replace("+", "").length()) });

        Concept concept = AppSession.getInstance().getConcept();
        if (concept != null) {
            otpLength = concept.getOtpLength();
            // A concept length of 0 falls back to 6.
            if (otpLength == 0) {
                otpLength = 6;
            }
        }
        // The spacer views are shown only for codes shorter than 6 digits; a 4-digit code shows
        // both.
        if (otpLength < 6) {
            spaceOne.setVisibility(View.VISIBLE);
            spaceTwo.setVisibility(View.VISIBLE);
        } else {
            spaceOne.setVisibility(View.GONE);
            spaceTwo.setVisibility(View.GONE);
        }

        otpDigits = new ArrayList<>(otpLength);
        for (int i = 0; i < otpLength; i++) {
            otpDigits.add("");
        }

        // One grid column per digit, so all boxes sit on a single row.
        otpList.setLayoutManager(new GridLayoutManager(requireContext(), otpLength));
        // The adapter is created once per fragment instance; later calls only refresh it.
        if (otpAdapter == null) {
            otpAdapter = new VerifyCodeAdapter(otpDigits, VerifyCodeDialogFragment.this);
        }
        otpAdapter.notifyDataSetChanged();
        otpList.setAdapter(otpAdapter);

        // A tap on the outer container, outside the card, closes the dialog.
        container.setOnClickListener(v -> onDismiss(getDialog()));
        // Scales the card up from zero around its center while fading it in, both over 300 ms;
        // fillAfter keeps the final, fully shown state.
        AnimationSet set = new AnimationSet(true);
        Animation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);
        set.addAnimation(scaleAnimation);
        Animation fadeIn = new AlphaAnimation(0.f, 1.f);
        fadeIn.setDuration(300);
        fadeIn.setFillBefore(true);
        fadeIn.setFillAfter(true);
        set.addAnimation(fadeIn);
        card.startAnimation(set);

        cancel.setOnClickListener(v -> {
            onDismiss(getDialog());
        });

        close.setOnClickListener(v -> onDismiss(getDialog()));

        phoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                try {
                    Activity activity = getActivity();
                    if (activity != null) {
                        // IME Done acts like Send code and hides the keyboard; returning true
                        // consumes the action, and any other action returns false for default
                        // handling.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            sendCode.performClick();
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(phoneNumber.getWindowToken(), 0);
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        sendCode.setOnClickListener(v -> {
            // loadDialog is matched by dismissDialogs in each presenter callback.
            loadDialog();
            // Stored so that Resend later sends to this same number.
            phoneArg = phoneNumber.getText().toString();
            presenter.sendVerificationCode(customerId, phoneNumber.getText().toString());
        });

        confirm.setOnClickListener(v -> {
            loadDialog();
            // Sends the digits joined by getOtpCode; setOtpCode also reaches this by clicking
            // confirm once every box is filled.
            presenter.verifyCode(customerId, getOtpCode(), guest, email, password);
        });

        // Ticks once a second for the resendMillis value current at construction; onTick shows
        // whole seconds left, so 59400 ms reads as 59.
        resendTimer = new CountDownTimer(resendMillis, 1000) {
            @Override
            public void onFinish() {
                resendMillis = 60000;
                // When the countdown ends, the countdown row is replaced by the resend link.
                countContainer.setVisibility(View.GONE);
                resendContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                resendMillis = millisUntilFinished;
                count.setText(AppSession.getInstance().getTranslation("resend_seconds", "(x) seconds").replace("(x)", PriceFormatter.formatNumber(String.valueOf(millisUntilFinished / 1000))));
            }
        };

        // In the code step the countdown starts at once and the resend link stays hidden until
        // onFinish.
        if (otpStep) {
            resendMillis = 60000;
            countMessage.setVisibility(View.VISIBLE);
            countContainer.setVisibility(View.VISIBLE);
            resendContainer.setVisibility(View.GONE);
            resendTimer.start();
        }

        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend acts only while the countdown row is hidden, which onFinish sets; the
                // link is hidden until the presenter answers, and onCodeSent or onSendCodeError
                // decide what shows next.
                if (countContainer.getVisibility() == View.GONE) {
                    loadDialog();
                    resendContainer.setVisibility(View.GONE);
                    // Resends to the number from the arguments, or the one typed in the phone step.
                    presenter.sendVerificationCode(customerId, phoneArg);
                }
            }
        });
    }

    @Override
    public void setupTranslations() {
        // The title follows the current step; onCodeSent switches it to the verify title later.
        if (!otpStep) {
            title.setText(AppSession.getInstance().translate("enter_phone_number_caps"));
        } else {
            title.setText(AppSession.getInstance().getTranslation("verify_phone_number_caps", "VERIFY PHONE NUMBER"));
        }
        TranslationUtils.setTranslatedText("we_will_send_code_message", "We will send a code to your number. We need your mobile number to verify your identity and to help use contact you in case of an order query. Standard data charge may apply.", label);
        TranslationUtils.setTranslatedText("send_code_caps", "SEND CODE", sendCode);
        TranslationUtils.setTranslatedText("cancel", "CANCEL", cancel);
        TranslationUtils.setTranslatedText("confirm_caps", "CONFIRM", confirm);
        TranslationUtils.setTranslatedText("you_can_resend_the_code", "You can resend the code in", countMessage);
        // Initial countdown text: the (x) placeholder is replaced by the formatted number 60.
        count.setText(AppSession.getInstance().getTranslation("resend_seconds", "(x) seconds").replace("(x)", PriceFormatter.formatNumber("60")));
        TranslationUtils.setTranslatedText("resend_verification_code", "Didn't get the code?", resendMessage);
        TranslationUtils.setTranslatedText("resend", "Resend", resend);
    }

    /**
     * Plays the reverse of the opening animation; only when the fade ends are the dialog dismissed
     * and the base dismissal run.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        AnimationSet set = new AnimationSet(true);
        Animation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);
        set.addAnimation(scaleAnimation);
        Animation fadeOut = new AlphaAnimation(1.f, 0.f);
        fadeOut.setDuration(300);
        fadeOut.setFillBefore(true);
        fadeOut.setFillAfter(true);
        set.addAnimation(fadeOut);
        // The listener sits on the fade, which has the same 300 ms length as the scale, so both
        // have finished when it fires.
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
                VerifyCodeDialogFragment.super.onDismiss(dialog);
            }
        });
        card.startAnimation(set);
    }

    @Override
    public void onDestroyView() {
        // Stops further onTick and onFinish calls, which would otherwise write to views of a
        // destroyed layout.
        resendTimer.cancel();
        super.onDestroyView();
    }

    /**
     * Returns true only if no slot is empty; an empty list also counts as complete.
     */
    public boolean isOtpComplete() {
        for (int i = 0; i < otpDigits.size(); i++) {
            if (otpDigits.get(i).isEmpty())
                return false;
        }
        return true;
    }

    /**
     * Concatenates the slots in order; empty slots add nothing, so ["1","","3"] yields "13".
     */
    public String getOtpCode() {
        StringBuilder code = new StringBuilder("");
        for (int i = 0; i < otpDigits.size(); i++) {
            String digit = otpDigits.get(i);
            code.append("").append(digit);
        }
        return code.toString();
    }

    /**
     * Fills the boxes from a code string, for example one supplied from outside the digit boxes,
     * and submits it when complete.
     */
    public void setOtpCode(String code) {
        try {
            Concept concept = AppSession.getInstance().getConcept();
            if (concept != null) {
                otpLength = concept.getOtpLength();
                if (otpLength == 0) {
                    otpLength = 6;
                }
            }

            // Refilled in place: the boxes' adapter holds this same list.
            otpDigits.clear();
            // Refills the slots to otpLength empty entries before copying, so a shorter code
            // leaves the trailing boxes empty.
            for (int i = 0; i < otpLength; i++) {
                otpDigits.add("");
            }
            // A code longer than otpLength makes set throw once past the last slot; the catch
            // below then skips the refresh and the automatic confirm.
            for (int i = 0; i < code.length(); i++) {
                otpDigits.set(i, "" + code.charAt(i));
            }
            otpAdapter.notifyDataSetChanged();
            // A full code submits at once by clicking confirm, which starts verifyCode.
            if (isOtpComplete()) {
                confirm.performClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onCodeSent() {
        // Only when coming from the phone step is the parent told; a parent that is not an
        // AuthFragment makes the cast throw, which is caught.
        if (!otpStep) {
            try {
                ((AuthFragment) getParentFragment()).onVerificationCodeSent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        otpStep = true;
        phoneNumber.setText("");
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Toast.makeText(activity, AppSession.getInstance().getTranslation("verification_code_sent", "A verification code is sent to your number"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        phoneNumberContainer.setVisibility(View.GONE);
        otpListLayout.setVisibility(View.VISIBLE);
        sendCode.setVisibility(View.GONE);
        buttonsContainer.setVisibility(View.VISIBLE);
        TranslationUtils.setTranslatedText("verify_phone_number_caps", "VERIFY PHONE NUMBER", title);
        resendMillis = 60000;
        countMessage.setVisibility(View.VISIBLE);
        countContainer.setVisibility(View.VISIBLE);
        resendContainer.setVisibility(View.GONE);
        // start restarts the countdown from the duration the timer was built with, even if it is
        // still running.
        resendTimer.start();
        // Closes whatever loadDialog opened for the send request.
        dismissDialogs();
    }

    @Override public void onVerificationSuccess() {
        // Starts the closing animation; the next activity is then started and the host activity is
        // finished.
        onDismiss(getDialog());
        Intent verifiedIntent = new Intent(getActivity(), MainActivity.class);
        int flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;
        // Cases: orderType opens OrderTypeActivity; favoriteHome opens MainActivity without the
        // cart extra, since the intent is replaced; favoriteMenuItem adds menu=true; otherwise
        // MainActivity gets cart, home and menu with CLEAR_TOP.
        if (orderType) {
            verifiedIntent = new Intent(getActivity(), OrderTypeActivity.class);
        } else {
            verifiedIntent.putExtra("cart", openCart);
            if (favoriteHome) {
                verifiedIntent = new Intent(getActivity(), MainActivity.class);
            } else if (favoriteMenuItem) {
                verifiedIntent = new Intent(getActivity(), MainActivity.class);
                verifiedIntent.putExtra("menu", true);
            } else {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
                verifiedIntent.putExtra("home", true);
                verifiedIntent.putExtra("menu", true);
            }
        }

        verifiedIntent.setFlags(flags);
        // Every branch gets sign_in=true and, unless the last branch chose CLEAR_TOP,
        // REORDER_TO_FRONT.
        verifiedIntent.putExtra("sign_in", true);
        startActivity(verifiedIntent);
        getActivity().finish();
        getActivity().overridePendingTransition(AnimationResources.enterAnimation(), AnimationResources.exitAnimation());
    }

    @Override public void onCodeError(String error) {
        dismissDialogs();
        // An empty message hides the inline error line; any other message is shown in it.
        if (error.isEmpty()) {
            codeError.setVisibility(View.GONE);
        } else {
            codeError.setText(error);
            codeError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same handling as onCodeError, for a failed verifyCode call.
     */
    @Override public void onVerifyError(String error) {
        dismissDialogs();
        if (error.isEmpty()) {
            codeError.setVisibility(View.GONE);
        } else {
            codeError.setText(error);
            codeError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSendCodeError(String error) {
        dismissDialogs();
        showAlertDialog("", error);
        // Brings the resend link back so the user can request a code again after a failed send.
        resendContainer.setVisibility(View.VISIBLE);
    }

    @Override public void setupFonts() {}
    @Override public void onError(String message) {
        dismissDialogs();
        showAlertDialog("", message);
    }
    @Override public void logEvent(String name, HashMap<String, String> data, String productName, double productPrice) {}
    /**
     * Throws ClassCastException if the object is not an OtpPresenter.
     */
    @Override public void setPresenter(Object presenter) { this.presenter = (OtpPresenter) presenter; }
}
