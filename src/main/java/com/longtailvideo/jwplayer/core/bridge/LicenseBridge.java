/*
 * Receives license key details from the web player through JavaScript interface methods. Each
 * key's product and expiry are stored via KeyStorage, and the built LicenseKey and the ready
 * signal are forwarded to the assigned listener.
 */
package com.longtailvideo.jwplayer.core.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.Locale;

public final class LicenseBridge {
	
	public interface LicenseListener {
		public void onLicenseStored(com.longtailvideo.jwplayer.license.LicenseKey licenseInfo);
		
		public void onReady();
	}
	
	private final Context context;
	
	/**
	 * Must be assigned before the page calls storeKeyInformation or onReady, because both
	 * dereference it without a null check.
	 */
	public LicenseListener listener;
	
	public LicenseBridge(Context context) {
		this.context = context;
	}
	
	@JavascriptInterface
	public final void storeWebplayerVersion(String version) {
		//intentionally blank
	}
	
	@JavascriptInterface
	public final void storeKeyInformation(String type, String key, long expiry) {
		//Adapt from webplayer -> SDK product name
		if(type.toUpperCase(Locale.US).equals("ADS")) {
			type = "LEGACY_ADS";
		}
		
		// Upper-casing with Locale.US keeps the match independent of the device locale. For
		// example, "Ads" passes the check above and becomes LEGACY_ADS. Any name that is not an
		// enum constant makes valueOf throw IllegalArgumentException.
		com.longtailvideo.jwplayer.license.keys.LicenseProduct product = com.longtailvideo.jwplayer.license.keys.LicenseProduct.valueOf(type.toUpperCase(Locale.US));
		
		com.longtailvideo.jwplayer.license.LicenseKey license = new com.longtailvideo.jwplayer.license.LicenseKey(product, key, expiry);
		
		// Only the product and expiry go to storage; the key string itself travels only in the
		// LicenseKey passed to the listener.
		com.longtailvideo.jwplayer.license.keys.KeyStorage.store(context, product, expiry);
		
		listener.onLicenseStored(license);
	}
	
	@JavascriptInterface
	public final void onReady() {
		listener.onReady();
	}	
}
