/*
 * Runs one recitation screen: a card layout with a banner ad, a bundled audio clip driven by a
 * play/pause button and a seek bar, and three title/text pairs filled with fixed text. The
 * MediaPlayer field ties the pieces together. onCreateView builds it and wires the listeners, a
 * background thread samples its position every second and posts it to the handler, and the handler
 * redraws the seek bar and the elapsed and remaining labels. onDestroyView releases the player and
 * clears the field inside a synchronized method. The poller checks that field under the same lock
 * before each read, so it exits.
 */
package com.solretia.islamic.FiveKalimas;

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

public class Kalima3 extends Fragment {
    /**
     * Owned by this fragment from onCreateView until onDestroyView. The null written there is what
     * ends the poller, so background reads of it happen only under the fragment's monitor.
     */
    private MediaPlayer mediaPlayer;
    private ImageButton play;
    /**
     * Clip length in milliseconds, captured once. It serves as the seek bar's maximum and as the
     * base for the remaining-time label.
     */
    int totalTime;
    SeekBar positionBar;
    TextView elapsedTimeLabel;
    TextView remainingTimeLabel;
    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every id looked up below (ad view, play button, seek bar, two labels, three titles and
        // three texts) must exist in this layout. A missing one makes findViewById return null and
        // the following call on it throw.
        View rootView = inflater.inflate(R.layout.cardview3, container, false);

        mAdView = rootView.findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        // Visibility follows the ad result: VISIBLE once an ad loads, GONE on failure, so a failed
        // request takes up no room.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);

            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.setVisibility(View.GONE);

            }
        });
        play = rootView.findViewById(R.id.play);

        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.kalima3);
        mediaPlayer.seekTo(0);
        // getDuration and getCurrentPosition both report milliseconds, so the seek bar's progress
        // is the playback position itself and needs no scaling.
        totalTime = mediaPlayer.getDuration();

        elapsedTimeLabel = rootView.findViewById(R.id.elapsedTimeLabel);
        remainingTimeLabel = rootView.findViewById(R.id.remainingTimeLabel);

        positionBar = rootView.findViewById(R.id.positionBar);
        positionBar.setMax(totalTime);

        // Play or pause is chosen from the player's live isPlaying state, not a stored flag, so
        // the button stays in step after completion or seeking. The background is swapped to the
        // image for the opposite action.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        positionBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only drags by the user seek the audio. The handler's once-a-second
                        // setProgress calls arrive with fromUser false, so they do not call seekTo
                        // and cause a loop.
                        if(fromUser){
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

        // Background poller: while the player field is non-null, it reads the position and hands
        // it to the handler, which then updates the views.
        new Thread(new Runnable() {

            @Override
            public void run() {

                while (mediaPlayer!=null) {

                    try {
                        Message msg = new Message();
                        // The position in milliseconds is carried in msg.what.
                        // Under the lock of onDestroyView, so a released player is never read.
                        synchronized (Kalima3.this) {
                            if (mediaPlayer == null) break;
                            msg.what = mediaPlayer.getCurrentPosition();
                        }
                        handler.sendMessage(msg);
                        // Sleeping one second between samples makes the display move in
                        // whole-second steps, up to a second behind the sound.
                        Thread.sleep(1000);

                    }

                    catch(InterruptedException e){
                        e.printStackTrace();
                    }

                }

            }

        }).start();

        TextView title1 = rootView.findViewById(R.id.title1);
        TextView title2 = rootView.findViewById(R.id.title2);
        TextView title3 = rootView.findViewById(R.id.title3);

        TextView story1 = rootView.findViewById(R.id.story1);
        TextView story2 = rootView.findViewById(R.id.story2);
        TextView story3 = rootView.findViewById(R.id.story3);

        // The first title comes from a string resource shared with the toolbar title set in
        // onResume. The remaining five texts are literal strings.
        title1.setText(getString(R.string.kalima3));
        story1.setText("\u0644\u0627 \u0627\u0644\u0647\u064e \u0627\u0650\u0644\u0651\u064e\u0627 \u0627\u0644\u0644\u0651\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u0627 \u0634\u064e\u0631\u0650\u064a\u0652\u0643\u064e \u0644\u064e\u0647\u0652\u060c \u0644\u064e\u0647\u064f \u0627\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064f \u0648\u064e \u0644\u064e\u0647\u064f \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u064a\u064f\u062d\u0652\u0649 \u0648\u064e \u064a\u064f\u0645\u0650\u064a\u0652\u062a\u064f \u0648\u064e \u0647\u064f\u0648\u064e\u062d\u064e\u0649\u0651\u064f \u0644\u0651\u064e\u0627 \u064a\u064e\u0645\u064f\u0648\u0652\u062a\u064f \u0627\u064e\u0628\u064e\u062f\u064b\u0627 \u0627\u064e\u0628\u064e\u062f\u064b\u0627 \u0637 \u0630\u064f\u0648 \u0627\u0644\u0652\u062c\u064e\u0644\u064e\u0627\u0644\u0650 \u0648\u064e \u0627\u0644\u0652\u0627\u0650\u0643\u0652\u0631\u064e\u0627\u0645\u0650 \u0637 \u0628\u0650\u064a\u064e\u062f\u0650\u0647\u0650 \u0627\u0644\u0652\u062e\u064e\u064a\u0652\u0631\u064f \u0637 \u0648\u064e\u0647\u064f\u0648\u064e \u0639\u064e\u0644\u0649 \u0643\u064f\u0644\u0651\u0650 \u0634\u064e\u0626 \u064d \u0642\u064e\u062f\u0650\u064a\u0652\u0631\u064c \u0637");

        title2.setText("\u09ac\u09be\u0982\u09b2\u09be\u09df \u0989\u099a\u09cd\u099a\u09be\u09b0\u09a3");
        story2.setText("\u09b2\u09be-\u0987\u09b2\u09be\u09b9\u09be \u0987\u09b2\u09cd\u09b2\u09be\u09b2\u09cd\u09b2\u09be\u09b9\u09c1 \u0993\u09df\u09be\u09b9\u09cd \u09a6\u09be\u09b9\u09c1 \u09b2\u09be-\u09b8\u09be\u09b0\u09bf\u0995\u09be \u09b2\u09be-\u09b9\u09c1 \u09b2\u09be\u09b9\u09c1\u09b2 \u09ae\u09c1\u09b2\u0995\u09c1 \u0993\u09df\u09be \u09b2\u09be\u09b9\u09c1\u09b2 \u09b9\u09be\u09ae\u09a6\u09c1 \u0987\u0989\u09b9\u09be \u0987 \u0993\u09df\u09be \u0989 \u09ae\u09bf\u09a4\u09c1 \u09ac\u09bf \u0987\u09df\u09be \u09b8\u09bf \u09b9\u09bf\u09b2 \u0996\u09be\u0987\u09b0\u09c1 \u0993\u09df\u09be-\u09b9\u09c1-\u0993\u09df\u09be \u0986-\u09b2\u09be \u0995\u09c1\u09b2\u09cd\u09b2\u09bf \u09b6\u09be\u0987\u09df\u09bf\u09a8 \u0995\u09cd\u09ac\u09be\u09a6\u09c0\u09b0\u0964");

        title3.setText("\u09ac\u09be\u0982\u09b2\u09be\u09df \u0985\u09b0\u09cd\u09a5");
        story3.setText("\u0986\u09b2\u09cd\u09b2\u09be\u09b9 \u098f\u0995 \u0986\u09b0 \u0995\u09cb\u09a8 \u09ae\u09be\u09ac\u09c1\u09a6 \u09a8\u09c7\u0987 \u09a4\u09bf\u09a8\u09bf \u098f\u0995 \u09a4\u09be\u09b0 \u0995\u09cb\u09a8 \u0985\u0982\u09b6\u09c0\u09a6\u09be\u09b0 \u09a8\u09c7\u0987\u0964 \u09b8\u09ae\u09b8\u09cd\u09a4 \u09b8\u09c3\u09b7\u09cd\u099f\u09bf \u099c\u0997\u09ce \u098f\u09ac\u0982 \u09b8\u0995\u09b2 \u09aa\u09cd\u09b0\u09b6\u0982\u09b8\u09be \u09a4\u09be\u0981\u09b0\u0987\u0964 \u09a4\u09bf\u09a8\u09bf \u099c\u09c0\u09ac\u09a8 \u09b9\u09be\u09a8 \u0995\u09b0\u09c7\u09a8 \u0986\u09ac\u09be\u09b0 \u09a4\u09bf\u09a8\u09bf\u0987 \u09ae\u09c3\u09a4\u09cd\u09af\u09c1\u09b0 \u0995\u09be\u09b0\u09a3 \u09a4\u09be\u09b0 \u09b9\u09be\u09a4\u09c7\u0987 \u09b8\u09ac \u09ad\u09be\u09b2 \u0995\u09bf\u099b\u09c1 \u098f\u09ac\u0982 \u09a4\u09bf\u09a8\u09bf\u0987 \u09b8\u09c3\u09b7\u09cd\u099f\u09bf\u09b0 \u09b8\u09ac\u0995\u09bf\u099b\u09c1\u09b0 \u0989\u09aa\u09b0 \u0995\u09cd\u09b7\u09ae\u09a4\u09be\u09ac\u09be\u09a8\u0964");



        return rootView;

    }

    /**
     * Built as a field when the fragment is created, so it is ready before the poller starts
     * sending messages.
     */
    private Handler handler = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            // The sender stores the position in what, so the value is read straight back out with
            // no payload object.
            int currentPosition = msg.what;

            // Update positionBar.

            positionBar.setProgress(currentPosition);

            // Update Labels.

            String elapsedTime = createTimeLabel(currentPosition);

            elapsedTimeLabel.setText(elapsedTime);

            // Remaining time is the stored duration minus the position. For totalTime 95000 at
            // position 20000, 75000 is formatted as 1:15 and displayed as - 1:15.
            String remainingTime = createTimeLabel(totalTime - currentPosition);

            remainingTimeLabel.setText("- " + remainingTime);

        }

    };

    /**
     * Turns milliseconds into minutes:seconds with integer division, so partial seconds are
     * dropped. For example, 9999 gives 0:09 and 600500 gives 10:00. Seconds below 10 get a leading
     * zero; minutes are never padded or wrapped.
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

    //This is for changing the name of the toolbar
    @Override
    public void onResume() {
        // Runs on each resume, so the title is put back after another screen changed it. It
        // assumes the host is MainActivity, and requireNonNull throws if the fragment has no
        // activity.
        super.onResume();
        ((MainActivity) Objects.requireNonNull(getActivity())).setActionBarTitle(getString(R.string.kalima3));
    }

    @Override
    public synchronized void onDestroyView() {
        // Leaving the screen stops the recitation and frees the player; the null ends the poller.
        super.onDestroyView();
        // Release and null both happen while holding the monitor the poller takes, so its next
        // check sees either a live player or null, never a released one.
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
