/*
 * A single click listener for four kinds of list rows. The type value picks which adapter and item
 * class the stored fields are cast to. Types 0 to 2 handle car makers, saved cards and meal times,
 * and any other value handles filter options. Each branch reaches through the adapter's listener
 * to the dialog, fragment or activity that owns the list and changes that object's state directly.
 * A type that does not match the stored objects fails with ClassCastException.
 */
package app.ui.click;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import runnables.ScrollDownRunnable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.curbside.adapter.CarMakerListAdapter;
import com.ixravel.payment.savedcards.adapter.SavedCardsAdapter;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.curbside.CarMaker;
import com.ixravel.subscription.premade.adapter.MealTimeAdapter;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.ixravel.subscription.subhome.adapter.FilterOptionsAdapter;
import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;

import java.util.Objects;

import app.common.ColorFormatter;
import utils.DimensionUtils;
import model.FilterOption;
import listeners.BackClickListener;
import app.mealplan.MealTime;
import carddialogs.SavedCardsDialogFragment;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int position;

    /**
     * The arguments come in the order adapter, item, position, type. The three-argument
     * constructor below fixes the type at 0.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, Object item, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Negative values and values of 3 or more all take the filter branch.
        switch (this.type) {
            case 0:
                CarMakerListAdapter carMakerListAdapter = (CarMakerListAdapter) this.adapter;
                int i = this.position;
                CarMaker carMaker = (CarMaker) this.item;
                // size is the last row's index. With 5 makers it is 4, so only a click on row 4
                // takes the custom-maker path.
                int size = carMakerListAdapter.items.size() - 1;
                com.ixravel.curbside.dialog.CarMakerDialog dialog =
                        (com.ixravel.curbside.dialog.CarMakerDialog) carMakerListAdapter.listener;
                if (i == size) {
                    // The last row does not select a maker. It shows the custom maker label, input
                    // and hint instead.
                    dialog.customMakerLabel.setVisibility(View.VISIBLE);
                    dialog.customMakerInput.setVisibility(View.VISIBLE);
                    dialog.customMakerHint.setVisibility(View.VISIBLE);
                    // The scroll is posted so that it runs after the newly shown views have been
                    // laid out.
                    dialog.scrollView.post(new ScrollDownRunnable(dialog, 10));
                    // The confirm button gets a new click handler, which replaces any earlier one.
                    dialog.confirmButton.setOnClickListener(new BackClickListener(dialog, 11));
                } else {
                    dialog.listener.onCarMakerSelected(carMaker, null);
                }
                return;
            case 1:
                SavedCardsAdapter savedCardsAdapter = (SavedCardsAdapter) this.adapter;
                CustomerCard customerCard = (CustomerCard) this.item;
                SavedCardsAdapter.CardActionListener cardActionListener = savedCardsAdapter.listener;
                customerCard.id.equalsIgnoreCase(savedCardsAdapter.selectedCardId);
                // The card listener must be a SavedCardsDialogFragment. The selection is written to
                // that fragment's own adapter, which is then redrawn.
                SavedCardsDialogFragment paymentFragmentState = (SavedCardsDialogFragment) cardActionListener;
                SavedCardsAdapter savedCardsAdapter2 = paymentFragmentState.adapter;
                savedCardsAdapter2.selectedCardId = customerCard.id;
                savedCardsAdapter2.notifyDataSetChanged();
                paymentFragmentState.selectedCard = customerCard;
                // The theme color is formatted as a hex string and parsed back into a color int.
                // That color then tints the action button.
                int d = DimensionUtils.getThemeColor(paymentFragmentState.requireDialog().getContext());
                String color = ColorFormatter.toHex(d);
                paymentFragmentState.actionButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
                return;
            case 2:
                MealTimeAdapter mealTimeAdapter = (MealTimeAdapter) this.adapter;
                MealTime mealTime = (MealTime) this.item;
                int i2 = this.position;
                ((PreMadeStep1Activity) mealTimeAdapter.listener).selectMealTime(mealTime, i2);
                return;
            default:
                FilterOptionsAdapter filterOptionsAdapter = (FilterOptionsAdapter) this.adapter;
                FilterOption filterOption = (FilterOption) this.item;
                int i3 = this.position;
                FilterOptionsDialogFragment filterOptionsDialogFragment = (FilterOptionsDialogFragment) filterOptionsAdapter.listener;
                // A null listener passes the cast, so a missing listener fails here with
                // NullPointerException.
                Objects.requireNonNull(filterOptionsDialogFragment);
                // The clicked item's flag decides the new value. That value is written to the
                // fragment's filters list at the same position, so it lands on that list's entry.
                if (filterOption.selected) {
                    ((FilterOption) filterOptionsDialogFragment.filters.get(i3)).selected = false;
                } else {
                    ((FilterOption) filterOptionsDialogFragment.filters.get(i3)).selected = true;
                }
                // Only the clicked row is redrawn.
                filterOptionsDialogFragment.adapter.notifyItemChanged(i3);
                return;
        }
    }

    /**
     * This form is used for car maker rows.
     */
    public ItemClickListener(CarMakerListAdapter carMakerListAdapter, int i, CarMaker carMaker) {
        this.type = 0;
        this.adapter = carMakerListAdapter;
        this.position = i;
        this.item = carMaker;
    }
}
