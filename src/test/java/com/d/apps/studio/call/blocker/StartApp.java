/*
 * Runs the app under Robolectric on a 360x640dp xhdpi screen with native graphics, so views really
 * measure and draw. The device's contacts and messages are seeded through Device before startMain,
 * so they are in place when the activity is built. The action bar and the static viewPager on
 * Fragment_Callblocker_MainActivity are then read back as plain text, and the decor view is drawn
 * into a bitmap. print walks the visible view tree and hands each ListView row to collect, which
 * joins that row's texts into one line.
 */
package com.d.apps.studio.call.blocker;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way Android does (application, then the launcher activity created, started
 * and resumed), prints the main screen and saves it as target/main-screen.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The device's contacts and messages, held by its providers.
        Device.install();
        Device.contact("Anna Berg", "+49 151 2345678");
        Device.sms("+49 151 2345678", "See you at eight", 1797413400000L);
        Device.sms("+44 7700 900123", "Your parcel is on its way", 1797420600000L);

        Fragment_Callblocker_MainActivity activity = Device.startMain().get();

        ActionBar bar = activity.getActionBar();
        // tabNames is indexed by tab position, so it assumes the keypad, history, settings order;
        // a bar with more than three tabs would throw ArrayIndexOutOfBoundsException at
        // tabNames[i].
        String[] tabNames = {activity.getString(R.string.keypad_label), activity.getString(R.string.history_label), activity.getString(R.string.settings_label)};
        System.out.println("== " + activity.getTitle() + " ==");
        for (int i = 0; i < bar.getTabCount(); i++) {
            System.out.println("Tab " + i + " (" + tabNames[i] + " icon)" + (bar.getSelectedNavigationIndex() == i ? "  <selected>" : ""));
        }
        // pages holds every page the pager built, and currentItem picks the one that showCurrent
        // left VISIBLE; the others are GONE.
        View page = Fragment_Callblocker_MainActivity.viewPager.pages.get(Fragment_Callblocker_MainActivity.viewPager.currentItem);
        System.out.println("Page " + Fragment_Callblocker_MainActivity.viewPager.currentItem + ":");
        print(page, "  ");

        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so the
        // decor view must already be laid out once the activity is shown.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; FileOutputStream throws
        // FileNotFoundException if no target folder exists there.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** Prints the visible texts, and each list row through its adapter. */
    private static void print(View view, String indent) {
        // A hidden view is dropped together with its whole subtree, so GONE children inside the
        // page print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // ListView is tested before ViewGroup because it is one; its own children are only the
        // rows laid out on screen, so every row is built fresh from the adapter instead, with no
        // recycled view.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                StringBuilder row = new StringBuilder();
                collect(adapter.getView(i, null, list), row);
                // trim removes only the last space, so a row holding the texts Anna Berg and +49
                // 151 2345678 prints as "- Anna Berg | +49 151 2345678 |".
                System.out.println(indent + "- " + row.toString().trim());
            }
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println(indent + text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /**
     * Unlike print, collect ignores visibility, so the texts of hidden views in a row still join
     * it; a TextView with empty text adds nothing and, not being a ViewGroup, has no children to
     * visit.
     */
    private static void collect(View view, StringBuilder row) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            row.append(((TextView) view).getText()).append(" | ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
