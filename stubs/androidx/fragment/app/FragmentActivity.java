// Stand-in for androidx FragmentActivity.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Destroys each fragment by calling its onDestroy directly, unlike androidx, which routes this
 * through the FragmentManager.
 */
public class FragmentActivity extends Activity {
	private final FragmentManager fragmentManager = new FragmentManager(this);

	public FragmentManager getSupportFragmentManager() { return fragmentManager; }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (Fragment fragment : fragmentManager.fragments.keySet()) fragment.onDestroy();
	}
}
