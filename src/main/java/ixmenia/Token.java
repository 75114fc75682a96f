package ixmenia;

import java.util.ArrayList;

/**
 * Um conceito (palavra ou composto) com suas ocorrencias, os ids dos conceitos relacionados e as
 * informacoes (frases do texto) que o acompanham.
 */
public class Token {
	// Contador global: o id de um token e o mesmo em todas as bases que o guardam.
	private static int proximoId = 1;

	private int id;
	private String lexema;
	private int ocorrencias;
	private int posicoesTexto;
	private int[] ids;
	private ArrayList<Integer> vizinhos;
	private ArrayList<String> informacoes;

	public Token(String lexema, int posTexto) {
		this.id = proximoId++;
		this.lexema = lexema;
		this.ocorrencias = 1;
		this.posicoesTexto = posTexto;
		this.ids = new int[0];
		this.vizinhos = new ArrayList<Integer>();
		this.informacoes = new ArrayList<String>();
	}

	public int getId() {
		return id;
	}

	public String getLexema() {
		return lexema;
	}

	public int getOcorrencias() {
		return ocorrencias;
	}

	public void addOcorrencias(int ocorrencias) {
		this.ocorrencias += ocorrencias;
	}

	public int getPosicoesTexto() {
		return posicoesTexto;
	}

	/** Verdadeiro quando o lexema nao tem nenhuma letra. */
	public boolean getEhPontuacao() {
		for (int i = 0; i < lexema.length(); i++) {
			if (Character.isLetter(lexema.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/** Guarda uma copia: o Ixmenia reaproveita e limpa o vetor. */
	public void addIds(int[] ids) {
		this.ids = ids.clone();
	}

	/** Relaciona o conceito de id dado a este, uma unica vez. */
	public void addVizinho(int idVizinho) {
		if (!vizinhos.contains(idVizinho)) {
			vizinhos.add(idVizinho);
		}
	}

	public boolean ehVizinho(int idVizinho) {
		return vizinhos.contains(idVizinho);
	}

	public int[] getVizinhos() {
		int[] resultado = new int[vizinhos.size()];
		for (int i = 0; i < resultado.length; i++) {
			resultado[i] = vizinhos.get(i);
		}
		return resultado;
	}

	public ArrayList<String> getInformacoes() {
		return informacoes;
	}
}
