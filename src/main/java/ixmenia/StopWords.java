package ixmenia;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Lista de palavras ignoradas na mineracao; a comparacao ignora maiusculas.
 */
public class StopWords {
	private HashSet<String> palavras;

	/** null significa nenhuma palavra. */
	public StopWords(ArrayList<String> palavras) {
		this.palavras = new HashSet<String>();
		if (palavras != null) {
			adicionar(palavras);
		}
	}

	public void adicionar(ArrayList<String> novas) {
		for (String palavra : novas) {
			palavras.add(palavra.toLowerCase());
		}
	}

	public boolean isStopWord(String palavra) {
		return palavras.contains(palavra.toLowerCase());
	}
}
