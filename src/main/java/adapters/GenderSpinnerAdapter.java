package adapters;

import android.content.Context;

import android.widget.ArrayAdapter;

import com.charrmuhammar.androidapp.R;

import java.util.List;

/**
 * The genders of the Edit Profile spinner, as translated texts.
 */
public class GenderSpinnerAdapter extends ArrayAdapter<String> {

    public GenderSpinnerAdapter(Context context, List<String> genders) {
        super(context, R.layout.item_account_spinner, genders);
    }
}
