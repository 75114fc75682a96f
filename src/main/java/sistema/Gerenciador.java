package sistema;

import conf.Configuracoes;

import grafo.GraphViewImages;

import gui.MainFrameDuasAbas;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

import ixmenia.Base;
import ixmenia.Ixmenia;
import ixmenia.StopWords;
import ixmenia.Token;

/**
 * Liga a janela a mineracao: configuracoes, stop words, extracao de conceitos, resultado e base de
 * conceitos.
 */
public class Gerenciador {

	private Ixmenia ixmenia;
	private StopWords stopWords;
	private Base base;

	/**
	 * Nao le nenhum arquivo: a janela cria gerenciadores a cada extracao.
	 */
	public Gerenciador() {
		ixmenia = new Ixmenia();
		stopWords = new StopWords(null);
		base = new Base();
	}

	/**
	 * Carrega as configuracoes e as stop words padrao e abre a janela principal.
	 */
	public void start() {
		try {
			new Configuracoes().carregarConfiguracoes();
		} catch (Exception e) {
			throw new IllegalStateException("Erro ao carregar as configuracoes", e);
		}
		carregarStopWords_Resource();
		new MainFrameDuasAbas(this);
	}

	/**
	 * Le as stop words dos arquivos de Configuracoes.SISTEMA_ARQUIVO_STOP_WORDS, ao lado de
	 * configuracoes.txt.
	 */
	public void carregarStopWords_Resource() {
		stopWords = new StopWords(null);
		for (String arquivo : Configuracoes.SISTEMA_ARQUIVO_STOP_WORDS) {
			try {
				InputStream entrada = Configuracoes.class.getResourceAsStream(arquivo);
				if (entrada == null) {
					throw new FileNotFoundException(arquivo);
				}
				try {
					stopWords.adicionar(lerPalavras(entrada));
				} finally {
					entrada.close();
				}
			} catch (IOException e) {
				System.out.println("Erro ao carregar as stop words " + arquivo + ": " + e);
			}
		}
	}

	/** Substitui as stop words pelas palavras do arquivo. */
	public void carregarNovaStopWords(String arquivo) {
		stopWords = new StopWords(null);
		adicionaStopWords(arquivo);
	}

	/** Acrescenta as palavras do arquivo as stop words. */
	public void adicionaStopWords(String arquivo) {
		try {
			stopWords.adicionar(lerPalavras(new FileInputStream(arquivo)));
		} catch (IOException e) {
			System.out.println("Erro ao carregar as stop words " + arquivo + ": " + e);
		}
	}

	private static ArrayList<String> lerPalavras(InputStream entrada) throws IOException {
		ArrayList<String> palavras = new ArrayList<String>();
		BufferedReader leitor = new BufferedReader(new InputStreamReader(entrada, Configuracoes.SISTEMA_CHARSET));
		try {
			String linha;
			while ((linha = leitor.readLine()) != null) {
				for (String palavra : linha.trim().split("\\s+")) {
					if (palavra.length() > 0) {
						palavras.add(palavra);
					}
				}
			}
		} finally {
			leitor.close();
		}
		return palavras;
	}

	public StopWords getStopWords() {
		return stopWords;
	}

	/**
	 * As linhas do arquivo, cada uma com a sua quebra de linha.
	 */
	public ArrayList<String> carregarArquivo(String arquivo) throws FileNotFoundException, IOException {
		ArrayList<String> linhas = new ArrayList<String>();
		InputStreamReader leitor = new InputStreamReader(new FileInputStream(arquivo), Configuracoes.SISTEMA_CHARSET);
		try {
			StringBuilder linha = new StringBuilder();
			int c;
			while ((c = leitor.read()) != -1) {
				linha.append((char) c);
				if (c == '\n') {
					linhas.add(linha.toString());
					linha = new StringBuilder();
				}
			}
			if (linha.length() > 0) {
				linhas.add(linha.toString());
			}
		} finally {
			leitor.close();
		}
		return linhas;
	}

	/**
	 * Minera o texto com o Ixmenia do gerenciador; a base gerada passa a ser a base do gerenciador.
	 */
	public void extrairConceitos(String texto, int freqMinima, boolean treinarBase) {
		Configuracoes.IXMENIA_MIN_OCORRENCIAS = freqMinima;
		minerar(texto, treinarBase);
		base = ixmenia.getBaseConceitosGerada();
	}

	/**
	 * Cada linha termina com "\n", que o Ixmenia guarda como quebra de linha para ligar os
	 * conceitos de uma mesma linha.
	 */
	private void minerar(String texto, boolean treinarBase) {
		ArrayList<String> linhas = new ArrayList<String>();
		for (String linha : texto.split("\n")) {
			linhas.add(linha + "\n");
		}
		ixmenia.start(Configuracoes.IXMENIA_N, Configuracoes.IXMENIA_PARTES_TEXTO, linhas, stopWords, treinarBase);
	}

	public Base getBase() {
		return base;
	}

	public void setBase(Base base) {
		this.base = base;
	}

	/**
	 * Uma linha por conceito da base: "lexema;ocorrencias;vizinho;vizinho...".
	 */
	public ArrayList<String> ResultadoCompleto() {
		return linhasBase(base);
	}

	private static ArrayList<String> linhasBase(Base base) {
		ArrayList<String> linhas = new ArrayList<String>();
		for (int i = 0; i < base.size(); i++) {
			Token token = base.get(i);
			String linha = token.getLexema() + ";" + token.getOcorrencias();
			for (int id : token.getVizinhos()) {
				Token vizinho = base.getToken(id);
				if (vizinho != null) {
					linha += ";" + vizinho.getLexema();
				}
			}
			linhas.add(linha);
		}
		return linhas;
	}

	/**
	 * As informacoes de cada conceito passam a ser o lexema seguido das frases do texto que o
	 * contem: as palavras do conceito em sequencia, como palavras inteiras.
	 */
	public void CarregaInfoConceitos(String texto) {
		String[] frases = texto.split("[.!?\n]");
		for (int i = 0; i < base.size(); i++) {
			Token token = base.get(i);
			ArrayList<String> informacoes = token.getInformacoes();
			informacoes.clear();
			informacoes.add(token.getLexema());
			String[] palavrasConceito = token.getLexema().split(" ");
			for (String frase : frases) {
				if (Base.ocorreNaLinha(palavrasConceito, palavras(frase))) {
					informacoes.add(frase.trim());
				}
			}
		}
	}

	/** As palavras da frase, separadas onde o Ixmenia separa (ehLetra). */
	private ArrayList<String> palavras(String frase) {
		ArrayList<String> palavras = new ArrayList<String>();
		StringBuilder palavra = new StringBuilder();
		for (int i = 0; i <= frase.length(); i++) {
			if (i < frase.length() && ixmenia.ehLetra(frase.charAt(i))) {
				palavra.append(frase.charAt(i));
			} else if (palavra.length() > 0) {
				palavras.add(palavra.toString());
				palavra = new StringBuilder();
			}
		}
		return palavras;
	}

	/** O GraphML do resultado completo, sem imagens. */
	public String ResultadoXML() {
		try {
			return GraphViewImages.gerarXML(ResultadoCompleto(), false);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Minera cada arquivo treinando a base de conceitos do Ixmenia.
	 */
	public void gerarBaseConceitosArquivos(ArrayList<String> arquivos) {
		carregarStopWords_Resource();
		for (String arquivo : arquivos) {
			try {
				ArrayList<String> linhas = carregarArquivo(arquivo);
				StringBuilder texto = new StringBuilder();
				for (int i = 0; i < linhas.size(); i++) {
					texto.append(linhas.get(i));
				}
				minerar(texto.toString(), true);
			} catch (IOException e) {
				System.out.println("Erro ao ler " + arquivo + ": " + e);
			}
		}
	}

	/** Grava a base de conceitos, uma linha por conceito no formato de ResultadoCompleto. */
	public void salvarBaseConceitos(String arquivo) {
		try {
			Writer escritor = new OutputStreamWriter(new FileOutputStream(arquivo), Configuracoes.SISTEMA_CHARSET);
			try {
				for (String linha : linhasBase(ixmenia.getBaseConceitos())) {
					escritor.write(linha + "\n");
				}
			} finally {
				escritor.close();
			}
		} catch (IOException e) {
			System.out.println("Erro ao salvar a base de conceitos " + arquivo + ": " + e);
		}
	}

	/** Le para a base de conceitos um arquivo gravado por salvarBaseConceitos. */
	public void carregarBaseConceitos(String arquivo) {
		Base baseConceitos = ixmenia.getBaseConceitos();
		try {
			ArrayList<String[]> conceitos = new ArrayList<String[]>();
			for (String linha : carregarArquivo(arquivo)) {
				if (linha.trim().length() > 0) {
					conceitos.add(linha.trim().split(";"));
				}
			}
			for (String[] conceito : conceitos) {
				Token token = new Token(conceito[0], 0);
				token.addOcorrencias(Integer.parseInt(conceito[1]) - 1);
				baseConceitos.add(token);
			}
			// Os relacionados so depois de todos os conceitos, pois podem vir em linhas seguintes.
			for (String[] conceito : conceitos) {
				for (int i = 2; i < conceito.length; i++) {
					baseConceitos.addConceitoRelacionado(conceito[0], conceito[i]);
				}
			}
		} catch (IOException | RuntimeException e) {
			System.out.println("Erro ao carregar a base de conceitos " + arquivo + ": " + e);
		}
	}

	public void limparBaseConceitos() {
		ixmenia.limparBaseConceitos();
	}
}
