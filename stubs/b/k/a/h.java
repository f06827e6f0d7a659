// Stand-in for the support fragment: the platform's Fragment, with its view, manager and activity.
package b.k.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class h extends Fragment {
	public View H;
	public m s;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.s = ((b.b.a.m) getActivity()).g();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.H = view;
	}

	public Activity g() {
		return getActivity();
	}
}
