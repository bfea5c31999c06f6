/*
 * Read-only user record of matricula, email and plan id, stored by UsuarioDAO.
 */
package br.com.lannevio.to;

import java.io.Serializable;

public class UsuarioTO implements Serializable {
	private String matricula;
	private String email;
	private String idPlano;

	public String getMatricula() { return matricula; }
	public String getEmail() { return email; }
	public String getIdPlano() { return idPlano; }
}
