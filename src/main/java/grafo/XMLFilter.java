package grafo;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro do seletor de arquivos: mostra as pastas e os arquivos .xml.
 */
public final class XMLFilter extends FileFilter {

    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".xml");
    }

    public String getDescription() {
        return "GraphML (*.xml)";
    }
}
