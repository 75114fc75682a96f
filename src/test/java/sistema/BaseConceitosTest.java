/*
 * Builds a concept base from two UTF-8 text files plus a path that does not exist, then saves it.
 * It reloads the saved file into a second Gerenciador, saves that copy and compares the two, then
 * clears the base and checks that the saved result is empty. The helpers write and read files in a
 * temporary folder that is new for each test.
 */
package sistema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import conf.Configuracoes;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BaseConceitosTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private File arquivo(String nome, String texto) throws Exception {
		File arquivo = pasta.newFile(nome);
		Files.write(arquivo.toPath(), texto.getBytes("UTF-8"));
		return arquivo;
	}

	private List<String> salvar(Gerenciador gerenciador, String nome) throws Exception {
		File arquivo = new File(pasta.getRoot(), nome);
		gerenciador.salvarBaseConceitos(arquivo.getPath());
		return Files.readAllLines(arquivo.toPath());
	}

	@Test
	public void baseCriadaDeDoisArquivosSalvaCarregadaELimpa() throws Exception {
		new Configuracoes().carregarConfiguracoes();
		Configuracoes.tipoMineracao = 0;
		Configuracoes.IXMENIA_MIN_OCORRENCIAS = 0;
		Gerenciador gerenciador = new Gerenciador();
		gerenciador.gerarBaseConceitosArquivos(new ArrayList<String>(Arrays.asList(
				arquivo("a.txt", ExtracaoTest.TEXTO_PT).getPath(),
				arquivo("b.txt", "O professor prepara a aula para o aluno.\nO aluno estuda os conceitos da aula.\n"
						+ "O professor explica os conceitos ao aluno.").getPath(),
				new File(pasta.getRoot(), "nao-existe.txt").getPath())));

		List<String> salva = salvar(gerenciador, "base.txt");
		// The seven lines are the five concepts of TEXTO_PT plus aula and professor from the
		// second file.
		assertEquals(7, salva.size());
		// Ocorrencias somadas e relacoes dos dois arquivos
		assertEquals("aluno;7;conceitos;texto;mineração de textos;sistema de recomendação;professor;aula", salva.get(0));
		assertTrue(salva.contains("professor;2;aula;aluno;conceitos"));

		Gerenciador outro = new Gerenciador();
		outro.carregarBaseConceitos(new File(pasta.getRoot(), "base.txt").getPath());
		// Saving the reloaded base must reproduce the first saved file line for line.
		assertEquals(salva, salvar(outro, "copia.txt"));

		outro.limparBaseConceitos();
		assertEquals(0, salvar(outro, "vazia.txt").size());
	}
}
