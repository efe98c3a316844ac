/*
 * Connects the cart row's view fields to the row layout. The constructor looks up fourteen ids in
 * the given row view and assigns each to the matching field of the holder. Each lookup goes
 * through ButterKnife's findRequiredView, which throws when the id is absent, and then through
 * castView, which throws when the found view is not of the expected class. The quoted field name
 * given to both calls is used in those error messages, so a broken layout reports which field
 * failed.
 */
package com.ixravel.cart.views;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.checkout.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

/**
 * Declared as an Unbinder so that ButterKnife.bind can return an instance of it to the caller.
 */
public class CartMenuItemViewHolder_ViewBinding implements Unbinder {
   /**
    * The holder and view must both be non-null, and the view must be the row layout that contains
    * all fourteen ids; otherwise the first failed lookup throws and the fields after it stay
    * unset.
    */
   public CartMenuItemViewHolder_ViewBinding(CartMenuItemViewHolder holder, View view) {
      // Only this lookup uses the checkout module's R through the plain import; all the others
      // name the app's R class in full. This matches the ids used on the holder's annotated
      // fields.
      holder.image = Utils.castView(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
      // The id appears twice, once to find the view and once for castView's error message, and
      // both must name the same id.
      holder.quantity = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.quantity, "field 'quantity'"), com.charrmuhammar.androidapp.R.id.quantity, "field 'quantity'", AppCompatTextView.class);
      holder.totalPrice = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.total_price, "field 'totalPrice'"), com.charrmuhammar.androidapp.R.id.total_price, "field 'totalPrice'", AppCompatTextView.class);
      holder.name = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.name, "field 'name'"), com.charrmuhammar.androidapp.R.id.name, "field 'name'", AppCompatTextView.class);
      holder.modifierItems = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.modifier_items, "field 'modifierItems'"), com.charrmuhammar.androidapp.R.id.modifier_items, "field 'modifierItems'", AppCompatTextView.class);
      // Plain text views are cast to AppCompatTextView, so a layout that declares a base TextView
      // for any of these ids would fail the cast.
      holder.ingredients = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.ingredients, "field 'ingredients'"), com.charrmuhammar.androidapp.R.id.ingredients, "field 'ingredients'", AppCompatTextView.class);
      // The plus and minus controls are bound as FrameLayout containers rather than as buttons, so
      // the layout must declare them as FrameLayouts or subclasses of it.
      holder.plus = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.plus, "field 'plus'"), com.charrmuhammar.androidapp.R.id.plus, "field 'plus'", FrameLayout.class);
      holder.minus = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.minus, "field 'minus'"), com.charrmuhammar.androidapp.R.id.minus, "field 'minus'", FrameLayout.class);
      holder.delete = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.delete, "field 'delete'"), com.charrmuhammar.androidapp.R.id.delete, "field 'delete'", AppCompatImageButton.class);
      holder.edit = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.edit, "field 'edit'"), com.charrmuhammar.androidapp.R.id.edit, "field 'edit'", FloatingActionButton.class);
      holder.notesContainer = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.notes_container, "field 'notesContainer'"), com.charrmuhammar.androidapp.R.id.notes_container, "field 'notesContainer'", LinearLayout.class);
      // The notes EditText is bound before construction returns, which the holder depends on when
      // it sets the notes hint.
      holder.notes = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.notes, "field 'notes'"), com.charrmuhammar.androidapp.R.id.notes, "field 'notes'", EditText.class);
      holder.oldPriceView = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.old_price_view, "field 'oldPriceView'"), com.charrmuhammar.androidapp.R.id.old_price_view, "field 'oldPriceView'", AppCompatTextView.class);
      holder.oldPrice = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.old_price, "field 'oldPrice'"), com.charrmuhammar.androidapp.R.id.old_price, "field 'oldPrice'", AppCompatTextView.class);
   }

   @Override
   public void unbind() {
   }
}
