/*
 * Sends a map as a URL-encoded form in an HTTP POST and returns the whole response body as text.
 */
package br.com.lannevio.util;

import android.content.Context;

import java.io.IOException;
import java.net.*;
import java.util.*;

public class RequestHelper {

	public RequestHelper(Context context) { }

	public String post(String tag, String url, Map<String, String> parms) throws IOException {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> parm : parms.entrySet()) {
			// Values are encoded, keys are not, null values become empty and a trailing '&' stays;
			// {id_plano="1 2"} gives "id_plano=1+2&".
			form.append(parm.getKey()).append('=').append(URLEncoder.encode(Objects.toString(parm.getValue(), ""), "UTF-8")).append('&');
		}
		HttpURLConnection conexao = (HttpURLConnection) new URL(url).openConnection();
		conexao.setDoOutput(true);
		conexao.getOutputStream().write(form.toString().getBytes("UTF-8"));
		if (conexao.getResponseCode() != 200) throw new IOException(url + ": HTTP " + conexao.getResponseCode());
		// The \A delimiter makes next() read the whole stream as one token; an empty body throws
		// NoSuchElementException.
		return new Scanner(conexao.getInputStream(), "UTF-8").useDelimiter("\\A").next();
	}
}
