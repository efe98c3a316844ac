/*
 * Connects the account screens to the server. It loads the profile, saved cards, points and
 * bookmarked addresses, checks and sends profile and password changes, and signs out or deletes
 * the account. The requests use the signed-in customer's id from CustomerProvider, and loadAccount
 * and loadAccountDetails make no request when there is none. Each profile the server returns is
 * stored back into CustomerProvider through saveProfile. Addresses live in two fields that
 * setAddresses keeps in step, the JSON text and the parsed list. Failures go under the form field
 * the server names or into a general message.
 */
package mvp;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import core.AppSession;
import core.CustomerProvider;
import core.ErrorMessages;
import helpers.DateFormatter;
import network.ResponseCallback;
import services.AccountService;
import services.CustomerService;

public class AccountPresenterImpl implements AccountPresenter {

    /**
     * The genders as the server keeps them; the spinner shows their translations in this order.
     */
    private static final List<String> GENDERS = Arrays.asList("male", "female");

    public final AccountView view;
    /**
     * Replaced as a whole by setAddresses; it stays empty until a load or a setLocations call.
     */
    public ArrayList<Address> addresses = new ArrayList<>();
    /**
     * The JSON text that getLocations hands to Edit Profile; it starts as an empty array and is
     * always set to array text, never null.
     */
    private String locations = "[]";

    public AccountPresenterImpl(AccountView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    private static AppSession session() {
        return AppSession.getInstance();
    }

    /**
     * Null when nobody is signed in; callers use it as the signed-in check.
     */
    private static String customerId() {
        Customer customer = CustomerProvider.getInstance().getCustomer();
        return customer != null ? customer.getId() : null;
    }

    /**
     * Shared by the error paths below, so they all fall back to the same translated generic text.
     */
    private static String errorText(Object error) {
        return ErrorMessages.extract(error, session().translateOrDefault("an_error_occurred", "An error occurred. Please try again."), null);
    }

    /**
     * Keeps the customer's new profile ({id, attributes}) with the token of the signed-in session.
     */
    private static Customer saveProfile(JSONObject data) throws JSONException {
        // put overwrites any token the response holds. getCustomer must return a customer here,
        // and callers catch the JSONException this method declares.
        data.put("token", CustomerProvider.getInstance().getCustomer().getToken());
        Customer customer = DateFormatter.gson().fromJson(data.toString(), Customer.class);
        CustomerProvider.getInstance().setCustomer(customer);
        return customer;
    }

    /**
     * Profile, saved cards and points of the signed-in customer.
     */
    @Override
    public void loadAccount() {
        String id = customerId();
        // With no customer, none of the three requests below is made.
        if (id == null) {
            return;
        }
        // The three requests run independently, and each updates its own part of the screen
        // whenever its answer arrives.
        AccountService.getInstance().fetchProfile(id, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                try {
                    Customer.Attributes profile = saveProfile(((JSONObject) json).getJSONObject("data")).getAttributes();
                    // A missing e-mail becomes an empty string, which also hides the e-mail row.
                    String email = profile.getEmail() != null ? profile.getEmail() : "";
                    view.showAccountDetails(profile.getFirstName(), profile.getLastName(), "", profile.getMobile(), email);
                    view.setEmailVisible(!email.isEmpty());
                    // Change Password shows only when the account type is "full", in any letter
                    // case.
                    view.setChangePasswordVisible("full".equalsIgnoreCase(profile.getAccountType()));
                    HashMap<String, String> attributes = new HashMap<>();
                    attributes.put("customer_id", id);
                    view.logEvent("MyAccountView", attributes, null, 0d);
                } catch (JSONException e) {
                    // A response without a data object is reported with the response itself passed
                    // as the error.
                    view.showError(errorText(json));
                }
            }

            @Override
            public void onError(Object error) {
                view.showError(errorText(error));
            }
        });
        CustomerService.getInstance().fetchCards(id, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                // The cards are kept in the session as JSON text; refreshSavedCards also runs on
                // failure, with the session left as it was.
                session().setSavedCardsJson(((JSONObject) json).optJSONArray("data").toString());
                view.refreshSavedCards();
            }

            @Override
            public void onError(Object error) {
                view.refreshSavedCards();
            }
        });
        CustomerService.getInstance().fetchLoyalty(id, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                JSONObject attributes = ((JSONObject) json).optJSONObject("data").optJSONObject("attributes");
                // A missing balance shows as 0; a failed points request changes nothing on the
                // screen.
                view.showLoyaltyPoints(attributes.optDouble("current_balance", 0));
            }

            @Override
            public void onError(Object error) {
            }
        });
    }

    @Override
    public void loadAddresses() {
        String id = customerId();
        // With no customer the current list, empty unless set earlier, is shown at once; a failed
        // request also shows the current list.
        if (id == null) {
            view.showBookmarkedAddresses(addresses);
            return;
        }
        AccountService.getInstance().fetchAddresses(id, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                setAddresses(((JSONObject) json).optJSONArray("data"));
                view.showBookmarkedAddresses(addresses);
            }

            @Override
            public void onError(Object error) {
                view.showBookmarkedAddresses(addresses);
            }
        });
    }

    private void setAddresses(JSONArray array) {
        // A null array is stored as "[]", so locations always holds array text; the null check
        // keeps addresses non-null.
        locations = array != null ? array.toString() : "[]";
        ArrayList<Address> list = DateFormatter.gson().fromJson(locations, new TypeToken<ArrayList<Address>>() {}.getType());
        addresses = list != null ? list : new ArrayList<>();
    }

    @Override
    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    @Override
    public String getLocations() {
        return locations;
    }

    @Override
    public void setLocations(String locations) {
        // Text that is not a JSON array empties both fields instead of keeping the old addresses.
        try {
            setAddresses(new JSONArray(locations));
        } catch (JSONException e) {
            setAddresses(null);
        }
        if (addresses.isEmpty()) {
            view.hideAddresses();
        } else {
            view.showAddresses(addresses);
        }
    }

    /**
     * Ends the customer's session on the server; the screen clears it in the app.
     */
    @Override
    public void logOut() {
        // Only the server sign-out is requested, and its outcome is ignored; a guest sends
        // nothing.
        if (customerId() != null) {
            AccountService.getInstance().signOut(new ResponseCallback() {
                @Override
                public void onSuccess(Object json) {
                }

                @Override
                public void onError(Object error) {
                }
            });
        }
    }

    @Override
    public void updatePassword(String current, String newPassword, String confirm) {
        // Old messages are cleared first so only this attempt's problems show, and each failing
        // field is marked before returning.
        view.showCurrentPasswordError("");
        view.showNewPasswordError("");
        view.showConfirmNewPasswordError("");
        boolean valid = true;
        if (current.isEmpty()) {
            view.showCurrentPasswordError(session().translateOrDefault("enter_current_password", "Enter your current password"));
            valid = false;
        }
        // Length is checked before the match, so a short password gets only the length error:
        // "abc" with confirm "abd" shows just that one.
        if (newPassword.length() < 6) {
            view.showNewPasswordError(session().translateOrDefault("password_min_length", "The password needs at least 6 characters"));
            valid = false;
        } else if (!newPassword.equals(confirm)) {
            view.showConfirmNewPasswordError(session().translateOrDefault("passwords_do_not_match", "The passwords do not match"));
            valid = false;
        }
        if (!valid) {
            return;
        }
        // The id is used unchecked, so a signed-in customer is needed.
        AccountService.getInstance().updatePassword(customerId(), current, newPassword, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                view.onPasswordUpdated();
            }

            @Override
            public void onError(Object error) {
                // A refusal under messages.current_password puts its first message under the
                // current password field; any other failure becomes a general error.
                JSONArray messages = error instanceof JSONObject && ((JSONObject) error).optJSONObject("messages") != null
                        ? ((JSONObject) error).optJSONObject("messages").optJSONArray("current_password") : null;
                if (messages != null) {
                    view.showCurrentPasswordError(messages.optString(0));
                } else {
                    view.showError(errorText(error));
                }
            }
        });
    }

    /**
     * The profile form: names, gender, phone, e-mail and date of birth from the server.
     */
    @Override
    public void loadAccountDetails() {
        String id = customerId();
        if (id == null) {
            return;
        }
        AccountService.getInstance().fetchProfile(id, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                try {
                    Customer.Attributes profile = saveProfile(((JSONObject) json).getJSONObject("data")).getAttributes();
                    view.populateProfile(profile.getFirstName(), profile.getLastName(), profile.getGender(), profile.getMobile(),
                            profile.getEmail() != null ? profile.getEmail() : "");
                    Date dateOfBirth = null;
                    String text = null;
                    if (profile.getDateOfBirth() != null) {
                        // The server's yyyy-MM-dd is shown as MM/dd/yy, so 1990-04-23 becomes
                        // 04/23/90; the English locale keeps both patterns independent of the
                        // device language.
                        dateOfBirth = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(profile.getDateOfBirth());
                        text = new SimpleDateFormat("MM/dd/yy", Locale.ENGLISH).format(dateOfBirth);
                    }
                    // With no stored date both values are null; a date the pattern cannot read
                    // goes to the alert instead.
                    view.showBirthDate(dateOfBirth, text);
                } catch (JSONException | ParseException e) {
                    view.showAlert(errorText(json));
                }
            }

            @Override
            public void onError(Object error) {
                view.showAlert(errorText(error));
            }
        });
    }

    /**
     * Checks the form, then saves it on the server; the server's refusals go under their fields.
     * The date of birth comes as the field shows it ("MM/dd/yy"); the gender as the spinner does.
     */
    @Override
    public void updateAccount(String firstName, String lastName, String dateOfBirth, String gender, String phone, String email, String newPassword) {
        // As in updatePassword, old errors are cleared and every failing field is shown together
        // before returning.
        view.showFirstNameError("");
        view.showLastNameError("");
        view.showEmailError("");
        view.showPhoneNumberError("");
        view.showNewPasswordError("");
        boolean valid = true;
        if (firstName.isEmpty()) {
            view.showFirstNameError(session().translateOrDefault("enter_first_name", "Enter your first name"));
            valid = false;
        }
        if (lastName.isEmpty()) {
            view.showLastNameError(session().translateOrDefault("enter_last_name", "Enter your last name"));
            valid = false;
        }
        if (phone == null || phone.isEmpty()) {
            view.showPhoneNumberError(session().translateOrDefault("enter_phone_number", "Enter your phone number"));
            valid = false;
        }
        // An empty new password means no change; only a non-empty one under 6 characters is
        // refused.
        if (!newPassword.isEmpty() && newPassword.length() < 6) {
            view.showNewPasswordError(session().translateOrDefault("password_min_length", "The password needs at least 6 characters"));
            valid = false;
        }
        if (!valid) {
            return;
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("first_name", firstName);
        profile.addProperty("last_name", lastName);
        profile.addProperty("mobile", phone);
        profile.addProperty("email", email);
        // The spinner's translated text is looked up in getGenders, and the same position in
        // GENDERS gives the server value: the translated Female at index 1 sends "female". Text
        // found in neither list sends no gender.
        int genderIndex = getGenders().indexOf(gender);
        if (genderIndex >= 0) {
            profile.addProperty("gender", GENDERS.get(genderIndex));
        }
        try {
            // The field's MM/dd/yy text is sent as yyyy-MM-dd, so 04/23/90 becomes 1990-04-23;
            // SimpleDateFormat places a two-digit year within 80 years before and 20 after today.
            // Unparsable text sends no date.
            Date date = new SimpleDateFormat("MM/dd/yy", Locale.ENGLISH).parse(dateOfBirth);
            profile.addProperty("date_of_birth", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date));
        } catch (ParseException e) {
            // no date chosen: the field shows its placeholder
        }
        if (!newPassword.isEmpty()) {
            profile.addProperty("password", newPassword);
        }
        // The e-mail is sent as given, even empty; the stored profile is replaced only after the
        // server accepts the change.
        AccountService.getInstance().updateProfile(customerId(), profile, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                try {
                    saveProfile(((JSONObject) json).getJSONObject("data"));
                    view.onAccountUpdated();
                } catch (JSONException e) {
                    view.showAlert(errorText(json));
                }
            }

            @Override
            public void onError(Object error) {
                // Without a messages object the failure goes to the alert; otherwise the first
                // message of each named field goes under that field, so several can show at once.
                JSONObject messages = error instanceof JSONObject ? ((JSONObject) error).optJSONObject("messages") : null;
                if (messages == null) {
                    view.showAlert(errorText(error));
                    return;
                }
                if (messages.has("first_name")) {
                    view.showFirstNameError(messages.optJSONArray("first_name").optString(0));
                }
                if (messages.has("last_name")) {
                    view.showLastNameError(messages.optJSONArray("last_name").optString(0));
                }
                if (messages.has("email")) {
                    view.showEmailError(messages.optJSONArray("email").optString(0));
                }
                if (messages.has("mobile")) {
                    view.showPhoneNumberError(messages.optJSONArray("mobile").optString(0));
                }
                if (messages.has("password")) {
                    view.showNewPasswordError(messages.optJSONArray("password").optString(0));
                }
            }
        });
    }

    @Override
    public List<String> getGenders() {
        // Translated in the same order as GENDERS, so one index names the same gender in both
        // lists.
        return Arrays.asList(session().translateOrDefault("male", "Male"), session().translateOrDefault("female", "Female"));
    }

    @Override
    public int getGenderIndex(String gender) {
        // Maps a server value of any case to a spinner position: "FEMALE" gives 1, and null, empty
        // or unknown values give 0, the first gender.
        return Math.max(0, GENDERS.indexOf(gender == null ? "" : gender.toLowerCase(Locale.ENGLISH)));
    }

    @Override
    public void deleteAccount() {
        // A signed-in customer is needed; the screen hears of success through onAccountDeleted,
        // and failures go to the alert.
        AccountService.getInstance().deleteAccount(customerId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                view.onAccountDeleted();
            }

            @Override
            public void onError(Object error) {
                view.showAlert(errorText(error));
            }
        });
    }
}
