package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX viewpager's PagerAdapter: the page count, and each page's view, which
 * instantiateItem adds to the pager.
 */
public abstract class PagerAdapter {
    public abstract int getCount();

    public abstract View instantiateItem(ViewGroup container, int position);
}
