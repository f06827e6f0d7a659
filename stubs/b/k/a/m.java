// Stand-in for the support fragment manager, over the platform's FragmentManager.
package b.k.a;

import android.app.Fragment;
import android.app.FragmentManager;

public abstract class m {
	public final FragmentManager manager;

	m(FragmentManager manager) {
		this.manager = manager;
	}

	public abstract a_2 a();

	public Fragment a(String tag) {
		return manager.findFragmentByTag(tag);
	}
}
