/*
 * Declares every callback of the account screens as a default method, so a screen overrides only
 * those it uses and the rest do nothing. Eleven defaults forward to a second name: the alert, the
 * birth date, the bookmarked addresses, six field errors, the account update and the account
 * deletion. All others have empty bodies. A call to a forwarding name reaches the screen's code
 * when the screen overrides the target. A screen that overrides the forwarding name itself
 * replaces the forward.
 */
package mvp;

import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * The view of the account screens. AccountActivity and ChangePasswordActivity name the callbacks
 * one way, EditProfileActivity another: every name is a default, and the names the presenter calls
 * go on to EditProfileActivity's, so each screen's own override is reached.
 */
public interface AccountView {

    /**
     * The parameter is typed Object, so an implementation casts it to its own presenter type, and
     * a wrong type is not caught at compile time.
     */
    default void setPresenter(Object presenter) {
    }

    default void setupViews() {
    }

    default void setupFonts() {
    }

    default void setupTranslations() {
    }

    default void showError(String message) {
    }

    /**
     * An error the screen shows as an alert (EditProfileActivity's name).
     */
    default void showAlert(String message) {
        // Overriding both showAlert and showError means only showAlert's body runs for this call,
        // while direct showError calls still reach showError.
        showError(message);
    }

    default void showToast(String message) {
    }

    default void showAccountDetails(String firstName, String lastName, String addressLine, String phone, String email) {
    }

    default void populateProfile(String firstName, String lastName, String gender, String phoneNumber, String email) {
    }

    default void showBirthDate(Date date, String text) {
        setDateOfBirth(date, text);
    }

    default void setDateOfBirth(Date dateOfBirth, String dateOfBirthText) {
    }

    default void setEmailVisible(boolean visible) {
    }

    default void setChangePasswordVisible(boolean visible) {
    }

    default void showLoyaltyPoints(Double points) {
    }

    default void refreshSavedCards() {
    }

    default void showBookmarkedAddresses(ArrayList<Address> addresses) {
        showAddresses(addresses);
    }

    default void showAddresses(ArrayList<Address> locations) {
    }

    default void hideAddresses() {
    }

    default void showFirstNameError(String error) {
        setFirstNameError(error);
    }

    default void setFirstNameError(String reason) {
    }

    default void showLastNameError(String error) {
        setLastNameError(error);
    }

    default void setLastNameError(String reason) {
    }

    default void showEmailError(String error) {
        setEmailError(error);
    }

    default void setEmailError(String reason) {
    }

    default void showPhoneNumberError(String error) {
        setPhoneNumberError(error);
    }

    default void setPhoneNumberError(String reason) {
    }

    default void showNewPasswordError(String error) {
        setNewPasswordError(error);
    }

    default void setNewPasswordError(String reason) {
    }

    default void showConfirmNewPasswordError(String error) {
        // Forwards to setConfirmPasswordError, whose name drops the word New, so a screen must
        // override that name to receive this error.
        setConfirmPasswordError(error);
    }

    default void setConfirmPasswordError(String reason) {
    }

    /**
     * Has no second name to forward to, so a screen that does not override it shows nothing for a
     * wrong current password.
     */
    default void showCurrentPasswordError(String error) {
    }

    default void onAccountUpdated() {
        onProfileUpdated();
    }

    default void onProfileUpdated() {
    }

    default void onPasswordUpdated() {
    }

    default void onAccountDeleted() {
        // Only a successful deletion forwards, to showAccountDialog; onAccountDeleteFailed stays
        // empty unless a screen overrides it.
        showAccountDialog();
    }

    default void showAccountDialog() {
    }

    default void onAccountDeleteFailed() {
    }

    default void onRefresh() {
    }

    default void setProgressVisible(boolean progressVisible) {
    }

    default void setRefreshing(boolean refreshing) {
    }

    default void showNotice(String message) {
    }

    default void hideKeyboard() {
    }

    default void onAmountUpdated(Double amount) {
    }

    /**
     * Empty by default, so no event is recorded unless a screen overrides it; value is a primitive
     * double and cannot be null, unlike the Double parameters above.
     */
    default void logEvent(String name, HashMap<String, String> attributes, String identifier, double value) {
    }
}
