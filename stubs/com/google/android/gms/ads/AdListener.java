// Stand-in for the ad SDK's listener.
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * The library keeps this constant, with the same value, on AdRequest.
	 */
	public static final int ERROR_CODE_NO_FILL = 3;

	public void onAdFailedToLoad(int errorCode) {
	}
}
