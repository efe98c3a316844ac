package paymentui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The service-charge rows under the totals: a plain vertical list.
 */
public class ServiceChargeLayoutManager extends LinearLayoutManager {

    public ServiceChargeLayoutManager(Context context) {
        super(context);
    }
}
