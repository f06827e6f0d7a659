// Stand-in for the support fragment manager's implementation. k_2 mirrors the back stack: a pop runs
// when the main thread is next free, as the platform's own, and k_2 shrinks only then.
package b.k.a;

import android.app.FragmentManager;

import java.util.ArrayList;

public class u extends m {
	public final ArrayList<a_2> k_2 = new ArrayList<a_2>();

	public u(FragmentManager manager) {
		super(manager);
		manager.addOnBackStackChangedListener(() -> {
			while (k_2.size() > manager.getBackStackEntryCount()) {
				k_2.remove(k_2.size() - 1);
			}
		});
	}

	@Override
	public a_2 a() {
		return new a_2(this);
	}

	/** Pops the back stack as the operation says. */
	public void a(f op, boolean allowStateLoss) {
		manager.popBackStack(op.name, op.flags);
	}

	public class f {
		public final String name;
		public final int id, flags;

		public f(String name, int id, int flags) {
			this.name = name;
			this.id = id;
			this.flags = flags;
		}
	}
}
