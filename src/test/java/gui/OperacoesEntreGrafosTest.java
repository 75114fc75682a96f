/*
 * Before each test, mines two Portuguese texts into separate Gerenciador instances. The tests then
 * check the union, difference and intersection that OperacoesEntreGrafos builds from the two
 * bases, read as 'lexeme;occurrences;neighbours' lines. The second test repeats this against a
 * base from IndexaTodoTexto, which lists every candidate concept of text B, and checks how that
 * base forms compound terms.
 */
package gui;

import static org.junit.Assert.assertEquals;

import conf.Configuracoes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ixmenia.Base;

import org.junit.Before;
import org.junit.Test;

import sistema.Gerenciador;

public class OperacoesEntreGrafosTest {

	static final String TEXTO_A = "O sistema de recomendação usa a mineração de textos para encontrar conceitos.\n"
			+ "A mineração de textos encontra conceitos no texto do aluno.\n"
			+ "O sistema de recomendação sugere conceitos ao aluno.\n"
			+ "O aluno lê o texto e o sistema de recomendação aprende com o aluno.\n";

	static final String TEXTO_B = "O professor prepara a aula para o aluno.\n"
			+ "O aluno estuda os conceitos da aula no texto.\n"
			+ "O professor explica os conceitos ao aluno.\n";

	private Gerenciador gerenciador;
	private Gerenciador gerenciador2;

	@Before
	public void minerarOsDoisTextos() throws Exception {
		new Configuracoes().carregarConfiguracoes();
		Configuracoes.tipoMineracao = 0;
		gerenciador = minerar(TEXTO_A);
		gerenciador2 = minerar(TEXTO_B);
	}

	private static Gerenciador minerar(String texto) {
		Gerenciador g = new Gerenciador();
		g.carregarStopWords_Resource();
		g.extrairConceitos(texto, 0, true);
		return g;
	}

	/** O resultado da operacao, como a janela o obtem. */
	private static ArrayList<String> resultado(Base base) {
		// A fresh Gerenciador is used so the lines reflect only the given base and not a text this
		// manager mined earlier.
		Gerenciador gerenciadorOperacao = new Gerenciador();
		gerenciadorOperacao.setBase(base);
		return gerenciadorOperacao.ResultadoCompleto();
	}

	@Test
	public void uniaoDiferencaEIntersecaoDosConceitosMinerados() {
		List<String> antes = resultado(gerenciador.getBase());

		// Union adds the occurrences of shared concepts: aluno has 4 in A and 3 in B, giving 7,
		// and conceitos has 3 plus 2, giving 5. Neighbour lists are merged with A's neighbours
		// first.
		assertEquals(Arrays.asList(
				"aluno;7;conceitos;texto;mineração de textos;sistema de recomendação;professor;aula",
				"conceitos;5;sistema de recomendação;mineração de textos;aluno;texto;aula;professor",
				"mineração de textos;2;conceitos;sistema de recomendação;aluno;texto",
				"sistema de recomendação;3;conceitos;mineração de textos;aluno;texto",
				"texto;2;aluno;conceitos;mineração de textos;sistema de recomendação",
				"aula;2;aluno;professor;conceitos",
				"professor;2;aluno;aula;conceitos"),
				resultado(OperacoesEntreGrafos.uniao(gerenciador.getBase(), gerenciador2.getBase())));
		// Difference keeps A's concepts that are absent from B, and also drops neighbours that
		// were not kept, so aluno and conceitos disappear from every list.
		assertEquals(Arrays.asList(
				"mineração de textos;2;sistema de recomendação;texto",
				"sistema de recomendação;3;mineração de textos;texto",
				"texto;2;mineração de textos;sistema de recomendação"),
				resultado(OperacoesEntreGrafos.diferenca(gerenciador.getBase(), gerenciador2.getBase())));
		// Intersection keeps A's counts and only those neighbours that are themselves in the
		// intersection.
		assertEquals(Arrays.asList("aluno;4;conceitos", "conceitos;3;aluno"),
				resultado(OperacoesEntreGrafos.interceccao(gerenciador.getBase(), gerenciador2.getBase())));
		// As operacoes nao mudam os operandos
		assertEquals(antes, resultado(gerenciador.getBase()));
	}

	@Test
	public void operacoesComTodosOsConceitosDoSegundoTexto() {
		ArrayList<String> linhasTexto = new ArrayList<String>();
		linhasTexto.add(TEXTO_B);
		Base b = new IndexaTodoTexto().todosConceitosPossiveis(linhasTexto, gerenciador2);

		// "texto" ocorre uma vez em B: fora da base minerada, mas entre todos os conceitos
		assertEquals(Arrays.asList(
				"mineração de textos;2;sistema de recomendação",
				"sistema de recomendação;3;mineração de textos"),
				resultado(OperacoesEntreGrafos.diferenca(gerenciador.getBase(), b)));
		assertEquals(Arrays.asList(
				"aluno;4;conceitos;texto",
				"conceitos;3;aluno;texto",
				"texto;2;aluno;conceitos"),
				resultado(OperacoesEntreGrafos.interceccao(gerenciador.getBase(), b)));
		Base uniao = OperacoesEntreGrafos.uniao(gerenciador.getBase(), b);
		// The union with the full base adds exactly two concepts to b: mineração de textos and
		// sistema de recomendação, which the difference above shows are absent from b.
		assertEquals(b.size() + 2, uniao.size());
		assertEquals("aluno;7;conceitos;texto;mineração de textos;sistema de recomendação", resultado(uniao).get(0));

		// Os compostos juntam so palavras seguidas do texto, nunca compostos ja formados
		linhasTexto.set(0, "casa rua praia.");
		Base compostos = new IndexaTodoTexto().todosConceitosPossiveis(linhasTexto, gerenciador2);
		ArrayList<String> lexemas = new ArrayList<String>();
		for (int i = 0; i < compostos.size(); i++) {
			lexemas.add(compostos.get(i).getLexema());
		}
		// Three words give six lexemes: first the single words in order, then, from each starting
		// word, every longer run of consecutive words ('casa rua', 'casa rua praia', 'rua praia').
		assertEquals(Arrays.asList("casa", "rua", "praia", "casa rua", "casa rua praia", "rua praia"), lexemas);
	}
}
