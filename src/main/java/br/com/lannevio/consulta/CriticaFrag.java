/*
 * Alert whose message joins the mensagem of each AlertaTO in the serializable "criticaTOList"
 * argument, one per line, with the last newline trimmed.
 */
package br.com.lannevio.consulta;

import br.com.lannevio.androidlib.widget.AlertDialogFragment;
import br.com.lannevio.to.AlertaTO;

import java.util.List;

public class CriticaFrag extends AlertDialogFragment {
	@Override
	@SuppressWarnings("unchecked")
	protected CharSequence getMensagem() {
		StringBuilder mensagens = new StringBuilder();
		for (AlertaTO alerta : (List<AlertaTO>) getArguments().getSerializable("criticaTOList")) {
			mensagens.append(alerta.getMensagem()).append('\n');
		}
		return mensagens.toString().trim();
	}
}
