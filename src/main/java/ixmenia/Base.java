package ixmenia;

import conf.Configuracoes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Lista ordenada de conceitos (tokens), com os filtros e as relacoes usados pelo Ixmenia.
 */
public class Base {
	// Numero de conceitos mantidos por Configuracoes.tipoMineracao (0, 1, 2 e 3).
	private static final int[] TAMANHOS = {15, 30, 50, 100};

	private ArrayList<Token> tokens;
	// Indice pelo lexema em minusculas, para que add nao percorra a base a cada token do texto.
	private HashMap<String, Token> porLexema;
	private StopWords stopWords;

	public Base() {
		tokens = new ArrayList<Token>();
		porLexema = new HashMap<String, Token>();
	}

	/** Soma as ocorrencias a um token de mesmo lexema (maiusculas ignoradas), ou acrescenta o token. */
	public void add(Token token) {
		Token existente = getToken(token.getLexema());
		if (existente != null) {
			existente.addOcorrencias(token.getOcorrencias());
		} else {
			tokens.add(token);
			porLexema.put(token.getLexema().toLowerCase(), token);
		}
	}

	public int size() {
		return tokens.size();
	}

	public Token get(int i) {
		return tokens.get(i);
	}

	public void remove(int i) {
		porLexema.remove(tokens.remove(i).getLexema().toLowerCase());
	}

	public void limpar() {
		tokens.clear();
		porLexema.clear();
	}

	public Token getToken(int id) {
		for (Token token : tokens) {
			if (token.getId() == id) {
				return token;
			}
		}
		return null;
	}

	private Token getToken(String lexema) {
		return porLexema.get(lexema.toLowerCase());
	}

	/** 0 quando o lexema nao esta na base. */
	public int getIdToken(String lexema) {
		Token token = getToken(lexema);
		return token == null ? 0 : token.getId();
	}

	public void removerPontuacao() {
		for (int i = tokens.size() - 1; i >= 0; i--) {
			if (tokens.get(i).getEhPontuacao()) {
				remove(i);
			}
		}
	}

	public void removerStopWords(StopWords stopWords) {
		for (int i = tokens.size() - 1; i >= 0; i--) {
			if (stopWords.isStopWord(tokens.get(i).getLexema())) {
				remove(i);
			}
		}
	}

	public void removerTokensPorTamanhoOcorrencias() {
		for (int i = tokens.size() - 1; i >= 0; i--) {
			if (tokens.get(i).getOcorrencias() < Configuracoes.IXMENIA_MIN_OCORRENCIAS) {
				remove(i);
			}
		}
	}

	/** Mantem os conceitos de mais ocorrencias, tantos quanto Configuracoes.tipoMineracao indica. */
	public void removerTokensMenores() {
		int tamanho = TAMANHOS[Configuracoes.tipoMineracao];
		ordenarConceitosOcorrenciaMaior();
		while (tokens.size() > tamanho) {
			remove(tokens.size() - 1);
		}
	}

	/**
	 * Remove a palavra simples que um conceito composto contem quando o composto tem ao menos
	 * IXMENIA_COEF_SEMELHANCA vezes as ocorrencias dela.
	 */
	public void removeConceitosSemelhantes() {
		ArrayList<Token> semelhantes = new ArrayList<Token>();
		for (Token palavra : tokens) {
			if (palavra.getLexema().contains(" ")) {
				continue;
			}
			for (Token composto : tokens) {
				if (composto.getLexema().contains(" ")
						&& contemPalavra(composto.getLexema().split(" "), palavra.getLexema())
						&& composto.getOcorrencias() >= Configuracoes.IXMENIA_COEF_SEMELHANCA * palavra.getOcorrencias()) {
					semelhantes.add(palavra);
					break;
				}
			}
		}
		for (int i = tokens.size() - 1; i >= 0; i--) {
			if (semelhantes.contains(tokens.get(i))) {
				remove(i);
			}
		}
	}

	private static boolean contemPalavra(String[] palavras, String palavra) {
		for (String p : palavras) {
			if (p.equalsIgnoreCase(palavra)) {
				return true;
			}
		}
		return false;
	}

	/** Os lexemas dos conceitos compostos (mais de uma palavra). */
	public ArrayList<String> TokensRepetidos() {
		ArrayList<String> compostos = new ArrayList<String>();
		for (Token token : tokens) {
			if (token.getLexema().contains(" ")) {
				compostos.add(token.getLexema());
			}
		}
		return compostos;
	}

	/**
	 * Relaciona os conceitos que ocorrem na mesma linha. divisaoTexto traz as palavras do texto em
	 * ordem, com o separador de linha como elemento ao fim de cada linha.
	 */
	public void GerarVizinhos(ArrayList<String> divisaoTexto) {
		String separador = System.getProperty("line.separator");
		ArrayList<String> linha = new ArrayList<String>();
		for (int i = 0; i <= divisaoTexto.size(); i++) {
			if (i < divisaoTexto.size() && !divisaoTexto.get(i).equals(separador)) {
				linha.add(divisaoTexto.get(i));
				continue;
			}
			ArrayList<Token> presentes = new ArrayList<Token>();
			for (Token token : tokens) {
				if (ocorreNaLinha(token.getLexema().split(" "), linha)) {
					presentes.add(token);
				}
			}
			for (Token token : presentes) {
				for (Token outro : presentes) {
					if (token != outro) {
						token.addVizinho(outro.getId());
					}
				}
			}
			linha.clear();
		}
	}

	/** Verdadeiro quando as palavras do conceito aparecem em sequencia na linha. */
	public static boolean ocorreNaLinha(String[] palavras, ArrayList<String> linha) {
		for (int inicio = 0; inicio + palavras.length <= linha.size(); inicio++) {
			int j = 0;
			while (j < palavras.length && palavras[j].equalsIgnoreCase(linha.get(inicio + j))) {
				j++;
			}
			if (j == palavras.length) {
				return true;
			}
		}
		return false;
	}

	public void ordenarConceitosOcorrenciaMaior() {
		Collections.sort(tokens, new Comparator<Token>() {
			public int compare(Token t1, Token t2) {
				return t2.getOcorrencias() - t1.getOcorrencias();
			}
		});
	}

	public void ordenarConceitosOrdemAlfabetica() {
		Collections.sort(tokens, new Comparator<Token>() {
			public int compare(Token t1, Token t2) {
				return t1.getLexema().compareToIgnoreCase(t2.getLexema());
			}
		});
	}

	/** O token de relacionado passa a ser vizinho do token de lexema; nada quando falta um deles. */
	public void addConceitoRelacionado(String lexema, String relacionado) {
		Token token = getToken(lexema);
		Token outro = getToken(relacionado);
		if (token != null && outro != null) {
			token.addVizinho(outro.getId());
		}
	}

	public void setStopWords(StopWords stopWords) {
		this.stopWords = stopWords;
	}

	/** 1 quando os dois conceitos sao vizinhos, senao 0. */
	public int corGrafo(String lex1, String lex2) {
		Token token1 = getToken(lex1);
		Token token2 = getToken(lex2);
		if (token1 != null && token2 != null && (token1.ehVizinho(token2.getId()) || token2.ehVizinho(token1.getId()))) {
			return 1;
		}
		return 0;
	}

	/** As informacoes do conceito; uma lista vazia quando ele nao esta na base. */
	public ArrayList<String> getInformacoes(String lexema) {
		Token token = getToken(lexema);
		return token == null ? new ArrayList<String>() : token.getInformacoes();
	}
}
