/*
 * Checks concept extraction from Portuguese and English text through Gerenciador. Each test gets a
 * fresh Gerenciador with stop words loaded, after the configuration is read and tipoMineracao is
 * set to 0. Results are ResultadoCompleto lines of the form 'lexeme;occurrences;neighbours', which
 * the static helpers conceitos and linha reduce to lexemes or to one lexeme's line.
 * BaseConceitosTest reuses these helpers.
 */
package sistema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import conf.Configuracoes;

import io.GravarXML;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import prefuse.data.Graph;
import prefuse.data.Node;
import prefuse.data.io.GraphMLReader;

public class ExtracaoTest {

	static final String TEXTO_PT = "O sistema de recomendação usa a mineração de textos para encontrar conceitos.\n"
			+ "A mineração de textos encontra conceitos no texto do aluno.\n"
			+ "O sistema de recomendação sugere conceitos ao aluno.\n"
			+ "O aluno lê o texto e o sistema de recomendação aprende com o aluno.\n";

	static final String TEXTO_EN = "The concept map shows the main concepts of the text and their relations.\n"
			+ "A concept map helps the student to read the text.\n"
			+ "The student draws a concept map of the text.\n"
			+ "Teachers and students compare each concept map.";

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private Gerenciador gerenciador;

	@Before
	public void configurar() throws Exception {
		new Configuracoes().carregarConfiguracoes();
		// The field is static, so the test that switches it to 1 relies on this reset before the
		// next test.
		Configuracoes.tipoMineracao = 0;
		gerenciador = new Gerenciador();
		gerenciador.carregarStopWords_Resource();
	}

	/** Os lexemas do resultado, cada um com os seus vizinhos. */
	static ArrayList<String> conceitos(ArrayList<String> resultado) {
		ArrayList<String> lexemas = new ArrayList<String>();
		for (String linha : resultado) {
			lexemas.add(linha.split(";")[0]);
		}
		return lexemas;
	}

	static String linha(ArrayList<String> resultado, String lexema) {
		for (String linha : resultado) {
			if (linha.startsWith(lexema + ";")) {
				return linha;
			}
		}
		// Returns null when no line starts with the lexeme followed by ';'. The ';' keeps 'texto'
		// from matching a line such as 'textos;...'.
		return null;
	}

	private ArrayList<String> extrair(String texto, int freqMinima) {
		gerenciador.extrairConceitos(texto, freqMinima, false);
		return gerenciador.ResultadoCompleto();
	}

	@Test
	public void extraiConceitosDeTextoPortugues() {
		ArrayList<String> resultado = extrair(TEXTO_PT, 0);

		assertEquals(Arrays.asList("aluno", "conceitos", "mineração de textos", "sistema de recomendação", "texto"), conceitos(resultado));
		// "sistema" e "recomendacao" ficam no composto, que tem as mesmas ocorrencias
		assertEquals("sistema de recomendação;3;conceitos;mineração de textos;aluno;texto", linha(resultado, "sistema de recomendação"));
		assertEquals("texto;2;aluno;conceitos;mineração de textos;sistema de recomendação", linha(resultado, "texto"));
	}

	@Test
	public void extraiConceitosDeTextoInglesSemStopWords() {
		ArrayList<String> resultado = extrair(TEXTO_EN, 0);

		assertEquals(Arrays.asList("concept map", "student", "text"), conceitos(resultado));
		// 'concept map' appears once on each of the four lines, giving 4.
		assertEquals("concept map;4;text;student", linha(resultado, "concept map"));
		assertEquals("student;2;concept map;text", linha(resultado, "student"));
	}

	@Test
	public void frasesDoConceitoComPalavrasInteiras() {
		String texto = "A arte do livro é bela. Uma parte do livro fala de arte. A parte final é curta.";
		extrair(texto, 0);
		gerenciador.CarregaInfoConceitos(texto);
		// The list begins with the concept itself, followed by each sentence that contains 'arte'
		// as a whole word, without its period. 'A parte final é curta' is left out even though
		// 'parte' contains 'arte'.
		assertEquals(Arrays.asList("arte", "A arte do livro é bela", "Uma parte do livro fala de arte"),
				gerenciador.getBase().getInformacoes("arte"));

		extrair(TEXTO_PT, 0);
		gerenciador.CarregaInfoConceitos(TEXTO_PT);
		assertEquals(3, gerenciador.getBase().getInformacoes("mineração de textos").size());
		// Only two sentences contain 'texto' as a word. Line three has neither form, and line one
		// has only 'textos' inside 'mineração de textos', so it is left out.
		assertEquals(Arrays.asList("texto", "A mineração de textos encontra conceitos no texto do aluno",
				"O aluno lê o texto e o sistema de recomendação aprende com o aluno"), gerenciador.getBase().getInformacoes("texto"));
	}

	@Test
	public void vizinhosSoDasLinhasDoTextoMinerado() {
		extrair("casa de um de rua.\ncasa de um de rua.\n", 0);
		ArrayList<String> resultado = extrair("casa de um de praia.\ncasa de um de praia.\nrua de um de campo.\nrua de um de campo.\n", 0);
		// The first text linked casa with rua, but after mining the second text casa's only
		// neighbour is praia and rua's is campo.
		assertEquals("casa;2;praia", linha(resultado, "casa"));
		assertEquals("rua;2;campo", linha(resultado, "rua"));
	}

	@Test
	public void frequenciaMinimaRemoveOsConceitosMenosFrequentes() {
		// With a floor of 3, the concepts with at least 3 occurrences remain (aluno 4, conceitos
		// 3, sistema de recomendação 3), and texto and mineração de textos, at 2, are dropped.
		assertEquals(Arrays.asList("aluno", "conceitos", "sistema de recomendação"), conceitos(extrair(TEXTO_PT, 3)));
	}

	@Test
	public void selecaoAutomaticaLimitaA15Conceitos() {
		String texto = "";
		for (String palavra : "casa livro mesa porta janela cadeira parede escola rua cidade carro jardim ponte rio montanha floresta praia ilha campo vila".split(" ")) {
			texto += palavra + ".\n" + palavra + ".\n";
		}
		// Each of the 20 words occurs twice. With tipoMineracao 0 only 15 are returned, and with 1
		// all 20 are.
		assertEquals(15, extrair(texto, 0).size());
		Configuracoes.tipoMineracao = 1;
		assertEquals(20, extrair(texto, 0).size());
	}

	@Test
	public void palavraDeMesmoStemQueOutraMaisFrequenteSai() {
		ArrayList<String> portugues = conceitos(extrair("Casa.\nEscola.\nCasas.\nRua.\nCasa.\nPraia.\nCasas.\nCampo.\nCasa.\n", 0));
		// 'Casa' occurs 3 times and 'Casas' twice. They share a stem, so only the more frequent
		// form remains, keeping its capital letter, and the words seen once do not appear.
		assertEquals(Arrays.asList("Casa"), portugues);

		ArrayList<String> ingles = conceitos(extrair("The network.\nThe first.\nThe networks.\nThe second.\nThe network.\n"
				+ "The third.\nThe networks.\nThe fourth.\nThe network.\n", 0));
		// In the same way, network, which occurs 3 times, outlasts networks, which occurs twice.
		assertEquals(Arrays.asList("network"), ingles);
	}

	@Test
	public void stopWordsAdicionadasESubstituidas() throws Exception {
		File arquivo = pasta.newFile("stop.txt");
		Files.write(arquivo.toPath(), "aluno\n".getBytes("UTF-8"));

		// Adding keeps the stop words already loaded, so 'sistema de recomendação' still forms.
		// After the replacement, 'aluno' is the only stop word, and 'de' becomes a concept.
		gerenciador.adicionaStopWords(arquivo.getPath());
		ArrayList<String> adicionadas = conceitos(extrair(TEXTO_PT, 0));
		assertFalse(adicionadas.contains("aluno"));
		assertTrue(adicionadas.contains("sistema de recomendação"));

		gerenciador.carregarNovaStopWords(arquivo.getPath());
		ArrayList<String> substituidas = conceitos(extrair(TEXTO_PT, 0));
		assertFalse(substituidas.contains("aluno"));
		// "de" deixa de ser stop word
		assertTrue(substituidas.contains("de"));
	}

	@Test
	public void carregarArquivoMantemAsQuebrasDeLinha() throws Exception {
		File arquivo = pasta.newFile("texto.txt");
		Files.write(arquivo.toPath(), "primeira linha\r\nsegunda\n\núltima".getBytes("UTF-8"));

		// Each line keeps its own terminator, \r\n or \n. A blank line is an element of its own,
		// and the final line, which has no terminator, is kept as well.
		assertEquals(Arrays.asList("primeira linha\r\n", "segunda\n", "\n", "última"), gerenciador.carregarArquivo(arquivo.getPath()));
	}

	@Test(expected = FileNotFoundException.class)
	public void carregarArquivoInexistenteLancaFileNotFound() throws Exception {
		gerenciador.carregarArquivo(new File(pasta.getRoot(), "nao-existe.txt").getPath());
	}

	@Test
	public void grafoGravadoELidoPeloGraphMLReader() throws Exception {
		// Points the static data directory into the temporary folder so the test reads grafo.xml
		// from there.
		Configuracoes.SISTEMA_DIRETORIO_DADOS = pasta.getRoot().getPath() + "/dados/";
		ArrayList<String> resultado = extrair(TEXTO_EN, 0);
		GravarXML.gravarArquivo(gerenciador.ResultadoXML());

		Graph g = new GraphMLReader().readGraph(new File(pasta.getRoot(), "dados/grafo.xml"));
		HashSet<String> nomes = new HashSet<String>();
		for (Iterator<?> nodos = g.nodes(); nodos.hasNext();) {
			nomes.add(((Node) nodos.next()).getString("name"));
		}
		assertEquals(new HashSet<String>(conceitos(resultado)), nomes);
		// Node 0 is 'concept map', the first result line: its 4 occurrences become its color, and
		// its neighbours are text and student.
		Node mapa = g.getNode(0);
		assertEquals(4, mapa.getInt("color"));
		HashSet<String> vizinhos = new HashSet<String>();
		for (Iterator<?> nodos = mapa.neighbors(); nodos.hasNext();) {
			vizinhos.add(((Node) nodos.next()).getString("name"));
		}
		assertEquals(new HashSet<String>(Arrays.asList("text", "student")), vizinhos);
	}
}
