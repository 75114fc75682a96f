package conf;

/**
 * Lancada quando um parametro obrigatorio falta no arquivo de configuracoes.
 */
public class ExParametroNaoEncontrado extends Exception {

    private static final long serialVersionUID = 1L;

    public ExParametroNaoEncontrado(String parametro) {
        super("Parametro nao encontrado: " + parametro);
    }

}
