/*
 * Same player screen as the fourth card, built on the same cardview3 layout but playing the
 * kalima5 raw clip under the kalima5 title string. onCreateView prepares the player and its
 * listeners and starts a poller thread. Each second that thread posts the current position, and
 * the Handler sets the seek bar and formats elapsed and remaining time. Playback is changed by the
 * play button, the seek bar and completion. onDestroyView releases the player under the fragment's
 * lock, the same lock the poller reads under.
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

public class Kalima5 extends Fragment {

    private MediaPlayer mediaPlayer;
    private ImageButton play;
    SeekBar positionBar;
    TextView elapsedTimeLabel;
    TextView remainingTimeLabel;
    /**
     * Duration in milliseconds captured once in onCreateView; handleMessage subtracts the current
     * position from it for the remaining-time label.
     */
    int totalTime;

    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is shared with the other card, so every view id looked up below must exist in
        // cardview3.
        View view = inflater.inflate(R.layout.cardview3, container, false);

        // Load an ad into the AdMob banner view.
        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The banner is loaded before its listener is attached; its visibility changes only once a
        // load callback arrives.
        mAdView.loadAd(adRequest);

        // Set an AdListener on the AdView to respond to lifecycle events.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(View.VISIBLE);
            }

            // GONE rather than INVISIBLE, so a failed banner leaves no empty space in the layout.
            @Override
            public void onAdFailedToLoad(int error) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }
        });

        play = view.findViewById(R.id.play);

        // The player comes back prepared and bound to the raw clip, so duration and seeking work
        // before any start call.
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.kalima5);
        mediaPlayer.seekTo(0);
        totalTime = mediaPlayer.getDuration();

        elapsedTimeLabel = view.findViewById(R.id.elapsedTimeLabel);
        remainingTimeLabel = view.findViewById(R.id.remainingTimeLabel);

        // Position Bar
        positionBar = view.findViewById(R.id.positionBar);
        // The bar spans 0 to the clip length in milliseconds, letting progress and seekTo share
        // one unit.
        positionBar.setMax(totalTime);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button toggles both ways; after each tap its background shows the action the
                // next tap will perform.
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
                // Completion leaves the player stopped at the end; the next tap sees isPlaying
                // false, and start plays again from the beginning.
                play.setBackgroundResource(R.drawable.play);
            }
        });

        positionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The periodic setProgress from the Handler also triggers this callback, but with
                // fromUser false, so only a drag by the user moves the playback position.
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
                // Tested without the lock just to end the loop; a release between this test and
                // the read is caught by the locked test that follows.
                while (mediaPlayer != null) {
                    try {
                        Message msg = new Message();
                        // Under the lock of onDestroyView, so a released player is never read.
                        synchronized (Kalima5.this) {
                            if (mediaPlayer == null) break;
                            msg.what = mediaPlayer.getCurrentPosition();
                        }
                        // The int position rides in the what field; sending it to the Handler
                        // moves the view updates off this thread.
                        handler.sendMessage(msg);
                        // Sleeping one second sets the refresh rate; an InterruptedException is
                        // logged and polling resumes.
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

        title1.setText(getString(R.string.kalima5));
        // The three text blocks are fixed escaped literals, shown as given with no resource
        // lookup.
        story1.setText("\u0627\u0644\u0644\u0647\u0645 \u0627\u0646\u06cc \u0627\u0639\u0648\u0630\u0628\u06a9 \u0645\u0646 \u0627\u0646 \u06cc\u0634\u0631\u06a9 \u0628\u06a9 \u0634\u06cc\u0626\u0627 \u0648\u0627\u0633\u062a\u063a\u0641\u0631\u06a9 \u0645\u0627 \u0627\u0639\u0644\u0645 \u0628\u0647 \u0648\u0645\u0627\u0644\u0627 \u0627\u0639\u0644\u0645 \u0628\u0647 \u062a\u0628\u062a \u0639\u0646\u0647 \u0648\u062a\u0628\u0631\u0623\u062a \u0645\u0646 \u0627\u0644\u06a9\u0641\u0631 \u0648\u0627\u0644\u0634\u0631\u06a9 \u0648\u0627\u0644\u0645\u0639\u0627\u0635\u06cc \u06a9\u0644\u0647\u0627 \u0648\u0627\u0633\u0644\u0645\u062a \u0648\u0627\u0645\u0646\u062a \u0648\u0627\u0642\u0648\u0644 \u0627\u0646 \u0644\u0627 \u0627\u0644\u0647 \u0627\u0644\u0627 \u0627\u0644\u0644\u0647 \u0645\u062d\u0645\u062f \u0631\u0633\u0648\u0644 \u0627\u0644\u0644\u0647 \u0635\u0644\u06cc \u0627\u0644\u0644\u0647 \u0639\u0644\u06cc\u0647 \u0648\u0633\u0644\u0645.");

        title2.setText("\u09ac\u09be\u0982\u09b2\u09be\u09df \u0989\u099a\u09cd\u099a\u09be\u09b0\u09a3");
        story2.setText("\u0986\u09b2\u09cd\u09b2\u09be\u09b9\u09c1\u09ae\u09cd\u09ae\u09be\u09b9 \u0987\u09a8\u09cd\u09a8\u09c0 \u0986\u0989\u09af\u09c1\u09ac\u09bf\u0995\u09be \u09ae\u09bf\u09a8\u09cd \u0986\u09a8\u09cd \u0989\u09b6\u09cd\u09b0\u09bf\u0995\u09be \u09ac\u09bf\u0995\u09be \u09b6\u09be\u0987\u0986\u0993\u0981 \u0993\u09df\u09be \u0986\u09a8\u09be \u0986\u2019\u09b2\u09be\u09ae\u09c1 \u09ac\u09bf\u09b9\u09c0, \u0993\u09df\u09be \u0986\u09b8\u09cd\u09a4\u09be\u0997\u09cd\u09ab\u09bf\u09b0\u09c1\u0995\u09be \u09b2\u09bf\u09ae\u09be \u0986\u2019\u09b2\u09be\u09ae\u09c1 \u09ac\u09bf\u09b9\u09c0, \u0993\u09df\u09be\u09ae\u09be \u09b2\u09be-\u0986\u2019\u09b2\u09be\u09ae\u09c1 \u09ac\u09bf\u09b9\u09c0, \u09a4\u09c1\u09ac\u09cd\u09a4\u09c1 \u0986\u09a8\u09cd\u09b9\u09c1 \u0993\u09df\u09be \u09a4\u09be\u09ac\u09be\u09b0\u09b0\u09be\u2019\u09a4\u09c1 \u09ae\u09bf\u09a8\u09be\u09b2 \u0995\u09c1\u09ab\u09b0\u09bf \u0993\u09df\u09be\u09b6\u09cd \u09b6\u09bf\u09b0\u0995\u09bf \u0993\u09df\u09be\u09b2 \u09ae\u09be\u09df\u09be\u099b\u09c0 \u0995\u09c1\u09b2\u09cd\u09b2\u09bf\u09b9\u09be, \u0993\u09df\u09be \u0986\u09b8\u09b2\u09be\u09ae\u09a4\u09c1 \u0993\u09df\u09be \u0986\u09ae\u09be\u09a8\u09cd\u09a4\u09c1 \u0993\u09df\u09be \u0986\u0995\u09cd\u09ac\u09c1\u09b2\u09c1 \u0986\u09b2\u09cd\u09b2\u09be \u0987\u09b2\u09be\u09b9\u09be \u0987\u09b2\u09cd\u09b2\u09be\u09b2\u09cd\u09b2\u09be\u09b9\u09c1 \u09ae\u09c1\u09b9\u09be\u09ae\u09cd\u09ae\u09be\u09a6\u09c1\u09b0 \u09b0\u09be\u09b8\u09c1\u09b2\u09c1\u09b2\u09cd\u09b2\u09be\u09b9\u09bf\u0964");

        title3.setText("\u09ac\u09be\u0982\u09b2\u09be\u09df \u0985\u09b0\u09cd\u09a5");
        story3.setText("\u09b9\u09c7 \u0986\u09b2\u09cd\u09b2\u09be\u09b9\u09cd! \u0986\u09ae\u09bf \u09a4\u09ae\u09be\u09b0 \u09a8\u09bf\u0995\u099f \u0986\u0995\u09be\u0999\u09cd\u0995\u09cd\u09b7\u09be \u0995\u09b0\u099b\u09bf \u09af\u09c7 \u0986\u09ae\u09bf \u09af\u09c7\u09a8 \u0995\u09be\u0989\u0995\u09c7 \u09a4\u09ae\u09be\u09b0 \u09b8\u09be\u09a5\u09c7 \u09b6\u09b0\u09bf\u0995 \u09a8\u09be \u0995\u09b0\u09bf\u0964 \u0986\u09ae\u09bf \u0986\u09ae\u09be\u09b0 \u099c\u09cd\u099e\u09be\u09a4 \u0993 \u0985\u099c\u09cd\u099e\u09be\u09a4 \u09aa\u09be\u09aa \u09b9\u09a4\u09c7 \u0995\u09cd\u09b7\u09ae\u09be \u09aa\u09cd\u09b0\u09be\u09b0\u09cd\u09a5\u09a8\u09be \u0995\u09b0\u099b\u09bf \u098f\u09ac\u0982 \u09a4\u09be \u09b9\u09a4\u09c7 \u09a4\u09cb\u09ac\u09be \u0995\u09b0\u099b\u09bf\u0964 \u0995\u09c1\u09ab\u09b0\u09c0, \u09b6\u09bf\u09b0\u0995 \u0993 \u0985\u09a8\u09cd\u09af\u09be\u09a8\u09cd\u09af \u09b8\u09ac \u09aa\u09be\u09aa \u09b9\u09a4\u09c7 \u09a6\u09c2\u09b0\u09c7 \u09a5\u09be\u0995\u099b\u09bf\u0964 \u098f\u09ac\u0982 \u09b8\u09cd\u09ac\u09c0\u0995\u09be\u09b0 \u0995\u09b0\u099b\u09bf \u09af\u09c7, \u201c\u0986\u09b2\u09cd\u09b2\u09be\u09b9 \u098f\u0995 \u0986\u09b0 \u0995\u09cb\u09a8 \u09ae\u09be\u09ac\u09c1\u09a6 \u09a8\u09c7\u0987\u0964 \u09b9\u09af\u09b0\u09a4 \u09ae\u09c1\u09b9\u09be\u09ae\u09cd\u09ae\u09a6 (\u09b8\u0983) \u0986\u09b2\u09cd\u09b2\u09be\u09b9\u09b0 \u09aa\u09cd\u09b0\u09c7\u09b0\u09bf\u09a4 \u09b0\u09be\u09b8\u09c2\u09b2\u0964\u201d");
        return view;
    }

    /**
     * The no-argument Handler ties itself to the looper current when the fragment is constructed,
     * which is where these view updates run.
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

            // For a clip of 120000 ms at position 45000, 75000 remains and the label reads "-
            // 1:15".
            String remainingTime = createTimeLabel(totalTime - currentPosition);
            remainingTimeLabel.setText("- " + remainingTime);
        }
    };

    /**
     * Formats milliseconds as minutes and zero-padded seconds, truncating fractions: 62000 gives
     * 62 seconds, which is 1 minute and 2 seconds, hence "1:02"; 600000 gives "10:00".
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
     * Runs on each resume, so the action bar shows this card's title again after returning from
     * another screen; the host must be a MainActivity and the fragment attached.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) Objects.requireNonNull(getActivity())).setActionBarTitle(getString(R.string.kalima5));
    }

    /**
     * Holding the fragment's monitor here blocks while the poller is inside its locked read, so
     * the player is released only between reads.
     */
    @Override
    public synchronized void onDestroyView() {
        // Leaving the screen stops the recitation and frees the player; the null ends the poller.
        super.onDestroyView();
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
