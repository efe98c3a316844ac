/*
 * Turns filter options into the category names the plans request takes. Null filters ask for all
 * plans; otherwise only the names of the selected filters are sent.
 */
package subscription;

import java.util.ArrayList;
import java.util.List;

import model.FilterOption;
import network.ResponseCallback;
import services.SubscriptionService;

/**
 * Loads the meal plans through SubscriptionService, narrowed to the selected filters.
 */
public class SubHomePresenterImpl implements SubHomePresenter {

    public final SubscriptionService service = new SubscriptionService();

    @Override
    public void loadPlans(List<FilterOption> filters, ResponseCallback callback) {
        if (filters == null) {
            service.fetchPlans(null, callback);
            return;
        }
        // If filters exist but none is selected, the list is empty and fetchPlans joins it into
        // "", unlike the null of the first branch. Selected "Keto" and "Vegan" send "Keto,Vegan".
        List<String> categories = new ArrayList<>();
        for (FilterOption filter : filters) {
            if (filter.selected) {
                categories.add(filter.name);
            }
        }
        service.fetchPlans(categories, callback);
    }
}
