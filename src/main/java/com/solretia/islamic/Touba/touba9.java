/*
 * Shows one fixed reading page: the fragment inflates a shared layout, puts a string resource in
 * the title view and a long hard-coded text in the story view, and requests a banner ad. The ad
 * stays visible only when loading succeeds and is hidden when it fails. All work happens in
 * onCreateView, and the ad view reference is the only state kept.
 */
package com.solretia.islamic.Touba;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solretia.islamic.R;

public class touba9 extends Fragment {
    /**
     * Held as a field so the listener callbacks, which run after onCreateView has returned, can
     * still reach the ad view and change its visibility.
     */
    private AdView mAdView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View rootview = inflater.inflate(R.layout.regularview, container, false);
        mAdView = rootview.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is made visible only once an ad has actually arrived, so the page never
                // shows an empty ad slot.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // GONE rather than INVISIBLE gives the ad's space back to the text; the errorCode
                // value is not used.
                mAdView.setVisibility(View.GONE);
            }
        });
        // The regularview layout must contain both title1 and story1, or the setText calls below
        // throw a NullPointerException.
        TextView title1 = rootview.findViewById(R.id.title1);
        TextView story1 = rootview.findViewById(R.id.story1);
        title1.setText(getString(R.string.touba9));
        // Each "\n" + "\n" pair leaves a blank line between paragraphs, and the two leading
        // newlines push the body below the title; the bracketed numbers are plain text.
        story1.setText( "\n" + "\n" +
                "১. তওবাসহ যাবতীয় কাজকর্মে নিয়ত খালেস করা। কেননা আল্লাহর রাসূল সাল্লাল্লাহু ‘আলাইহি ওয়াসাল্লাম বলেন:\n"+"\n"+
                "‘আল্লাহ তা‘আলা খালেস আমল কিংবা তাকে উদ্দেশ্য করা আমল ছাড়া কিছুই কবুল করেন না।’[57]\n" + "\n" +
                "২. তওবাকারী তওবার পরও যথাসম্ভব স্থিতিশীলভাবে আমালে সালিহা করে যাবে। সর্বদা সৎকর্মের প্রাধান্য দেবে ও অসৎকর্ম পরিহার করবে। আল্লাহ বলেন:\n" + "\n" +
                "\ufd3f \u0625\u0650\u0646\u064e\u0651 \u0671\u0644\u06e1\u062d\u064e\u0633\u064e\u0646\u064e\u0670\u062a\u0650 \u064a\u064f\u0630\u06e1\u0647\u0650\u0628\u06e1\u0646\u064e \u0671\u0644\u0633\u064e\u0651\u064a\u0650\u0651\u200d\u064e\u0654\u0627\u062a\u0650\u06da \ufd3e [\u0647\u0648\u062f: \u0661\u0661\u0664]\n" + "\n" +
                "‘নিশ্চয় সৎকর্ম অসৎকর্মকে বিদূরিত করে।[58]\n" + "\n" +
                "আল্লাহর নবী মু‘আয ইবনে জাবাল রাদিয়াল্লাহু ‘আনহু-কে ইয়ামেনে প্রেরণকালে নসিহতস্বরূপ বলেছিলেন:\n" + "\n" +
                "« يا معاذ اتق الله حيثما كنت ، واتبع السيئة الحسنة تمحها ، وخالق الناس بخلق حسن».\n" + "\n" +
                "‘হে মু‘আয! যেখানেই থাকো আল্লাহকে ভয় করো, একটা গোনাহর কাজ করে ফেললে সঙ্গে সঙ্গে একটা নেক কাজ করে ফেলো। তাহলে তা ওই কৃত গোনাহকে মোচন করে দেবে। মানুষের স্রষ্টার সাথে সদাচার কর।’\n" + "\n" +
                "আল্লামা ইবনে তাইমিয়া (রহ.) বলেন: فالكيس هو الذى لا يزال يأتى من الحسنات بما يمحو السيئات ‘প্রকৃত বুদ্ধিমান সেই লোক, যে সর্বদা এমনসব সৎকাজ করে যা তার মোচন করে ফেলে।’\n" + "\n" +
                "৩. গোনাহর অনিষ্টতা উপলব্ধি, এর দ্বারা দুনিয়া আখিরাতের ক্ষতি অনুধাবন করা।\n" + "\n" +
                "৪. যেখানে গোনাহ-চর্চা হয়, সেখান থেকে দূরত্ব বজায় রেখে চলা, যাতে ওইস্থানে গোনাহে লিপ্ত হবার সমূহ সম্ভাবনাটুকুও না থাকে।\n" + "\n" +
                "৫. গোনাহর উপকরণটি তছনছ করে ফেলা, যেমন: মাদক ও খেলাধুলার সরঞ্জামাদি ভেঙ্গে ফেলা।\n" + "\n" +
                "৬. নিজের আত্মিক উন্নতি সাধনকল্পে কোনও আলেমের সাথে সম্পর্ক স্থাপন করা। কোনো দুষ্ট বন্ধুর সংমিশ্রণে না যাওয়া।\n" + "\n" +
                "৭. কুরআন-হাদীসে বর্ণিত পাপীদের আযাব-গযবে ফেলা ভীতিকর আয়াতসমূহ তেলাওয়াত করা।\n" + "\n" +
                "৮. দ্রুত আগুয়ান শাস্তিসমূহ স্মরণ করা। যেমন আল্লাহ বলেন: “তোমরা প্রভুর দিকে ধাবিত হও এবং আজ্ঞাবহ হও আযাব আসার পূর্বেই, যখন তোমাদের কোনও সাহায্য করা হবে না।”[59]\n" + "\n" +
                "৯. সর্বদা আল্লাহর যিকর করতে থাকা। শয়তানকে দমন করার মহৌষধ হল যিকরুল্লাহ।\n");
        return rootview;
    }
}
