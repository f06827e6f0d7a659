// Stand-in for an ad request: its extras.
package c.b.b.a.a;

import android.os.Bundle;

public class d_2 {
	public final Bundle a = new Bundle();

	public static class a_2 {
		public d_2 a() {
			return new d_2();
		}
	}
}
