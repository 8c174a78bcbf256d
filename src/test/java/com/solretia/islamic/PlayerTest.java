/*
 * Drives the recitation player on each of the four Kalima screens: it picks each screen from the
 * menu, then operates its views. A create listener stores each newly created MediaPlayer in the
 * player field, so after show it holds the player of the screen just opened. The tests cover these
 * behaviours: the play toggle and its drawable, and seeking only on user moves of the seek bar.
 * They also cover background progress updates and time labels, release of the player and end of
 * its poller thread on leaving, and the time label format.
 */
package com.solretia.islamic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solretia.islamic.FiveKalimas.Kalima2;
import com.solretia.islamic.FiveKalimas.Kalima3;
import com.solretia.islamic.FiveKalimas.Kalima4;
import com.solretia.islamic.FiveKalimas.Kalima5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.IntFunction;

/** The recitation player, on each of the four Kalima screens in turn. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * These are the menu ids of the four screens, in the order each test visits them.
     */
    private static final int[] KALIMA_ITEMS = {R.id.kalima2, R.id.kalima3, R.id.kalima4, R.id.kalima5};

    private Activity activity;
    private MediaPlayer player;
    private View screen;

    @Before
    public void launch() throws Exception {
        Host.registerRecitations(65700);
        // The listener is set before launch so the first screen's player is captured too. Each
        // later creation overwrites the field.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
        activity = Host.launch().get();
    }

    @Test
    public void playButtonTogglesPlaybackAndItsPicture() {
        for (int item : KALIMA_ITEMS) {
            show(item);
            View play = screen.findViewById(R.id.play);
            play.performClick();
            assertTrue(player.isPlaying());
            // The button's background shows the next available action: pause while playing, play
            // while paused.
            assertEquals(R.drawable.pause, shadowOf(play.getBackground()).getCreatedFromResId());

            play.performClick();
            assertFalse(player.isPlaying());
            assertEquals(R.drawable.play, shadowOf(play.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void onlyTheUsersSeekBarChangesSeekThePlayer() {
        for (int item : KALIMA_ITEMS) {
            show(item);
            SeekBar bar = screen.findViewById(R.id.positionBar);
            // A D-pad right press moves the bar the way a user would, so the change reports
            // fromUser as true.
            bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT,
                    new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            int sought = bar.getProgress();
            shadowOf(getMainLooper()).idle();
            assertTrue(sought > 0);
            // The player lands exactly on the bar's progress, which shows the bar counts in
            // milliseconds.
            assertEquals(sought, player.getCurrentPosition());

            // A programmatic setProgress reports fromUser as false, so the position must stay
            // where the key put it.
            bar.setProgress(sought + 10000);
            shadowOf(getMainLooper()).idle();
            assertEquals(sought, player.getCurrentPosition());
        }
    }

    @Test
    public void progressShowsThePositionAndTheTimeLeft() throws InterruptedException {
        for (int item : KALIMA_ITEMS) {
            show(item);
            screen.findViewById(R.id.play).performClick();
            // Advancing the looper clock by 3.5 s also advances the shadow player's playback
            // position.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3500));
            SeekBar bar = screen.findViewById(R.id.positionBar);
            // Updates come from another thread and are posted to the looper, so this loop waits up
            // to 30 × 100 ms of real time for progress to reach 3500.
            for (int wait = 0; wait < 30 && bar.getProgress() < 3500; wait++) {
                Thread.sleep(100);
                shadowOf(getMainLooper()).idle();
            }
            // Progress may lag the player's position but must never pass it.
            assertTrue(bar.getProgress() >= 3500 && bar.getProgress() <= player.getCurrentPosition());
            assertEquals("0:03", label(R.id.elapsedTimeLabel));
            // The remaining time is 65700 − 3500 = 62200 ms, which shows as 1:02 behind a "- "
            // prefix. The elapsed 3500 ms shows as 0:03.
            assertEquals("- 1:02", label(R.id.remainingTimeLabel));
            player.pause();
        }
    }

    @Test
    public void leavingAKalimaScreenReleasesItsPlayerAndEndsItsPoller() throws InterruptedException {
        // Threads alive before the loop are ignored, so only threads started by these screens are
        // checked.
        Set<Thread> earlier = Thread.getAllStackTraces().keySet();
        for (int item : KALIMA_ITEMS) {
            show(item);
            screen.findViewById(R.id.play).performClick();
            MediaPlayer left = player;
            AppTest.choose(activity, R.id.touba2);
            // END is the shadow player's state after release.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(left).getState());
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // A new thread with a stack frame from the Kalima screens' package counts as a poller.
            // Each poller must end within 3 s of the join.
            if (!earlier.contains(thread) && Arrays.stream(thread.getStackTrace())
                    .anyMatch(frame -> frame.getClassName().startsWith(Kalima2.class.getPackageName()))) {
                thread.join(3000);
                assertFalse(thread.isAlive());
            }
        }
    }

    @Test
    public void timeLabelsPadSecondsDropPartsAndKeepCountingMinutes() {
        // Each screen's formatter is called directly on a new fragment that is never attached.
        List<IntFunction<String>> screens = List.of(new Kalima2()::createTimeLabel,
                new Kalima3()::createTimeLabel, new Kalima4()::createTimeLabel, new Kalima5()::createTimeLabel);
        for (IntFunction<String> createTimeLabel : screens) {
            assertEquals("0:05", createTimeLabel.apply(5000));
            assertEquals("1:15", createTimeLabel.apply(75500));
            assertEquals("0:59", createTimeLabel.apply(59999));
            // Seconds are truncated, not rounded: 75500 gives 1:15 and 59999 gives 0:59. With
            // 3725000 ms = 3725 s, minutes reach 62 and never roll into an hour field.
            assertEquals("62:05", createTimeLabel.apply(3725000));
        }
    }

    private void show(int item) {
        AppTest.choose(activity, item);
        // requireView throws while the fragment has no view, so this call depends on choose having
        // idled the looper.
        screen = AppTest.shown(activity).requireView();
    }

    private String label(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
