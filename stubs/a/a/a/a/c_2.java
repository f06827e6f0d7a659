// Stand-in for the ad SDK's start-up: ads are not served here, so there is nothing to set up.
package a.a.a.a;

import android.content.Context;

public class c_2 {
	public static void b(Context context, String appId) {
	}
}
