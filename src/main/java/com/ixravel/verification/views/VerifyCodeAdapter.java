/*
 * Shows one editable box per entry of a digit list that the caller owns. Each edit is written back
 * into that same list at the box's position, and the listener is then told. The list's size fixes
 * the number of boxes, and the caller reads the code straight from the list.
 */
package com.ixravel.verification.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;

import java.util.ArrayList;

/**
 * The one-time code's boxes, one digit each, written straight into the shared digit list.
 */
public class VerifyCodeAdapter extends RecyclerView.Adapter<VerifyCodeAdapter.BoxHolder> {

    public final ArrayList<String> digits;
    public final OtpListener listener;

    /**
     * The list is kept by reference, not copied, so the caller and the adapter see the same
     * digits.
     */
    public VerifyCodeAdapter(ArrayList<String> digits, OtpListener listener) {
        this.digits = digits;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BoxHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BoxHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_otp_digit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BoxHolder holder, int position) {
        // setText on the EditText fires the watcher below. Binding therefore writes the same value
        // back into the list and also notifies the listener.
        holder.digit.setText(digits.get(position));
    }

    @Override
    public int getItemCount() {
        return digits.size();
    }

    /**
     * Told of each digit typed into a box.
     */
    public interface OtpListener {

        /**
         * Empty by default, so a listener that does not need per-digit updates implements nothing.
         */
        default void onDigitChanged(int position, String digit) {
        }
    }

    /** One box. */
    public class BoxHolder extends RecyclerView.ViewHolder {

        public final EditText digit;

        BoxHolder(View view) {
            super(view);
            digit = view.findViewById(R.id.digit);
            // The watcher is added once per holder in its constructor, not per bind, so recycled
            // holders do not collect extra watchers.
            digit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position is read at edit time rather than captured, because holders are
                    // reused for other positions.
                    int position = getBindingAdapterPosition();
                    // While the holder is not bound to a position, the edit is not stored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Stores the box's whole text, not just one character.
                    digits.set(position, s.toString());
                    listener.onDigitChanged(position, s.toString());
                }
            });
        }
    }
}
