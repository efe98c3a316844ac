package app.ui.click;

import android.os.Handler;
import android.view.View;

import runnables.DelayedUiRunnable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.curbside.adapter.CustomerCarAdapter;
import com.ixravel.newmenu.adapter.NewHomeMenuAdapter;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;
import com.ixravel.subscription.premade.adapter.MealTimeAdapter;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import core.AppSession;
import translation.TranslationUtils;
import app.mealplan.MealTime;

/**
 * Handles row clicks for three lists, chosen by type. Type 0 is a customer car list, type 1 a home
 * menu category list, and any other value a meal time list. The car and category branches only
 * forward the item to the adapter's listener. The meal time branch writes the selection into the
 * PreMadeStep1Activity that owns the list. It then shows either the pickup time layout or the
 * delivery time list, sets the panel title and, for delivery, asks the presenter to refresh the
 * times.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CustomerCarAdapter customerCarAdapter = (CustomerCarAdapter) this.adapter;
                CustomerCar customerCar = (CustomerCar) this.item;
                // While selection is disabled, clicks are ignored. The second argument is true
                // when this car is already the selected one.
                if (!customerCarAdapter.selectionDisabled) {
                    customerCarAdapter.listener.onCarSelected(customerCar, customerCar.id.equals(customerCarAdapter.selectedCarId));
                    return;
                }
                return;
            case 1:
                NewHomeMenuAdapter newHomeMenuAdapter = (NewHomeMenuAdapter) this.adapter;
                MenuCategory menuCategory = (MenuCategory) this.item;
                newHomeMenuAdapter.listener.onCategorySelected(menuCategory);
                // The break leaves the switch and the method ends, just as the returns in the
                // other branches do.
                break;
            default:
                MealTimeAdapter mealTimeAdapter = (MealTimeAdapter) this.adapter;
                MealTime mealTime = (MealTime) this.item;
                int i = this.position;
                PreMadeStep1Activity preMadeStep1Activity = (PreMadeStep1Activity) mealTimeAdapter.listener;
                // The pickup flag is read from the activity's own list at the clicked position,
                // not from the clicked item.
                boolean pickupSelected = ((MealTime) preMadeStep1Activity.mealTimes.get(i)).isPickup;
                preMadeStep1Activity.isPickupSelected = pickupSelected;
                preMadeStep1Activity.hasSelection = true;
                preMadeStep1Activity.selectedPosition = i;
                if (pickupSelected) {
                    // With default translations and a meal named "Lunch", the title becomes "SET
                    // PICKUP TIME FOR LUNCH". A generic meal time shows only the translated
                    // phrase.
                    preMadeStep1Activity.pickupPosition = i;
                    if (!mealTime.isGeneric) {
                        preMadeStep1Activity.slidingTitle.setText(AppSession.getInstance().getTranslation("set_pickup_time", "SET PICKUP TIME").toUpperCase() + " " + AppSession.getInstance().getTranslation("for", "FOR").toUpperCase() + " " + mealTime.name.toUpperCase());
                    } else {
                        TranslationUtils.setTranslatedText("set_pickup_time", "SET PICKUP TIME", preMadeStep1Activity.slidingTitle);
                    }
                    preMadeStep1Activity.deliveryTimeList.setVisibility(View.GONE);
                    preMadeStep1Activity.deliveryAddressLayout.setVisibility(View.GONE);
                    preMadeStep1Activity.pickupTimeLayout.setVisibility(View.VISIBLE);
                    // The Handler is bound to the calling thread's looper, and the runnable runs
                    // there after 300 ms. The pickup path returns here, before selectedMealTime or
                    // the delivery times are touched.
                    new Handler().postDelayed(new DelayedUiRunnable(preMadeStep1Activity, 18), 300L);
                    return;
                }
                preMadeStep1Activity.deliveryTimeList.setVisibility(View.VISIBLE);
                preMadeStep1Activity.deliveryAddressLayout.setVisibility(View.GONE);
                preMadeStep1Activity.pickupTimeLayout.setVisibility(View.GONE);
                // A generic meal time shows only the delivery phrase. Otherwise " FOR " and the
                // uppercased meal name are appended, as on the pickup path.
                if (mealTime.isGeneric) {
                    preMadeStep1Activity.slidingTitle.setText(AppSession.getInstance().getTranslation("set_a_delivery_time", "SET A DELIVERY TIME").toUpperCase());
                } else {
                    preMadeStep1Activity.slidingTitle.setText(AppSession.getInstance().getTranslation("set_a_delivery_time", "SET A DELIVERY TIME").toUpperCase() + " " + AppSession.getInstance().getTranslation("for", "FOR").toUpperCase() + " " + mealTime.name.toUpperCase());
                }
                // The meal time is stored before the refresh call.
                preMadeStep1Activity.selectedMealTime = mealTime;
                // Setting -1 clears any highlighted delivery time before the list is refreshed.
                preMadeStep1Activity.deliveryTimeAdapter.selectedIndex = -1;
                preMadeStep1Activity.presenter.refreshDeliveryTimes();
                return;
        }
    }

    /**
     * The arguments come in the order adapter, item, position, type. Only the meal time branch
     * uses the position.
     */
    public SelectionClickListener(RecyclerView.Adapter adapter, Object item, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
