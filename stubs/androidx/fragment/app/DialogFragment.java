// Stand-in for androidx DialogFragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
	Dialog dialog;

	public Dialog onCreateDialog(Bundle savedInstanceState) { return new Dialog(getActivity()); }

	/**
	 * Shown at once on add here, while androidx shows it only after the commit runs and the
	 * fragment starts.
	 */
	@Override
	void onAdd() { (dialog = onCreateDialog(null)).show(); }

	@Override
	void onRemove() { dialog.dismiss(); }
}
