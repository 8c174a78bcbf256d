/*
 * Checks that every menu screen fills its numbered text views. For the Kalima screens, it also
 * checks that the screen puts its own title back in the action bar after a pause and resume. Views
 * and strings are looked up by resource name at run time, because they come in numbered series
 * such as title1 to title10 and story1 to story10.
 */
package com.solretia.islamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The controller is kept so that a test can drive lifecycle steps such as pause and resume.
     */
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    @Before
    public void launch() throws Exception {
        Host.registerRecitations(65700);
        controller = Host.launch();
        activity = controller.get();
    }

    @Test
    public void kalimaScreensShowTheirTextsAndPutTheirTitleInTheActionBar() {
        int[] items = {R.id.kalima2, R.id.kalima3, R.id.kalima4, R.id.kalima5};
        int[] titles = {R.string.kalima2, R.string.kalima3, R.string.kalima4, R.string.kalima5};
        for (int i = 0; i < items.length; i++) {
            AppTest.choose(activity, items[i]);
            assertEquals(activity.getString(titles[i]), text("title1"));
            // Each Kalima screen has three title and story pairs.
            assertTexts(3, "title", "story");

            // Blanking the title and then cycling pause and resume shows that the screen restores
            // its title on resume, not only through the menu path.
            activity.getActionBar().setTitle("");
            controller.pause().resume();
            assertEquals(activity.getString(titles[i]), activity.getActionBar().getTitle().toString());
        }
    }

    @Test
    public void jikirScreenShowsItsTenTitlesAndTexts() {
        AppTest.choose(activity, R.id.jikir_jannat);
        for (int n = 1; n <= 10; n++) {
            // getIdentifier turns the names jikir1 to jikir10 into string ids. It yields 0 for an
            // unknown name, and getString then throws.
            int title = activity.getResources().getIdentifier("jikir" + n, "string", activity.getPackageName());
            assertEquals(activity.getString(title), text("title" + n));
        }
        assertTexts(10, "story");
    }

    @Test
    public void toubaScreensShowTheirTitleAndArticle() {
        int[] items = {R.id.touba2, R.id.touba3, R.id.touba8, R.id.touba9};
        int[] titles = {R.string.touba2, R.string.touba3, R.string.touba8, R.string.touba9};
        for (int i = 0; i < items.length; i++) {
            AppTest.choose(activity, items[i]);
            assertEquals(activity.getString(titles[i]), text("title1"));
            // Each Touba screen has a single story view.
            assertTexts(1, "story");
        }
    }

    /** The texts are filled and, with no ad to be had, the banner has given up its space. */
    private void assertTexts(int count, String... names) {
        // Every numbered view from 1 to count must be non-empty, and a failure message names the
        // view, such as story3.
        for (int n = 1; n <= count; n++) {
            for (String name : names) {
                assertFalse(name + n, text(name + n).isEmpty());
            }
        }
        assertEquals(View.GONE, view("adView").getVisibility());
    }

    private String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    private View view(String name) {
        // The view is searched within the fragment currently shown, so names resolve against the
        // screen chosen last.
        View screen = AppTest.shown(activity).requireView();
        return screen.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }
}
