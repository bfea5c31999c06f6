// Stand-in for the tcsistemas date helper.
package br.com.tcsistemas.common.date;

import java.text.*;
import java.util.Date;

public class DataHelper {
	private static SimpleDateFormat formato() {
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		formato.setLenient(false);
		return formato;
	}

	public static Date parse(String data) throws ParseException { return formato().parse(data); }

	public static String format(Date data) { return formato().format(data); }
}
