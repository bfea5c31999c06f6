/*
 * Registers a user's first access: the screen collects membership number, CPF, birth date, email
 * twice and password twice, and enables its button only when every field is filled and the
 * password passes every rule in ValidacaoSenha. A click checks the email format and that both
 * pairs of entries match, parses the birth date into a shared field and starts the inner Processo
 * task. Processo copies the field text before its background step, posts everything to the
 * "criarAcesso" endpoint and parses the reply. When the reply succeeds, it stores the login,
 * starts plan loading and finishes the activity with RESULT_OK; otherwise it shows the returned
 * messages or a generic error.
 */
package com.bradebex.mobile2.login.primeiroacesso;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.lannevio.FragmentExtended;
import br.com.lannevio.androidlib.FieldHelper;
import br.com.lannevio.androidlib.widget.AlertDialogFragment;
import br.com.lannevio.common.FuncionalidadeTP;
import br.com.lannevio.consulta.CriticaFrag;
import br.com.lannevio.login.ProcessoLogin;
import br.com.lannevio.login.ProcessoPlanoLogin;
import br.com.lannevio.persistencia.dao.UsuarioDAO;
import br.com.lannevio.to.AlertaTO;
import br.com.lannevio.to.UsuarioTO;
import br.com.lannevio.util.AlertAndroid;
import br.com.lannevio.util.AsynctaskHelper;
import br.com.lannevio.util.CustomizacaoCliente;
import br.com.lannevio.util.LogHelper;
import br.com.lannevio.util.RequestHelper;
import br.com.lannevio.util.RetornoListaComCriticaGenericWS;
import br.com.tcsistemas.common.date.DataHelper;
import br.com.tcsistemas.common.string.StringHelper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputLayout;
import com.bradebex.mobile.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PrimeiroAcessoFragAppai extends FragmentExtended {

	/**
	 * Taken from the "login.redirect" argument when present, otherwise null, and passed to each
	 * new Processo.
	 */
	private FuncionalidadeTP redirectFuncionalidade;
	/**
	 * Set by the click handler before the task starts and formatted back into the request by
	 * doInBackground, so it must be parsed first.
	 */
	private Date dataNascimento;
	/**
	 * Holds the most recent task only, so it can be cancelled when the user clicks again and when
	 * the fragment is destroyed.
	 */
	private Processo processo;
	private Button button;
	private View viewPrincipal;

	private EditText campoEmail;
	private EditText campoEmailConfirma;
	private EditText campoCPF;
	private EditText campoMatricula;
	private EditText campoDataNascimento;
	private EditText campoSenha;
	private EditText campoConfirma;

	// Password rules: regex, label view and rule text
	private enum ValidacaoSenha {
		/**
		 * String.matches needs the whole string to match, so the two contain-style rules are
		 * wrapped in ".*". For example, "abc1Defg" passes MAIUSCULA and NUMERO, and with eight
		 * characters it also passes TAMANHO. A 7-character or 17-character password fails TAMANHO.
		 */
		MAIUSCULA(".*([A-Z]+).*", R.id.textview_senha_1, R.string.regra_senha_1),
		NUMERO(".*([0-9]+).*", R.id.textview_senha_4, R.string.regra_senha_4),
		TAMANHO(".{8,16}", R.id.textview_senha_5, R.string.regra_senha_5);
		private final String regex;
		private final int resLabel;
		private final int resText;
		ValidacaoSenha(final String regex, final int resLabel, final int resText) {
			this.regex = regex;
			this.resLabel = resLabel;
			this.resText = resText;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		viewPrincipal = inflater.inflate(R.layout.ly_primeiro_acesso_appai, null);
		campoMatricula = viewPrincipal.findViewById(R.id.edittext_matricula);
		campoEmail = viewPrincipal.findViewById(R.id.edittext_email);
		campoCPF = viewPrincipal.findViewById(R.id.edittext_cpf);
		campoDataNascimento = viewPrincipal.findViewById(R.id.edittext_data);
		campoSenha = viewPrincipal.findViewById(R.id.edittext_senha);
		campoConfirma = viewPrincipal.findViewById(R.id.edittext_senha_confirma);
		campoEmailConfirma = viewPrincipal.findViewById(R.id.edittext_email_confirma);
		CustomizacaoCliente cliente =new CustomizacaoCliente(getActivity());
		TextInputLayout layout = viewPrincipal.findViewById(R.id.layout_matricula);
		layout.setHint(cliente.getHintLogin());
		// The masks only add punctuation. onPreExecute strips non-digits from the CPF, so
		// "123.456.789-09" is sent as "12345678909".
		FieldHelper.insertMask("###.###.###-##", campoCPF);
		FieldHelper.insertMask("##/##/####", campoDataNascimento);
		button = viewPrincipal.findViewById(R.id.button);
		// One watcher serves all seven fields, so any edit re-evaluates the button and redraws the
		// password rule labels.
		final TextWatcher watcher = new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			public void afterTextChanged(Editable s) {
				updateButton();
			}
		};
		campoMatricula.addTextChangedListener(watcher);
		campoEmail.addTextChangedListener(watcher);
		campoCPF.addTextChangedListener(watcher);
		campoDataNascimento.addTextChangedListener(watcher);
		campoSenha.addTextChangedListener(watcher);
		campoConfirma.addTextChangedListener(watcher);
		campoEmailConfirma.addTextChangedListener(watcher);

		redirectFuncionalidade = null;
		if (getArguments() != null && getArguments().getSerializable("login.redirect") != null) {
			redirectFuncionalidade = (FuncionalidadeTP) getArguments().getSerializable("login.redirect");
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	    		// The checks run in this order and only the first failure is reported. The
	    		// password rules are not checked again here because the button stays disabled
	    		// until they pass.
	    		if(!Patterns.EMAIL_ADDRESS.matcher(campoEmail.getText().toString()).matches()) {
					toastResource(getActivity(), R.string.email_invalido);
				} else if(!campoEmail.getText().toString().equals(campoEmailConfirma.getText().toString())) {
					toastResource(getActivity(), R.string.email_nao_confere);
				} else if(!campoSenha.getText().toString().equals(campoConfirma.getText().toString())) {
					toastResource(getActivity(), R.string.senha_nao_confere);
				} else if (isOnlineWithPopup(getActivity(), getFragmentManager())) {
					try {
						// If the date text cannot be parsed, an invalid-date dialog is shown and
						// no task is started.
						dataNascimento = DataHelper.parse(campoDataNascimento.getText().toString());
						// Cancelling first keeps a repeated click from running two registrations
						// at once.
						if (processo!=null) processo.cancel(true);
						processo = new Processo(getActivity(), getFragmentManager(), redirectFuncionalidade);
						AsynctaskHelper.executeAsyncTask(processo);
					} catch (ParseException e) {
						AlertAndroid.showConfirmDialog(getActivity(), R.string.data_invalida);
					}
				}
			}
		});

		// Draws the rule labels and sets the button state before the user types anything.
		updateButton();
		TextView textoSenha = viewPrincipal.findViewById(R.id.textview_senha_warning);
		textoSenha.setText(Html.fromHtml(getString(R.string.nova_senha_warning)));

		return viewPrincipal;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Requests cancellation of a task that may still be running after the fragment is gone.
		if (processo != null) processo.cancel(true);
	}

	/**
	 * Every rule is evaluated, without stopping at the first failure, so each label is refreshed.
	 * The result is true only if all rules match, and an empty password fails all three.
	 */
	private boolean validarSenha() {
		int color;
		boolean senhaValida = true;
		final String senha = campoSenha.getText().toString();		
		for(ValidacaoSenha validacao : ValidacaoSenha.values()) {
			TextView label = viewPrincipal.findViewById(validacao.resLabel);
			if (senha.matches(validacao.regex)) {
				color = getResources().getColor(R.color.senha_ok);
				label.setText("\u2714 " + getString(validacao.resText));
			} else {
				color = getResources().getColor(R.color.secundary_text);
				label.setText("\u25CF " + getString(validacao.resText));
				senhaValida = false;
			}
			label.setTextColor(color);
		}
		return senhaValida;
	}

	private void updateButton() {
		float alpha;
		final boolean senhaValida = validarSenha();
		final boolean habilitar = !FieldHelper.isBlank(campoMatricula) &&
								!FieldHelper.isBlank(campoCPF) &&
								!FieldHelper.isBlank(campoDataNascimento) &&
								!FieldHelper.isBlank(campoSenha) &&
								!FieldHelper.isBlank(campoEmail) &&
								!FieldHelper.isBlank(campoConfirma) &&
								!FieldHelper.isBlank(campoEmailConfirma) &&
								senhaValida;
		button.setEnabled(habilitar);
		// An enabled button is fully opaque; a disabled one is dimmed to 0.4.
		alpha = habilitar ? 1f : .4f;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			button.setAlpha(alpha);
		} else {
			// Below Honeycomb there is no setAlpha, so a zero-duration animation with fillAfter
			// holds the chosen alpha.
			final AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
			alphaAnimation.setDuration(0);
			alphaAnimation.setFillAfter(true);
			button.startAnimation(alphaAnimation);
		}
	}

	/**
	 * The server call for first access, using the login flow fields inherited from ProcessoLogin
	 * (retorno, loginParsedTO, fm, customizacaoCliente).
	 */
	class Processo extends ProcessoLogin {

		private static final String TAG = "ProcessoPrimeiroAcesso";
		private String documento;
		private String senha;
		private String email;
		private String login;
		public Processo(Activity activity, FragmentManager fm, FuncionalidadeTP redirectFuncionalidade) {
			super(activity, fm, redirectFuncionalidade);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Copies the view text here, before the background step, so doInBackground reads only
			// these strings and the outer dataNascimento field.
			email = campoEmail.getText().toString();
			documento = StringHelper.removeNaoNumerico(campoCPF.getText().toString());
			senha = campoSenha.getText().toString();
			login = campoMatricula.getText().toString();
		}

	    @Override
		protected Boolean doInBackground(UsuarioTO... params) {
			try {
				// Returning false when offline leads to the generic error dialog in onPostExecute.
				if (!isOnline(getActivity())) return false;

				// Lets the reply hold a single object where a list is expected and still be read
				// as a one-element list.
				ObjectMapper mapper = new ObjectMapper().enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
				Map<String, String> parmsPost = new HashMap<>();
				SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
				String idOperadora = customizacaoCliente.getIdOperadora();
				// regId is null when "pref_reg_id" was never stored, and it is sent as is.
				String regId = sharedPreferences.getString("pref_reg_id", null);
				parmsPost.put("id_operadora", idOperadora);
				parmsPost.put("matricula", login);
				parmsPost.put("documento", documento);
				parmsPost.put("senha", senha);
				parmsPost.put("nascimento", DataHelper.format(dataNascimento));
				parmsPost.put("email", email);
				parmsPost.put("token", regId);
				parmsPost.put("mshash", customizacaoCliente.getMsHash());

				final String url = customizacaoCliente.getUrlBaseLogin() + "criarAcesso";
				final String result = new RequestHelper(getActivity()).post(TAG, url, parmsPost);
				// The reply is read as a RetornoListaComCriticaGenericWS typed with RetornoLoginTO
				// and AlertaTO. Any exception from the request, the parsing or the later steps is
				// logged and returns false.
				retorno = mapper.readValue(result, mapper.getTypeFactory()
																.constructParametricType(RetornoListaComCriticaGenericWS.class,
																		ProcessoLogin.RetornoLoginTO.class, AlertaTO.class));
				loginParsedTO = parseLogin(login);
				getLayoutCarteirinha();
				return true;
			} catch (Exception e) {
				LogHelper.log(e);
				return false;
			}
		}
		
		@Override
		protected void onPostExecute(Boolean success) {

			// The loading dialog is removed by its tag whatever the outcome.
			// commitAllowingStateLoss lets this happen even after the activity has saved its
			// state.
			final Fragment progressFragment = fm.findFragmentByTag("DialogCarregando");
			if(progressFragment != null) {
				fm.beginTransaction().remove(progressFragment).commitAllowingStateLoss();
			}
			if(!success) {
				AlertDialogFragment newFragment = AlertDialogFragment.newInstance(R.string.informacao, R.string.erro);
				fm.beginTransaction().add(newFragment, "AlertDialogFragment").commitAllowingStateLoss();
			} else {
				// A false status means the server rejected the request. Its message list is copied
				// into an ArrayList so it can go into the bundle as Serializable for CriticaFrag.
				if(!retorno.getStatus()) {
					final CriticaFrag diag = new CriticaFrag();
					Bundle bundle = new Bundle();
					ArrayList<AlertaTO> criticaTOList = new ArrayList<>();
					criticaTOList.addAll(retorno.getCriticaList());
					bundle.putSerializable("criticaTOList", criticaTOList);
					diag.setArguments(bundle);
					fm.beginTransaction().add(diag, null).commitAllowingStateLoss();
				} else {

					// On success, the parsed login is stored, plan loading starts with the
					// logged-in user's plan id, and the activity finishes with RESULT_OK so its
					// caller can continue.
					UsuarioDAO dao = new UsuarioDAO(getActivity());
					dao.persisteLogin(loginParsedTO);
					AsynctaskHelper.executeAsyncTask(new ProcessoPlanoLogin(activityExtended, customizacaoCliente, loginParsedTO.getUsuarioLogado().getIdPlano()));
					Intent result = new Intent();
					getActivity().setResult(Activity.RESULT_OK, result);
					getActivity().finish();
				}
			}
		}
	}
}
