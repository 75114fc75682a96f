/*
 * Starts the application by creating a Gerenciador and calling its start; any exception reaching
 * main shows an error dialog and prints its stack trace.
 */
package main;

import javax.swing.JOptionPane;

import sistema.Gerenciador;

public class Main {
	public void start(String[] args) {
		Gerenciador gerenciador = new Gerenciador();
		gerenciador.start();
	}

	public static void main(String[] args) {
		try{
			new Main().start(args);
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "ESSE EH O PIOR ERRO QUE PODIA ACONTECER!", "SE FOI!", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}
	}
}
