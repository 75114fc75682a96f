package gui;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;

import main.Main;

import org.annolab.tt4j.TokenHandler;
import org.annolab.tt4j.TreeTaggerException;
import org.annolab.tt4j.TreeTaggerWrapper;

/**
 * Runs a local TreeTagger and returns {token, POS tag} pairs. Each call returns its own text's
 * pairs.
 */
public class ExecutaTagger
{

	private int contador = 0;

	private String taggedWords[] = null;

	public ArrayList<String[]> tagger(String listaPalavras, boolean ehPortugues) throws IOException, TreeTaggerException
	{
		ArrayList<String[]> listaPalavraETag = new ArrayList<String[]>();
		String idioma = "";

		if (ehPortugues)
		{
			idioma = "pt.par:iso8859-1";
		}
		else
		{
			idioma = "english.par:iso8859-1";
		}

		// Splitting on a single space means consecutive spaces produce empty tokens, which are
		// passed to the tagger as well.
		String[] palavrasSeparadas = listaPalavras.split(" ");
		taggedWords = new String[palavrasSeparadas.length];

		// indica que o tagger esta localizado na pasta TreeTagger
		System.setProperty("treetagger.home", "TreeTagger");

		TreeTaggerWrapper<String> tt = new TreeTaggerWrapper<String>();
		try
		{
			// monta o caminho do modelo independente do sistema operacional
			String pasta = "TreeTagger" + File.separator + "TreeTagger" + File.separator + "TreeTagger" + File.separator + "lib" + File.separator + idioma;
			System.out.println(pasta);

			// The model path is relative to the working directory. The ":iso8859-1" suffix tells
			// tt4j which encoding the model file uses.
			tt.setModel(pasta);

			String path = Main.class.getProtectionDomain().getCodeSource().getLocation().getPath();
			String decodedPath = URLDecoder.decode(path, "UTF-8");
			System.out.println(decodedPath);

			tt.setHandler(new TokenHandler<String>()
			{
				@Override
				public void token(String token, String pos, String lemma)
				{
					// The lemma is dropped; only the token and its tag are kept.
					String[] palavraETag = new String[2];
					palavraETag[0] = token;
					palavraETag[1] = pos;
					listaPalavraETag.add(palavraETag);
					contador++;
				}
			});

			tt.process(Arrays.asList(palavrasSeparadas));
		}
		finally
		{
			// Runs even if process throws, so the external TreeTagger process is always shut down.
			tt.destroy();
		}

		return listaPalavraETag;
	}

	public static class PastaCorrente
	{
		public static String pastaCorrente()
		{
			String caminho = "";
			try
			{
				caminho = PastaCorrente.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath();
				// Drops the leading '/' only before a drive letter and keeps the trailing '/'. Example:
				// "/C:/app/x.jar" becomes "C:/app/", "/opt/app/x.jar" becomes "/opt/app/". If the
				// URI fails to parse, "" is returned.
				caminho = caminho.substring(caminho.matches("/[A-Za-z]:/.*") ? 1 : 0, caminho.lastIndexOf('/') + 1);
			}
			catch (URISyntaxException e)
			{
				e.printStackTrace();
			}
			return caminho;
		}
	}
}
