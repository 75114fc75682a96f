package grafo;

import conf.Configuracoes;

import java.awt.event.ActionEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import ixmenia.Base;

import prefuse.data.Graph;
import prefuse.data.Node;
import prefuse.data.io.DataIOException;
import prefuse.data.io.GraphMLWriter;

/**
 * Class que trata quando é salva um grafo em formato XML.
 */
public final class SaveGraphAction extends AbstractAction {
    
    private JFileChooser fc;
    private Graph g;
    /**
     * The label is static, so the English text, once set, persists for all later instances.
     */
    private static String SAVE_GRAPH = "Salvar Grafo...";
    
    private static final String SAVE_FILE_EXTENSION = ".xml";
    private static final String SAVE_BASE = "_Base.txt";
    private Base minhaBase;
    
    /**
     * Construtor da classe.
     *
     * @param g referência ao objeto Grafo.
     * @param base referência à base de lexemas.
     */
    protected SaveGraphAction(Graph g, Base base) {
        this.g = g;
        if (Configuracoes.IDIOMA == 2) SAVE_GRAPH = "Save graph"; 
        
        minhaBase = base;
        
        putValue(AbstractAction.NAME, SAVE_GRAPH);
    }
    
    /**
     * Construtor da classe.
     *
     * @param g referência ao objeto Grafo.
     * 
     */
    protected SaveGraphAction(Graph g) {
        this.g = g;
        if (Configuracoes.IDIOMA == 2) SAVE_GRAPH = "Save graph"; 
        
        //OBS: Nao tem base, usado para gravacao da sugestao somente
        minhaBase = null;
        
        putValue(AbstractAction.NAME, SAVE_GRAPH);
    }

    /**
     * Realiza a acao de salvar o grafo em formato XML e a base em arquivo texto.
     *
     * @param ae referência ao evento gerado.
     */
    public void actionPerformed(ActionEvent ae) 
    {
        fc = new JFileChooser();
        fc.setFileFilter(new XMLFilter());
        // The chooser is passed as its own parent component.
        int returnVal = fc.showSaveDialog(fc);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            
            try {
                // The extension is appended only when the chosen name lacks it, so "grafo" and
                // "grafo.xml" both write "grafo.xml".
                String caminho = file.getCanonicalPath();
                new GraphMLWriter().writeGraph(g, caminho.toLowerCase().endsWith(SAVE_FILE_EXTENSION) ? caminho : caminho + SAVE_FILE_EXTENSION);
            } catch (IOException ex) {
                Logger.getLogger(GraphViewImages.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(null, Configuracoes.IDIOMA == 2 ? "Could not save the graph." : "Não foi possível salvar o grafo.");
            } catch (DataIOException ex) {
                Logger.getLogger(GraphViewImages.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(null, Configuracoes.IDIOMA == 2 ? "Could not save the graph." : "Não foi possível salvar o grafo.");
            }

            // Sem base nao ha o que gravar
            if (minhaBase != null) {
                try {
                    // The base file sits beside the graph file as <chosen path>_Base.txt.
                    File fileBase = new File(file.getCanonicalPath() + SAVE_BASE);
                    if (!fileBase.exists()) {
                        fileBase.createNewFile();
                    }
                    
                    // FileWriter overwrites any existing content and uses the platform default
                    // charset.
                    FileWriter fw = new FileWriter(fileBase.getAbsoluteFile());
                    BufferedWriter bw = new BufferedWriter(fw);
                    for (int i = 0; i < minhaBase.size(); i++){
                        //Termo recebe o vetor de Informacoes do Lexemas
                        String dados =  "";
                        // Each information item is followed by the literal text SEPARADOR,
                        // including the last one. For example, [a, b] is written as
                        // "aSEPARADORbSEPARADOR", one line per lexeme.
                        for(int j =0; j<minhaBase.getInformacoes(minhaBase.get(i).getLexema()).size(); j++){
                            dados= dados+minhaBase.getInformacoes(minhaBase.get(i).getLexema()).get(j)+ "SEPARADOR";
                        }
                        //Escreve no arquivo o vetor separado por um caracter especial
                        bw.write(dados);
                        bw.newLine();
                    }
                    
                    // Closing flushes the buffer. Without it, the buffered lines may never reach
                    // the file.
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(null, Configuracoes.IDIOMA == 2 ? "Could not save the base." : "Não foi possível salvar a base.");
                }
            }
        }        
    }
    
    /**
     * Percorre os nodos do grafo lendo seus atributos.
     *
    */
    public void SalvarBackUp(){
        
        Node aux;
        
        // Rodar o Grafo, capturar seus atributos
	for (Iterator node_iterator = g.nodes(); node_iterator.hasNext();) {
            aux = (Node) node_iterator.next();
            
            String nome = aux.getString(GraphViewImages.NAME);
            String image = aux.getString(GraphViewImages.IMAGE);
            int cor = aux.getInt(GraphViewImages.COLOR);

        } 
        
    }
}
