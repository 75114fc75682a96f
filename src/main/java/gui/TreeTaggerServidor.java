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

import javax.swing.JOptionPane;

public class TreeTaggerServidor
{

 /**
  * Posts the raw body and joins the response lines with no separator. Errors are only printed, so
  * a failed connection returns "" instead of throwing.
  */
 public String acessaUrl(String serverUrl, String post)
 {
   // guardará o resultado
   String urlContent = "";

   try
   {
     // configura e faz a conexao
     URL url = new URL(serverUrl);
     URLConnection conn = url.openConnection();
     conn.setDoOutput(true);
     OutputStreamWriter writer = new OutputStreamWriter( conn.getOutputStream() );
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
         // finaliza conexao, tambem depois de um erro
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

   System.out.println(urlContent);
   return urlContent;

 }


 public ArrayList<String[]> getTagsPortugues(String textToBeTagged, String serverUrl) {
   ArrayList<String[]> palavraETagList = new ArrayList<String[]>();

   try
   {
     // envia os dados para obter resultado
     String tags = acessaUrl(serverUrl, "entrada="+URLEncoder.encode(textToBeTagged, StandardCharsets.UTF_8));

     // troca as tags <br/> por quebras de linha
     tags = tags.replace("<br />", "\n");

     // quebra dados e salva como um vetor
     String[] slinhas = tags.split("\n");

     // para cada linha
     for (int i = 0; i < slinhas.length; i++)
     {
       // Each line is expected as "word tag ...". A line with fewer than two fields throws, and
       // the catch below returns the pairs already collected.
       String[] spalavras = slinhas[i].split(" ");
       // salva palavra e tag de cada linha no vetor
       String[] palavraETag = { spalavras[0], spalavras[1] };
       palavraETagList.add(palavraETag);
     }

     return palavraETagList;
   }
   catch (Exception e)
   {
     System.out.println("Erro no TreeTaggerServidor");
     // acessaUrl swallows network errors and returns "". Splitting that yields [""], and
     // spalavras[1] then throws, so a connection failure surfaces here.
     JOptionPane.showMessageDialog(null, "Não foi possível se conectar ao servidor do Tree Tagger.");
   }
   return palavraETagList;
 }


 /**
  * Same as getTagsPortugues; only the dialog text differs.
  */
 public ArrayList<String[]> getTagsIngles(String textToBeTagged, String serverUrl) {
   ArrayList<String[]> palavraETagList = new ArrayList<String[]>();

   try
   {
     // envia os dados para obter resultado
     String tags = acessaUrl(serverUrl, "entrada="+URLEncoder.encode(textToBeTagged, StandardCharsets.UTF_8));

     // troca as tags <br/> por quebras de linha
     tags = tags.replace("<br />", "\n");

     // quebra dados e salva como um vetor
     String[] slinhas = tags.split("\n");

     // para cada linha
     for (int i = 0; i < slinhas.length; i++)
     {
       String[] spalavras = slinhas[i].split(" ");
       // salva palavra e tag de cada linha no vetor
       String[] palavraETag = { spalavras[0], spalavras[1] };
       palavraETagList.add(palavraETag);
     }

     return palavraETagList;
   }
   catch (Exception e)
   {
     System.out.println("Erro no TreeTaggerServidor");
     JOptionPane.showMessageDialog(null, "No Internet connection");
   }
   return palavraETagList;

 }

}
