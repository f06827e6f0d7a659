// Stand-in for the support fragment transaction, over the platform's FragmentTransaction.
package b.k.a;

import android.app.FragmentTransaction;

public class B {
	public final u manager;
	public final FragmentTransaction transaction;
	public boolean addToBackStack;

	B(u manager) {
		this.manager = manager;
		this.transaction = manager.manager.beginTransaction();
	}

	public B a(int containerViewId, h fragment) {
		transaction.add(containerViewId, fragment);
		return this;
	}

	/** Op 1 adds; container 0 adds the fragment without a view. */
	public B a(int containerViewId, h fragment, String tag, int op) {
		transaction.add(containerViewId, fragment, tag);
		return this;
	}

	public B a(h fragment) {
		transaction.remove(fragment);
		return this;
	}

	public B a(String name) {
		transaction.addToBackStack(name);
		addToBackStack = true;
		return this;
	}

	public int a() {
		if (addToBackStack) {
			manager.k_2.add((a_2) this);
		}
		return transaction.commit();
	}
}
