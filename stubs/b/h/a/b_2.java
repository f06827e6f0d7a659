// Stand-in for the activity compat helper: the platform's permission calls.
package b.h.a;

import android.app.Activity;

public class b_2 {
	public static boolean a(Activity activity, String permission) {
		return activity.shouldShowRequestPermissionRationale(permission);
	}

	public static void a(Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}

	public interface a_2 {
		void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	}
}
