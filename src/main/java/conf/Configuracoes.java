package conf;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Classe que reune as principais configuracoes do sistema.
 * 
 */
public class Configuracoes {
    
    // Servico de POS-Tagger
    public static final String URLSERVTREETAGGERINGLES = "http://server.example/otics/respostaIngles.php"; 
    public static final String URLSERVTREETAGGERPORTUGUES = "http://server.example/otics/respostaPortugues.php";
    public static final String URLSERVIDORTHESAURUSINGLES = "http://server.example/otics/respostaThesaurus.php";
    
    // Parametros do ixmenia
    public static int IXMENIA_N; 
    public static int IXMENIA_PARTES_TEXTO;
    public static float IXMENIA_COEF_SEMELHANCA;
    public static float IXMENIA_MIN_OCORRENCIAS;
    
    // Parametros do sistema
    public static String SISTEMA_DIRETORIO_DADOS;
    public static String SISTEMA_CHARSET; 
    public static String [] SISTEMA_ARQUIVO_STOP_WORDS; 
    
    public static String SISTEMA_DIRETORIO_PERFIS_CONF;
    
    // Variavel de Controle do tipo de idioma utilizado no Gui.
    public static int IDIOMA = 1; //1 = Português Brasil, 2 = Inglês U.S.A.
    
    //Define o idioma do texto sendo minerado
    public static int idiomaTexto = 1;
    
    // Maior valor de ocorrencia para dos lexemas do Background
    public static int maiorValorOcorrencia = 0;
    
    // Escolha do Tipo de Minerizacao
    public static int tipoMineracao = 0; // 0 = Palavra, 1 = Vetor, 2 = Conceito
    
    // Variavel para o controle da escolha da relacao entre os alunos
    public static int relacaoVizinhos = 0; // 0= Default (Foca em um determinado Nivel de Conhecimento)
                                           // 1= Descendente (Foca em quem tem menos conhecimento)
    
    // Variavel para o controle da escolha da relacao dos Conceito-Professor
    public static int escolhaVizinhos = 0; // 0= Exemplo seria o Nó atual com mais ARCOS
                                           // 1= Exemplo seria o Nó atual com maior PESO
                                           // 2= Exemplo seria o Nó atual que tivesse o mais "pesado" (PESO*NÓS+ARCOS)
    
    // Variavel para definicao do valor minimo de Conceitos Necessario para Sugestão (DEFAULT = 0 = Nenhum Conceito)
    public static int minConceitos = 0;
    
    // Define indice da maior Relacao entre os Nodos em uma Sugestao
    public static int maiorRelacaoEntreNodos = 2;
    
    // Define se carregou grafo simples ou embutido (0 = simples, 1 = embutido)
    public static int grafoCarregado = 0;
    
    public static boolean applet = false; //Define se roda como applet ou não
    public static boolean versaoFull = true; //Define versão de teste do ConRead (true = Full, false = limitada)
    public static boolean habilitaThesaurus = false; //Habilita o thesaurus de maneira correspondente ao idioma
    public static boolean gravarXMLArquivo = true;
    
    /**
     * Construtor default.
     */
    public Configuracoes() {
    }
    
    /**
     * Carrega os dados do arquivo de configuracoes.
     */
    public void carregarConfiguracoes() throws FileNotFoundException, IOException, ExParametroNaoEncontrado {
        
        String strSISTEMA_DIRETORIO_DADOS= null;
        String strSISTEMA_CHARSET = null;
        String strSISTEMA_ARQUIVO_STOP_WORDS= null;
        String strSISTEMA_DIRETORIO_PERFIS_CONF= null;
        
        // The name has no leading slash, so the file is looked up on the classpath next to this
        // class, inside the conf package.
        ConfLoad confLoad = new ConfLoad(this.getClass().getResourceAsStream("configuracoes.txt"));
        
        // Dados do Sistema
        strSISTEMA_DIRETORIO_DADOS =  confLoad.getProperty("SISTEMA.DIRETORIO_DADOS");
        strSISTEMA_CHARSET = confLoad.getProperty("SISTEMA.CHARSET"); 
        strSISTEMA_ARQUIVO_STOP_WORDS = confLoad.getProperty("SISTEMA.ARQUIVO_STOP_WORDS"); 
        strSISTEMA_DIRETORIO_PERFIS_CONF = confLoad.getProperty("SISTEMA.DIRETORIO_PERFIS_CONF"); 
                  
        // Tratamento dos parametros
        if(strSISTEMA_ARQUIVO_STOP_WORDS == null || strSISTEMA_ARQUIVO_STOP_WORDS.length()==0){
            throw(new ExParametroNaoEncontrado("SISTEMA.ARQUIVO_STOP_WORDS"));
        }
        if(strSISTEMA_DIRETORIO_PERFIS_CONF == null || strSISTEMA_DIRETORIO_PERFIS_CONF.length()==0){
            throw(new ExParametroNaoEncontrado("SISTEMA.DIRETORIO_PERFIS_CONF"));
        }
        
        // The default applies only when the key is missing. An empty value is kept as an empty
        // directory name.
        if(strSISTEMA_DIRETORIO_DADOS == null){
            strSISTEMA_DIRETORIO_DADOS = "dados/";
        }
        
        SISTEMA_DIRETORIO_DADOS = strSISTEMA_DIRETORIO_DADOS;
        // The charset is not checked and stays null when the key is absent.
        SISTEMA_CHARSET = strSISTEMA_CHARSET; 
        // The value may list several files separated by spaces. For example, "a.txt b.txt" gives a
        // two-element array. Repeated spaces produce no empty entries, and a value made only of
        // spaces passes the check above but gives an empty array.
        StringTokenizer tkSISTEMA_ARQUIVO_STOP_WORDS = new StringTokenizer(strSISTEMA_ARQUIVO_STOP_WORDS," ");
            // The array is sized from countTokens before any token is consumed, so i never passes
            // its length.
            SISTEMA_ARQUIVO_STOP_WORDS = new String[tkSISTEMA_ARQUIVO_STOP_WORDS.countTokens()];
            int i = 0;
            while(tkSISTEMA_ARQUIVO_STOP_WORDS.countTokens()>0){
                SISTEMA_ARQUIVO_STOP_WORDS[i] = tkSISTEMA_ARQUIVO_STOP_WORDS.nextToken();
                i++;
            }
        SISTEMA_DIRETORIO_PERFIS_CONF = strSISTEMA_DIRETORIO_PERFIS_CONF;
        
        // Parametros do ixmenia
        IXMENIA_N = Integer.parseInt(confLoad.getProperty("IXMENIA.N"));
        IXMENIA_PARTES_TEXTO = Integer.parseInt(confLoad.getProperty("IXMENIA.PARTES_TEXTO"));
        IXMENIA_COEF_SEMELHANCA = Float.parseFloat(confLoad.getProperty("IXMENIA.COEF_SEMELHANCA"));

    }

}
