package com.w.easyRadarPro;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs the interstitial ad's events under the class name of the context it was made for.
 */
public class AdEventListener extends AdListener {

	private final String tag;

	public AdEventListener(Context context) {
		tag = context.getClass().getSimpleName();
	}

	@Override
	public void onAdClosed() {
		Log.d(tag, "ad closed");
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Log.d(tag, "ad failed to load: " + errorCode);
	}
}
