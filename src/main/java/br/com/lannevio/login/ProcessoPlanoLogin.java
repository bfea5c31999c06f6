/*
 * Posts the operator id and plan id as a form to the login base URL plus a service name and saves
 * the reply text in the default SharedPreferences under that name. Run as a task it does this for
 * "plano" and logs any failure; ProcessoLogin calls guardar directly.
 */
package br.com.lannevio.login;

import android.os.AsyncTask;
import android.preference.PreferenceManager;

import br.com.lannevio.ActivityExtended;
import br.com.lannevio.util.*;

import java.io.IOException;
import java.util.*;

public class ProcessoPlanoLogin extends AsyncTask<Void, Void, Void> {
	private final ActivityExtended activityExtended;
	private final String urlBaseLogin;
	private final Map<String, String> parmsPost = new HashMap<>();

	public ProcessoPlanoLogin(ActivityExtended activityExtended, CustomizacaoCliente customizacaoCliente, String idPlano) {
		this.activityExtended = activityExtended;
		urlBaseLogin = customizacaoCliente.getUrlBaseLogin();
		parmsPost.put("id_operadora", customizacaoCliente.getIdOperadora());
		parmsPost.put("id_plano", idPlano);
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			guardar("plano");
		} catch (Exception e) {
			LogHelper.log(e);
		}
		return null;
	}

	void guardar(String servico) throws IOException {
		String resposta = new RequestHelper(activityExtended).post(servico, urlBaseLogin + servico, parmsPost);
		PreferenceManager.getDefaultSharedPreferences(activityExtended).edit().putString(servico, resposta).apply();
	}
}
