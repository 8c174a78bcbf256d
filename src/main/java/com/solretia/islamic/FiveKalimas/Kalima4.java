/*
 * Plays one bundled audio clip with a play/pause button, a seek bar and elapsed/remaining time
 * labels, and fills a shared card layout with a title, three blocks of fixed text and a banner ad.
 * onCreateView builds the player and wires the listeners. A background thread reads the playback
 * position every second and hands it through a Handler, which moves the seek bar and rewrites both
 * labels via createTimeLabel. The player field is shared between that thread and the UI and
 * guarded by the fragment's own monitor, which onDestroyView also holds while it releases the
 * player.
 */
package com.solretia.islamic.FiveKalimas;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solretia.islamic.MainActivity;
import com.solretia.islamic.R;

import java.util.Objects;

public class Kalima4 extends Fragment {

    private MediaPlayer mediaPlayer;
    private ImageButton play;
    SeekBar positionBar;
    TextView elapsedTimeLabel;
    TextView remainingTimeLabel;
    /**
     * Clip length in milliseconds, read once after the player is created; it is the seek bar's
     * maximum and the base for the remaining-time label.
     */
    int totalTime;

    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.cardview3, container, false);

        // Load an ad into the AdMob banner view.
        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Set an AdListener on the AdView to respond to lifecycle events.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int error) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }
        });

        play = view.findViewById(R.id.play);

        // create returns a player already prepared from the raw resource, so getDuration is valid
        // right away and no prepare call is needed.
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.kalima4);
        mediaPlayer.seekTo(0);
        totalTime = mediaPlayer.getDuration();

        elapsedTimeLabel = view.findViewById(R.id.elapsedTimeLabel);
        remainingTimeLabel = view.findViewById(R.id.remainingTimeLabel);

        // Position Bar
        positionBar = view.findViewById(R.id.positionBar);
        // Progress units are milliseconds, matching the values the poller and seekTo use, so no
        // scaling is needed between bar and player.
        positionBar.setMax(totalTime);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPlaying decides the toggle; after the clip completes it is false, and start
                // then replays from the beginning.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    play.setBackgroundResource(R.drawable.pause);
                } else {
                    mediaPlayer.pause();
                    play.setBackgroundResource(R.drawable.play);
                }
            }
        });
        // At the end of the clip the button goes back to the play image.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                play.setBackgroundResource(R.drawable.play);
            }
        });

        positionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The handler's own setProgress calls also fire this listener, with fromUser
                // false; seeking on those would pull the clip back to the polled position every
                // second.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                    positionBar.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Thread that posts the playback position once per second
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This unlocked check only decides whether to try another round; the locked check
                // below is the one that prevents a read after release.
                while (mediaPlayer != null) {
                    try {
                        Message msg = new Message();
                        // Under the lock of onDestroyView, so a released player is never read.
                        synchronized (Kalima4.this) {
                            if (mediaPlayer == null) break;
                            msg.what = mediaPlayer.getCurrentPosition();
                        }
                        // The position travels in msg.what as milliseconds; the Handler applies it
                        // on its own thread because the views can't be touched from this one.
                        handler.sendMessage(msg);
                        // One-second interval, so the bar and labels move in whole-second steps;
                        // an interrupt only prints its trace and the loop goes on.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        TextView title1 = view.findViewById(R.id.title1);
        TextView title2 = view.findViewById(R.id.title2);
        TextView title3 = view.findViewById(R.id.title3);

        TextView story1 = view.findViewById(R.id.story1);
        TextView story2 = view.findViewById(R.id.story2);
        TextView story3 = view.findViewById(R.id.story3);

        // Only the first title comes from a string resource, the same one onResume puts in the
        // action bar; the other texts are escaped literals.
        title1.setText(getString(R.string.kalima4));
        story1.setText("\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646 \u0644\u0650\u0644\u0651\u0647 \u0648\u064e \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0647\u0650 \u0648\u064e \u0644\u0622 \u0627\u0650\u0644\u0647\u064e \u0627\u0650\u0644\u0651\u0627 \u0627\u0644\u0644\u0651\u0647\u064f\u060c \u0648\u064e \u0627\u0644\u0644\u0651\u0647\u064f \u0627\u064e\u0643\u0652\u0628\u064e\u0631\u064f \u0648\u064e\u0644\u0627 \u062d\u064e\u0648\u0652\u0644\u064e \u0648\u064e\u0644\u0627\u064e \u0642\u064f\u0648\u0651\u064e\u0629 \u0650\u0644\u0651\u064e\u0627 \u0628\u0650\u0627\u0644\u0644\u0651\u0647\u0650 \u0627\u0644\u0652\u0639\u064e\u0644\u0650\u0649\u0651 \u0627\u0644\u0652\u0639\u064e\u0638\u0650\u064a\u0652\u0645");

        title2.setText("\u09ac\u09be\u0982\u09b2\u09be\u09df \u0989\u099a\u09cd\u099a\u09be\u09b0\u09a3");
        story2.setText("\u09b8\u09c1\u09ac\u09cd\u09b9\u09be\u09a8\u09be\u09b2\u09cd\u09b2\u09be\u09b9\u09bf \u0993\u09df\u09be\u09b2 \u09b9\u09be\u09ae\u09a6\u09c1\u09b2\u09bf\u09b2\u09cd\u09b2\u09be\u09b9\u09bf \u0993\u09df\u09be \u09b2\u09be-\u0987\u09b2\u09be\u09b9\u09be \u0987\u09b2\u09cd\u09b2\u09be\u09b2\u09cd\u09b2\u09be\u09b9\u09c1 \u0993\u09df\u09be\u09b2\u09cd\u09b2\u09be\u09b9\u09c1 \u0986\u0995\u09cd\u09ac\u09be\u09b0 \u0993\u09df\u09be\u09b2\u09be \u09b9\u09be\u0993\u09b2\u09be \u0995\u09cd\u09ac\u09c1\u09df\u09be\u09a4\u09be \u0987\u09b2\u09cd\u09b2\u09be \u09ac\u09bf\u09b2\u09cd\u09b2\u09be\u09b9\u09bf\u09b2\u09cd \u0986\u09b2\u09bf\u0987\u09b2\u09cd \u0986\u09af\u09c0\u09ae\u09cd\u0964");

        title3.setText("\u09ac\u09be\u0982\u09b2\u09be\u09df \u0985\u09b0\u09cd\u09a5");
        story3.setText("\u09ae\u09b9\u09bf\u09ae\u09be \u0993 \u09b8\u0995\u09b2 \u09aa\u09cd\u09b0\u09b8\u0982\u09b6\u09be \u0986\u09b2\u09cd\u09b2\u09be\u09b9\u09cd\u09b0 \u099c\u09a8\u09cd\u09af, \u0986\u09b2\u09cd\u09b2\u09be\u09b9 \u09ac\u09cd\u09af\u09a4\u09c0\u09a4 \u0986\u09b0 \u0995\u09cb\u09a8 \u0989\u09aa\u09be\u09b8\u09cd\u09af \u09a8\u09c7\u0987\u0964 \u0986\u09b2\u09cd\u09b2\u09be\u09b9 \u09ae\u09b9\u09be\u09a8, \u09b8\u09b0\u09cd\u09ac\u09b6\u0995\u09cd\u09a4\u09bf\u09ae\u09be\u09a8 \u0993 \u09b8\u09b0\u09cd\u09ac\u0995\u09cd\u09b7\u09ae\u09a4\u09be\u09ac\u09be\u09a8\u0964 \u0986\u09b2\u09cd\u09b2\u09be\u09b9 \u09ac\u09cd\u09af\u09a4\u09c0\u09a4 \u0986\u09b0 \u0995\u09c7\u0989 \u09a8\u09df\u0964 \u09a4\u09bf\u09a8\u09bf\u0987 \u09ae\u09b9\u09be\u09a8\u0964");
        return view;
    }

    /**
     * Built with no looper argument, so it binds to the looper of the thread that constructs the
     * fragment, and handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int currentPosition = msg.what;
            // Update positionBar.
            positionBar.setProgress(currentPosition);

            // Update Labels.
            String elapsedTime = createTimeLabel(currentPosition);
            elapsedTimeLabel.setText(elapsedTime);

            // Example: totalTime 95000 and position 30000 give 65000, shown as "- 1:05".
            String remainingTime = createTimeLabel(totalTime - currentPosition);
            remainingTimeLabel.setText("- " + remainingTime);
        }
    };

    /**
     * Turns milliseconds into minutes and seconds with integer division, padding seconds below
     * ten. For 75500, 75500/1000 is 75, giving 1 minute and 15 seconds, so "1:15"; the half second
     * is dropped. Values under 1000 give "0:00".
     */
    public String createTimeLabel(int time) {
        String timeLabel;
        int min = time / 1000 / 60;
        int sec = time / 1000 % 60;
        timeLabel = min + ":";
        if (sec < 10) timeLabel += "0";
        timeLabel += sec;
        return timeLabel;
    }

    /**
     * Casts the host to MainActivity, so any other host activity throws ClassCastException;
     * requireNonNull throws if the fragment has no activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) Objects.requireNonNull(getActivity())).setActionBarTitle(getString(R.string.kalima4));
    }

    /**
     * synchronized takes the same monitor as the poller's block, so release waits for any position
     * read in progress and the poller sees null after it.
     */
    @Override
    public synchronized void onDestroyView() {
        // Leaving the screen stops the recitation and frees the player; the null ends the poller.
        super.onDestroyView();
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
