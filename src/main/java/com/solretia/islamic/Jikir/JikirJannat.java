/*
 * Builds a screen of ten numbered title and body text pairs under a banner ad. Each title comes
 * from a string resource and each body is a hard-coded Bengali passage ending in a bracketed
 * source reference. The ad view is fetched from the inflated layout and its load starts before any
 * text is filled. Its listener then shows it on success or removes it on failure, and this can
 * happen after the method has returned.
 */
package com.solretia.islamic.Jikir;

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
 * Keeps no content state, so every call to onCreateView rebuilds all ten pairs from the same
 * resources and literals.
 */
public class JikirJannat extends Fragment{
	/**
	 * Kept as a field so the listener callbacks, which run after onCreateView returns, can still
	 * reach the same view.
	 */
	private AdView mAdView;
	
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,
	   Bundle savedInstanceState) {
		 
		// Passing false leaves attaching to the fragment framework, which adds the returned view
		// to container itself; passing true would attach it twice.
		View rootView = inflater.inflate(R.layout.cardview_jikir, container, false);
		mAdView = rootView.findViewById(R.id.adView);
	    // A default request with no extra targeting or options set.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    // The load is asynchronous, so until one of these callbacks fires the ad keeps whatever
	    // visibility the layout gives it.
	    mAdView.setAdListener(new AdListener() {
	            @Override
	            public void onAdLoaded() {
	                mAdView.setVisibility(View.VISIBLE);
	            }

	            @Override
	            public void onAdFailedToLoad(int errorCode) {
	                // GONE rather than INVISIBLE, so a failed ad frees its space instead of
	                // leaving a blank gap above the cards.
	                mAdView.setVisibility(View.GONE);
	            }
	        });
			
		// Each ID must exist in cardview_jikir as a TextView, or the lookup or setText below fails.
		TextView title1 = rootView.findViewById(R.id.title1);
		TextView title2 = rootView.findViewById(R.id.title2);
		TextView title3 = rootView.findViewById(R.id.title3);
		TextView title4 = rootView.findViewById(R.id.title4);
		TextView title5 = rootView.findViewById(R.id.title5);
		TextView title6 = rootView.findViewById(R.id.title6);
		TextView title7 = rootView.findViewById(R.id.title7);
		TextView title8 = rootView.findViewById(R.id.title8);
		TextView title9 = rootView.findViewById(R.id.title9);
		TextView title10 = rootView.findViewById(R.id.title10);
		
		// Body views pair with the title views by number: story1 belongs under title1, and so on
		// through 10.
		TextView story1 = rootView.findViewById(R.id.story1);
		TextView story2 = rootView.findViewById(R.id.story2);
		TextView story3 = rootView.findViewById(R.id.story3);
		TextView story4 = rootView.findViewById(R.id.story4);
		TextView story5 = rootView.findViewById(R.id.story5);
		TextView story6 = rootView.findViewById(R.id.story6);
		TextView story7 = rootView.findViewById(R.id.story7);
		TextView story8 = rootView.findViewById(R.id.story8);
		TextView story9 = rootView.findViewById(R.id.story9);
		TextView story10 = rootView.findViewById(R.id.story10);
		
		// Titles go through getString and so follow the app's resource qualifiers, while the
		// bodies are fixed literals that stay the same whatever those qualifiers are.
		title1.setText(getString(R.string.jikir1));
		story1.setText("প্রতিদিন ১০০ বার সুবহান আল্লাহ্ পাঠ করলে ১০০০ সাওয়াব লিখা হয় এবং ১০০০ গুনাহ মাফ করা হয়। [সহীহ মুসলিম-৪/২০৭৩]");
		title2.setText(getString(R.string.jikir2));
		story2.setText("‘আলহামদুলিল্লাহ’ মীযানের পাল্লাকে ভারী করে দেয় এবং সর্বোত্তম দোআ’। [তিরমিযী-৫/৪৬২,ইবনে মাযাহ-২/১২৪৯,হাকিম-১/ ৫০৩,সহীহ আল জামে’-১/৩৬২]");
		title3.setText(getString(R.string.jikir3));
		story3.setText("‘লা ইলাহা ইল্লাল্লাহ’ সর্বোত্তম যিকর। [তিরমিযী-৫/৪৬২,ইবনে মাযাহ-২/১২৪৯,হাকিম-১/ ৫০৩,সহীহ আল জামে’-১/৩৬২]");
		title4.setText(getString(R.string.jikir4));
		story4.setText("‘সুবহান আল্লাহ ওয়াল হামদুলিল্লাহ ওয়ালা ইলাহা ইল্লাল্লাহু আল্লাহু আকবর’ এই কালিমাগুলি আল্লাহর নিকট অধিক প্রিয় এবং নবী (সঃ) বলেনঃ পৃথিবীর সমস্ত জিনিসের চইতে আমার নিকট অধিক প্রিয়। [ সহীহ মুসলিম -৩/১৬৮৫, ৪/২০৭২]");
		title5.setText(getString(R.string.jikir5));
		story5.setText("যে ব্যক্তি ‘সুবহানাল্লাহি ওয়া বিহামদিহী’ প্রতিদিন ১০০ বার পাঠ করবে সমুদ্রের ফেনা পরিমান (সগীরা) গুনাহ থাকলে ও তাকে মাফ করে দেওয়া হবে। [সহীহ আল-বুখারী-৭/১৬৮,সহীহ মুসলিম-৪/২০৭১] ");
		title6.setText(getString(R.string.jikir6));
		story6.setText("নবী (সা.) বলেন, ‘সুবহানাল্লাহি ওয়া বি –হামদিহী সুবহানাল্লাহিল আযীম’ এই কালীমাগুলি জিহ্বায় উচ্চারনে সহজ, মীযানের পাল্লায় ভারী, দয়াময় আল্লাহর নিকট প্রিয় । [সহিহ আল- বুখারী-৭/ ১৬৮,সহীহ মুসলিম-৪/২০৭২] ");
		title7.setText(getString(R.string.jikir7));
		story7.setText("যে ব্যক্তি ‘সুবহানাল্লাহিল আযীমি ওয়াবি হামদিহী’ পাঠ করবে প্রতিবারে তার জন্য জান্নাতে একটি করে (জান্নাতী) খেজুর গাছ রোপন করা হবে । [আত-তিরমিযী-৫/৫১১,আল-হাকীম-১/৫০১, সহীহ আল-জামে’-৫/৫৩১, সহীহ আত-তিরমিজী-৩/১৬০]");
		title8.setText(getString(R.string.jikir8));
		story8.setText("নবী (সা.) বলেন, ‘লা হাওলা ওয়ালা কুয়্যাতা ইল্লা বিল্লাহ’ হচ্ছে জান্নাতের গুপ্তধন সমুহের মধ্যে একটি গুপ্তধন। [ সহীহ আল-বুখারী -১১/২১৩, সহীহ মুসলিম-৪/২০৭৬]");
		title9.setText(getString(R.string.jikir9));
		// Unlike the other entries, this body is built by concatenation, and the middle " " is
		// what separates the passage from its citation.
		story9.setText("নবী (সা.) বলেন, ‘সুবহান আল্লাহ ওয়াল হামদুলিল্লাহ ওয়ালা ইলাহা ইল্লাল্লাহু আল্লাহু আকবর ওয়ালা হাওলা ওয়ালা কুয়্যাতা ইল্লা বিল্লাহ’ এই কালীমাগুলি হচ্ছে “অবশিষ্ট নেকআ’মল সমুহ”।" + " "+ "[ আহমাদ (সহীহ)-৫১৩, মাজমাউজ জাওয়াইদ-১/২৯৭ ] ");
		title10.setText(getString(R.string.jikir10));
		story10.setText("নবী (সা.) বলেন, যে ব্যক্তি আমার প্রতি একবার দুরুদ পাঠ করবে আল্লাহ তাআ’লা তার প্রতি দশ বার রহমত বরষন করবেন- “আল্লাহুম্মা সাল্লি ’আলা মুহাম্মাদিঁওয়া ’আলা আলি মুহাম্মাদিন্ কামা সাল্লায়তা ’আলা ইব্রাহীমা ওয়া ’আলা ’আলি ইব্রাহীমা ইন্নাকা হামীদুম মাজিদ আল্লাহুম্মা বারিক ’আলা মুহাম্মাদিঁওয়া ’আলা আলি মুহাম্মাদিন্ কামা বারাকতা ’আলা ইব্রাহীমা ওয়া ’আলা ’আলি ইব্রাহীমা ইন্নাকা হামীদুম মাজিদ এবং তিনি (সা.) আরো বলেন, যে ব্যক্তি আমার প্রতি সকালে দশবার এবং বিকেলে দশবার দুরুদ পাঠ করবে সে ব্যক্তি কিয়ামতের দিন আমার শাফায়াত পাবে ।” [তাবারানী, মাজময়াউজ জাওয়াইদ-১০/১২০, সহীহ আত-তারগীব ওয়াত তারহীব-১/২৭৩]");
		
		// Only the view is returned; the ad listener stays attached to mAdView and can still
		// change its visibility afterwards.
		return rootView;
	 }
	}
