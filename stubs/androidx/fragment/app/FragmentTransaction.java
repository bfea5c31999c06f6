// Stand-in for androidx FragmentTransaction: applied at once.
package androidx.fragment.app;

import android.view.ViewGroup;

public class FragmentTransaction {
	private final FragmentManager fm;

	FragmentTransaction(FragmentManager fm) { this.fm = fm; }

	public FragmentTransaction add(int containerViewId, Fragment fragment) {
		add(fragment, null);
		ViewGroup container = fm.activity.findViewById(containerViewId);
		container.addView(fragment.onCreateView(fm.activity.getLayoutInflater(), container, null));
		return this;
	}

	public FragmentTransaction add(Fragment fragment, String tag) {
		fragment.activity = fm.activity;
		fm.fragments.put(fragment, tag);
		fragment.onAdd();
		return this;
	}

	public FragmentTransaction remove(Fragment fragment) {
		fm.fragments.remove(fragment);
		fragment.onRemove();
		return this;
	}

	/**
	 * Always 0 here, whereas androidx returns a negative number unless the transaction was added
	 * to the back stack.
	 */
	public int commit() { return 0; }

	public int commitAllowingStateLoss() { return 0; }
}
