/*
 * Loads the configuration, then checks that the static fields of Configuracoes hold the expected
 * stop-word file names, data directory and IXMENIA_N value.
 */
package conf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfiguracoesTest {

	@Test
	public void carregaOsParametrosDoArquivo() throws Exception {
		new Configuracoes().carregarConfiguracoes();

		assertArrayEquals(new String[] {"stopwords_pt.txt", "stopwords_en.txt"}, Configuracoes.SISTEMA_ARQUIVO_STOP_WORDS);
		assertEquals("dados/", Configuracoes.SISTEMA_DIRETORIO_DADOS);
		assertEquals(3, Configuracoes.IXMENIA_N);
	}
}
