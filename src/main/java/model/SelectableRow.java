package model;

import java.util.ArrayList;

/**
 * A list row that binds one item, clears itself and takes the list's selection.
 */
public interface SelectableRow {

    void bind(Integer object);

    void reset();

    void setSelection(ArrayList<Integer> selection);
}
