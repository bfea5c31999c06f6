// Stand-in for androidx FragmentManager.
package androidx.fragment.app;

import java.util.*;

public class FragmentManager {
	final Map<Fragment, String> fragments = new HashMap<>();
	final FragmentActivity activity;

	FragmentManager(FragmentActivity activity) { this.activity = activity; }

	public FragmentTransaction beginTransaction() { return new FragmentTransaction(this); }

	/**
	 * A null tag throws here, whereas androidx returns null.
	 */
	public Fragment findFragmentByTag(String tag) {
		return fragments.keySet().stream().filter(fragment -> tag.equals(fragments.get(fragment))).findFirst().orElse(null);
	}
}
