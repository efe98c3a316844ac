/*
 * Shows the signed-in customer's account: name, phone, e-mail, bookmarked addresses, saved cards
 * and loyalty points. It also offers buttons to log out, change the password and add an address.
 * The activity is the AccountView for a presenter made in onCreate. On every resume it shows a
 * loading dialog and asks that presenter to start and to load the account and the addresses, and
 * the presenter answers through the show and set callbacks, many of which do nothing on this
 * screen. Every exit goes through onBackPressed, which brings MainActivity forward; the log-out
 * handler sets fromLogOut first, so that call adds the isFromLogOut extra.
 */
package com.ixravel.account.views;

import adapters.AddressListAdapter;

import analytics.AnalyticsHolder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cache.UserCache;

import callbacks.RefreshListener;

import cart.CartHelper;

import com.charrmuhammar.androidapp.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;
import com.ixravel.account.adapters.AccountSavedCardsAdapter;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import utils.AnimationResources;
import core.AppSession;
import core.CustomerProvider;
import core.PriceFormatter;

import helpers.DateFormatter;
import translation.TranslationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import listeners.CloseClickListener;

import localization.ButtonLocalizer;

import mvp.AccountPresenter;
import mvp.AccountPresenterImpl;
import mvp.AccountView;

import app.ui.dialogs.ClickHandler;
import app.ui.dialogs.ViewHelpers;

import fblogin.LoginController;

public class AccountActivity extends BaseActivity implements AccountView {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.action)
    public MaterialButton action;
    @BindView(R.id.cart)
    public ConstraintLayout cart;

    @BindView(R.id.your_details_label)
    public TextView details;
    @BindView(R.id.bookmarked_addresses_label)
    public TextView bookmarkedAddressesLabel;

    @BindView(R.id.full_name)
    public TextView fullName;
    @BindView(R.id.phone_number)
    public TextView phoneNumber;
    @BindView(R.id.email)
    public TextView email;

    @BindView(R.id.log_out)
    public MaterialButton logOut;
    @BindView(R.id.add_address)
    public MaterialButton addAddress;
    @BindView(R.id.change_password)
    public MaterialButton changePassword;
    @BindView(R.id.points_label)
    public TextView pointsLabel;
    @BindView(R.id.revel_reward_point)
    public TextView revelRewardsPoint;
    @BindView(R.id.rv_bookmarked_addresses)
    public RecyclerView rvAddresses;
    @BindView(R.id.rv_saved_cards)
    public RecyclerView rvSavedCards;
    @BindView(R.id.saved_cards_label)
    public TextView savedCardsLabel;

    /**
     * Set only by the log-out handler, just before it calls onBackPressed; onBackPressed reads it
     * to decide whether MainActivity gets the isFromLogOut extra.
     */
    public boolean fromLogOut = false;
    public CartHelper cartHelper = CartHelper.getInstance();
    public AccountPresenter presenter;
    /**
     * Holds the cards shown in rvSavedCards. The same list object is handed to the adapter in
     * setupViews and afterwards is only cleared and refilled by refreshSavedCards, never replaced.
     */
    public ArrayList savedCards = new ArrayList<>();
    public AccountSavedCardsAdapter savedCardsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Binding comes before the presenter is made, so the bound views are already set for any
        // callback the presenter makes.
        ButterKnife.bind(this);
        this.presenter = new AccountPresenterImpl(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The dialog opened here is closed by dismissDialogs in showBookmarkedAddresses or
        // showToast.
        showLoadingDialog();
        // These calls run on every resume, not only the first, so details and addresses are loaded
        // again when the user comes back from the change-password or add-address screens.
        presenter.start();
        presenter.loadAccount();
        presenter.loadAddresses();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Replaces the presenter made in onCreate; an object that is not an AccountPresenter
        // throws ClassCastException.
        this.presenter = (AccountPresenter) presenter;
    }

    @Override
    public void setupTranslations() {
        ViewHelpers.setLocalizedText("back", back);
        ViewHelpers.setLocalizedText("account", title);
        ViewHelpers.setLocalizedText("edit_caps", action);
        // Two labels are translated straight through AppSession and upper-cased here, each call
        // passing a key and an English text; the other labels go through the helper classes.
        changePassword.setText(AppSession.getInstance().getTranslation("change_password_caps", "CHANGE PASSWORD").toUpperCase());
        TranslationUtils.setTranslatedText("your_details_caps", "YOUR DETAILS", details);
        ViewHelpers.setLocalizedText("logout_caps", logOut);
        TranslationUtils.setTranslatedText("bookmarked_addresses_caps", "BOOKMARKED ADDRESSES", bookmarkedAddressesLabel);
        ButtonLocalizer.localize("add_an_address_caps", "ADD AN ADDRESS", addAddress);
        savedCardsLabel.setText(AppSession.getInstance().getTranslation("saved_cards", "SAVED CARDS").toUpperCase());
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        action.setVisibility(View.VISIBLE);

        cartHelper.load().addListener(new RefreshListener(this, 12));

        back.setOnClickListener(new CloseClickListener(this, 2));

        action.setOnClickListener(new ClickHandler(this, 0));

        // Order inside the handler matters. Google sign-out goes first, with options carrying the
        // client id from DateFormatter.getSignInClientId. Then the presenter, the session, the
        // user cache, analytics and the current customer are cleared. Only then is fromLogOut set
        // and onBackPressed called.
        logOut.setOnClickListener(v -> {
            LoginController.getInstance().logOut();
            GoogleSignInOptions googleSignInOptions =
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .requestIdToken(DateFormatter.getSignInClientId(this))
                            .build();
            GoogleSignInClient signInClient = GoogleSignIn.getClient(this, googleSignInOptions);
            // signOut returns a Task that is not waited on, so the clearing below runs while the
            // Google sign-out may still be in progress.
            signInClient.signOut();

            presenter.logOut();
            AppSession.getInstance().clear();
            UserCache.getInstance().clear();
            AnalyticsHolder.INSTANCE.reset();

            CustomerProvider.getInstance().setCustomer(null);

            // Must be set before onBackPressed, which copies it into the intent while building it.
            fromLogOut = true;
            onBackPressed();
        });

        changePassword.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChangePasswordActivity.class);
            startActivity(intent);
            overridePendingTransition(AnimationResources.getForwardEnter(), AnimationResources.getForwardExit());
        });

        addAddress.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddressActivity.class);
            intent.putExtra("fromAccount", true);
            startActivity(intent);
            overridePendingTransition(AnimationResources.getForwardEnter(), AnimationResources.getForwardExit());
        });

        // The adapter is made only once and is reused if setupViews runs again, so it stays tied
        // to the same savedCards list.
        if (savedCardsAdapter == null) {
            savedCardsAdapter = new AccountSavedCardsAdapter(savedCards);
        }
        rvSavedCards.setAdapter(savedCardsAdapter);
    }

    @Override
    public void showError(String error) {
        // The alert is shown with an empty title and the error text as its message.
        showAlertDialog("", error);
    }

    @Override
    public void showToast(String message) {
        // Any loading dialog is closed before the toast appears.
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAccountUpdated() {

    }

    @Override
    public void onAccountDeleted() {

    }

    @Override
    public void onPasswordUpdated() {

    }

    @Override
    public void showConfirmNewPasswordError(String error) {

    }

    @Override
    public void showNewPasswordError(String error) {

    }

    @Override
    public void showFirstNameError(String error) {

    }

    @Override
    public void showLastNameError(String error) {

    }

    @Override
    public void showEmailError(String error) {

    }

    @Override
    public void showBookmarkedAddresses(ArrayList<Address> addresses) {
        // When addresses are present, a new AddressListAdapter built from the presenter is
        // attached and the list is shown. An empty list only hides the list. A null list throws
        // before dismissDialogs runs.
        if (addresses.size() > 0) {
            AddressListAdapter addressAdapter = new AddressListAdapter(this.presenter, false);
            rvAddresses.setAdapter(addressAdapter);
            rvAddresses.setVisibility(View.VISIBLE);
        } else
            rvAddresses.setVisibility(View.GONE);
        // Runs in both branches and ends the loading dialog opened in onResume.
        dismissDialogs();
    }

    @Override
    public void showBirthDate(Date date, String text) {

    }

    @Override
    public void onAccountDeleteFailed() {

    }

    @Override
    public void showCurrentPasswordError(String error) {

    }

    @Override
    public void showLoyaltyPoints(Double points) {
        revelRewardsPoint.setVisibility(View.VISIBLE);
        pointsLabel.setVisibility(View.VISIBLE);
        // String.valueOf prints the Double in Java's form, so 120 points shows as "120.0", and a
        // null value shows "null".
        revelRewardsPoint.setText(String.valueOf(points));
        TranslationUtils.setTranslatedText("loyalty_points", "points", pointsLabel);
    }

    @Override
    public void showPhoneNumberError(String errorMsg) {
    }

    @Override
    public void onBackPressed() {
        // Returns to MainActivity with menu set true and home, cart and settings set false.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("home", false);
        intent.putExtra("menu", true);
        intent.putExtra("cart", false);
        intent.putExtra("settings", false);
        if (fromLogOut) {
            intent.putExtra("isFromLogOut", true);
        }
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing MainActivity to the front instead of
        // starting a new one, and finish below removes this screen from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        startActivity(intent);
        overridePendingTransition(AnimationResources.getBackEnter(), AnimationResources.getBackExit());
        finish();
    }

    @Override
    public void refreshSavedCards() {
        // Clearing and refilling keeps the list object the adapter holds, and the label hides when
        // no cards remain. Requires setupViews to have made savedCardsAdapter, or
        // notifyDataSetChanged throws NullPointerException.
        savedCards.clear();
        savedCards.addAll(AppSession.getInstance().getSavedCards());
        savedCardsLabel.setVisibility(savedCards.isEmpty() ? View.GONE : View.VISIBLE);
        savedCardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEmailVisible(boolean visible) {
        // The e-mail is shown only when the presenter asks for it and the brand id does not match,
        // ignoring case, the fixed id that showAccountDetails also checks.
        email.setVisibility(visible && !DateFormatter.getBrandId().equalsIgnoreCase("SeBwUS2G9SEnkwty") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setChangePasswordVisible(boolean visible) {
        changePassword.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAccountDetails(String firstName, String lastName, String addressLine, String phone, String mail) {
        // Names are joined with one space, so "Ana" and "Lee" give "Ana Lee"; a null part appears
        // as the text "null".
        fullName.setText(firstName + " " + lastName);

        // For this configuration the number is shown with the country dialing code and the e-mail stays hidden.
        if (DateFormatter.getBrandId().equalsIgnoreCase("SeBwUS2G9SEnkwty")) {
            // This drops the first character of phone; a missing or empty number stays as it is.
            // E.g. "0551234" becomes the dialing code followed by "551234".
            phone = phone == null || phone.isEmpty() ? phone : AppSession.getInstance().getCountry().getDialingCode() + phone.substring(1);
            email.setVisibility(View.GONE);
        }

        // Formatting runs on the number after any prefixing above, and the e-mail text is set even
        // when its field is hidden.
        phoneNumber.setText(PriceFormatter.formatPhoneNumber(phone));

        email.setText(mail);
    }

    @Override
    public void logEvent(String name, HashMap<String, String> attr, String identifier, double value) {
        // Forwards the event unchanged to the BaseActivity metric logger.
        logEventAttributesMetric(name, attr, identifier, value);
    }
}
