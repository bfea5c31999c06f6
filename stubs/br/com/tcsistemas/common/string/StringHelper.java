// Stand-in for the tcsistemas string helper.
package br.com.tcsistemas.common.string;

public class StringHelper {
	public static String removeNaoNumerico(String texto) { return texto.replaceAll("[^0-9]", ""); }
}
