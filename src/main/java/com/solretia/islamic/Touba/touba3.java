/*
 * A fragment that builds its screen in one step in onCreateView: it inflates a shared layout,
 * starts a banner ad load, and then fills a title and a body text view. The ad's visibility is
 * switched by listener callbacks that run later, so the AdView reference is kept in a field they
 * can reach. The title comes from a string resource; the body is a long literal written straight
 * into the view.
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

/**
 * Holds no state besides the ad view, so nothing here survives a configuration change except what
 * the framework restores.
 */
public class touba3 extends Fragment {

    /**
     * Reassigned each time the view is created, so the listener callbacks always act on the
     * current view's AdView.
     */
    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot returns the inflated layout itself and uses container
        // only for layout parameters; the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.regularview, container, false);
        // The layout must define adView, title1 and story1; a missing id gives null here or below
        // and the next call on it throws NullPointerException.
        mAdView = rootView.findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        mAdView.loadAd(adRequest);

        // Set an AdListener on the AdView to wait for the ad to load before showing it.
        mAdView.setAdListener(new AdListener() {
            // Until this runs, the ad view keeps whatever visibility the layout declares.
            @Override
            public void onAdLoaded() {
                // Ad loaded successfully, show the ad view.
                mAdView.setVisibility(View.VISIBLE);
            }

            // GONE frees the ad's space in the layout, unlike INVISIBLE, which would leave a blank
            // gap; the error code is not used.
            @Override
            public void onAdFailedToLoad(int error) {
                // Ad failed to load, hide the ad view.
                mAdView.setVisibility(View.GONE);
            }

        });
        // Both views are looked up in rootView rather than the activity, because the fragment's
        // view is not attached yet.
        TextView title1 = rootView.findViewById(R.id.title1);
        TextView story1 = rootView.findViewById(R.id.story1);
        // getString needs an attached fragment, which holds during onCreateView, and resolves the
        // string for the device locale.
        title1.setText(getString(R.string.touba3));

        story1.setText("1. আনাস ইবন মালেক রাদিয়াল্লাহু ‘আনহু বলেন, আমি রাসূলূল্লাহ সাল্লাল্লাহু ‘আলাইহি ওয়াসাল্লামকে বলতে শুনেছি,\n" +
                "\n" +
                "«قَالَ اللَّهُ تَبَارَكَ وَتَعَالَى: يَا ابْنَ آدَمَ إِنَّكَ مَا دَعَوْتَنِي وَرَجَوْتَنِي غَفَرْتُ لَكَ عَلَى مَا كَانَ فِيكَ وَلَا أُبَالِي، يَا ابْنَ آدَمَ لَوْ بَلَغَتْ ذُنُوبُكَ عَنَانَ السَّمَاءِ ثُمَّ اسْتَغْفَرْتَنِي غَفَرْتُ لَكَ، وَلَا أُبَالِي، يَا ابْنَ آدَمَ إِنَّكَ لَوْ أَتَيْتَنِي بِقُرَابِ الأَرْضِ خَطَايَا ثُمَّ لَقِيتَنِي لَا تُشْرِكُ بِي شَيْئًا لَأَتَيْتُكَ بِقُرَابِهَا مَغْفِرَةً »." +
                "\n" +
                "\n" +
                "“বরকতম আল্লাহ তা‘আলা বলেন: হে আদম সন্তান! যতক্ষণ তুমি আমাকে ডাকতে থাকবে এবং আমার থেকে (ক্ষমা লাভের) আশায় থাকবে, তোমার গুনাহ যত বেশিই হোক, আমি তোমাকে ক্ষমা করব, এতে কোন পরওয়া করব না। হে আদম সন্তান! যদি তোমার গুনাহর স্তুপ আকাশের কিনারা বা মেঘমালা পর্যন্তও পৌঁছে যায়, অতঃপর তুমি আমার কাছে ক্ষমা প্রার্থনা কর, আমি তোমাকে ক্ষমা করে দেব, এতে আমি ভ্রুক্ষেপ করব না। হে আদম সন্তান! যদি তুমি গোটা পৃথিবী ভর্তি গুনাহ্ নিয়েও আমার কাছে আস এবং আমার সাথে কাউকে শরীক না করে থাক, তাহলে আমিও তোমার নিকট পৃথিবী ভর্তি ক্ষমা নিয়ে উপস্থিত হব।[16]" +
                "\n" +
                "\n" +
                "এ হাদীসে ক্ষমা প্রার্থনার দ্বারা তাওবার সাথে ক্ষমা বুঝানো হয়েছে নচেৎ তাওবা বিহীন ক্ষমা প্রার্থনা করা দ্বারা গুনাহ মাফ হওয়াকে আবশ্যক করে না। জুন্নুন মিসরীর মতে এটা মিথ্যা তাওবা।" +
                "\n" +
                "\n" +
                "2. আগার আল-মুযানী রাদিয়াল্লাহু ‘আনহু বলেন: রাসূলুল্লাহ সাল্লাল্লাহু ‘আলাইহি ওয়াসাল্লাম বলেছেন,\n" +
                "\n" +
                "«يا أيها الناس توبوا إلى الله ، فإني أتوب في اليوم إليه مائة مرة»" +
                "\n" +
                "\n" +
                "“হে মানবমণ্ডলী! আল্লাহর নিকট তাওবা কর, আর আমিও দৈনিক একশত বার তাঁর নিকট তাওবা করি।”[17]" +
                "\n" +
                "\n" +
                "3. আবদুল্লাহ ইবন মাসউদ রাদিয়াল্লাহু আনহু থেকে বর্ণিত, রাসূল সাল্লাল্লাহু ‘আলাইহি ওয়াসাল্লাম বলেন:" +
                "\n" +
                "\n" +
                "«التائب من الذنب كمن لا ذنب له»." +
                "\n" +
                "\n" +
                "“যে ব্যক্তি পাপ থেকে তাওবা করে সে এমন হয়ে যায়, যেন তার কোন পাপই নেই।”[18]" +
                "\n" +
                "\n" +
                "4. আনাস রাদিয়াল্লাহু ‘আনহু থেকে বর্ণিত, রাসূলুল্লাহ সাল্লাল্লাহু ‘আলাইহি ওয়াসাল্লাম বলেন:\n" +
                "\n" +
                "«كل ابن آدم خطاء وخير الخطائين التوابون»" +
                "\n" +
                "\n" +
                "“মানুষ মাত্রই পাপী, আর পাপীদের মধ্যে তাওবাকারীরাই উত্তম।[19]”" +
                "\n" +
                "\n" +
                "5. রাসূলুল্লাহ সাল্লাল্লাহু ‘আলাইহি ওয়াসাল্লাম আরও বলেন:\n" +
                "\n" +
                "« لله أشد فرحا بتوبة عبده المؤمن»." +
                "\n" +
                "\n" +
                "“আল্লাহ তাঁর মু’মিন বান্দার তাওবার কারণে অধিকতর আনন্দিত হন[20]।”" +
                "\n" +
                "\n" +
                "6. আবু হুরায়রা রাদিয়াল্লাহু ‘আনহু থেকে বর্ণিত, তিনি বলেন, রাসূলু\u00adল্লাহ সাল্লাল্লাহু ‘আলাইহি ওয়াসাল্লাম বলেছেন:\n" +
                "\n" +
                "«لله أفرح بتوبة أحدكم من أحدكم بضالته إذا وجدها»." +
                "\n" +
                "\n" +
                "“তোমাদের কেউ তার হারানো মাল পুনঃপ্রাপ্তিতে যতটা আনন্দিত হয়, তোমাদের কারো তাওবায় (ক্ষমা প্রার্থনায়) আল্লাহ তার চেয়ে অধিক আনন্দিত হয়।”[21]" +
                "\n" +
                "\n" +
                "7. আবু হুরায়রা রাদিয়াল্লাহু ‘আনহু থেকে বর্ণিত। রাসুলুল্লাহ সাল্লাল্লাহু ‘আলাইহি ওয়াসাল্লাম বলেছেন:[22]" +
                "\n" +
                "\n" +
                "«والذى نفسى بيده لو لم تذنبوا لذهب الله بكم، ولجاء بقوم يذنبون ، فيستغفرون الله ، فيغفرلهم».\n" +
                "\n" +
                "“সে সত্তার শপথ! যার হাতে আমার প্রাণ। তোমরা যদি গোনাহ না করতে তবে আল্লাহ তোমাদেরকে ধ্বংস করে দিতেন। অতঃপর এমন এক জাতি সৃষ্টি করতেন যারা গোনাহ করতো অতঃপর তারা আল্লাহর নিকট ক্ষমা প্রার্থনা করত এবং আল্লাহ তা‘আলা তাদের ক্ষমা করতেন।”");
        // The returned view becomes the fragment's view and is what getView() returns afterwards.
        return rootView;
    }
}
