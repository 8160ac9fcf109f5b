/*
 * The page set is fixed when the adapter is built: one instance of each page fragment is created
 * with the adapter and reused. instantiateItem has the coordinator attach the fragment for a
 * position and returns that fragment's view to the pager.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.ads.support.BlockingModeFragment;
import app.ads.support.CallBlockerFragment;
import app.ads.support.SmsListFragment;
import fragment.BaseFragment;
import fragment.FragmentCoordinator;

/**
 * The main screen's three pages in tab order: 0 messages (keypad tab), 1 call log (history tab)
 * and 2 blocking settings (settings tab).
 */
public final class MainPagerAdapter extends PagerAdapter {
    public final FragmentCoordinator fragmentManager;
    public final BaseFragment[] pages = {new SmsListFragment(), new CallBlockerFragment(), new BlockingModeFragment()};

    public MainPagerAdapter(FragmentCoordinator fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final int getCount() {
        return pages.length;
    }

    @Override
    public final View instantiateItem(ViewGroup container, int position) {
        // position comes from the pager and stays below getCount, so it always indexes pages.
        return fragmentManager.addFragment(pages[position], container);
    }
}
