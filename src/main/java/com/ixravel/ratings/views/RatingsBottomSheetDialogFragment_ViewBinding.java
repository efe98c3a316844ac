/*
 * Assigns the four view fields of RatingsBottomSheetDialogFragment from its inflated layout. The
 * title id comes from the imported com.checkout.R class, while close, recycler_view and submit are
 * fully qualified through com.charrmuhammar.androidapp.R. These ids must match the fragment's
 * @BindView annotations. Each lookup throws, naming the field, if the view is missing or has the
 * wrong type, and unbind leaves the fields as they are.
 */
package com.ixravel.ratings.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.checkout.R;

import butterknife.internal.Utils;

public class RatingsBottomSheetDialogFragment_ViewBinding implements Unbinder {

    public RatingsBottomSheetDialogFragment_ViewBinding(RatingsBottomSheetDialogFragment ratingsBottomSheetDialogFragment, View view) {
        // Because R is the com.checkout class here, only title resolves through it.
        ratingsBottomSheetDialogFragment.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        // The remaining ids are spelled out in full because the short R name already points to the
        // com.checkout class.
        ratingsBottomSheetDialogFragment.close = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.close, "field 'close'"), com.charrmuhammar.androidapp.R.id.close, "field 'close'", ImageButton.class);
        ratingsBottomSheetDialogFragment.recyclerView = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.recycler_view, "field 'recyclerView'"), com.charrmuhammar.androidapp.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        ratingsBottomSheetDialogFragment.submit = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.submit, "field 'submit'"), com.charrmuhammar.androidapp.R.id.submit, "field 'submit'", Button.class);
    }

    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
