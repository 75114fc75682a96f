/*
 * Writes three result lines to GraphML with GraphXMLWriter, parses the returned string with
 * prefuse's GraphMLReader and checks the resulting nodes and edges. Each line has the form
 * 'lexeme;number;neighbours'. The number becomes the node's color, and each neighbour becomes an
 * edge from that line's lexeme.
 */
package grafo;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.junit.Test;

import prefuse.data.Edge;
import prefuse.data.Graph;
import prefuse.data.Node;
import prefuse.data.io.GraphMLReader;

public class GraphXMLWriterTest {

	@Test
	public void linhasDoResultadoViramNodosCoresEArestas() throws Exception {
		// 'P&D' contains an ampersand, which XML has to escape, so reading back the same name
		// shows the escaping round-trips. 'P&D' has no neighbours, so it gives a node and no
		// edges.
		ArrayList<String> resultado = new ArrayList<String>(Arrays.asList("casa;3;rua;P&D", "rua;2;casa", "P&D;1"));
		String xml = new GraphXMLWriter("grafo.xml", GraphXMLWriter.ENCODING, false).write(resultado);
		Graph g = new GraphMLReader().readGraph(new ByteArrayInputStream(xml.getBytes(GraphXMLWriter.ENCODING)));

		HashMap<String, Integer> cores = new HashMap<String, Integer>();
		for (Iterator<?> nodos = g.nodes(); nodos.hasNext();) {
			Node nodo = (Node) nodos.next();
			cores.put(nodo.getString(GraphViewImages.NAME), nodo.getInt(GraphViewImages.COLOR));
		}
		HashMap<String, Integer> esperadas = new HashMap<String, Integer>();
		esperadas.put("casa", 3);
		esperadas.put("rua", 2);
		esperadas.put("P&D", 1);
		assertEquals(esperadas, cores);

		HashSet<String> arestas = new HashSet<String>();
		for (Iterator<?> it = g.edges(); it.hasNext();) {
			Edge aresta = (Edge) it.next();
			arestas.add(aresta.getSourceNode().getString("name") + "-" + aresta.getTargetNode().getString("name"));
		}
		// There are three edges in all, two from casa and one from rua. 'casa-rua' and 'rua-casa'
		// are both present because each is compared as a source-to-target pair.
		assertEquals(new HashSet<String>(Arrays.asList("casa-rua", "casa-P&D", "rua-casa")), arestas);
	}
}
