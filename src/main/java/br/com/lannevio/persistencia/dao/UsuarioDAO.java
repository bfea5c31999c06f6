/*
 * Stores the logged-in user in the usuario table of the app's private lannevio.db SQLite database,
 * creating the table when it is missing.
 */
package br.com.lannevio.persistencia.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import br.com.lannevio.login.ProcessoLogin;
import br.com.lannevio.to.UsuarioTO;

public class UsuarioDAO {
	private final Context context;

	public UsuarioDAO(Context context) { this.context = context; }

	public void persisteLogin(ProcessoLogin.RetornoLoginTO login) {
		UsuarioTO usuario = login.getUsuarioLogado();
		SQLiteDatabase db = context.openOrCreateDatabase("lannevio.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS usuario (matricula TEXT, email TEXT, id_plano TEXT)");
		// Deleting every row first leaves exactly one user after each call.
		db.delete("usuario", null, null);
		db.execSQL("INSERT INTO usuario VALUES (?, ?, ?)", new Object[] {usuario.getMatricula(), usuario.getEmail(), usuario.getIdPlano()});
		db.close();
	}
}
