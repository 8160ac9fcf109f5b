package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX viewpager's ViewPager: builds every page through its adapter, shows the
 * current one and reports page changes.
 */
public class ViewPager extends FrameLayout {
    public final ArrayList<View> pages = new ArrayList<>();
    public int currentItem;
    public OnPageChangeListener listener;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        pages.clear();
        currentItem = 0;
        // Every page is built up front and kept; the real ViewPager builds only the current page
        // and its offscreen neighbours.
        for (int i = 0; i < adapter.getCount(); i++) {
            pages.add(adapter.instantiateItem(this, i));
        }
        showCurrent();
    }

    public void setCurrentItem(int item) {
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showCurrent();
        if (listener != null) {
            listener.onPageSelected(item);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    private void showCurrent() {
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == currentItem ? VISIBLE : GONE);
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
