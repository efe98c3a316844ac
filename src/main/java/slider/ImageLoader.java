package slider;

import android.widget.ImageView;

/**
 * Shows an item's picture flying from a row to the cart.
 */
public interface ImageLoader {
    void load(ImageView imageView, String imageUrl);
}
