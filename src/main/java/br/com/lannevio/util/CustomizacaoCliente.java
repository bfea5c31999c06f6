/*
 * Reads per-client settings (login hint, operator id, the mshash string and the login base URL)
 * from string resources through the given Context on each call.
 */
package br.com.lannevio.util;

import android.content.Context;

import com.bradebex.mobile.R;

public class CustomizacaoCliente {
	private final Context context;

	public CustomizacaoCliente(Context context) { this.context = context; }

	public String getHintLogin() { return context.getString(R.string.hint_login); }
	public String getIdOperadora() { return context.getString(R.string.id_operadora); }
	public String getMsHash() { return context.getString(R.string.mshash); }
	public String getUrlBaseLogin() { return context.getString(R.string.url_base_login); }
}
