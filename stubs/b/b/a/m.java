// Stand-in for the app-compat activity: hands its fragments to the platform's own FragmentManager.
package b.b.a;

import android.app.Activity;
import android.app.Fragment;
import android.util.SparseArray;

import b.k.a.u;

public class m extends Activity {
	public final Controller g = new Controller();
	public final Requests p = new Requests();
	public final PendingTransactions e_3 = new PendingTransactions();
	private u fragments;

	public u g() {
		if (fragments == null) {
			fragments = new u(getFragmentManager());
		}
		return fragments;
	}

	public class Controller {
		/** Notes that the state is not saved: nothing to do on the platform. */
		public void a() {
		}

		public Fragment a(String who) {
			return g().a(who);
		}
	}

	/** Names of fragments waiting on a request code; nothing fills it. */
	public static class Requests {
		private final SparseArray<String> names = new SparseArray<String>();

		public String a(int index) {
			return names.get(index);
		}

		public void c(int index) {
			names.remove(index);
		}
	}

	public class PendingTransactions {
		public void a() {
			getFragmentManager().executePendingTransactions();
		}
	}
}
