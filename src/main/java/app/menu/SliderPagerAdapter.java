/*
 * Pager adapter that builds one SliderFragment per slide in the constructor, setting each
 * fragment's host and slide. createFragment hands back these prebuilt fragments by position, so
 * page order follows the slide list. An empty list gives zero pages.
 */
package app.menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixravel.newmenu.views.SliderFragment;
import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

import slider.SliderHost;

public final class SliderPagerAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public SliderPagerAdapter(FragmentActivity fragmentActivity, SliderHost sliderHost, ArrayList<Slide> slides) {
        super(fragmentActivity);
        for (Slide slide : slides) {
            SliderFragment fragment = new SliderFragment();
            fragment.host = sliderHost;
            fragment.slide = slide;
            this.fragments.add(fragment);
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment made in the constructor rather than a new one each time.
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
