/*
 * Starts ServidorServicos once for the class, then checks what TreeTaggerServidor,
 * ThesaurusInglesServidor and ExecutaTagger return. The server and its URL are static, shared by
 * every test and stopped after the last one. Word/tag pairs are flattened into 'word/TAG' strings
 * so a whole answer can be compared as one list.
 */
package gui;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import servidor.ServidorServicos;

/**
 * Os servicos pelos substitutos de stubs/: o servidor HTTP numa porta livre desta maquina e o
 * programa TreeTagger (TREETAGGER_HOME, definido no pom.xml).
 */
public class ServicosTest {

	private static HttpServer servidor;
	private static String url;

	@BeforeClass
	public static void iniciarServidor() throws Exception {
		// Port 0 lets the system choose a free port, and the actual port is read back from the
		// server's address to build the URL.
		servidor = ServidorServicos.iniciar(0, "stubs/sinonimos.txt");
		url = "http://localhost:" + servidor.getAddress().getPort() + "/otics/";
	}

	@AfterClass
	public static void pararServidor() {
		// With a delay of 0, stop closes the server at once without waiting for exchanges still in
		// progress.
		servidor.stop(0);
	}

	private static List<String> pares(ArrayList<String[]> palavrasETags) {
		ArrayList<String> pares = new ArrayList<String>();
		for (String[] par : palavrasETags) {
			pares.add(par[0] + "/" + par[1]);
		}
		return pares;
	}

	@Test
	public void etiquetasDoServidorEmInglesEPortugues() {
		TreeTaggerServidor servidorTags = new TreeTaggerServidor();

		assertEquals(Arrays.asList("The/NP", "dogs/NNS", "run/NN", "quickly/RB", "./SENT"),
				pares(servidorTags.getTagsIngles("The dogs run quickly.", url + "respostaIngles.php")));
		assertEquals(Arrays.asList("Maria/NP", "fala/NC", "rapidamente/ADV"),
				pares(servidorTags.getTagsPortugues("Maria fala rapidamente", url + "respostaPortugues.php")));
		// &, + e % chegam ao servidor como estao no texto
		assertEquals(Arrays.asList("Sal/NP", "&/PU", "pimenta/NC", "+/PU", "50/NUM", "%/PU", "mais/NCP"),
				pares(servidorTags.getTagsPortugues("Sal & pimenta + 50% mais", url + "respostaPortugues.php")));
	}

	@Test
	public void sinonimosDoThesaurus() {
		assertEquals(Arrays.asList("large", "huge", "great"),
				new ThesaurusInglesServidor().ThesaurusIngles("big", url + "respostaThesaurus.php"));
	}

	@Test
	public void cadaChamadaDoTaggerDevolveSoOsParesDoSeuTexto() throws Exception {
		ExecutaTagger tagger = new ExecutaTagger();

		assertEquals(Arrays.asList("The/NP", "dogs/NNS", "barked/VVD"), pares(tagger.tagger("The dogs barked", false)));
		// The double space between 'cat' and 'sleeps' produces no empty pair.
		assertEquals(Arrays.asList("A/NP", "cat/NN", "sleeps/NNS"), pares(tagger.tagger("A cat  sleeps", false)));
		assertEquals(Arrays.asList("A/NP", "informação/NC", "é/NC", "útil/NC", "para/NC", "você/NC"),
				pares(tagger.tagger("A informação é útil para você", true)));
	}
}
