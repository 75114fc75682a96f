package conf;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Le um arquivo de configuracoes no formato chave=valor.
 */
public class ConfLoad {

    private Properties propriedades;

    public ConfLoad(InputStream entrada) throws IOException {
        propriedades = new Properties();
        propriedades.load(entrada);
        entrada.close();
    }

    /**
     * Retorna o valor da chave, ou null quando ela nao existe.
     */
    public String getProperty(String chave) {
        return propriedades.getProperty(chave);
    }

}
