// Stand-in for androidx Fragment: only the members called.
package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.*;

public class Fragment {
	FragmentActivity activity;
	private Bundle arguments;

	public final FragmentActivity getActivity() { return activity; }
	public final Bundle getArguments() { return arguments; }
	public void setArguments(Bundle arguments) { this.arguments = arguments; }
	public final FragmentManager getFragmentManager() { return activity.getSupportFragmentManager(); }
	/**
	 * Before the fragment is added these throw NullPointerException here, whereas androidx throws
	 * IllegalStateException.
	 */
	public final Resources getResources() { return activity.getResources(); }
	public final String getString(int resId) { return activity.getString(resId); }
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
	public void onDestroy() { }
	void onAdd() { }
	void onRemove() { }
}
