// Stand-in for the app-compat attribute ids.
package b.b;

public final class a_2 {
	public static final int buttonStyle = android.R.attr.buttonStyle;
}
