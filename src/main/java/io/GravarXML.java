/*
 * Writes a GraphML string to grafo.xml in the data folder as UTF-8, replacing any earlier file.
 */
package io;

import conf.Configuracoes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Grava o GraphML da extracao em grafo.xml, na pasta de dados.
 */
public class GravarXML {

	public static void gravarArquivo(String xml) {
		File arquivo = new File(Configuracoes.SISTEMA_DIRETORIO_DADOS + "grafo.xml");
		// The path has a parent only when the data folder prefix holds a directory part.
		if (arquivo.getParentFile() != null) {
			arquivo.getParentFile().mkdirs();
		}
		try {
			Writer escritor = new OutputStreamWriter(new FileOutputStream(arquivo), "UTF-8");
			try {
				escritor.write(xml);
			} finally {
				escritor.close();
			}
		} catch (IOException e) {
			// Failures are only printed, and callers get no signal.
			System.out.println("Erro ao gravar o grafo: " + e);
		}
	}
}
