/*
 * Checks the launch screen and menu navigation under Robolectric. The app starts through its
 * launcher intent, and menu items are fired the way the framework routes them. Each swap is
 * checked by the fragment class in the content area and by the action bar title. The helpers
 * choose and shown are reused by the other test classes.
 */
package com.solretia.islamic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.Window;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solretia.islamic.FiveKalimas.Kalima2;
import com.solretia.islamic.Jikir.JikirJannat;
import com.solretia.islamic.Touba.touba8;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void registerRecitations() {
        // Lengths are registered before every launch so that the Kalima screens' players can read
        // a duration for their clips.
        Host.registerRecitations(65700);
    }

    @Test
    public void startsOnKalima2AndItsMenuReachesTheScreens() throws Exception {
        Activity activity = Host.launch().get();
        assertShows(activity, Kalima2.class, R.string.kalima2);

        choose(activity, R.id.jikir_jannat);
        assertShows(activity, JikirJannat.class, R.string.jikir_jannat);

        choose(activity, R.id.touba8);
        assertShows(activity, touba8.class, R.string.touba8);
    }

    static void choose(Activity activity, int itemId) {
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        // A fresh PopupMenu supplies an empty Menu, and the activity inflates its own items into
        // it.
        assertTrue(activity.onCreateOptionsMenu(menu));
        // With the options-panel feature, onMenuItemSelected routes to onOptionsItemSelected, and
        // the test asserts its true result.
        assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(itemId)));
        // Idling runs the asynchronously committed fragment transaction, so the new screen is in
        // place before the caller checks it.
        shadowOf(getMainLooper()).idle();
    }

    static Fragment shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
    }

    private static void assertShows(Activity activity, Class<?> screen, int title) {
        assertEquals(screen, shown(activity).getClass());
        assertEquals(activity.getString(title), activity.getActionBar().getTitle().toString());
    }
}
