/*
 * Shows a modal About dialog from the constructor, with the program's description and version in
 * English or Portuguese.
 */
package gui;

import javax.swing.JOptionPane;

/**
 * Janela "Sobre": o que o programa faz e a sua versao, em portugues (1) ou em ingles (2).
 */
public class Sobre {

	public Sobre(int idioma) {
		// Only 2 selects English; 1 and any other value show the Portuguese text. The dialog
		// blocks until it is dismissed.
		if (idioma == 2) {
			JOptionPane.showMessageDialog(null, "Concept mining of Portuguese and English texts.\n"
					+ "Extracts the concepts of a text, links those that occur together and shows them as a graph.\n"
					+ "Compares two texts through the union, difference and intersection of their graphs.\n\n"
					+ "Version 2.7", ".:: About ::.", JOptionPane.INFORMATION_MESSAGE);
		} else {
			JOptionPane.showMessageDialog(null, "Mineração de conceitos de textos em português e inglês.\n"
					+ "Extrai os conceitos de um texto, relaciona os que ocorrem juntos e os mostra em um grafo.\n"
					+ "Compara dois textos pela união, diferença e interseção de seus grafos.\n\n"
					+ "Versão 2.7", ".:: Sobre ::.", JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
