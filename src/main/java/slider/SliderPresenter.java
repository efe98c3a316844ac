/*
 * Fetches every slide from the sliders endpoint and keeps only one position's slides: "top" in
 * sliders and "mid" in midSliders. Each list is then handed to the view's matching show method.
 * refresh starts two separate requests to the same endpoint, and each filters the full answer its
 * own way. Taps arrive through SliderHost and are routed by the slide's action type to the view's
 * open methods.
 */
package slider;

import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Slide;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtils;
import api.ApiCallback;
import helpers.DateFormatter;
import http.HttpResponse;
import network.ApiClient;

/**
 * Loads the home page's banner sliders from the server ("top" and "mid" slides) and opens what a
 * tapped slide links to.
 */
public class SliderPresenter implements SliderHost {

    private final SliderView view;

    /**
     * The lists are filled in place, and the getters and the view receive these same objects, so
     * holders of a list see each reload's contents.
     */
    private final ArrayList<Slide> sliders = new ArrayList<>();

    private final ArrayList<Slide> midSliders = new ArrayList<>();

    public SliderPresenter(SliderView view) {
        this.view = view;
    }

    public ArrayList<Slide> getSliders() {
        return sliders;
    }

    public ArrayList<Slide> getMidSliders() {
        return midSliders;
    }

    /**
     * Loads both sliders again.
     */
    public void refresh() {
        loadSliders();
        loadMidSliders();
    }

    public void loadSliders() {
        load("top", sliders, true);
    }

    public void loadMidSliders() {
        load("mid", midSliders, false);
    }

    private void load(String position, ArrayList<Slide> target, boolean top) {
        // Both positions request the same URL; the choice between them is made by the filter
        // below.
        ApiClient.getInstance().get(ViewUtils.getBaseUrl() + "sliders", new ApiCallback() {
            @Override
            public void onSuccess(HttpResponse response, Object result) {
                // The list is cleared before parsing. A body that fails to parse therefore leaves
                // it empty, and the view is still told to show it.
                target.clear();
                try {
                    // The "data" array is parsed into Slides with DateFormatter's Gson. A slide is
                    // kept only if its position equals the requested one, so a slide with a null
                    // position never matches. For slides positioned top, mid, top, the top load
                    // keeps two and the mid load keeps one.
                    List<Slide> slides = DateFormatter.gson().fromJson(new JSONObject(result.toString()).getJSONArray("data").toString(),
                            new TypeToken<List<Slide>>() {}.getType());
                    for (Slide slide : slides) {
                        if (position.equals(slide.getPosition())) {
                            target.add(slide);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                show(target, top);
            }

            @Override
            public void onError(Object result) {
                // A failed request gives the view an empty list, which removes slides from an
                // earlier load.
                target.clear();
                show(target, top);
            }
        });
    }

    private void show(ArrayList<Slide> slides, boolean top) {
        if (top) {
            view.showTopSliders(slides);
        } else {
            view.showMidSliders(slides);
        }
    }

    @Override
    public void onSlideClicked(Slide slide) {
        // Slides without an action type are ignored, and unknown types reach default and do
        // nothing.
        if (slide == null || slide.getActionType() == null) {
            return;
        }
        String value = slide.getActionValue();
        switch (slide.getActionType()) {
            // Both "item" and "product" open a menu item, using the action value as its id.
            case "item":
            case "product":
                view.openMenuItem(value);
                break;
            case "category":
                view.openMenuCategory(value);
                break;
            case "url":
                view.openUri(Uri.parse(value));
                break;
            case "campaign":
                view.openCampaign(value);
                break;
            default:
                break;
        }
    }
}
