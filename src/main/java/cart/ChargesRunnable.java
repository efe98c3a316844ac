/*
 * Holds the totals the server returned; run() writes each amount through PriceFormatter into the
 * cart content binding and hides the two loaders. It also gives the service-charges list a new
 * adapter. The discount is not passed in: it is worked out as how far the parts add up beyond the
 * total.
 */
package cart;

import android.view.View;
import android.widget.TextView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.cart.views.CartFragment;

import java.util.ArrayList;

import charges.ServiceChargeAdapter;
import core.PriceFormatter;
import databinding.CartContentBinding;

/**
 * Shows the server's totals on the cart screen (updateCharges): subtotal, delivery, the VAT line
 * when VAT is added on top, the discount the server took off, the total and the service charges.
 */
public final class ChargesRunnable implements Runnable {
    public final double subtotal;
    public final double fees;
    public final CartFragment fragment;
    public final double total;
    public final boolean includeVat;
    public final double tax;
    public final ArrayList charges;

    public ChargesRunnable(double subtotal, double fees, CartFragment fragment, double total, boolean includeVat, double tax, ArrayList charges) {
        this.subtotal = subtotal;
        this.fees = fees;
        this.fragment = fragment;
        this.total = total;
        this.includeVat = includeVat;
        this.tax = tax;
        this.charges = charges;
    }

    @Override
    public final void run() {
        CartContentBinding content = fragment.binding.main;
        content.subtotalPrice.setText(PriceFormatter.getFormattedPrice(subtotal));
        ((TextView) content.root.findViewById(R.id.delivery_price)).setText(PriceFormatter.getFormattedPrice(fees));
        ((TextView) content.root.findViewById(R.id.vat_price)).setText(PriceFormatter.getFormattedPrice(tax));
        content.root.findViewById(R.id.vat_layout).setVisibility(includeVat ? View.VISIBLE : View.GONE);
        // VAT counts here only when it is added on top. Example: subtotal 50, fees 10, tax 9 with
        // includeVat and total 64 gives 50 + 10 + 9 - 64 = 5, shown as -5 formatted.
        double discount = subtotal + fees + (includeVat ? tax : 0) - total;
        // The 0.005 margin keeps rounding leftovers from double sums, such as 1e-12, from showing
        // a discount row for nothing.
        if (discount > 0.005) {
            content.discountPrice.setText("-" + PriceFormatter.getFormattedPrice(discount));
            content.discountLayout.setVisibility(View.VISIBLE);
        } else {
            content.discountLayout.setVisibility(View.GONE);
        }
        content.discountPrice.setVisibility(View.VISIBLE);
        content.dotLoader.setVisibility(View.GONE);
        content.totalPrice.setText(PriceFormatter.getFormattedPrice(total));
        content.totalPrice.setVisibility(View.VISIBLE);
        content.totalLoader.setVisibility(View.GONE);
        content.rvServiceCharge.setAdapter(new ServiceChargeAdapter(charges));
    }
}
