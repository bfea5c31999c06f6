/*
 * Web service answer: a status flag, a result list of type T and a second list of type C, both
 * starting empty.
 */
package br.com.lannevio.util;

import java.util.*;

public class RetornoListaComCriticaGenericWS<T, C> {
	private boolean status;
	private List<T> lista = new ArrayList<>();
	private List<C> criticaList = new ArrayList<>();

	public boolean getStatus() { return status; }
	public List<T> getLista() { return lista; }
	public List<C> getCriticaList() { return criticaList; }
}
