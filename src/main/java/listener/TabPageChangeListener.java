/*
 * Keeps the tabs in step with swipes. Pager positions and action-bar navigation items share the
 * same indices, so the position is passed through unchanged. activity.actionBar must exist before
 * the first page change arrives.
 */
package listener;

import androidx.viewpager.widget.ViewPager;

import com.d.apps.studio.call.blocker.Fragment_Callblocker_MainActivity;

/**
 * Selects the action-bar tab of the page that the pager moved to.
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final Fragment_Callblocker_MainActivity activity;

    public TabPageChangeListener(Fragment_Callblocker_MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.actionBar.setSelectedNavigationItem(position);
    }
}
