/*
 * Extracts concepts from a text given as lines. start detects the language, splits lines into word
 * tokens tagged with their text part, and joins up to n consecutive words into compounds. It then
 * relates, stems and sorts the result into baseGerada. baseGerada is replaced on each run, while
 * baseConceitos only grows through treinarBaseConceitos until limparBaseConceitos empties it.
 * start also reads and briefly rewrites static Configuracoes settings.
 */
package ixmenia;

import conf.Configuracoes;

import enStemmer.StemmerEn;

import java.util.ArrayList;

import ptstemmer.Stemmer;

public class Ixmenia{
	/**
	 * Largest number of words in a compound; 1 or less keeps single words only.
	 */
	private int n;
	/**
	 * Number of equal parts the lines are split into; each token records its 1-based part.
	 */
	private int partesTexto;
	private int linhas;
	private float linhasParte;
	private StopWords stopWords;
	private Base baseConceitos;
	private Base baseGerada;
	private ArrayList<String> compostos;
	private boolean selecaoAutomatica;
	private int conceitosTexto;
	/**
	 * Words in reading order, plus a line separator for each newline character, passed to
	 * GerarVizinhos.
	 */
	private ArrayList<String> divisaoTexto;

	public String[] taggedWords = null;
	int contador = 0;
	public Ixmenia(){
		n = 0;
		partesTexto = 1;
		linhas=-1;
		linhasParte = -1f;
		stopWords = new StopWords(null);
		baseConceitos = new Base();
		compostos = new ArrayList<String>();
		selecaoAutomatica = false;
		conceitosTexto=0;
		divisaoTexto = new ArrayList<String>();
	}

	public Ixmenia(int n, int partesTexto) {
		this.n = n;
		this.partesTexto = partesTexto;
		linhas=-1;
		linhasParte=-1f;
		stopWords = new StopWords(null);
		baseConceitos = new Base();
		compostos = new ArrayList<String>();
		selecaoAutomatica = false;
		conceitosTexto = 0;
		divisaoTexto = new ArrayList<String>();
	}

	private int calculaPosicaoTexto(int posReal){
		int posTexto = 0;
		float auxFlPosTexto = partesTexto - ((linhas-posReal)/linhasParte);
		posTexto = (int)auxFlPosTexto;
		auxFlPosTexto -= posTexto;
		if (auxFlPosTexto>0){
			posTexto++;
		}
		return posTexto;
	}

	/**
	 * Reads only the first linhas entries, so start must set linhas and linhasParte before calling
	 * it.
	 */
	private ArrayList<Token> extrairTokens(ArrayList<String> linhasTexto) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		Token token=null;
		int posTexto=0;

		for (int i = 0; i < linhas; i++) {
			posTexto = calculaPosicaoTexto(i + 1);
			String texto = linhasTexto.get(i);
			StringBuffer buff = new StringBuffer();
			int lenght = texto.length();
			for (int j = 0; j <= lenght; j++) {
				char c = j < lenght ? texto.charAt(j) : ' ';
				// Any character ehLetra rejects, such as a digit or hyphen, ends the current word, and
				// so does the end of the line (taken as a space).
				if (ehLetra(c)){
					buff.append(c);
				}else {
					if (buff.length() > 0) {
						token = new Token(buff.toString(), posTexto);
						tokens.add(token);
						divisaoTexto.add(buff.toString());
						buff = new StringBuffer();
					}
					// Only a newline inside a line string adds a separator; lines without one add
					// none.
					if (c == '\n') {
						divisaoTexto.add(System.getProperty("line.separator"));
					}
				}
			}
		}
		return tokens;
	}

	/**
	 * With n at 1 or less it returns the single-word base unfiltered; only the compound path
	 * applies the filters below.
	 */
	private Base analisarNTokens(ArrayList<Token> tokens) {
		Base baseGerada = new Base();
		for (int i = 0; i < tokens.size(); i++)
			baseGerada.add(tokens.get(i));

		System.out.println("Numero de conceitos simples: "+baseGerada.size());
		if (n > 1) {
			Token auxToken = null;
			Token novoToken = null;
			String lexema = null;
			int j = 0;
			int[] ids = new int[n];
			// Compounds are appended to tokens inside this loop; fixing the size here keeps them
			// from being windowed again or read as following words.
			int tamListaTokens = tokens.size();
			for (int i = 0; i < tamListaTokens; i++) {
				auxToken = tokens.get(i);
				lexema = auxToken.getLexema();
				ids[0] = baseGerada.getIdToken(lexema);

				if (!(stopWords.isStopWord(auxToken.getLexema()))&&(!auxToken.getEhPontuacao())) {
					try {
						// Punctuation is skipped but still uses a slot, and a compound is added
						// only when its last word is not a stop word. With n = 3, redes neurais
						// artificiais yields redes neurais and redes neurais artificiais, each
						// with its last word's positions and its parts' ids.
						for (j = 1; j < n && i + j < tamListaTokens; j++) {
							// Near the end of the list the window ends at the last original token,
							// with fewer compounds.
							auxToken = tokens.get(i + j);
							if (!auxToken.getEhPontuacao()) {
								ids[j] = baseGerada.getIdToken(auxToken.getLexema());
								lexema += " "+auxToken.getLexema();
								if (!(stopWords.isStopWord(auxToken.getLexema()))) {
									novoToken = new Token(lexema, auxToken.getPosicoesTexto());
									novoToken.addIds(ids);
									baseGerada.add(novoToken);
									tokens.add(novoToken);
								}
							}
						}

						// Zeroes ids[1..j-1] so the next window does not inherit ids from this
						// one.
						while (j > 1) {
							j--;
							ids[j] = 0;
						}
					} catch (IndexOutOfBoundsException ex) {
					}
				}
			}

			// Only this removerTokensMenores call sees tipoMineracao as 3; the saved value is
			// restored before the other filters run.
			int tm = Configuracoes.tipoMineracao;
			Configuracoes.tipoMineracao = 3;
			System.out.println("Numero de conceitos incluindo compostos: "+baseGerada.size());
			baseGerada.removerTokensMenores();
			Configuracoes.tipoMineracao = tm;
			baseGerada.removerTokensPorTamanhoOcorrencias();
			baseGerada.removerPontuacao();
			baseGerada.removerStopWords(stopWords);

			if (selecaoAutomatica) {
				baseGerada.removerTokensMenores();
			}
			compostos = baseGerada.TokensRepetidos();
			baseGerada.removeConceitosSemelhantes();
			return baseGerada;
		}
		return baseGerada;
	}


	private Base analisarNTokensNovo(ArrayList<Token> tokens){
		Base baseGerada = new Base();
		for (int i = 0; i < tokens.size(); i++){
			baseGerada.add(tokens.get(i));
			print("t"+tokens.get(i).getLexema()+tokens.get(i).getOcorrencias());
		}
		baseGerada.removerTokensPorTamanhoOcorrencias();
		baseGerada.removerPontuacao();
		baseGerada.removerStopWords(stopWords);
		if (selecaoAutomatica) {
			baseGerada.removerTokensMenores();
		}
		return baseGerada;
	}

	/**
	 * For each lowercased English stem, keeps only the first concept in the base's current order,
	 * which start sets with ordenarConceitosOcorrenciaMaior. i steps back after a removal so the
	 * element shifted into that slot is still checked.
	 */
	public void stemmerIngles(){
		ArrayList<String> stems = new ArrayList<String>();
		StemmerEn stem = new StemmerEn();
		for(int i=0;i<baseGerada.size();i++){

			stem = new StemmerEn();
			char[] w = baseGerada.get(i).getLexema().toLowerCase().toCharArray();
			stem.add(w, w.length);
			stem.stem();
			if(stems.contains(stem.toString())){
				System.out.println("******Ja tem esse Stem! Remover!*******: "+baseGerada.get(i).getLexema()+" - "+stem.toString());
				baseGerada.remove(i);
				i--;
			}else{
				stems.add(stem.toString());
			}
		}
	}

	public String descobrirStem(String palavra){
		Stemmer st = Stemmer.StemmerFactory(Stemmer.StemmerType.ORENGO);
		st.enableCaching(1000);
		return st.wordStemming(palavra);
	}

	/**
	 * Portuguese counterpart of stemmerIngles, without lowercasing before stemming.
	 */
	public void descobrirStemConceitos(){
		String strConceito = "";
		Token token = null;
		ArrayList<String> stems = new ArrayList<String>();
		for (int i = 0; i < baseGerada.size(); i++){
			token = baseGerada.get(i);
			strConceito = token.getLexema();
			String descStem = descobrirStem(strConceito);
			if(!stems.contains(descStem))
				stems.add(descStem);
			else{
				baseGerada.remove(i);
				i--;
			}
		}
	}




	public Base getBaseConceitos(){
		return this.baseConceitos;
	}

	public void limparBaseConceitos(){
		this.baseConceitos.limpar();
	}

	public Base getBaseConceitosGerada(){
		return this.baseGerada;
	}

	/**
	 * Returns 2 when the words and, the and of outnumber é, para and each ã; otherwise it returns
	 * 1, so ties and empty text give 1. Words must have a space on each side, so the text's final
	 * word never matches them. Searching from pos+1 lets neighbours that share a space both count.
	 */
	public int identificaIdioma(ArrayList<String> text){
		String texto = "";
		for (int i = 0; i < text.size(); i++){
			texto += " " + text.get(i).toLowerCase();
		}
		int palavrasIngles = 0;
		int palavrasPortugues = 0;
		int posAnd = -1;
		while((posAnd = texto.indexOf(" and ", posAnd+1)) != -1){
			palavrasIngles++;
		}
		int posThe = -1;
		while((posThe = texto.indexOf(" the ", posThe+1)) != -1){
			palavrasIngles++;
		}
		int posOf = -1;
		while((posOf = texto.indexOf(" of ", posOf+1)) != -1){
			palavrasIngles++;
		}
		int posE = -1;
		while((posE = texto.indexOf(" é ", posE+1)) != -1){
			palavrasPortugues++;
		}
		int posATil = -1;
		while((posATil = texto.indexOf("ã", posATil+1)) != -1){
			palavrasPortugues++;
		}
		int posPara = -1;
		while((posPara = texto.indexOf(" para ", posPara+1)) != -1){
			palavrasPortugues++;
		}
		if(palavrasIngles > palavrasPortugues){
			return 2;
		} else{
			return 1;
		}
	}

	/**
	 * Order matters: GerarVizinhos reads the divisaoTexto that extrairTokens fills, stem pruning
	 * follows the occurrence sort, and training reads neighbour ids before the alphabetical sort.
	 */
	public void start(int n, int partesTexto, ArrayList<String> linhasTexto, StopWords stopWords, boolean treinarBase) {
		Configuracoes.idiomaTexto = identificaIdioma(linhasTexto);
		selecaoAutomatica = false;
		// The zero setting is 2 during the run and goes back to 0 at its end, so every run after it
		// is set to zero uses automatic selection.
		if (Configuracoes.IXMENIA_MIN_OCORRENCIAS == 0) {
			selecaoAutomatica = true;
			Configuracoes.IXMENIA_MIN_OCORRENCIAS = 2;
		}
		if (stopWords == null) {
			stopWords = new StopWords(null);
		}
		this.n = n;
		this.partesTexto = partesTexto;
		this.stopWords = stopWords;
		linhas = linhasTexto.size();
		// Each text's relations come from its own lines only.
		divisaoTexto.clear();

		// Float division: 7 lines in 2 parts gives 3.5 lines per part.
		linhasParte = (float)linhas/this.partesTexto;


		ArrayList<Token> tokensIniciais = extrairTokens(linhasTexto);
		baseGerada = analisarNTokens(tokensIniciais);
		baseGerada.GerarVizinhos(divisaoTexto);
		baseGerada.ordenarConceitosOcorrenciaMaior();
		// 1 = portugues, 2 = ingles (ver identificaIdioma)
		if (Configuracoes.idiomaTexto == 1) {
			this.descobrirStemConceitos();
		}
		if (Configuracoes.idiomaTexto == 2) {
			stemmerIngles();
		}
		if (treinarBase) {
			treinarBaseConceitos(baseGerada);
		}
		baseGerada.ordenarConceitosOrdemAlfabetica();
		if (selecaoAutomatica) {
			Configuracoes.IXMENIA_MIN_OCORRENCIAS = 0;
		}
	}

	/**
	 * The parameter shadows the field. Every concept of the given base is copied into
	 * this.baseConceitos. Then each neighbour id resolved against the given base adds a related
	 * pair by lexema, and unresolved ids are skipped.
	 */
	public void treinarBaseConceitos(Base baseConceitos) {
		Token token = null;
		Token auxToken = null;
		int[] vizinhos = null;
		for (int i = 0; i < baseConceitos.size(); i++) {
			token = baseConceitos.get(i);
			this.baseConceitos.add(token);

		}
		for (int i = 0; i < baseConceitos.size(); i++) {
			token = baseConceitos.get(i);
			vizinhos = token.getVizinhos();
			for (int j = 0; j < vizinhos.length; j++) {
				auxToken = baseConceitos.getToken(vizinhos[j]);
				if (auxToken != null) {
					this.baseConceitos.addConceitoRelacionado(token.getLexema(), auxToken.getLexema());
				}
			}
		}
		this.baseConceitos.ordenarConceitosOrdemAlfabetica();
	}

	/**
	 * start later replaces this.stopWords with its argument but not the list given to
	 * baseConceitos.
	 */
	public void setStopWords(StopWords stopWords) {
		this.stopWords = stopWords;
		baseConceitos.setStopWords(stopWords);
	}

	/**
	 * Accepts ASCII letters plus only the listed accented characters; anything else, such as è or
	 * a digit, ends a word.
	 */
	public boolean ehLetra(char c) {
		if (((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z'))) {
			return true;
		}
		if (c=='ª') return true;
		if (c=='À') return true;
		if (c=='Ã') return true;
		if (c=='É') return true;
		if (c=='Í') return true;
		if (c=='Ô') return true;
		if (c=='á') return true;
		if (c=='à') return true;
		if (c=='â') return true;
		if (c=='ã') return true;
		if (c=='ç') return true;
		if (c=='é') return true;
		if (c=='ê') return true;
		if (c=='í') return true;
		if (c=='ó') return true;
		if (c=='ô') return true;
		if (c=='õ') return true;
		if (c=='ö') return true;
		if (c=='ú') return true;
		if (c=='ü') return true;
		if (c=='Ñ') return true;
		if (c=='ñ') return true;
		return false;
	}

	public void print(String oque){
		System.out.println(oque);
	}
	public void print(int oque){
		System.out.println(oque);
	}
	public void print(){
		System.out.println();
	}


	/**
	 * baseGerada is null until start has run.
	 */
	public int corGrafo(String lex1, String lex2) {
		return baseGerada.corGrafo(lex1, lex2);
	}
}
