package slider;

import com.ixravel.solosdk.api.models.objects.Slide;

/**
 * What a slider page reports its taps to.
 */
public interface SliderHost {
    void onSlideClicked(Slide slide);
}
