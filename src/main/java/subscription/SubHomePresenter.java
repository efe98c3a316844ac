package subscription;

import java.util.List;

import model.FilterOption;
import network.ResponseCallback;

/**
 * The subscription home's presenter: the meal plans of the chosen filters.
 */
public interface SubHomePresenter {

    /**
     * Asks the server for the plans in the selected filters' categories ({"data": [plan]}), all of
     * them for null filters.
     */
    void loadPlans(List<FilterOption> filters, ResponseCallback callback);
}
