/*
 * EditText helpers: insertMask rewrites the text after each edit by laying its digits into a mask,
 * and isBlank treats whitespace-only text as empty.
 */
package br.com.lannevio.androidlib;

import android.text.*;
import android.widget.EditText;

import br.com.tcsistemas.common.string.StringHelper;

public class FieldHelper {
	public static void insertMask(final String mask, final EditText campo) {
		campo.addTextChangedListener(new TextWatcher() {
			private boolean atualizando;

			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			public void onTextChanged(CharSequence s, int start, int before, int count) { }

			public void afterTextChanged(Editable s) {
				if (atualizando) return;
				String digitos = StringHelper.removeNaoNumerico(s.toString());
				StringBuilder texto = new StringBuilder();
				// Each '#' takes the next digit and other mask characters are copied. The loop
				// stops when the digits or the mask run out, so mask "###.###" with "12a34" gives
				// "123.4".
				for (int i = 0, m = 0; i < digitos.length() && m < mask.length(); m++) {
					texto.append(mask.charAt(m) == '#' ? digitos.charAt(i++) : mask.charAt(m));
				}
				// The flag keeps this replace from re-running the mask on its own change.
				atualizando = true;
				s.replace(0, s.length(), texto);
				atualizando = false;
			}
		});
	}

	public static boolean isBlank(EditText campo) { return campo.getText().toString().trim().isEmpty(); }
}
