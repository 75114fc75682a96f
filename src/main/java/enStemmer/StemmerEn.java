package enStemmer;

import org.tartarus.snowball.ext.PorterStemmer;

/**
 * Stemmer de Porter para o ingles: a palavra entra por add, stem a reduz e toString a devolve.
 * O trabalho fica com o PorterStemmer do Snowball (lucene-analysis-common).
 */
public class StemmerEn {
	private StringBuilder palavra = new StringBuilder();

	public void add(char[] w, int len) {
		palavra.append(w, 0, len);
	}

	public void stem() {
		PorterStemmer porter = new PorterStemmer();
		porter.setCurrent(palavra.toString());
		porter.stem();
		palavra = new StringBuilder(porter.getCurrent());
	}

	public String toString() {
		return palavra.toString();
	}
}
