/*
 * Fragment base with a short-toast helper and a connectivity check; isOnlineWithPopup reuses
 * isOnline and, when offline, adds an AlertDialogFragment with the no-connection message before
 * returning false.
 */
package br.com.lannevio;

import android.app.Activity;
import android.content.Context;
import android.net.*;
import android.widget.Toast;

import androidx.fragment.app.*;

import br.com.lannevio.androidlib.widget.AlertDialogFragment;
import com.bradebex.mobile.R;

public class FragmentExtended extends Fragment {
	public void toastResource(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public boolean isOnline(Context context) {
		NetworkInfo rede = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, and that counts as offline.
		return rede != null && rede.isConnected();
	}

	public boolean isOnlineWithPopup(Activity activity, FragmentManager fm) {
		if (isOnline(activity)) return true;
		fm.beginTransaction().add(AlertDialogFragment.newInstance(R.string.informacao, R.string.sem_conexao), "AlertDialogFragment").commit();
		return false;
	}
}
