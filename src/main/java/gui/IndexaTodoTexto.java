package gui;

import conf.Configuracoes;

import enStemmer.StemmerEn;

import java.util.ArrayList;

import ixmenia.Base;
import ixmenia.StopWords;
import ixmenia.Token;

import ptstemmer.Stemmer;

import sistema.Gerenciador;

public class IndexaTodoTexto
{

	/**
	 * Longest word sequence built as one concept; 1 or less keeps only single words.
	 */
	private int n = 0;
	private int partesTexto = 1;
	private int linhas = -1;
	private float linhasParte = -1f;

	private StopWords stopWords;
	private Base baseConceitos;
	private Base baseGerada;
	private ArrayList<String> compostos;
	private boolean selecaoAutomatica;
	private int conceitosTexto;
	private ArrayList<String> divisaoTexto;

	public String taggedWords[] = null;

	int contador = 0;

	public IndexaTodoTexto()
	{
		this.n = 0;
		this.partesTexto = 1;
		this.linhas = -1;
		this.linhasParte = -1f;
		this.stopWords = new StopWords(null);
		this.baseConceitos = new Base();
		this.compostos = new ArrayList<String>();
		this.selecaoAutomatica = false;
		this.conceitosTexto = 0;
		this.divisaoTexto = new ArrayList<String>();
	}

	public IndexaTodoTexto(int n, int partesTexto)
	{
		this.n = n;
		this.partesTexto = partesTexto;
		this.linhas = -1;
		this.linhasParte = -1f;
		this.stopWords = new StopWords(null);
		this.baseConceitos = new Base();
		this.compostos = new ArrayList<String>();
		this.selecaoAutomatica = false;
		this.conceitosTexto = 0;
		this.divisaoTexto = new ArrayList<String>();
	}

	private int calculaPosicaoTexto(int posReal)
	{
		int posTexto = 0;
		float auxFlPosTexto = partesTexto - ((linhas - posReal) / linhasParte);

		posTexto = (int) auxFlPosTexto;
		auxFlPosTexto -= posTexto;

		if (auxFlPosTexto > 0.0f)
		{
			posTexto++;
		}

		return posTexto;
	}

	/**
	 * Limpa todos os caracteres inválidos e separa os tokens
	 */

	private ArrayList<Token> extrairTokens(ArrayList<String> linhasTexto)
	{
		ArrayList<Token> tokens = new ArrayList<Token>();
		Token token = null;
		int posTexto = 0;
		// Reads exactly linhas lines, so linhas must already hold the list size.
		for (int i = 0; i < linhas; i++)
		{
			posTexto = calculaPosicaoTexto(i + 1);

			String texto = linhasTexto.get(i);
			StringBuffer buff = new StringBuffer();
			int lenght = texto.length();
			for (int j = 0; j <= lenght; j++)
			{
				// A space added past the end of the line flushes the last word, so a line ending
				// in a letter still yields its token.
				char c = j < lenght ? texto.charAt(j) : ' ';
				if (ehLetra(c))
				{
					buff.append(c);
				}
				else
				{
					// A token is closed when a non-letter or the end of the line follows. That
					// character is discarded, except that '\n' is recorded in divisaoTexto.
					if (buff.length() > 0)
					{
						token = new Token(buff.toString(), posTexto);
						tokens.add(token);
						divisaoTexto.add(buff.toString());
						buff = new StringBuffer();
					}
					if (c == '\n')
					{
						divisaoTexto.add(System.getProperty("line.separator"));
					}

				}
			}
		}
		return tokens;
	}

	/**
	 * Cria todos os tokens n-grams dos tokens iniciais
	 */

	private Base analisarNTokens(ArrayList<Token> tokens)
	{
		Base baseGerada = new Base();

		// Single words go in first, so every n-gram's component words are already in the base when
		// getIdToken looks them up.
		for (int i = 0; i < tokens.size(); i++)
		{
			baseGerada.add(tokens.get(i));
		}

		System.out.println("Numero de conceitos simples: " + baseGerada.size());
		if (n > 1)
		{

			Token auxToken = null;
			Token novoToken = null;
			String lexema = null;
			int j = 0;
			int[] ids = new int[n];
			int tamListaTokens = tokens.size();
			// The bound is taken before the loop, so n-grams appended to tokens are never used as
			// start tokens or as following words.
			for (int i = 0; i < tamListaTokens; i++)
			{
				auxToken = tokens.get(i);
				lexema = auxToken.getLexema();
				ids[0] = baseGerada.getIdToken(lexema);
				// A sequence can only start on a word that is neither a stop word nor punctuation.
				if (!stopWords.isStopWord(auxToken.getLexema()) && !auxToken.getEhPontuacao())
				{

					try
					{
						// With n = 3 and "sistema de informação", "sistema de" is not stored
						// because "de" is a stop word, and then "sistema de informação" is stored.
						// Punctuation uses up a step of j but is not added to the sequence.
						for (j = 1; j < n && i + j < tamListaTokens; j++)
						{

							auxToken = tokens.get(i + j);

							if (!auxToken.getEhPontuacao())
							{
								ids[j] = baseGerada.getIdToken(auxToken.getLexema());
								lexema += " " + auxToken.getLexema();
								if (!stopWords.isStopWord(auxToken.getLexema()))
								{
									// The new concept takes the text positions of its last word.
									novoToken = new Token(lexema, auxToken.getPosicoesTexto());
									novoToken.addIds(ids);
									baseGerada.add(novoToken);
									// Adding to tokens grows the caller's list as well, so after
									// the call it holds both the initial tokens and the n-grams.
									tokens.add(novoToken);
								}
							}
						}
						// Clears the ids filled for this start word, so the next sequence does not
						// keep ids from this one.
						while (j > 1)
						{
							j--;
							ids[j] = 0;
						}
					}
					catch (IndexOutOfBoundsException e)
					{}
				}
			}
			return baseGerada;
		}

		return baseGerada;
	}

	private Base analisarNTokensNovo(ArrayList<Token> tokens)
	{
		Base baseGerada = new Base();
		for (int i = 0; i < tokens.size(); i++)
		{
			baseGerada.add(tokens.get(i));
			// Each line printed is "t", the lexeme and its occurrence count with no separator.
			print("t" + tokens.get(i).getLexema() + tokens.get(i).getOcorrencias());
		}

		return baseGerada;
	}

	public void stemmerIngles()
	{
		ArrayList<String> stems = new ArrayList<String>();

		StemmerEn stem = new StemmerEn();
		for (int i = 0; i < baseGerada.size(); i++)
		{
			stem = new StemmerEn();
			// conversão da String em char [] que o stemmer utiliza
			char w[] = baseGerada.get(i).getLexema().toLowerCase().toCharArray();
			stem.add(w, w.length);
			stem.stem(); // chamada do algoritmo do stemming
			// When two concepts share a stem, the one at the lower index stays. After a removal, i
			// is stepped back so the element that moved into slot i is checked too.
			if (stems.contains(stem.toString()))
			{
				System.out.println("******Ja tem esse Stem! Remover!*******: " + baseGerada.get(i).getLexema() + " - " + stem.toString());
				baseGerada.remove(i);
				i--;
			}
			else
			{
				stems.add(stem.toString());
			}
		}
	}

	public String descobrirStem(String palavra)
	{
		// Builds a new Portuguese stemmer of the Orengo type on each call.
		Stemmer st = Stemmer.StemmerFactory(Stemmer.StemmerType.ORENGO);

		st.enableCaching(1000);
		return st.wordStemming(palavra);

	}

	/**
	 * Works like stemmerIngles but with the Portuguese stemmer and without lowercasing the lexeme
	 * first.
	 */
	public void descobrirStemConceitos()
	{
		String strConceito = "";
		Token token = null;
		ArrayList<String> stems = new ArrayList<String>();

		for (int i = 0; i < baseGerada.size(); i++)
		{
			token = baseGerada.get(i);
			strConceito = token.getLexema();
			String descStem = descobrirStem(strConceito);

			if (!stems.contains(descStem))
			{
				stems.add(descStem);

			}
			else
			{
				baseGerada.remove(i);
				i--;
			}

		}

	}

	public Base getBaseConceitos()
	{
		return baseConceitos;
	}

	public void limparBaseConceitos()
	{
		baseConceitos.limpar();
	}

	public Base getBaseConceitosGerada()
	{
		return baseGerada;
	}

	public int identificaIdioma(ArrayList<String> text)
	{
		String texto = "";
		for (int i = 0; i < text.size(); i++)
		{
			// Each line is lowercased and preceded by a space, so a marker word at the start of a
			// line still matches the leading space in patterns such as " and ".
			texto = texto + " " + text.get(i).toLowerCase();
		}

		int palavrasIngles = 0;
		int palavrasPortugues = 0;
		int idxAnd = -1;

		// Each search starts one character past the previous match, so overlapping matches that
		// share a space are counted. For example, " the the " counts twice.
		while ((idxAnd = texto.indexOf(" and ", idxAnd + 1)) != -1)
		{
			palavrasIngles++;
		}

		int idxThe = -1;
		while ((idxThe = texto.indexOf(" the ", idxThe + 1)) != -1)
		{
			palavrasIngles++;
		}

		int idxOf = -1;
		while ((idxOf = texto.indexOf(" of ", idxOf + 1)) != -1)
		{
			palavrasIngles++;
		}

		int idxEh = -1;
		while ((idxEh = texto.indexOf(" é ", idxEh + 1)) != -1)
		{
			palavrasPortugues++;
		}

		int idxTil = -1;
		while ((idxTil = texto.indexOf("ã", idxTil + 1)) != -1)
		{
			palavrasPortugues++;
		}

		int idxPara = -1;
		while ((idxPara = texto.indexOf(" para ", idxPara + 1)) != -1)
		{
			palavrasPortugues++;
		}
		// 2 = ingles, 1 = portugues
		if (palavrasIngles > palavrasPortugues)
		{
			return 2;
		}
		else
		{
			return 1;

		}
	}

	public Base todosConceitosPossiveis(ArrayList<String> linhasTexto, Gerenciador g)
	{
		// The detected language is stored in the shared setting before tokenizing, for other code
		// that reads Configuracoes.
		Configuracoes.idiomaTexto = identificaIdioma(linhasTexto);
		selecaoAutomatica = false;

		// Zero means automatic selection. The shared setting is 2 during this call and goes back to
		// 0 at its end, so later calls see 0 again.
		if (Configuracoes.IXMENIA_MIN_OCORRENCIAS == 0)
		{
			selecaoAutomatica = true;
			Configuracoes.IXMENIA_MIN_OCORRENCIAS = 2f;
		}

		n = Configuracoes.IXMENIA_N;
		partesTexto = Configuracoes.IXMENIA_PARTES_TEXTO;
		this.stopWords = g.getStopWords();

		linhas = linhasTexto.size();
		// Float division, so 10 lines in 3 parts gives 3.33 lines per part. With partesTexto 0,
		// the result is Infinity and every line maps to part 0.
		linhasParte = (float) linhas / partesTexto;

		ArrayList<Token> tokensIniciais = extrairTokens(linhasTexto);

		// Tokenizing must come first because analisarNTokens needs the single tokens. It also
		// appends the n-grams to tokensIniciais.
		baseGerada = analisarNTokens(tokensIniciais);
		if (selecaoAutomatica)
		{
			Configuracoes.IXMENIA_MIN_OCORRENCIAS = 0;
		}

		return baseGerada;
	}

	public void setStopWords(StopWords stopWords)
	{
		this.stopWords = stopWords;
		baseConceitos.setStopWords(stopWords);
	}

	/** Verifica se um caractere eh uma letra ou nao */
	public boolean ehLetra(char c)
	{
		// ASCII letters plus a fixed set of accented characters and ª count as letters. Digits,
		// hyphens and apostrophes split words, so "auto-estima" gives "auto" and "estima".
		if (((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z')))
		{
			return true;
		}
		else
		{
			if (c == 'ª')
			{ // ª
				return true;
			}
			if (c == 'À')
			{ // À
				return true;
			}
			if (c == 'Ã')
			{ // Ã
				return true;
			}
			if (c == 'É')
			{ // É
				return true;
			}
			if (c == 'Í')
			{ // Í
				return true;
			}
			if (c == 'Ô')
			{ // Ô
				return true;
			}
			if (c == 'á')
			{ // á
				return true;
			}
			if (c == 'à')
			{ // à
				return true;
			}
			if (c == 'â')
			{ // â
				return true;
			}
			if (c == 'ã')
			{ // ã
				return true;
			}
			if (c == 'ç')
			{ // ç
				return true;
			}
			if (c == 'é')
			{ // é
				return true;
			}
			if (c == 'ê')
			{ // ê
				return true;
			}
			if (c == 'í')
			{ // í
				return true;
			}
			if (c == 'ó')
			{ // ó
				return true;
			}
			if (c == 'ô')
			{ // ô
				return true;
			}
			if (c == 'õ')
			{ // õ
				return true;
			}
			if (c == 'ö')
			{ // ö
				return true;
			}
			if (c == 'ú')
			{ // ú
				return true;
			}
			if (c == 'ü')
			{ // ü
				return true;
			}
			if (c == 'Ñ')
			{ // Ñ
				return true;
			}
			if (c == 'ñ')
			{ // ñ
				return true;
			}
			else
			{
				return false;
			}
		}

	}

	public void print(String oque)
	{
		System.out.println(oque);
	}

	public void print(int oque)
	{
		System.out.println(oque);
	}

	public void print()
	{
		System.out.println();
	}

	public int corGrafo(String lex1, String lex2)
	{
		return baseGerada.corGrafo(lex1, lex2);
	}

}
