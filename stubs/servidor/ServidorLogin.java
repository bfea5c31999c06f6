// Stand-in for the login server (a sign-in service).
package servidor;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.*;
import java.util.*;

public class ServidorLogin {
	public static HttpServer start(int porta) throws IOException {
		Set<String> matriculasComAcesso = new HashSet<>();
		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
		http.createContext("/", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String par : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
				form.put(par.split("=")[0], URLDecoder.decode(par.substring(par.indexOf('=') + 1), "UTF-8"));
			}
			String servico = exchange.getRequestURI().getPath().substring(1), cpf = form.get("documento"), matricula = form.get("matricula");
			Object resposta = !servico.equals("criarAcesso") ? Map.of(servico, form.get("id_plano"))
					: !cpf.matches("[0-9]{11}") ? Map.of("status", false, "criticaList", Map.of("mensagem", "CPF inválido"))
					: !matriculasComAcesso.add(matricula) ? Map.of("status", false, "criticaList", Map.of("mensagem", "Matrícula já possui acesso"))
					: Map.of("status", true, "lista", Map.of("usuarioLogado", Map.of("matricula", matricula, "email", form.get("email"), "idPlano", cpf.substring(0, 3))));
			byte[] corpo = new ObjectMapper().writeValueAsBytes(resposta);
			exchange.sendResponseHeaders(200, corpo.length);
			exchange.getResponseBody().write(corpo);
			exchange.close();
		});
		http.start();
		return http;
	}

	public static void main(String[] args) throws IOException {
		start(8089);
		System.out.println("Servidor de login em http://localhost:8089/");
	}
}
