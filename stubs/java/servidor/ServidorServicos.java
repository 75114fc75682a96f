package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the tagging and thesaurus services, which can't be reached here. It serves the three
 * paths that Configuracoes names on a port of this machine and reads the POSTed form field
 * "entrada". The tagging paths answer "word TAG lemma<br />" for each word, the tag from a few plain
 * rules and the lemma the word in lower case; the thesaurus path answers the word's synonyms from a
 * word list (stubs/sinonimos.txt: a word, then its synonyms, on one line), separated by spaces.
 *
 * Start: java -cp target/mineracao-conceitos-2.7.jar servidor.ServidorServicos PORT [WORD_LIST]
 */
public class ServidorServicos {

	private static final Pattern PALAVRA = Pattern.compile("[\\p{L}\\p{N}]+|[^\\s\\p{L}\\p{N}]");

	public static void main(String[] args) throws IOException {
		iniciar(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/sinonimos.txt");
		System.out.println("Servindo em http://localhost:" + args[0] + "/otics/");
	}

	public static HttpServer iniciar(int porta, String listaSinonimos) throws IOException {
		Map<String, String> sinonimos = new HashMap<String, String>();
		for (String linha : Files.readAllLines(Paths.get(listaSinonimos), StandardCharsets.UTF_8)) {
			String[] palavras = linha.trim().split("\\s+", 2);
			if (palavras.length == 2) {
				sinonimos.put(palavras[0].toLowerCase(), palavras[1]);
			}
		}
		HttpServer servidor = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
		servidor.createContext("/otics/respostaIngles.php", troca -> responder(troca, etiquetar(entrada(troca), false)));
		servidor.createContext("/otics/respostaPortugues.php", troca -> responder(troca, etiquetar(entrada(troca), true)));
		servidor.createContext("/otics/respostaThesaurus.php",
				troca -> responder(troca, sinonimos.getOrDefault(entrada(troca).trim().toLowerCase(), "")));
		servidor.start();
		return servidor;
	}

	private static String entrada(HttpExchange troca) throws IOException {
		String corpo = new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String campo : corpo.split("&")) {
			if (campo.startsWith("entrada=")) {
				// as a form server reads it: a % that starts no valid escape stays as it is
				return URLDecoder.decode(campo.substring("entrada=".length()).replaceAll("%(?![0-9A-Fa-f]{2})", "%25"),
						StandardCharsets.UTF_8);
			}
		}
		return "";
	}

	private static void responder(HttpExchange troca, String texto) throws IOException {
		byte[] corpo = texto.getBytes(StandardCharsets.UTF_8);
		troca.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		troca.sendResponseHeaders(200, corpo.length);
		try (OutputStream saida = troca.getResponseBody()) {
			saida.write(corpo);
		}
	}

	private static String etiquetar(String texto, boolean portugues) {
		StringBuilder resposta = new StringBuilder();
		Matcher palavras = PALAVRA.matcher(texto);
		while (palavras.find()) {
			String palavra = palavras.group();
			resposta.append(palavra).append(' ').append(etiqueta(palavra, portugues)).append(' ')
					.append(palavra.toLowerCase()).append("<br />");
		}
		return resposta.toString();
	}

	/** A few plain rules: punctuation, a number, a capitalised word, common suffixes. */
	static String etiqueta(String palavra, boolean portugues) {
		String minuscula = palavra.toLowerCase();
		if (".!?".contains(palavra)) {
			return "SENT";
		}
		if (!Character.isLetterOrDigit(palavra.charAt(0))) {
			return "PU";
		}
		if (Character.isDigit(palavra.charAt(0))) {
			return "NUM";
		}
		if (Character.isUpperCase(palavra.charAt(0))) {
			return "NP";
		}
		if (portugues) {
			return minuscula.endsWith("mente") ? "ADV" : minuscula.endsWith("ndo") ? "VG"
					: minuscula.matches(".*[aei]r") ? "V" : minuscula.endsWith("s") ? "NCP" : "NC";
		}
		return minuscula.endsWith("ly") ? "RB" : minuscula.endsWith("ing") ? "VVG"
				: minuscula.endsWith("ed") ? "VVD" : minuscula.endsWith("s") ? "NNS" : "NN";
	}
}
