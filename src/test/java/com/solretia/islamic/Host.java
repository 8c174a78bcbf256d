/*
 * Prepares Robolectric's media player with recitation lengths and starts the app the way a
 * launcher would. registerRecitations has to run before launch, since the screens' players look up
 * their clips in the shadow player's registered media info.
 */
package com.solretia.islamic;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * What the device gives the app, played by Robolectric: the media decoder's reading of each
 * recitation's length, and a start through the launcher intent.
 */
final class Host {
    private Host() {
    }

    static void registerRecitations(int durationMs) {
        // Only the four Kalima clips get a length.
        for (int clip : new int[] {R.raw.kalima2, R.raw.kalima3, R.raw.kalima4, R.raw.kalima5}) {
            // The URI must match the data source the screens set, or the shadow player finds no
            // info. The trailing 0 in MediaInfo is the preparation delay, so preparing takes no
            // simulated time.
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://com.solretia.islamic/" + clip),
                    new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        }
    }

    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is resolved from the manifest rather than named, so the test
        // starts whichever activity the manifest declares.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, postCreate, resume and visible.
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(launcher, intent).setup();
        // Idling lets the first screen's commit and any posted work run before a test looks at the
        // screen.
        shadowOf(getMainLooper()).idle();
        return controller;
    }
}
