/*
 * Hosts three text-editing fragments in a ViewPager with matching action-bar tabs, and lets the
 * user copy or share the text of whichever editor last had a focus change. Each fragment gets the
 * same focus listener, which stores that editor in a shared field read by the Copy and Share
 * buttons. A banner ad stays hidden until it loads. An interstitial, once loaded, replaces the
 * first back press instead of leaving the screen. On resume, a language change flagged in
 * AppConfig restarts the activity.
 */
package com.dralelor.fancyText;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dralelor.fancyText.fragments.ArtFragment;
import com.dralelor.fancyText.fragments.DecorationFragment;
import com.dralelor.fancyText.fragments.FancyFragment;
import com.dralelor.fancyText.utils.AppConfig;
import com.dralelor.fancyText.utils.HapticTouchListener;

import java.util.Locale;

import k.gcm.lib.ServerUtilities;

import text.font.texto.decorations.whatsapp.free.R;

public class MainActivity extends ActionBarActivity implements ActionBar.TabListener {
	
	private AppConfig conf;
	
	SectionsPagerAdapter mSectionsPagerAdapter;

	ViewPager mViewPager;

	// For the Copy to Clipboard
	private ClipboardManager myClipboard;

	private ClipData myClip;

	private android.text.ClipboardManager myClipboardLegacy;

	/**
	 * Created in onCreate and handed to each fragment in SectionsPagerAdapter.getItem, so all
	 * three tabs report into the same edtSelected field.
	 */
	private View.OnFocusChangeListener onItemFocusedChangedListener;

	/**
	 * Null until the first focus change in any editor; both the copy and share paths treat null as
	 * "no text".
	 */
	private EditText edtSelected;
	
	private AdView adView;
	
	private Button btnCopy;
	private Button btnShare;
	
	private InterstitialAd interstitial;
	/**
	 * Set only by the interstitial listener: true after a successful load, false after a failed
	 * one. Cleared again by onBackPressed once it has been used.
	 */
	private boolean canShowInterstitial;

	/**
	 * Fragment instances are cached here so getItem hands back the same object, with its listener
	 * already set, each time a page is asked for.
	 */
	private DecorationFragment frDecoration;
	private ArtFragment frArt;
	private FancyFragment frFancy;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    conf = AppConfig.getInstance(this);
	    // Called before setContentView, so any locale it applies is already in place when the
	    // layout and tab titles are loaded.
	    conf.changeApplicationLanguage();
	    
		setContentView(R.layout.activity_main);

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);
		// Swiping selects the matching tab, and onTabSelected moves the pager to the tab, so tab
		// and page stay in step in both directions.
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				actionBar.setSelectedNavigationItem(position);
			}
		});

		// One tab is added per adapter page, in page order, so a tab's position is also its page
		// index, which onTabSelected and updateBackground rely on.
		for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
			actionBar.addTab(
					actionBar.newTab()
							.setText(mSectionsPagerAdapter.getPageTitle(i))
							.setTabListener(this));
		}

		setupGMA();
		setupInterstitials();
		
		// register the device for push messages.
		ServerUtilities.registerWithGCM(getApplicationContext());
				
		// Gets a handle to the clipboard service.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			myClipboard = (ClipboardManager) 
					getSystemService(Context.CLIPBOARD_SERVICE);	
		}else {
			myClipboardLegacy = (android.text.ClipboardManager) 
					getSystemService(Context.CLIPBOARD_SERVICE);
		}

		btnCopy = (Button) findViewById(R.id.btn_copy);
		btnCopy.setHapticFeedbackEnabled(true);
		btnCopy.setOnTouchListener(new HapticTouchListener(HapticFeedbackConstants.KEYBOARD_TAP));
		btnCopy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				copyToClipBoard();
			}
		});

		btnShare = (Button) findViewById(R.id.btn_share_whatsapp);
		btnShare.setHapticFeedbackEnabled(true);
		btnShare.setOnTouchListener(new HapticTouchListener(HapticFeedbackConstants.KEYBOARD_TAP));
		btnShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// edtSelected is only set once some editor has had a focus change; before that
				// there is nothing to share.
				if(edtSelected != null && edtSelected.getText().toString().trim().length() > 0) {
					AppConfig.getInstance(MainActivity.this).shareImage(MainActivity.this, edtSelected.getText().toString());
				}else {
					Toast.makeText(MainActivity.this, R.string.txt_no_text_to_share, Toast.LENGTH_LONG).show();
				}
			}
		});
		
		// create event trigger listener.
		onItemFocusedChangedListener = new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Runs on both gaining and losing focus and casts without checking, so the
				// listener must only be attached to EditText views. The field ends up holding the
				// last editor whose focus changed.
				edtSelected = (EditText) v;
			}
		};
		
		// set the title for action bar
		getSupportActionBar().setTitle(R.string.app_name);
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_settings:
			startActivity(new Intent(MainActivity.this, MainPreferencesActivity.class));
			return true;
		case R.id.action_close:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
		mViewPager.setCurrentItem(tab.getPosition());
		// Recolours the window for the new tab, using the same position-to-page mapping as
		// getItem.
		updateBackground(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}
	
	@Override
	public void onBackPressed() {
		// The first back press after a successful load shows the ad and clears the flag, so the
		// next press exits. If loading failed or has not finished, back exits at once.
		if(canShowInterstitial) {
			displayInterstitial();		
			canShowInterstitial = false;
		}else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onDestroy() {
		// adView is always created in onCreate through setupGMA, so it is non-null in this and the
		// other lifecycle callbacks.
		adView.destroy();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		adView.resume();
		// The flag is cleared before the restart so the new instance does not restart itself
		// again. The zero animations make the swap look seamless.
		if(conf.isPendingLanguageChange()) {
			conf.setPendingLanguageChange(false);
			setResult(RESULT_OK);
			finish();
			startActivity(new Intent(getApplicationContext(), MainActivity.class));
			overridePendingTransition(0, 0); 
		}
		super.onResume();
	}

	/**
	 * Maps page 0 to FancyFragment, 1 to DecorationFragment and 2 to ArtFragment. getCount fixes
	 * the page count at three.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment result;
			switch (position) {
			case 1:
				if(frDecoration == null) {
					frDecoration = new DecorationFragment();
					frDecoration.setOnItemFocusedChangedListener(onItemFocusedChangedListener);
				}
				result = frDecoration;
				break;
			case 2:
				if(frArt == null) {
					frArt = new ArtFragment();
					frArt.setOnItemFocusedChangedListener(onItemFocusedChangedListener);
				}
				result = frArt;
				break;
			// Covers page 0 and any position other than 1 or 2.
			default:
				if(frFancy == null) {
					frFancy = new FancyFragment();
					frFancy.setOnItemFocusedChangedListener(onItemFocusedChangedListener);
				}
				result = frFancy;
				break;
			}
			return result;
		}

		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			Locale l = Locale.getDefault();
			// Stays null for any position outside 0 to 2, but the tab loop in onCreate only asks
			// for 0 to 2.
			String result = null;
			switch (position) {
			case 0:
				result = getString(R.string.title_section_fancy).toUpperCase(l);
				break;
			case 1:
				result = getString(R.string.title_section_decoration).toUpperCase(l);
				break;
			case 2:
				result = getString(R.string.title_section_art).toUpperCase(l);
				break;
			}
			return result;
		}
	}
	
	/**
	 * Method that update the background according the position
	 */
	private void updateBackground(int position) {
		// Page 1 gets purple, page 2 light green, and page 0 or any other value blue.
		switch (position) {
		case 1:
			getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.purple));
			break;
		case 2:
			getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.green_light));
			break;
		default:
			getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.blue));
			break;
		}
	}
	
	/**
	 * Method that copy the text selected by the user
	 * to clipboard.
	 */
	@SuppressLint("NewApi")
	private void copyToClipBoard() {
		// Falls back to the "no text" message when no field has had focus yet, or the chosen field
		// is blank or only whitespace; text with content is copied as is, untrimmed.
		int resMsg;
		String txt = (edtSelected == null) ? "" : edtSelected.getText().toString();
		if(txt.trim().length() > 0) {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// The clip is built from the editor's live text rather than txt. Both are read
				// within the same call, so they hold the same content.
				myClip = ClipData.newPlainText("text", edtSelected.getText());
				myClipboard.setPrimaryClip(myClip);
			}else {
				myClipboardLegacy.setText(txt);
			}
			resMsg = R.string.txt_copied_clipboard;
		}else {
			resMsg = R.string.txt_no_text_to_copy;
		}
		Toast.makeText(getApplicationContext(), resMsg, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Method that setup the google mobile ads
	 */
	private void setupGMA() {
		// Create the adView.
		adView = new AdView(MainActivity.this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(MainActivity.this.getString(R.string.adUnitId_banner));
		// Kept GONE until the first ad loads, so an empty banner area takes no space on screen.
		adView.setVisibility(View.GONE);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});
		FrameLayout fr_admob = (FrameLayout) findViewById(R.id.fr_admob);
		fr_admob.addView(adView);
		
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
				
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}
	
	/**
	 * Method that setup inters
	 */
	private void setupInterstitials() {
		// Create the interstitial.
		interstitial = new InterstitialAd(MainActivity.this);
		interstitial.setAdUnitId(MainActivity.this.getString(R.string.adUnitId_intersitial));
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				canShowInterstitial = false;
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				canShowInterstitial = true;
			}
		});
		
		// Create an ad request.
		AdRequest adRequestInter = new AdRequest.Builder().build();
				
		// Start loading the ad in the background.
		interstitial.loadAd(adRequestInter);
		
	}
	
	/**
	 * Method that present inters
	 */
	private void displayInterstitial() {
		// The flag check in onBackPressed already implies a load, but show() is still guarded by
		// isLoaded().
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	
}
