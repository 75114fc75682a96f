package ptstemmer;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.lucene.analysis.pt.PortugueseStemmer;

/**
 * Stand-in for the outside PTStemmer library (Stemmer), which no package registry serves. Only
 * the members the project calls are here; the stemming itself is handed on to Lucene's
 * PortugueseStemmer, the RSLP algorithm of Orengo and Huyck.
 */
public class Stemmer {

	public enum StemmerType {
		ORENGO
	}

	private final PortugueseStemmer rslp = new PortugueseStemmer();
	private Map<String, String> cache;

	private Stemmer() {
	}

	public static Stemmer StemmerFactory(StemmerType tipo) {
		return new Stemmer();
	}

	/** Keeps up to the given number of stems, dropping the oldest first. */
	public void enableCaching(final int tamanho) {
		cache = new LinkedHashMap<String, String>() {
			private static final long serialVersionUID = 1L;

			protected boolean removeEldestEntry(Map.Entry<String, String> maisAntiga) {
				return size() > tamanho;
			}
		};
	}

	public String wordStemming(String palavra) {
		if (cache != null && cache.containsKey(palavra)) {
			return cache.get(palavra);
		}
		String minuscula = palavra.toLowerCase();
		// RSLP may grow the word by one character, so the buffer gets one spare place.
		char[] letras = Arrays.copyOf(minuscula.toCharArray(), minuscula.length() + 1);
		String stem = new String(letras, 0, rslp.stem(letras, minuscula.length()));
		if (cache != null) {
			cache.put(palavra, stem);
		}
		return stem;
	}
}
