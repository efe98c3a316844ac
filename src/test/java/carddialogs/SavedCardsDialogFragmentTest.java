/*
 * Drives the saved-cards dialog end to end against the stub server. It signs a customer in, loads
 * their cards through the callback checkout uses, and opens the dialog. It then switches the
 * dialog to edit mode and deletes the one card through the confirmation dialog. Last, it asks the
 * server for the cards again. The steps must run in this order: the delete button only shows in
 * edit mode, and the confirmation is reached through the dialog's own dialog field.
 */
package carddialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.checkout.CustomerCardsCallback;
import cards.DeleteCardDialogFragment;
import core.AppSession;
import core.CustomerProvider;
import network.ResponseCallback;
import services.CustomerService;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

/**
 * The saved cards at checkout against the stub server: a card is deleted after confirming.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedCardsDialogFragmentTest {

    /**
     * A new stub server for each test, reached through server.server.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aCardIsDeletedOnTheServerAfterConfirming() {
        MainActivity main = Home.start();
        Customer customer = new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class);
        CustomerProvider.getInstance().setCustomer(customer);
        // Drops any cached card JSON first, so the wait below ends on this fetch's result and not
        // on earlier data.
        AppSession.getInstance().setSavedCardsJson(null);
        CustomerService.getInstance().fetchCards(customer.getId(), new CustomerCardsCallback());
        // The stub customer holds exactly one card; the single row and the empty list after the
        // delete both rest on that count.
        Answer.until(() -> AppSession.getInstance().getCustomerCards().size() == 1);

        SavedCardsDialogFragment dialog = new SavedCardsDialogFragment();
        // The cards are handed in through the field before show(), so the list has them when the
        // view is built.
        dialog.cards = AppSession.getInstance().getCustomerCards();
        dialog.show(main.getSupportFragmentManager(), SavedCardsDialogFragment.class.toString());
        Answer.until(() -> dialog.getView() != null);
        RecyclerView list = dialog.requireView().findViewById(R.id.saved_cards_list);
        // The view existing does not mean its rows are bound, so the single row is waited for
        // separately.
        Answer.until(() -> list.getChildCount() == 1);
        dialog.editButton.performClick();
        // The row's delete button only becomes shown once edit mode is on.
        Answer.until(() -> list.getChildAt(0).findViewById(R.id.btn_delete).isShown());
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();

        Answer.until(() -> dialog.dialog.getView() != null);
        DeleteCardDialogFragment confirm = (DeleteCardDialogFragment) dialog.dialog;
        confirm.requireView().findViewById(R.id.btn_yes).performClick();
        // Both the dialog's own list emptying and the confirmation leaving must happen before the
        // session is checked.
        Answer.until(() -> dialog.cards.isEmpty() && !confirm.isAdded());
        assertTrue(AppSession.getInstance().getCustomerCards().isEmpty());

        // A second fetch with a plain callback reads the server's list, so a card removed only
        // from the session would fail the test; onError also sets the value, so the wait still
        // ends and the assert shows the error.
        AtomicReference<String> onServer = new AtomicReference<>();
        CustomerService.getInstance().fetchCards(customer.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                onServer.set(json.toString());
            }

            @Override
            public void onError(Object error) {
                onServer.set(String.valueOf(error));
            }
        });
        Answer.until(() -> onServer.get() != null);
        assertEquals("{\"data\":[]}", onServer.get());
    }
}
