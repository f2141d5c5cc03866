/*
 * Shows the settings screen built from a preferences XML, pre-selects a language when none is
 * stored, and pushes preference changes into AppConfig. The change listener is registered in
 * onResume and removed in onPause, so it reacts only while this screen is in the foreground.
 * Choosing a language updates AppConfig and restarts this activity with no animation, so the
 * screen redraws in the new language.
 */
package com.dralelor.fancyText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import com.dralelor.fancyText.utils.AppConfig;

import text.font.texto.decorations.whatsapp.free.R;

@SuppressWarnings("deprecation")
public class MainPreferencesActivity extends PreferenceActivity 
		implements SharedPreferences.OnSharedPreferenceChangeListener {

	private static boolean DEF_SHARING_WHATSAPP = true;

	private String KEY_LANGUAGE;
	private String KEY_SHARING_WHATSAPP;
	
	private SharedPreferences sp;
	private AppConfig conf;
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		conf = AppConfig.getInstance(this);
		conf.changeApplicationLanguage();
		
		addPreferencesFromResource(R.xml.preferences);
		
		sp = getPreferenceScreen().getSharedPreferences();
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
			
			// set the title for action bar
			getActionBar().setTitle(R.string.app_name);
		}

		KEY_LANGUAGE = getString(R.string.pref_key_change_language);
		KEY_SHARING_WHATSAPP = getString(R.string.pref_key_sharing_using_whatsapp);
		
		
		conf.changeApplicationLanguage();
		
		// if there is no language selected
		// get default language
		ListPreference lp = (ListPreference) findPreference(getString(R.string.pref_key_change_language));
		// Searches languages_codes for AppConfig's current language. With three codes and no
		// match, pos reaches 3 and is reset to 0, so the first entry is selected.
		if(lp.getValue() == null) {
			String lang = conf.getLanguage();
			String[] langs = getResources().getStringArray(R.array.languages_codes);
			int pos = 0;
			while(pos < langs.length && !langs[pos].equals(lang)) {
				pos++;
			}
			pos = (pos == langs.length) ? 0 : pos;
			lp.setValueIndex(pos);
		}
		
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		if(key.equals(KEY_LANGUAGE)) {
			// If no value is stored under the key, AppConfig's current language is kept.
			String language = sharedPreferences.getString(KEY_LANGUAGE, conf.getLanguage());
			conf.setLanguage(language);
			conf.changeApplicationLanguage();
			
			setResult(RESULT_OK);
			finish();
			startActivity(new Intent(getApplicationContext(), MainPreferencesActivity.class));
			overridePendingTransition(0, 0); 

		}else if(key.equals(KEY_SHARING_WHATSAPP)) {
			// Copies the stored WhatsApp-sharing flag into AppConfig, read through
			// isSharingUsingWhatsApp, which returns true when nothing is stored.
			AppConfig.getInstance(MainPreferencesActivity.this).setSharingUsingWhatsApp(isSharingUsingWhatsApp(MainPreferencesActivity.this));
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Unregistered here to match the registration in onResume. Without it, changes made while
		// the screen is paused would still restart it.
		sp.unregisterOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		sp.registerOnSharedPreferenceChangeListener(this);
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}else {
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Static method that verify if user will be able to sharing using WhatsApp
	 */
	public static boolean isSharingUsingWhatsApp(Context context) {
		// Reads from the default shared preferences, falling back to DEF_SHARING_WHATSAPP (true)
		// when the key has never been written.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
				context.getString(R.string.pref_key_sharing_using_whatsapp), DEF_SHARING_WHATSAPP);
	}
	
}
