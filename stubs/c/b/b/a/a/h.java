// Stand-in for an interstitial ad: ads are not served here, so every load answers "no fill" later.
package c.b.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class h {
	public final Loader a = new Loader();
	public String adUnitId;
	private AdListener listener;

	public h(Context context) {
	}

	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void a(AdListener listener) {
		this.listener = listener;
	}

	public class Loader {
		public void a(Bundle extras) {
			new Handler(Looper.getMainLooper()).post(() -> {
				if (listener != null) {
					listener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
				}
			});
		}
	}
}
