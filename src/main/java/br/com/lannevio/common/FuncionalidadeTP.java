package br.com.lannevio.common;

/** A part of the app to go to after the login ("login.redirect"). */
public enum FuncionalidadeTP {
}
