/*
 * Serializable holder of one message text, as listed by CriticaFrag.
 */
package br.com.lannevio.to;

import java.io.Serializable;

public class AlertaTO implements Serializable {
	private String mensagem;

	public String getMensagem() { return mensagem; }
}
