package listeners;

import android.view.View;

/**
 * Takes clicks on the points panel, so they do not reach the loyalty option under it.
 */
public final class PointsLayoutClickListener implements View.OnClickListener {

    public static final PointsLayoutClickListener INSTANCE = new PointsLayoutClickListener();

    @Override
    public void onClick(View view) {
    }
}
