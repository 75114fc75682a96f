/*
 * Shows a prefuse graph in a Swing panel and builds the windows around it. generateGraph turns
 * result lines into GraphML through gerarXML, reads them back with GraphMLReader and hands the
 * graph to mostrarGrafo, which wraps a GraphViewImages in a frame with a menu for adding nodes and
 * saving. The constructor keeps one infinite action list that colours, lays out and repaints the
 * nodes, and closing the frame cancels it. makeTranslucentImage and saveImage are standalone
 * helpers for fading and storing node images.
 */
package grafo;

import conf.Configuracoes;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

import ixmenia.Base;

import prefuse.Constants;
import prefuse.Display;
import prefuse.Visualization;
import prefuse.action.ActionList;
import prefuse.action.RepaintAction;
import prefuse.action.assignment.ColorAction;
import prefuse.action.assignment.DataColorAction;
import prefuse.action.layout.graph.ForceDirectedLayout;
import prefuse.activity.Activity;
import prefuse.controls.DragControl;
import prefuse.controls.PanControl;
import prefuse.controls.WheelZoomControl;
import prefuse.controls.ZoomControl;
import prefuse.controls.ZoomToFitControl;
import prefuse.data.Graph;
import prefuse.data.io.DataIOException;
import prefuse.data.io.GraphMLReader;
import prefuse.render.DefaultRendererFactory;
import prefuse.render.LabelRenderer;
import prefuse.util.ColorLib;
import prefuse.util.io.IOLib;
import prefuse.visual.VisualItem;

/**
 * Componente que mostra um grafo do prefuse: nodos com o nome (e, no modo com imagens, a imagem
 * da coluna "image"), arestas, layout por forcas, arrastar, mover e zoom.
 */
public class GraphViewImages extends JPanel {

    // Colunas dos nodos
    public static final String NAME = "name";
    /**
     * Numeric node value that DataColorAction maps onto the blue palette, so a node's shade
     * depends on where its value falls among the values of all nodes.
     */
    public static final String COLOR = "color";
    public static final String IMAGE = "image";
    public static final String ORIGINAL = "original";
    public static final String TRANSPARENT = "transparent";
    public static final String POSX = "posx";
    public static final String POSY = "posy";

    // "color" de um nodo adicionado pelo usuario
    public static int newNodeSize = 1;

    private static final String GRAPH = "graph";
    private static final String NODES = "graph.nodes";
    private static final String EDGES = "graph.edges";
    private static final String LAYOUT = "layout";

    /**
     * Shared with the window listener in mostrarGrafo, which cancels the layout on this
     * visualization when the frame closes.
     */
    private Visualization m_vis;

    public GraphViewImages(Graph g, boolean imagem) {
        super(new BorderLayout());

        m_vis = new Visualization();
        // With imagem the renderer also draws the picture named in the IMAGE column beside the
        // NAME text.
        LabelRenderer nodos = imagem ? new LabelRenderer(NAME, IMAGE) : new LabelRenderer(NAME);
        nodos.setRoundedCorner(8, 8);
        nodos.setMaxImageDimensions(100, 100);
        m_vis.setRendererFactory(new DefaultRendererFactory(nodos));
        // Registered under GRAPH, so prefuse names the node and edge groups graph.nodes and
        // graph.edges, the NODES and EDGES keys used below.
        m_vis.addGraph(GRAPH, g);

        // As cores ficam na lista do layout para que os nodos adicionados depois tambem as recebam
        ActionList layout = new ActionList(Activity.INFINITY);
        layout.add(new ColorAction(NODES, VisualItem.TEXTCOLOR, ColorLib.gray(0)));
        // NUMERICAL interpolates the fill between the light and the stronger blue across the range
        // of the COLOR column.
        layout.add(new DataColorAction(NODES, COLOR, Constants.NUMERICAL, VisualItem.FILLCOLOR,
                ColorLib.getInterpolatedPalette(ColorLib.rgb(220, 235, 255), ColorLib.rgb(120, 170, 255))));
        layout.add(new ColorAction(EDGES, VisualItem.STROKECOLOR, ColorLib.gray(160)));
        layout.add(new ForceDirectedLayout(GRAPH));
        layout.add(new RepaintAction());
        m_vis.putAction(LAYOUT, layout);

        Display display = new Display(m_vis);
        display.setSize(720, 540);
        // Panning by half of 720x540 puts the layout origin at the centre of the display.
        display.pan(360, 270);
        display.setHighQuality(true);
        display.addControlListener(new DragControl());
        display.addControlListener(new PanControl());
        display.addControlListener(new ZoomControl());
        display.addControlListener(new WheelZoomControl());
        display.addControlListener(new ZoomToFitControl());
        add(display, BorderLayout.CENTER);

        // Starts the INFINITY list, which keeps running until cancel(LAYOUT) is called.
        m_vis.run(LAYOUT);
    }

    /**
     * O GraphML (texto) das linhas "nome;cor;vizinho;..." do resultado.
     */
    public static String gerarXML(ArrayList<String> resultado, boolean imagem) throws IOException {
        return new GraphXMLWriter("grafo.xml", GraphXMLWriter.ENCODING, imagem).write(resultado);
    }

    public static void generateGraph(ArrayList<String> resultado, Base base, boolean imagem, boolean mode)
            throws UnsupportedEncodingException {
        generateGraph(resultado, base, imagem, mode, Configuracoes.IDIOMA == 2 ? "Graph" : "Grafo");
    }

    /**
     * Mostra o grafo do resultado numa janela propria, cujo menu adiciona nodos e salva o grafo
     * (com a base).
     */
    public static void generateGraph(ArrayList<String> resultado, Base base, boolean imagem, boolean mode, String titulo)
            throws UnsupportedEncodingException {
        try {
            // The bytes use GraphXMLWriter.ENCODING, the same charset that is given to the writer.
            byte[] xml = gerarXML(resultado, imagem).getBytes(GraphXMLWriter.ENCODING);
            Graph g = new GraphMLReader().readGraph(new ByteArrayInputStream(xml));
            mostrarGrafo(g, new SaveGraphAction(g, base), imagem, mode, titulo);
        } catch (UnsupportedEncodingException e) {
            // Rethrown separately because it is also an IOException; the next clause would
            // otherwise only log it.
            throw e;
        } catch (IOException | DataIOException e) {
            // On any other read or write failure only a log entry results and no window opens.
            Logger.getLogger(GraphViewImages.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Abre a janela do grafo. Fechar a janela nao encerra o programa.
     */
    static void mostrarGrafo(Graph g, SaveGraphAction salvar, boolean imagem, boolean mode, String titulo) {
        final GraphViewImages view = new GraphViewImages(g, imagem);

        JMenu menu = new JMenu(Configuracoes.IDIOMA == 2 ? "Graph" : "Grafo");
        // mode is passed only to AddNodeAction, which also receives the view and the graph it adds
        // to.
        menu.add(new AddNodeAction(view, g, mode));
        menu.add(salvar);
        JMenuBar barraMenu = new JMenuBar();
        barraMenu.add(menu);

        JFrame frame = new JFrame(titulo);
        frame.setJMenuBar(barraMenu);
        frame.setContentPane(view);
        // Disposing is what fires windowClosed below; without it the infinite layout would keep
        // running after the frame is gone.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                view.m_vis.cancel(LAYOUT);
            }
        });
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * A imagem do endereco desenhada com a opacidade alpha sobre fundo branco; null quando o
     * endereco e null ou nao pode ser lido.
     */
    public static BufferedImage makeTranslucentImage(String url, float alpha) {
        if (url == null) {
            return null;
        }
        try {
            URL endereco = IOLib.urlFromString(url);
            // A null URL and a null from ImageIO.read, which happens when no reader knows the
            // format, both lead to a null result.
            BufferedImage original = endereco == null ? null : ImageIO.read(endereco);
            if (original == null) {
                return null;
            }
            // TYPE_INT_RGB has no alpha channel, so the white fill is what the faded image blends
            // into.
            BufferedImage translucida = new BufferedImage(original.getWidth(), original.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = translucida.createGraphics();
            g2.setColor(Color.WHITE);
            g2.fillRect(0, 0, original.getWidth(), original.getHeight());
            // With alpha 0.3 each pixel becomes 30% image and 70% white; getInstance throws
            // IllegalArgumentException for alpha outside 0 to 1.
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
            g2.drawImage(original, 0, 0, null);
            g2.dispose();
            return translucida;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Grava a imagem em JPEG na pasta images/; nada para null.
     */
    public static void saveImage(BufferedImage imagem, String nome) {
        if (imagem == null) {
            return;
        }
        // A relative folder, so it lands under the current working directory; mkdirs does nothing
        // when it already exists.
        File pasta = new File("images");
        pasta.mkdirs();
        try {
            ImageIO.write(imagem, "jpg", new File(pasta, nome));
        } catch (IOException e) {
            Logger.getLogger(GraphViewImages.class.getName()).log(Level.SEVERE, null, e);
        }
    }
}
