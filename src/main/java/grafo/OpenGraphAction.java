/*
 * Lets the user pick an .xml file, starting in the current directory, reads it as GraphML into the
 * held graph and opens it with mostrarGrafo under the file's name.
 */
package grafo;

import conf.Configuracoes;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import prefuse.data.Graph;
import prefuse.data.io.DataIOException;
import prefuse.data.io.GraphMLReader;

/**
 * Abre um arquivo GraphML escolhido pelo usuario e o mostra numa janela de grafo.
 */
public final class OpenGraphAction {

    private Graph g;

    public OpenGraphAction(Graph g) {
        this.g = g;
    }

    public void open(boolean imagens) {
        JFileChooser fc = new JFileChooser(".");
        fc.setFileFilter(new XMLFilter());
        if (fc.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = fc.getSelectedFile();
        try {
            g = new GraphMLReader().readGraph(file);
            // imagens serves both as the image flag and as mode.
            GraphViewImages.mostrarGrafo(g, new SaveGraphAction(g), imagens, imagens, file.getName());
        } catch (DataIOException e) {
            // A file that GraphMLReader rejects shows an error dialog, in English when IDIOMA is
            // 2.
            JOptionPane.showMessageDialog(null, (Configuracoes.IDIOMA == 2 ? "Not a GraphML file: " : "O arquivo nao e um GraphML: ")
                    + file.getName(), ".:: ERRO ::.", JOptionPane.ERROR_MESSAGE);
        }
    }
}
