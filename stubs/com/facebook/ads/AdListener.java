// Stand-in for the second ad network's listener.
package com.facebook.ads;

public interface AdListener {
	/**
	 * The library's onError takes the ad and an AdError, not a string.
	 */
	void onError(String message);
}
