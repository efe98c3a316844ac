package model;

/**
 * One meal-plan filter row: the plan category's name and whether it is shown.
 */
public class FilterOption {

    public String name;
    public boolean selected;
}
