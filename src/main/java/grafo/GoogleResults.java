/*
 * Holds an image search response as nested objects filled by field name, read back through
 * getResponseData, getResults and getUrl; each toString wraps the next, so printing the root shows
 * every url. isInternetReachable only tests whether a TCP connection to the search host opens.
 */
package grafo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.List;

/**
 * Modelo (Gson) da resposta da busca de imagens: responseData.results[i].url.
 */
public class GoogleResults {

    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }

    public String toString() {
        return "ResponseData[" + responseData + "]";
    }

    public static class ResponseData {
        private List<Result> results;

        public List<Result> getResults() {
            return results;
        }

        public String toString() {
            return "Results[" + results + "]";
        }
    }

    public static class Result {
        private String url;

        public String getUrl() {
            return url;
        }

        public String toString() {
            return "Result[url:" + url + "]";
        }
    }

    /**
     * Verdadeiro quando o servidor da busca de imagens responde em poucos segundos.
     */
    public static boolean isInternetReachable() {
        try {
            Socket socket = new Socket();
            try {
                URL url = new URL(GraphXMLWriter.GOOGLE);
                // Connects to the host of GraphXMLWriter.GOOGLE on its scheme's default port, 443
                // for https; a bad URL, an unknown host or no answer within 3000 ms throws an
                // IOException and gives false.
                socket.connect(new InetSocketAddress(url.getHost(), url.getDefaultPort()), 3000);
                return true;
            } finally {
                socket.close();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
