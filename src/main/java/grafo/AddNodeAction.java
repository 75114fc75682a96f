package grafo;

import com.google.gson.Gson;

import conf.Configuracoes;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import prefuse.data.Graph;
import prefuse.data.Node;

//Class que trata quando é adicionado um novo Nodo ao grafo
public final class AddNodeAction extends AbstractAction {
    
    // Variaveis globais
    private GraphViewImages m_view;
    /**
     * Each action keeps its own graph. The name fields are static and shared by the modal dialog,
     * which holds only one name at a time.
     */
    private Graph g;
    private static String nodeName;
    private static JTextField nameEntry;
    private static String ADD_NODE = "Adicionar Nodo";
    private static String DIALOG_TITLE = "Digite o nome do nodo à ser adicionado";
    private boolean imagem;
    
    protected AddNodeAction(GraphViewImages view, Graph g, boolean mode) {
        
        // The labels are static and only ever switch to English. Once switched, they stay that way
        // for all later instances.
        if (Configuracoes.IDIOMA == 2){
            ADD_NODE = "Add node"; 
            DIALOG_TITLE = "New node name";
        }
        
        this.g = g;
        this.m_view = view;  
        imagem = mode;
        
        putValue(AbstractAction.NAME, ADD_NODE);
        
    }

    public void actionPerformed(ActionEvent e) {

        // This blocks until the modal dialog closes. Cancel or the close button returns an empty
        // string, so no node is added.
        String name = getNodeName(m_view);
        
        if (name.length() > 0) {
            
            //Atualiza os atributos
            String image = null;
            
            //Adiciona ao grafo
            Node node = g.addNode(); //Inclui o nó
            node.setString("name",name);
            node.setInt("color", GraphViewImages.newNodeSize);
            // image is still null here, so image and original both start empty.
            node.setString("image", image);
            node.setString("original", image);
            
            //Se o usuario quiser, cria versão transparente da imagem
            if(imagem){
                // The search runs only in image mode with a reachable connection. The URL of the
                // first result is stored as the node's image.
                if(GoogleResults.isInternetReachable() && imagem){ //Internet
                    URL url = null;
                    try {
                        try {
                            url = new URL(GraphXMLWriter.GOOGLE + URLEncoder.encode(name, GraphXMLWriter.ENCODING) + GraphXMLWriter.KEY);
                        } catch (UnsupportedEncodingException ex) {
                            Logger.getLogger(GraphViewImages.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    } catch (MalformedURLException ex) {
                        Logger.getLogger(GraphViewImages.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    Reader reader = null;
                    try {
                        reader = new InputStreamReader(url.openStream(), GraphXMLWriter.ENCODING);
                        GoogleResults results = new Gson().fromJson(reader, GoogleResults.class);
                        image = results.getResponseData().getResults().get(0).getUrl();
                        node.setString("image", image);
                        reader.close();
                    } catch (IOException ex) {
                        Logger.getLogger(GraphViewImages.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                // The translucent copy is built from the node's stored image attribute, at half
                // opacity.
                String url = node.getString("image");
                //Transforma a imagem
                BufferedImage loadedImg = GraphViewImages.makeTranslucentImage(url, 0.5f);
                //Salva a imagem
                GraphViewImages.saveImage(loadedImg, "transparent-" + name + ".jpg");
                //Recebe o caminho da imagem
                node.setString("transparent","transparent-" + name + ".jpg");
            }
        }
        
    }

    /**
     * Walks up the parent chain to the nearest JFrame to own the dialog. If none is found, the
     * dialog has no owner.
     */
    private static String getNodeName(Component c) {
        while ( c!=null && !(c instanceof JFrame) )
            c = c.getParent();
        
        final JDialog dialog = new JDialog((JFrame)c, ADD_NODE, true);
        nameEntry = new JTextField();
        final JButton ok = new JButton("OK");
        // OK stays disabled while the field is empty, so OK never returns an empty name.
        ok.setEnabled(false);
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                nodeName = nameEntry.getText();
                dialog.setVisible(false);
            }
        });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                nodeName = "";
                dialog.setVisible(false);
            }
        });
        nameEntry.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent de) {
                textChanged();
            }
            public void removeUpdate(DocumentEvent de) {
                textChanged();
            }
            public void changedUpdate(DocumentEvent de) {
                textChanged();
            }
            // All three document events re-check the length, so deleting the last character
            // disables OK again.
            private void textChanged() {
                if ( nameEntry.getDocument().getLength() > 0 )
                    ok.setEnabled(true);
                else
                    ok.setEnabled(false);
            }
        });
        JLabel title = new JLabel(DIALOG_TITLE);

        Box bbox = new Box(BoxLayout.X_AXIS);
        bbox.add(Box.createHorizontalStrut(5));
        bbox.add(Box.createHorizontalGlue());
        bbox.add(ok);
        bbox.add(Box.createHorizontalStrut(5));
        bbox.add(cancel);
        bbox.add(Box.createHorizontalStrut(5));
        
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(title, BorderLayout.NORTH);
        panel.add(nameEntry, BorderLayout.CENTER);
        panel.add(bbox, BorderLayout.SOUTH);
        panel.setBorder(BorderFactory.createEmptyBorder(5,2,2,2));
        
        dialog.setContentPane(panel);
        dialog.pack();
        dialog.setLocationRelativeTo(c);
        // The dialog is modal, so this call returns only after OK, Cancel or the close button hides
        // it. Then it is disposed and the stored name is returned, empty unless OK was pressed.
        nodeName = "";
        dialog.setVisible(true);
        dialog.dispose();
        
        return nodeName;
    }
    
}
