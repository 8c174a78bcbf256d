/*
 * Shows one page of fixed reading text with a banner ad above or beside it, built each time the
 * fragment creates its view. The layout is inflated, an ad request is sent to the banner, and a
 * listener shows or hides the banner depending on whether an ad arrives. The title comes from a
 * string resource, and the body is a Bengali passage written inline.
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

public class touba8 extends Fragment {
    /**
     * Kept as a field so the anonymous listener can change the banner's visibility after the load
     * finishes.
     */
    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View rootView =inflater.inflate(R.layout.regularview,container,false);

        // The regularview layout must contain adView, or the loadAd call below fails on a null
        // reference.
        mAdView = rootView.findViewById(R.id.adView);


        // A default request with no extra targeting options.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        // GONE on failure removes the banner from the layout, so it takes up no space when no ad
        // is shown.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }
        });

        // Both ids must exist in regularview for the setText calls to work.
        TextView title =rootView.findViewById(R.id.title1);
        TextView story =rootView.findViewById(R.id.story1);
        title.setText(getString(R.string.touba8));
        // The two leading newlines leave blank space above the first paragraph.
        story.setText("\n" +
                "\n" +
                "ওলামায়ে কেরাম কুরআনের আয়াত ও সহীহ হাদীসের আলোকে তওবার শর্তাদি বর্ণনা করেন। কেননা তওবা নিছক মুখে উচ্চারণের মত বিষয় নয় বরং এর থেকে এমন আমল বিকাশ হবার বিষয় যা তওবাকারীর সত্যতার উপর ইঙ্গিতবহ। গোনাহটি যদি আল্লাহ ও বান্দার মাঝে হয় অর্থাৎ হাক্কুল্লাহ বিষয়ক হয়; তাহলে এখানে তিনটি শর্ত প্রণিধানযোগ্য:\n" +
                "\n" +
                "ক. গোনাহটি মূলোৎপাটিত করতে হবে।\n" +
                "\n" +
                "খ. কৃত গোনাহটির প্রতি অবশ্যই অনুতপ্ত হতে হবে।\n" +
                "\n" +
                "গ. এই পরিপক্ক সংকল্প করা যে, ভবিষ্যতে আর এ ধরনের কাজ করব না।\n" +
                "\n" +
                "উপরোক্ত তিনটি শর্তের যদি কোনও একটি শর্ত ছুটে যায় তাহলে তওবা শুদ্ধ হয়নি বলে মনে করতে হবে।\n" +
                "\n" +
                "ঘ. পক্ষান্তরে যদি গোনাহটি হাক্কুল ইবাদ সম্পর্কিত হয় তখন এক্ষেত্রে ৪টি শর্ত লক্ষণীয়। উপরিউক্ত তিনটি তো আছে। অপরটি হল, কোনো ভাইয়ের মাল হলে তা আদায় করে দিতে হবে। যদি অপরকে অপবাদ দেয়া হয়, আর এ জন্য দণ্ড আসে (হদ্দে কযফ) তাহলে তার সেই অপবাদ দূর করার উদ্যোগ নিতে হবে কিংবা তার কাছে ক্ষমা চাইতে হবে। পরচর্চাজনিত গোনাহ হলে তাকে বলে মাফ চেয়ে নিবে। আর এ সকল গোনাহ থেকে তওবা করে নিবে।\n" +
                "\n" +
                "ঙ. তওবা নিছক আল্লাহর উদ্দেশ্যেই হতে হবে। এ কথা মনে রাখতে হবে, ‘তওবাটি হতে হবে নিছক আল্লাহকে রাযী-খুশি করানোর উদ্দেশ্যে- ভিন্ন কোনও উদ্দেশ্যে নয় । যেমনটি হাদীসে এসেছে, রাসূলুল্লাহ সাল্লাল্লাহু ‘আলাইহি ওয়াসাল্লাম বলেন:\n" +
                "\n" +
                "« «إِنَّ اللَّهَ لَا يَقْبَلُ مِنَ الْعَمَلِ إِلَّا مَا كَانَ لَهُ خَالِصًا، وَابْتُغِيَ بِهِ وَجْهُهُ».\n" +
                "\n" +
                "‘নিশ্চয় আল্লাহ তা‘আলা খালিছ আমল কিংবা তাকে উদ্দেশ্য করা আমল ছাড়া কিছুই কবুল করেন না।’[56]\n");
        // The fragment uses the returned view as its content.
        return rootView;
    }
}
