/*
 * Robolectric tests of the first-access screen. They fill the seven form fields, click the button,
 * wait for the loading dialog to go and read the last dialog or toast. They check hints, password
 * rules, masks and validation messages, and, against a local ServidorLogin on port 8089, the
 * stored user row and preferences.
 */
package com.bradebex.mobile2.login.primeiroacesso;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;
import br.com.lannevio.util.ConfigurationHelper;
import com.bradebex.mobile.R;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import servidor.ServidorLogin;

@RunWith(RobolectricTestRunner.class)
public class PrimeiroAcessoTest {
	private final PrimeiroAcessoActivity activity = Robolectric.setupActivity(PrimeiroAcessoActivity.class);

	private TextView view(int id) { return activity.findViewById(id); }

	/** A valid form but for the field at indice. */
	private void preencher(int indice, String valor) {
		int[] campos = {R.id.edittext_matricula, R.id.edittext_email, R.id.edittext_email_confirma, R.id.edittext_cpf, R.id.edittext_data, R.id.edittext_senha, R.id.edittext_senha_confirma};
		String[] valores = {"M7", "a@b.com", "a@b.com", "12345678901", "01021990", "Abcdefg1", "Abcdefg1"};
		// Only the field at indice differs from the valid defaults; preencher(5, "x") sets the
		// password to x while its confirmation stays Abcdefg1.
		valores[indice] = valor;
		for (int i = 0; i < 7; i++) view(campos[i]).setText(valores[i]);
	}

	/** The last dialog's message, else the last toast. */
	private String enviar(int indice, String valor) throws Exception {
		preencher(indice, valor);
		view(R.id.button).performClick();
		// Polls up to 100 times every 50 ms, about 5 s, idling the main looper so task results are
		// delivered, until no fragment is tagged DialogCarregando.
		for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentByTag("DialogCarregando") != null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Prefers the latest AlertDialog's message and falls back to the latest toast text when no
		// dialog was shown.
		return ShadowAlertDialog.getLatestAlertDialog() == null ? ShadowToast.getTextOfLatestToast() : "" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
	}

	@Test
	public void abreATela() {
		assertEquals("Matrícula", view(R.id.edittext_matricula).getHint());
		assertEquals("\u25CF Um número", view(R.id.textview_senha_4).getText().toString());
		assertEquals(0.4f, view(R.id.button).getAlpha(), 0);
	}

	@Test
	public void regrasDaSenhaEBotao() {
		// Seventeen characters and no capital letter break both the uppercase rule and the 8-to-16
		// length rule.
		preencher(5, "abcdefghijklmnop1");
		assertEquals("\u25CF Uma letra maiúscula", view(R.id.textview_senha_1).getText().toString());
		assertEquals("\u25CF De 8 a 16 caracteres", view(R.id.textview_senha_5).getText().toString());
		assertFalse(view(R.id.button).isEnabled());
		// Sixteen characters with a capital letter meet the length rule, so its hint takes the
		// senha_ok colour and the button turns fully opaque.
		preencher(5, "Abcdefghijklmno1");
		assertEquals(activity.getColor(R.color.senha_ok), view(R.id.textview_senha_5).getCurrentTextColor());
		assertEquals(1f, view(R.id.button).getAlpha(), 0);
	}

	@Test
	public void mascarasDeCpfEData() {
		// Twelve CPF digits are typed but the expected text keeps eleven, so the extra digit is
		// dropped; the default date 01021990 becomes 01/02/1990.
		preencher(3, "123456789012");
		assertEquals("123.456.789-01 01/02/1990", view(R.id.edittext_cpf).getText() + " " + view(R.id.edittext_data).getText());
	}

	@Test
	public void checagensAoEnviar() throws Exception {
		assertEquals("E-mail inválido", enviar(1, "ab.com"));
		assertEquals("E-mails diferentes", enviar(2, "c@b.com"));
		assertEquals("Senhas diferentes", enviar(6, "x"));
		assertEquals("Data inválida", enviar(4, "31021990"));
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals("Sem conexão", enviar(0, "M7"));
	}

	@Test
	public void criaOAcesso() throws Exception {
		HttpServer servidor = ServidorLogin.start(8089);
		assertEquals("Carregando…", enviar(0, "M7"));
		SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(activity);
		for (int i = 0; i < 100 && !preferencias.contains("plano"); i++) Thread.sleep(50);
		servidor.stop(0);
		// A result code of -1 is Activity.RESULT_OK.
		assertTrue(activity.isFinishing() && shadowOf(activity).getResultCode() == -1);
		// The plan id 123 is the first three CPF digits, which ServidorLogin returns as idPlano.
		assertEquals("M7 a@b.com 123", DatabaseUtils.stringForQuery(activity.openOrCreateDatabase("lannevio.db", 0, null), "SELECT matricula || ' ' || email || ' ' || id_plano FROM usuario", null));
		assertTrue(preferencias.getString("layoutCarteirinha", "").contains("123") && preferencias.getString("plano", "").contains("123"));
	}

	@Test
	public void recusaMostraAsCriticas() throws Exception {
		HttpServer servidor = ServidorLogin.start(8089);
		// A ten-digit CPF fails the server's eleven-digit check, so its message is shown.
		assertEquals("CPF inválido", enviar(3, "1234567890"));
		servidor.stop(0);
	}

	@Test
	public void falhaMostraErro() throws Exception {
		// With no server listening, the request fails and the generic error appears.
		assertEquals("Não foi possível criar o acesso.", enviar(0, "M7"));
	}

	@Test
	public void chaveDeConfiguracao() {
		assertEquals("br.com.lannevio.appai", ConfigurationHelper.getConfigurationKey());
	}
}
