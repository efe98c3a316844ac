package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.AppSession;
import presenters.CartPresenterImpl;
import presenters.CartView;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

/**
 * The cart's rows over two burgers from the full menu: their buttons go through the cart's
 * presenter, against the stub server's validation. A removal is confirmed as the cart screen's
 * dialog does, by removing the row.
 */
@RunWith(RobolectricTestRunner.class)
public class CartAdapterTest {

    @Rule
    public ServerRule server = new ServerRule();

    private final List<String> calls = new ArrayList<>();

    private CartPresenterImpl presenter;

    private RecyclerView rows;

    private void cartWithTwoBurgers() {
        MainActivity main = Home.startWithTwoBurgersInCart();
        CartView view = (CartView) Proxy.newProxyInstance(CartView.class.getClassLoader(), new Class<?>[] {CartView.class}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
            if (method.getName().equals("confirmRemoveItem")) {
                presenter.removeItem((Integer) args[0]);
            } else if (method.getName().equals("onItemRemoved")) {
                rows.getAdapter().notifyDataSetChanged();
                layOut();
            }
            return null;
        });
        presenter = new CartPresenterImpl(view);
        presenter.start();
        rows = new RecyclerView(main);
        rows.setLayoutManager(new LinearLayoutManager(main));
        rows.setAdapter(new CartAdapter(main, presenter));
        layOut();
    }

    private void layOut() {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
    }

    @Test
    public void minusAtOneAsksToRemoveTheRowAndConfirmedRemovesIt() {
        cartWithTwoBurgers();
        assertEquals(2, rows.getChildCount());
        String second = ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString();

        rows.getChildAt(0).findViewById(R.id.minus).performClick();
        Answer.until(() -> calls.stream().anyMatch(c -> c.startsWith("updateCharges")));
        assertEquals(Arrays.asList("confirmRemoveItem [0]", "onItemRemoved [0]"), calls.subList(1, 3));
        assertEquals(1, rows.getChildCount());
        assertEquals(second, ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(22.0, presenter.subtotal, 0.001);
    }

    @Test
    public void plusRepricesDeleteAsksToRemoveAtAnyQuantityAndEditOpensTheItem() {
        cartWithTwoBurgers();
        rows.getChildAt(0).findViewById(R.id.plus).performClick();
        Answer.until(() -> calls.stream().anyMatch(c -> c.startsWith("updateCharges")));
        assertTrue(calls.contains("refreshItem [0]"));
        assertEquals(72.0, presenter.subtotal, 0.001);

        calls.clear();
        rows.getChildAt(1).findViewById(R.id.edit).performClick();
        assertEquals(Arrays.asList("openMenuItem [1]"), calls);

        calls.clear();
        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals("confirmRemoveItem [0]", calls.get(0));
    }
}
