package app.ads.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Scales image children added to the media view to fit the ad slot.
 */
public final class ChildImageScaler implements ViewGroup.OnHierarchyChangeListener {
    /** Scales image children added to the media view to fit the ad slot. */
    @Override
    public final void onChildViewAdded(View view, View child) {
        // Other child types are left as they are.
        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            imageView.setAdjustViewBounds(true);
            // FIT_XY fills the slot exactly and can stretch the image out of its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View child) {
    }
}
