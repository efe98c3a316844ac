package mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import core.CustomerProvider;
import testing.Answer;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class AccountPresenterImplTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * What the presenter showed, by callback name.
     */
    private final Map<String, String> shown = new HashMap<>();
    private final AccountPresenterImpl presenter = new AccountPresenterImpl(new AccountView() {
        @Override
        public void populateProfile(String firstName, String lastName, String gender, String phoneNumber, String email) {
            shown.put("profile", firstName + " " + lastName + " " + gender + " " + phoneNumber);
        }

        @Override
        public void setDateOfBirth(Date dateOfBirth, String dateOfBirthText) {
            shown.put("dateOfBirth", dateOfBirthText);
        }

        @Override
        public void setPhoneNumberError(String reason) {
            shown.put("phoneError", reason);
        }

        @Override
        public void showCurrentPasswordError(String error) {
            shown.put("currentPasswordError", error);
        }

        @Override
        public void showConfirmNewPasswordError(String error) {
            shown.put("confirmError", error);
        }

        @Override
        public void onProfileUpdated() {
            shown.put("updated", "yes");
        }

        @Override
        public void onPasswordUpdated() {
            shown.put("passwordUpdated", "yes");
        }

        @Override
        public void showAccountDialog() {
            shown.put("deleted", "yes");
        }
    });

    @Before
    public void signIn() {
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class));
    }

    @Test
    public void anEditedProfileIsSavedOnTheServerAndAnEmptyPhoneIsRefused() {
        presenter.updateAccount("Sara", "Smith", "03/04/95", "Female", "", "sara@example.com", "");
        assertEquals("Enter your phone number", shown.get("phoneError"));

        presenter.updateAccount("Sara", "Smith", "03/04/95", "Female", "+966500000009", "sara@example.com", "");
        Answer.until(() -> shown.containsKey("updated"));
        assertEquals("", shown.get("phoneError"));
        presenter.loadAccountDetails();
        Answer.until(() -> shown.containsKey("profile"));
        assertEquals("Sara Smith female +966500000009", shown.get("profile"));
        assertEquals("03/04/95", shown.get("dateOfBirth"));
    }

    @Test
    public void aWrongCurrentPasswordShowsItsErrorAndTheRightOneChangesIt() {
        presenter.updatePassword("demo1234", "secret99", "secret98");
        assertEquals("The passwords do not match", shown.get("confirmError"));

        presenter.updatePassword("wrong", "secret99", "secret99");
        Answer.until(() -> !shown.get("currentPasswordError").isEmpty());
        assertEquals("The current password is not correct.", shown.get("currentPasswordError"));

        presenter.updatePassword("demo1234", "secret99", "secret99");
        Answer.until(() -> shown.containsKey("passwordUpdated"));
        assertEquals("", shown.get("currentPasswordError"));
    }

    @Test
    public void aDeletedAccountCanNoLongerSignIn() {
        presenter.deleteAccount();
        Answer.until(() -> shown.containsKey("deleted"));
        assertTrue(shown.containsKey("deleted"));
        assertNull(server.server.signIn("+966500000001"));
    }
}
