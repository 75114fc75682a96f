package gui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class ThesaurusInglesServidor
{
  /**
   * Acessa uma página a partir de uma URL, enviando o parâmetro informado.
   *
   * @param serverUrl A url para a qual a requisição deve ser enviada.
   * @param post Parâmetro de envio.
   * @return O conteúdo da página, ou o que foi lido até ocorrer um erro.
   */
  private String acessaUrl(String serverUrl, String post)
  {
    String urlContent = "";

    try
    {

      // configura e faz a conexao
      URL url = new URL(serverUrl);
      URLConnection conn = url.openConnection();
      conn.setDoOutput(true);
      OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream());
      try
      {
        // envia o parâmetro
        writer.write(post);
        writer.flush();

        // le a resposta
        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        try
        {
          String line;
          while ((line = reader.readLine()) != null)
          {
            urlContent += line;
          }
        }
        finally
        {
          reader.close();
        }
      }
      finally
      {
        writer.close();
      }
    }
    catch (MalformedURLException e)
    {
      System.out.println("Erro ao criar URL. Formato inválido.");
    }
    catch (IOException e)
    {
      System.out.println("Erro ao acessar URL.");
    }
    return urlContent;
  }

  /**
   * Recebe string e retorna lista de sinonimos.
   *
   * @param palavra String de entrada.
   * @param serverUrl Url para acessar funcao do servidor.
   * @return Lista de sinonimos.
   */
  public ArrayList<String> ThesaurusIngles(String palavra, String serverUrl) {
    // palavra is encoded, so characters such as '&' or '=' reach the server as they are.
    String post = "entrada="+URLEncoder.encode(palavra, StandardCharsets.UTF_8);

    // envia os dados para obter resultado do tesaurus do ingles
    String sinonimos = acessaUrl(serverUrl, post);

    // retira as tags <br/>
    sinonimos = sinonimos.replace("<br />", "");

    // quebra dados e salva como um vetor de sinonimos
    String[] sinonimosSeparados = sinonimos.split(" ");

    // aloca memoria para o vetor de sinonimos
    ArrayList<String> listaSinonimos = new ArrayList<>();

    // salva resultado no vetor
    for (int i = 0; i < sinonimosSeparados.length; i++)
    {
      // an empty answer (a failed request) or a double space gives no empty synonym
      if (sinonimosSeparados[i].length() > 0) {
        listaSinonimos.add(sinonimosSeparados[i]);
      }
    }
    return listaSinonimos;
  }
}
