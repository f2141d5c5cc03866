package com.dralelor.fancyText.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.dralelor.fancyText.MainPreferencesActivity;

import java.util.Locale;

import text.font.texto.decorations.whatsapp.free.R;

/**
 * Shared configuration of the app: the chosen language, whether a language change is still to be
 * applied by MainActivity, and whether sharing goes to WhatsApp.
 */
@SuppressWarnings("deprecation")
public class AppConfig {

	private static AppConfig instance;

	private final Context context;
	private boolean pendingLanguageChange;
	private boolean sharingUsingWhatsApp;

	private AppConfig(Context context) {
		this.context = context;
		sharingUsingWhatsApp = MainPreferencesActivity.isSharingUsingWhatsApp(context);
	}

	/**
	 * The one instance for the running application.
	 */
	public static synchronized AppConfig getInstance(Context context) {
		Context appContext = context.getApplicationContext();
		if(instance == null || instance.context != appContext) {
			instance = new AppConfig(appContext);
		}
		return instance;
	}

	private SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * The language code chosen in the settings, else the one of the default locale.
	 */
	public String getLanguage() {
		return getPreferences().getString(context.getString(R.string.pref_key_change_language),
				Locale.getDefault().getLanguage());
	}

	/**
	 * Stores the new language code and marks the change as pending for MainActivity.
	 */
	public void setLanguage(String language) {
		getPreferences().edit().putString(context.getString(R.string.pref_key_change_language), language).apply();
		pendingLanguageChange = true;
	}

	public boolean isPendingLanguageChange() {
		return pendingLanguageChange;
	}

	public void setPendingLanguageChange(boolean pendingLanguageChange) {
		this.pendingLanguageChange = pendingLanguageChange;
	}

	/**
	 * Applies the chosen language to the default locale and the application resources, so what is
	 * inflated afterwards is in that language.
	 */
	public void changeApplicationLanguage() {
		Locale locale = new Locale(getLanguage());
		Locale.setDefault(locale);
		Resources res = context.getResources();
		Configuration config = new Configuration(res.getConfiguration());
		config.setLocale(locale);
		res.updateConfiguration(config, res.getDisplayMetrics());
	}

	public void setSharingUsingWhatsApp(boolean sharingUsingWhatsApp) {
		this.sharingUsingWhatsApp = sharingUsingWhatsApp;
	}

	/**
	 * Sends the text as plain text: straight to WhatsApp while that setting is on, else through
	 * the system chooser.
	 */
	public void shareImage(Activity activity, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		if(sharingUsingWhatsApp) {
			intent.setPackage("com.whatsapp");
			activity.startActivity(intent);
		}else {
			activity.startActivity(Intent.createChooser(intent, null));
		}
	}
}
