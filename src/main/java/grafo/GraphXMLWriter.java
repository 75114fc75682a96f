/*
 * Builds a GraphML document in memory from lines of the form "name;color;neighbor;...", writing
 * one node element per line and one undirected edge per neighbor. In image mode, when the
 * connection check succeeds, each node gets an image address from a search query built as GOOGLE
 * plus the encoded name plus KEY. If the response has no "url", a fixed warning image is used from
 * whichever of two servers answers. HEADER declares the keys that each node uses, and END closes
 * the document after the last line.
 */
package grafo;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

public final class GraphXMLWriter {
        
    /**
     * The query URL is these three parts in order: GOOGLE, the name encoded with ENCODING, then
     * KEY; AddNodeAction builds its URL the same way.
     */
    public static final String GOOGLE = "https://ajax.googleapis.com/ajax/services/search/images?safe=active&v=1.0&q=";
    public static final String ENCODING = "UTF-8";
    public static final String KEY = "&key=YOUR_API_KEY";
    private final String fFileName;
    private final String fEncoding;
    private final boolean imagem;

    
    
    // Constructor
    GraphXMLWriter(String aFileName, String aEncoding, boolean mode) {
        fEncoding = aEncoding;
        fFileName = aFileName;
        // The mode decides whether write contacts the network at all.
        imagem = mode;
    }
  
    // Gera o string "gravável" em XML
    String write(ArrayList<String> data) throws IOException{
        
        String saida = HEADER;
        boolean internetAvailable = false;
        if(imagem){
            // Reachability is checked once per call rather than per node; outside image mode it
            // stays false and path stays null.
            internetAvailable = GoogleResults.isInternetReachable();
        }
        
        Iterator<String> indice = data.iterator();
        while (indice.hasNext()) {
            String info = indice.next();    
            // Index 0 is the node name, 1 its color, and every later field a neighbor; for example
            // "a;3;b;c" yields node a with color 3 plus edges a-b and a-c.
            String[] aux = info.split(";");
            for(int i = 0; i<aux.length; i++){
                switch(i){
                    case 0:
                        // The raw name becomes the node id, and edges refer to nodes by id, so
                        // neighbor fields must match other lines' first fields exactly.
                        saida += "<node id=\"" + escaparXML(aux[i]) + "\">" + BREAK_LINE;
                        saida += "<data key=\"" + GraphViewImages.NAME + "\">" + escaparXML(aux[i]) + "</data>" + BREAK_LINE;
                        String path = null;
                        String decodedPath = null;
                        if(internetAvailable){ //Internet //Faz o download da imagem através do Google    
                            // One HTTP request is made per node, and any IOException here
                            // propagates out of write.
                            URL url = new URL(GOOGLE + URLEncoder.encode(aux[0], ENCODING) + KEY);
                            Reader reader = new InputStreamReader(url.openStream(), ENCODING);
                            GoogleResults results = new Gson().fromJson(reader, GoogleResults.class);
                            reader.close();
                            if(results.toString().contains("url")){
                                // Result 0 is already in path, so the scan continues from index 1.
                                int numResultado = 1;
                                path = results.getResponseData().getResults().get(0).getUrl();
                                
                                // Pula os resultados em https; se todos forem https, fica o ultimo
                               while(path.startsWith("https") && numResultado < results.getResponseData().getResults().size()){
                                    path = results.getResponseData().getResults().get(numResultado).getUrl();
                                    numResultado++;
                                }
                                // IMAGE receives the raw address while ORIGINAL receives this
                                // URL-decoded form.
                                decodedPath = URLDecoder.decode(path, ENCODING);
                            }
                            else{
                                //Testa se responde a imagem do servidor principal
                                URL urlSobek = new URL("http://server.example/NIA-warning.jpg");
                                // A HEAD request checks the status without downloading the image;
                                // only 200 is accepted.
                                HttpURLConnection sobekConnectionTeste = (HttpURLConnection) urlSobek.openConnection();
                                sobekConnectionTeste.setRequestMethod("HEAD");
                                sobekConnectionTeste.connect();
                                int resposta = sobekConnectionTeste.getResponseCode();
                                if(resposta == 200){
                                    path = "http://server.example/NIA-warning.jpg";
                                    decodedPath = path;
                                }
                                else{
                                    //Testa se responde a imagem do servidor da nuvem
                                    urlSobek = new URL("http://cloud.example/NIA-warning.jpg");
                                    sobekConnectionTeste = (HttpURLConnection) urlSobek.openConnection();
                                    sobekConnectionTeste.setRequestMethod("HEAD");
                                    sobekConnectionTeste.connect();
                                    resposta = sobekConnectionTeste.getResponseCode();
                                    if(resposta == 200){
                                        path = "http://cloud.example/NIA-warning.jpg";
                                        decodedPath = path;
                                    }
                                    else{
                                        // When neither server answers, path and decodedPath remain
                                        // null.
                                        System.out.println("Deu algum erro ao buscar o endereco do servidor e da nuvem.");
                                    }
                                }                                
                            }
                            saida += "<data key=\"" + GraphViewImages.IMAGE + "\">" + escaparXML(path) + "</data>" + BREAK_LINE;
                        }
                        else{  
                            // A null path concatenates as the text "null" because escaparXML
                            // passes null through.
                            saida += "<data key=\"" + GraphViewImages.IMAGE + "\">" + escaparXML(path) + "</data>" + BREAK_LINE;
                        } 
                        saida += "<data key=\"" + GraphViewImages.ORIGINAL + "\">" + escaparXML(decodedPath) + "</data>" + BREAK_LINE;
                        // The transparent image name follows the "transparent-" + name + ".jpg"
                        // pattern that AddNodeAction uses when saving, here under ./images/.
                        saida += "<data key=\"" + GraphViewImages.TRANSPARENT + "\">" + "./images/transparent-" + escaparXML(aux[i]) + ".jpg" + "</data>" + BREAK_LINE;
                        // Every node starts at position 0.0, 0.0.
                        saida += "<data key=\"" + GraphViewImages.POSX + "\">" + 0.0 + "</data>" + BREAK_LINE;
                        saida += "<data key=\"" + GraphViewImages.POSY + "\">" + 0.0 + "</data>" + BREAK_LINE;
                        break;
                    case 1:
                        // The color field closes the node, so all other node data must be written
                        // before it.
                        saida += "<data key=\"" + GraphViewImages.COLOR + "\">" + escaparXML(aux[i]) + "</data>" + BREAK_LINE;
                        saida += "</node>" + BREAK_LINE;
                        break;
                    default:
                        // Edges go after the closing node tag and always take the line's own name
                        // as source.
                        saida += "<edge source=\"" + escaparXML(aux[0]) + "\" target=\"" + escaparXML(aux[i]) + "\"></edge>" + BREAK_LINE;
                        break;
                }
            }
        }

        saida += END;
        
        return saida;
    }
    
    // Escapa os caracteres especiais do XML; null continua null
    private static String escaparXML(String texto) {
        // Passing null through lets a missing image path reach the output unchanged.
        if(texto == null){
            return null;
        }
        // The ampersand must be replaced first. Otherwise the entities produced by the later
        // replacements would be escaped again; for example, "a<b" would become "a&amp;lt;b"
        // instead of "a&lt;b".
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
    
    // Constantes para facilitar o trabalho com as tags do GraphML
    private final String BREAK_LINE = System.getProperty("line.separator");
    
    /**
     * Field initializers run in textual order, so BREAK_LINE must stay declared above HEADER and
     * END or they would concatenate null. The key ids come from GraphViewImages constants and must
     * match the data keys written in write.
     */
    private final String HEADER = 
            "<?xml version=" + "\"1.0\"" + " encoding=" + "\"" + ENCODING + "\"" + "?>" + BREAK_LINE +
            "<graphml xmlns=" + "\"http://graphml.graphdrawing.org/xmlns\">"  + BREAK_LINE +
            "<graph edgedefault=\"undirected\">" + BREAK_LINE +
            "<key id=\"" + GraphViewImages.NAME + "\" for=\"node\" attr.name=\"" + GraphViewImages.NAME + "\" attr.type=\"string\"/>" + BREAK_LINE +
            "<key id=\"" + GraphViewImages.COLOR + "\" for=\"node\" attr.name=\"" + GraphViewImages.COLOR + "\" attr.type=\"int\"/>" + BREAK_LINE +
            "<key id=\"" + GraphViewImages.IMAGE + "\" for=\"node\" attr.name=\"" + GraphViewImages.IMAGE + "\" attr.type=\"string\" />" + BREAK_LINE +
            "<key id=\"" + GraphViewImages.ORIGINAL + "\" for=\"node\" attr.name=\"" + GraphViewImages.ORIGINAL + "\" attr.type=\"string\" />" + BREAK_LINE +
            "<key id=\"" + GraphViewImages.TRANSPARENT + "\" for=\"node\" attr.name=\"" + GraphViewImages.TRANSPARENT + "\" attr.type=\"string\" />" + BREAK_LINE +
            "<key id=\"posx\" for=\"node\" attr.name=\"posx\" attr.type=\"double\"/>" + BREAK_LINE +
            "<key id=\"posy\" for=\"node\" attr.name=\"posy\" attr.type=\"double\"/>" + BREAK_LINE +
            "" + BREAK_LINE;
    
    /**
     * This closes the graph and graphml elements opened in HEADER.
     */
    private final String END = 
            "</graph>" + BREAK_LINE + "</graphml>";
    
}
