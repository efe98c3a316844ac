/*
 * Shows a dialog with a translated title and four buttons, one per order type; bind ties each
 * button to its type. A click stores the type in AppSession, dismisses the dialog and then hands
 * the type to the callback given at construction. The callback lives only in a field, not in the
 * fragment's arguments. When the system recreates the fragment through the no-argument
 * constructor, the callback is null, and onViewCreated then closes the dialog at once.
 */
package newmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.solosdk.api.models.objects.OrderType;

import core.AppSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import localization.ButtonLocalizer;
import translation.TranslationUtils;

/**
 * Asks how the order is served (delivery, pickup, dine-in or curbside). The choice is recorded in
 * the session, then handed to the screen's callback.
 */
public class OrderTypeDialog extends DialogFragment {

    private final Function1<OrderType, Unit> onSelected;

    public OrderTypeDialog() {
        // A null callback is how onViewCreated recognises a dialog with no one to answer.
        this(null);
    }

    public OrderTypeDialog(Function1<OrderType, Unit> onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_order_type, container, false);
        TranslationUtils.setTranslatedText("select_order_type", "SELECT ORDER TYPE", (TextView) view.findViewById(R.id.order_type_title));
        bind(view, R.id.order_type_delivery, "delivery_caps", "DELIVERY", OrderType.DELIVERY);
        bind(view, R.id.order_type_pickup, "pickup_caps", "PICKUP", OrderType.PICKUP);
        bind(view, R.id.order_type_dine_in, "dine_in_caps", "DINE-IN", OrderType.DINE_IN);
        bind(view, R.id.order_type_curbside, "curbside_caps", "CURBSIDE", OrderType.CURBSIDE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog recreated without its callback has no one to answer.
        if (onSelected == null) {
            // The state-loss variant avoids the exception a plain dismiss throws when the
            // fragment's state has already been saved, as can happen while it is being restored.
            dismissAllowingStateLoss();
        }
    }

    private void bind(View view, int id, String key, String fallback, OrderType type) {
        MaterialButton button = view.findViewById(id);
        ButtonLocalizer.setText(key, fallback, button);
        button.setOnClickListener(v -> {
            // The session is set before the dialog is dismissed and the callback runs, so the
            // callback already sees the chosen type in AppSession.
            AppSession.getInstance().setOrderType(type);
            dismiss();
            // This check still matters on the click path, because the buttons are bound in
            // onCreateView, before onViewCreated closes a dialog that has no callback.
            if (onSelected != null) {
                onSelected.invoke(type);
            }
        });
    }
}
