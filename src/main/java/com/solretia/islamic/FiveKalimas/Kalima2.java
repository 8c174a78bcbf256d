/*
 * Runs one recitation screen: it inflates a card layout, loads a banner ad, plays a bundled audio
 * clip with a play/pause button and a seek bar, and fills three title/text pairs with fixed text.
 * The MediaPlayer field is the shared state. onCreateView creates it, and a background thread
 * reads its position once a second and posts it to the handler, which moves the seek bar and
 * rewrites both time labels. onDestroyView releases the player and nulls the field under the
 * fragment's monitor, and the poller checks the field under that same monitor before each read, so
 * it stops.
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

public class Kalima2 extends Fragment {
    /**
     * Set in onCreateView and set to null in onDestroyView. The null is the poller's stop signal,
     * so the background thread reads the field only inside its synchronized block.
     */
    private MediaPlayer mediaPlayer;
    private ImageButton play;
    /**
     * Clip length in milliseconds, read once after the player is created. It is both the seek
     * bar's maximum and the base from which the remaining-time label is computed.
     */
    int totalTime;
    SeekBar positionBar;
    TextView elapsedTimeLabel;
    TextView remainingTimeLabel;
    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must hold the ad view, play button, seek bar, two time labels and three
        // title/text pairs looked up below. If an id is absent, findViewById returns null and the
        // next call on that view throws.
        View rootView = inflater.inflate(R.layout.cardview3, container, false);

        mAdView = rootView.findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        // The listener shows the banner once an ad arrives and sets it to GONE on failure, so a
        // failed load leaves no empty space in the layout.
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

        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.kalima2);
        mediaPlayer.seekTo(0);
        // Duration is in milliseconds, the same unit getCurrentPosition reports, so positions map
        // one-to-one onto seek bar progress.
        totalTime = mediaPlayer.getDuration();

        elapsedTimeLabel = rootView.findViewById(R.id.elapsedTimeLabel);
        remainingTimeLabel = rootView.findViewById(R.id.remainingTimeLabel);

        positionBar = rootView.findViewById(R.id.positionBar);
        positionBar.setMax(totalTime);

        // The toggle asks the player itself whether it is playing rather than keeping a flag, so
        // it stays right after a completion or a seek. After a tap, the background shows the
        // action the next tap will take.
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
                        // Only user drags move the player. Progress set by the handler each second
                        // arrives with fromUser false, so it never feeds back into seekTo.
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

        // Poller thread: it loops while the player field is non-null and sends one position
        // message per second to the handler, which then updates the views.
        new Thread(new Runnable() {

            @Override
            public void run() {

                while (mediaPlayer!=null) {

                    try {
                        Message msg = new Message();
                        // The position in milliseconds rides in msg.what, so no other payload
                        // object is needed.
                        // Under the lock of onDestroyView, so a released player is never read.
                        synchronized (Kalima2.this) {
                            if (mediaPlayer == null) break;
                            msg.what = mediaPlayer.getCurrentPosition();
                        }
                        handler.sendMessage(msg);
                        // Because of the one-second sleep, the bar and labels advance in
                        // whole-second steps and can trail the audio by up to a second.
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

        // Only the first title comes from a string resource; the other five texts are literal
        // strings set directly.
        title1.setText(getString(R.string.kalima2));
        story1.setText("\u0627\u0634\u0652\u0647\u064e\u062f\u064f \u0627\u0646\u0652 \u0644\u0651\u0622 \u0627\u0650\u0644\u0647\u064e \u0627\u0650\u0644\u0651\u064e\u0627 \u0627\u0644\u0644\u0651\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647 \u0644\u064e\u0627 \u0634\u064e\u0631\u0650\u064a\u0652\u0643\u064e \u0644\u064e\u0647\u060c \u0648\u064e \u0627\u064e\u0634\u0652\u0647\u064e\u062f\u064f \u0627\u064e\u0646\u0651\u064e \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064b \u0627\u0639\u064e\u0628\u0652\u062f\u064f\u0647\u0648\u064e\u0631\u064e\u0633\u064f\u0648\u0644\u064f\u0647");

        title2.setText("\u09ac\u09be\u0982\u09b2\u09be\u09df \u0989\u099a\u09cd\u099a\u09be\u09b0\u09a3");
        story2.setText("\u0986\u09b6\u09b9\u09be\u09a6\u09c1 \u0986\u09b2\u09cd\u09b2\u09be \u0987\u09b2\u09be\u09b9\u09be \u0987\u09b2\u09cd\u09b2\u09be\u09b2\u09cd\u09b2\u09be\u09b9\u09c1 \u0993\u09df\u09be\u09b9\u09cd\u09a6\u09be\u09b9\u09c1 \u09b2\u09be \u09b6\u09be\u09b0\u09c0\u0995\u09be\u09b2\u09be\u09b9\u09c1, \u0993\u09df\u09be \u0986\u09b6\u09b9\u09be\u09a6\u09c1 \u0986\u09a8\u09cd\u09a8\u09be \u09ae\u09c1\u09b9\u09be\u09ae\u09cd\u09ae\u09be\u09a6\u09be\u09a8 \u0986\u09ac\u09a6\u09c1\u09b9\u09c1 \u0993\u09df\u09be \u09b0\u09be\u09b8\u09c2\u09b2\u09c1\u09b9\u09c1\u0964");

        title3.setText("\u09ac\u09be\u0982\u09b2\u09be\u09df \u0985\u09b0\u09cd\u09a5");
        story3.setText("\u0986\u09ae\u09bf \u09b8\u09be\u0995\u09cd\u09b7\u09cd\u09af \u09aa\u09cd\u09b0\u09a6\u09be\u09a8 \u0995\u09b0\u099b\u09bf \u09af\u09c7, \u0986\u09b2\u09cd\u09b2\u09be\u09b9\u09cd \u09ac\u09cd\u09af\u09a4\u09c0\u09a4 \u0985\u09a8\u09cd\u09af \u0995\u09cb\u09a8 \u09ae\u09be\u09ac\u09c1\u09a6 \u09a8\u09c7\u0987\u0964 \u09a4\u09bf\u09a8\u09bf \u098f\u0995\u0964 \u09a4\u09be\u0981\u09b9\u09be\u09b0 \u0995\u09cb\u09a8 \u0985\u0982\u09b6\u09c0\u09a6\u09be\u09b0 \u09a8\u09c7\u0987, \u098f\u09ac\u0982 \u0986\u09ae\u09bf \u0986\u09b0\u0993 \u09b8\u09be\u0995\u09cd\u09b7\u09cd\u09af \u09aa\u09cd\u09b0\u09a6\u09be\u09a8 \u0995\u09b0\u099b\u09bf \u09af\u09c7, \u09a8\u09bf\u09b6\u09cd\u099a\u09df\u0987 \u09b9\u09af\u09b0\u09a4 \u09ae\u09c1\u09b9\u09be\u09ae\u09cd\u09ae\u09a6 (\u09b8\u0983) \u0986\u09b2\u09cd\u09b2\u09be\u09b9\u09cd\u09b0 \u09aa\u09cd\u09b0\u09c7\u09b0\u09bf\u09a4 \u09ac\u09be\u09a8\u09cd\u09a6\u09be \u0993 \u09b0\u09be\u09b8\u09c2\u09b2\u0964");



        return rootView;

    }

    /**
     * Created along with the fragment, so it already exists when onCreateView starts the poller.
     */
    private Handler handler = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            int currentPosition = msg.what;

            // Update positionBar.

            positionBar.setProgress(currentPosition);

            // Update Labels.

            String elapsedTime = createTimeLabel(currentPosition);

            elapsedTimeLabel.setText(elapsedTime);

            // Remaining time is derived from the stored duration. With totalTime 30000 and
            // position 12000, 18000 is formatted as 0:18 and shown as - 0:18.
            String remainingTime = createTimeLabel(totalTime - currentPosition);

            remainingTimeLabel.setText("- " + remainingTime);

        }

    };

    /**
     * Formats milliseconds as minutes:seconds using integer division, which drops the fraction of
     * a second. For example, 65400 gives min 1 and sec 5, padded to 1:05, and 754000 gives 12:34.
     * Minutes are never padded or wrapped at 60.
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
        // Runs on every resume, so the toolbar title is restored when returning from another
        // screen. The cast requires the host activity to be MainActivity, and requireNonNull
        // throws if the fragment has no activity.
        super.onResume();
        ((MainActivity) Objects.requireNonNull(getActivity())).setActionBarTitle(getString(R.string.kalima2));
    }

    @Override
    public synchronized void onDestroyView() {
        // Leaving the screen stops the recitation and frees the player; the null ends the poller.
        super.onDestroyView();
        // Both steps run while holding the same monitor the poller locks around its read, so the
        // poller sees either a live player or null.
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
