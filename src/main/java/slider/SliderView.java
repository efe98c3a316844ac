package slider;

import android.net.Uri;

import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

/**
 * A screen with banner sliders. The home page and the full menu name the callbacks differently:
 * SliderPresenter calls the first name of each pair and its default passes the call on.
 */
public interface SliderView {

    default void showTopSliders(ArrayList<Slide> slides) {
        showSlides(slides);
    }

    default void showSlides(ArrayList<Slide> slides) {
    }

    default void showMidSliders(ArrayList<Slide> banners) {
        showBanners(banners);
    }

    default void showBanners(ArrayList<Slide> banners) {
    }

    /**
     * A slide that links to a web page was tapped.
     */
    default void openUri(Uri uri) {
        showPromotion(uri);
    }

    default void showPromotion(Uri uri) {
    }

    /**
     * A slide that links to a menu item was tapped.
     */
    default void openMenuItem(String menuItemId) {
        scrollToTop(menuItemId);
    }

    default void scrollToTop(String menuItemId) {
    }

    /**
     * A slide that links to a menu category was tapped.
     */
    default void openMenuCategory(String menuCategoryId) {
        selectCategory(menuCategoryId);
    }

    default void selectCategory(String menuCategoryId) {
    }

    /**
     * A slide that links to a campaign was tapped.
     */
    default void openCampaign(String campaignId) {
    }
}
