/*
 * Glide listener that hides a row's image view when a load fails and shows it when a drawable is
 * ready. Both callbacks return false, so Glide still updates the target as usual and this listener
 * changes only visibility. INVISIBLE keeps the image's layout space, so a failed load does not
 * change the row's size.
 */
package app.menu;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final MenuItemAdapter.MenuItemViewHolder2 viewHolder;

    @Override
    public final boolean onLoadFailed(@Nullable GlideException exception, @Nullable Object model, @Nullable Target<Drawable> target, boolean isFirstResource) {
        this.viewHolder.binding.imageItem.setVisibility(View.INVISIBLE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.viewHolder.binding.imageItem.setVisibility(View.VISIBLE);
        return false;
    }

    public ImageLoadListener(MenuItemAdapter.MenuItemViewHolder2 viewHolder) {
        this.viewHolder = viewHolder;
    }
}
