// Stand-in for the context compat helper: the platform's permission check (0 is granted).
package b.h.b;

import android.content.Context;

public class a_2 {
	public static int a(Context context, String permission) {
		return context.checkSelfPermission(permission);
	}
}
