package mvp;

import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * The account screens' presenter: profile, addresses, saved cards and points, profile and
 * password changes, sign-out and account deletion.
 */
public interface AccountPresenter {

    void start();

    /**
     * The profile, saved cards and points of My Account and Change Password.
     */
    void loadAccount();

    void loadAddresses();

    /**
     * The bookmarked addresses as JSON, handed to Edit Profile.
     */
    String getLocations();

    /**
     * The bookmarked addresses last loaded or set.
     */
    ArrayList<Address> getAddresses();

    void logOut();

    void updatePassword(String current, String newPassword, String confirm);

    /**
     * The profile form of Edit Profile.
     */
    void loadAccountDetails();

    void setLocations(String locations);

    void updateAccount(String firstName, String lastName, String dateOfBirth, String gender, String phone, String email, String newPassword);

    List<String> getGenders();

    int getGenderIndex(String gender);

    void deleteAccount();
}
