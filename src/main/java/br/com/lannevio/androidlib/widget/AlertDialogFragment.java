/*
 * DialogFragment showing an OK-only alert whose title and message resource ids travel in the
 * arguments Bundle; newInstance packs them, and onCreateDialog reads them back and takes the text
 * from getMensagem so subclasses can build other messages.
 */
package br.com.lannevio.androidlib.widget;

import android.app.*;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.bradebex.mobile.R;

public class AlertDialogFragment extends DialogFragment {
	public static AlertDialogFragment newInstance(int title, int message) {
		AlertDialogFragment fragment = new AlertDialogFragment();
		Bundle args = new Bundle();
		args.putInt("title", title);
		args.putInt("message", message);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Without a "title" argument the informacao string is used.
		return new AlertDialog.Builder(getActivity()).setTitle(getArguments().getInt("title", R.string.informacao))
				.setMessage(getMensagem()).setPositiveButton(android.R.string.ok, null).create();
	}

	protected CharSequence getMensagem() {
		return getString(getArguments().getInt("message"));
	}
}
