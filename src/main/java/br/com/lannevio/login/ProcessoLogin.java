/*
 * Base for login background tasks: onPreExecute adds a loading dialog tagged "DialogCarregando",
 * and subclasses fill retorno, pick the logged user's entry with parseLogin into loginParsedTO,
 * then call getLayoutCarteirinha to fetch and store that user's card layout.
 */
package br.com.lannevio.login;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentManager;

import br.com.lannevio.ActivityExtended;
import br.com.lannevio.androidlib.widget.AlertDialogFragment;
import br.com.lannevio.common.FuncionalidadeTP;
import br.com.lannevio.to.*;
import br.com.lannevio.util.*;
import com.bradebex.mobile.R;

import java.io.IOException;

public abstract class ProcessoLogin extends AsyncTask<UsuarioTO, Void, Boolean> {
	protected final FragmentManager fm;
	protected final CustomizacaoCliente customizacaoCliente;
	protected final ActivityExtended activityExtended;
	protected RetornoListaComCriticaGenericWS<RetornoLoginTO, AlertaTO> retorno;
	protected RetornoLoginTO loginParsedTO;

	public ProcessoLogin(Activity activity, FragmentManager fm, FuncionalidadeTP redirectFuncionalidade) {
		// An activity that does not extend ActivityExtended makes this cast throw
		// ClassCastException.
		this.activityExtended = (ActivityExtended) activity;
		this.fm = fm;
		this.customizacaoCliente = new CustomizacaoCliente(activity);
	}

	@Override
	protected void onPreExecute() {
		fm.beginTransaction().add(AlertDialogFragment.newInstance(R.string.informacao, R.string.carregando), "DialogCarregando").commit();
	}

	protected RetornoLoginTO parseLogin(String login) {
		for (RetornoLoginTO retornoLogin : retorno.getLista()) {
			// Matches on matricula and needs retorno set first; gives null when no entry matches.
			if (login.equals(retornoLogin.getUsuarioLogado().getMatricula())) return retornoLogin;
		}
		return null;
	}

	protected void getLayoutCarteirinha() throws IOException {
		if (loginParsedTO == null) return;
		// guardar runs on the calling thread rather than as a task, storing the reply under
		// "layoutCarteirinha"; an IOException reaches the caller.
		new ProcessoPlanoLogin(activityExtended, customizacaoCliente, loginParsedTO.getUsuarioLogado().getIdPlano()).guardar("layoutCarteirinha");
	}

	public static class RetornoLoginTO {
		private UsuarioTO usuarioLogado;

		public UsuarioTO getUsuarioLogado() { return usuarioLogado; }
	}
}
