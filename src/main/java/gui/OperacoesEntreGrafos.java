package gui;

import ixmenia.Base;
import ixmenia.Token;

/**
 * Uniao, diferenca e intersecao de duas bases de conceitos. Os conceitos se casam pelo lexema
 * (maiusculas ignoradas); o resultado e uma base nova e as duas bases dadas nao mudam.
 */
public class OperacoesEntreGrafos {

	/** Todos os conceitos das duas bases, com as ocorrencias somadas quando estao em ambas. */
	public static Base uniao(Base a, Base b) {
		Base resultado = new Base();
		copiarConceitos(a, b, resultado, true, true);
		copiarConceitos(b, a, resultado, true, true);
		return relacionar(resultado, a, b);
	}

	/** Os conceitos de a que b nao tem. */
	public static Base diferenca(Base a, Base b) {
		Base resultado = new Base();
		copiarConceitos(a, b, resultado, true, false);
		return relacionar(resultado, a, b);
	}

	/** Os conceitos de a que b tambem tem. */
	public static Base interceccao(Base a, Base b) {
		Base resultado = new Base();
		copiarConceitos(a, b, resultado, false, true);
		return relacionar(resultado, a, b);
	}

	/**
	 * Copia para resultado os conceitos de origem que faltam em outra (quandoFalta) ou que estao
	 * nela (quandoTem), com as ocorrencias e as informacoes.
	 */
	private static void copiarConceitos(Base origem, Base outra, Base resultado, boolean quandoFalta, boolean quandoTem) {
		for (int i = 0; i < origem.size(); i++) {
			Token token = origem.get(i);
			boolean tem = outra.getIdToken(token.getLexema()) != 0;
			if ((tem && quandoTem) || (!tem && quandoFalta)) {
				Token copia = new Token(token.getLexema(), token.getPosicoesTexto());
				copia.addOcorrencias(token.getOcorrencias() - 1);
				copia.getInformacoes().addAll(token.getInformacoes());
				resultado.add(copia);
			}
		}
	}

	/** Mantem as relacoes de cada base entre dois conceitos que estao no resultado. */
	private static Base relacionar(Base resultado, Base... bases) {
		for (Base base : bases) {
			for (int i = 0; i < base.size(); i++) {
				Token token = base.get(i);
				for (int id : token.getVizinhos()) {
					Token vizinho = base.getToken(id);
					if (vizinho != null) {
						resultado.addConceitoRelacionado(token.getLexema(), vizinho.getLexema());
					}
				}
			}
		}
		return resultado;
	}
}
