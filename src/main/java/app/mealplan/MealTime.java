package app.mealplan;

import java.util.List;

/**
 * One meal slot of a meal plan (breakfast, lunch ...): picked up or delivered, and the times it
 * can be delivered at.
 */
public class MealTime {

    public String name;
    public boolean isPickup;
    /**
     * A slot for every meal of the day, shown without its own name in the time panel's title.
     */
    public boolean isGeneric;
    public List<String> deliveryTimes;
}
