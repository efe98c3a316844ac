/*
 * Shows one slide's image filling the page. It starts from a placeholder, loads the slide's image
 * through Glide when the slide has one, and passes taps on to the host. host and slide are plain
 * fields rather than arguments, so they must be set before the view is created.
 */
package com.ixravel.newmenu.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.Slide;

import core.PriceFormatter;
import slider.SliderHost;

/**
 * One page of a banner slider: the slide's picture; a tap is reported to the host.
 */
public class SliderFragment extends Fragment {

    public SliderHost host;

    public Slide slide;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(R.drawable.placeholder_image);
        // Without a slide or an image URI the placeholder set above stays in place.
        if (slide != null && slide.getImageUri() != null) {
            Glide.with(this).load(PriceFormatter.getImageUrl(slide.getImageUri()))
                    .placeholder(R.drawable.placeholder_image).into(image);
        }
        // With no host the tap is dropped; when a host exists, a null slide is still passed on to
        // it.
        image.setOnClickListener(v -> {
            if (host != null) {
                host.onSlideClicked(slide);
            }
        });
        return image;
    }
}
