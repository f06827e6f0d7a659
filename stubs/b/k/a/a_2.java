// Stand-in for the support back-stack record: a transaction that the back stack keeps.
package b.k.a;

public class a_2 extends B {
	a_2(u manager) {
		super(manager);
	}
}
