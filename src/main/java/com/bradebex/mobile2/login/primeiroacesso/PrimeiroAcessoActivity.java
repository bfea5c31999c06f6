/*
 * Activity that hosts one PrimeiroAcessoFragAppai in the content view, passing it the launching
 * Intent's extras as arguments.
 */
package com.bradebex.mobile2.login.primeiroacesso;

import android.os.Bundle;

import br.com.lannevio.ActivityExtended;

public class PrimeiroAcessoActivity extends ActivityExtended {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PrimeiroAcessoFragAppai fragment = new PrimeiroAcessoFragAppai();
		fragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
	}
}
