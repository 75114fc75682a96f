package gui;

import conf.Configuracoes;

import grafo.GraphViewImages;
import grafo.OpenGraphAction;

import io.GravarXML;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.ScrollPaneLayout;

import ixmenia.Base;

import sistema.Gerenciador;

/*Main Frame: Usando duas Abas
 * 
 */

public class MainFrameDuasAbas extends JFrame implements ActionListener, MouseListener, WindowListener, KeyListener {

	/**
	 * The frame is its own listener for menus, buttons, tabs and window events. All actions are
	 * dispatched in actionPerformed.
	 */
	private static final long serialVersionUID = 977778742562563647L;

	private JMenuBar barraMenu;

	private JMenu menuArquivo;
	private JMenuItem openGraphButton, menuArquivoImportarTexto, menuArquivoCriarNovaBaseConceitos,
			menuArquivoSalvarBaseConceitos, menuArquivoCarregarBaseConceitos, menuArquivoLimparBaseConceitos,
			menuArquivoSair;

	private JMenu menuAjuda;
	private JMenuItem menuAjudaVersao, menuAjudaSobre;

	private JMenu menuIdioma;
	private JMenuItem idiomaPortugues, idiomaIngles;

	private JMenu menuConfiguracoes;
	private JMenu menuTipoMineracao;
	private JMenuItem menuMineracaoPequena, menuMineracaoMedia, menuMineracaoGrande;

	private JMenu menuStopWords;
	private JMenuItem menuAdicionarStopWord, menuSubstituirStopWord, menuDefaultStopWord;

	private JMenu menuGrafo;
	protected JCheckBoxMenuItem operacaointersecao, operacaoUniao, operacaoDiferenca, operacaoOutras, useThesaurus;

	private ArrayList<String> wordsToBeRemovedWithTreetagger;

    ArrayList<String> tagsToBeRemoved;

	private JMenuItem menuSelecionarfrequencia;
	private Font fonteDefault;
	private Font menuNovaFonte;

	private JPanel painelCentral;
	private JTabbedPane abas;
	private JPanel painelMineracao;
	private JPanel painelAdicionaTexto;
	private JPanel painelRemoveTexto;
	private JPanel painelMineracaoExtra;
	private JPanel painelOperacoes;

	private JTextArea texto;
	private JTextArea textoExtra;
	
	private JButton btLimparTexto;

	private boolean foco = false;
	private JButton btMinerarConceitos;

	private JPanel painelExterno;

	private Container container;

	private JFileChooser seletorArquivo;
	private JFileChooser fcArquivoListaStopWords;

	private boolean adicionarStopWords = false;
	private boolean substituirStopWords = false;

	private JTextField txtListaStopWords;
	private String arquivoListaStopWords;

	// Instâncias usadas para formar o conjunto de classes utilizadas no
	// programa
	private Gerenciador gerenciador;

	/**
	 * 2 selects English texts, and the menus and dialogs treat any other value as Portuguese. Kept
	 * in step with Configuracoes.IDIOMA when the language menu is used.
	 */
	private int idioma;
	/**
	 * Stays 0 until the user enters a value above 1. It is passed to every extraction.
	 */
	private int freqMinima = 0;

	private JButton btAdicionaTexto;

	/**
	 * True while the tab added by AddTabs is shown; the add button then removes it.
	 */
	private boolean operacao = false;

	private Checkbox cbImagens;
	private Checkbox cbComparacao;

	private JDialog espera;
	private JLabel textoEspera;

	private ArrayList<String> lessFrequencySynonyms;

	/**
	 * Mines the second text and is rebuilt after each run.
	 */
	private Gerenciador gerenciador2 = new Gerenciador();

	/**
	 * Builds the menus, the waiting dialog and the text tabs, then applies the language from
	 * Configuracoes.IDIOMA. The frame is visible before the constructor returns.
	 */
	public MainFrameDuasAbas(Gerenciador gerenciador) {
		super("SOBEK");
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/gui/imagens/sobek.jpg")));

		idioma = Configuracoes.IDIOMA;
		// The manager passed in is used only until the first extraction, which replaces it.
		this.gerenciador = gerenciador;

		this.addWindowListener(this);
		container = getContentPane();
		setLocation(100, 50);// se não configurar aparecerá no canto superior
								// esquerdo da tela

		// dimensão mínima é 800x600, caso a máquina tenha dimensões menores a
		// tela poderá sofrer sobreposição de janela em virtude do ajuste de
		// dimensões
		this.setMinimumSize(new Dimension(800, 600));
		// Starting at the minimum keeps the frame at 800x600 until the user resizes it.
		this.setSize(this.getMinimumSize());

		// layout (BorderLayout = N,S,E,W,C) -> N,S tamanho de altura, E,W tamanho de largura, C espaço central
		this.setLayout(new BorderLayout());

		painelExterno = new JPanel();
		GridBagLayout lyPainelExterno = new GridBagLayout();
		GridBagConstraints ctPainelExterno = new GridBagConstraints();
		painelExterno.setLayout(lyPainelExterno);

		// Monta a barra de menu

		// Fonte em negrito e itálico para destacar a opção de número de
		// conceitos selecionada, alterando a fonte default do menu.
		menuNovaFonte = new Font("Arial", Font.BOLD | Font.ITALIC, 14);

		// cria a barra de menu
		barraMenu = new JMenuBar();

		// cria o menu Arquivo
		menuArquivo = new JMenu("File");
		menuArquivo.setMnemonic('A');

		menuArquivoImportarTexto = new JMenuItem("Import Text");
		menuArquivoImportarTexto.addActionListener(this);

		openGraphButton = new JMenuItem("Open Graph");
		openGraphButton.addActionListener(this);

		menuArquivoCriarNovaBaseConceitos = new JMenuItem("Create new concept base");
		menuArquivoCriarNovaBaseConceitos.addActionListener(this);

		menuArquivoSalvarBaseConceitos = new JMenuItem("Save concept base");
		menuArquivoSalvarBaseConceitos.addActionListener(this);

		menuArquivoCarregarBaseConceitos = new JMenuItem("Load concept base");
		menuArquivoCarregarBaseConceitos.addActionListener(this);

		menuArquivoLimparBaseConceitos = new JMenuItem("Clear concept base");
		menuArquivoLimparBaseConceitos.addActionListener(this);

		menuArquivo.add(menuArquivoImportarTexto);
		menuArquivo.add(openGraphButton);
		menuArquivo.addSeparator();
		menuArquivo.add(menuArquivoCriarNovaBaseConceitos);
		menuArquivo.add(menuArquivoSalvarBaseConceitos);
		menuArquivo.add(menuArquivoCarregarBaseConceitos);
		menuArquivo.add(menuArquivoLimparBaseConceitos);

		// cria o menu Ajuda
		menuAjuda = new JMenu("Help");
		menuAjuda.setMnemonic('j');
		menuAjudaVersao = new JMenuItem("Version");
		menuAjudaVersao.setMnemonic('V');
		menuAjudaVersao.addActionListener(this);
		menuAjudaSobre = new JMenuItem("About");
		menuAjudaSobre.setMnemonic('S');
		menuAjudaSobre.addActionListener(this);
		menuAjuda.add(menuAjudaVersao);
		menuAjuda.addSeparator();
		menuAjuda.add(menuAjudaSobre);

		menuIdioma = new JMenu("Idioma/Language");

		idiomaPortugues = new JMenuItem("Português");
		idiomaPortugues.addActionListener(this);
		idiomaIngles = new JMenuItem("English");
		idiomaIngles.addActionListener(this);

		menuIdioma.add(idiomaPortugues);
		menuIdioma.add(idiomaIngles);

		menuConfiguracoes = new JMenu("Configurações");
		menuSelecionarfrequencia = new JMenuItem("Selecionar a frequêencia mínima");
		menuSelecionarfrequencia.addActionListener(this);
		menuTipoMineracao = new JMenu("Número médio de conceitos");
		menuMineracaoPequena = new JMenuItem("15 conceitos");
		// The default font must be read before the bold one is set, because the two unselected
		// sizes are reset to it.
		fonteDefault = menuMineracaoPequena.getFont();
		menuMineracaoPequena.setFont(menuNovaFonte);
		menuMineracaoPequena.addActionListener(this);
		menuMineracaoMedia = new JMenuItem("30 conceitos");
		menuMineracaoMedia.addActionListener(this);
		menuMineracaoGrande = new JMenuItem("50 conceitos");
		menuMineracaoGrande.addActionListener(this);

		menuTipoMineracao.add(menuMineracaoPequena);
		menuTipoMineracao.add(menuMineracaoMedia);
		menuTipoMineracao.add(menuMineracaoGrande);

		arquivoListaStopWords = null;
		// A separate chooser for stop-word lists, so its folder and selection mode do not affect
		// the main chooser.
		fcArquivoListaStopWords = new JFileChooser(".");
		fcArquivoListaStopWords.setDialogType(JFileChooser.OPEN_DIALOG);
		txtListaStopWords = new JTextField();

		// parte stopWords

		menuStopWords = new JMenu("Stop Words");
		menuAdicionarStopWord = new JMenuItem("Adicionar StopWords");
		menuAdicionarStopWord.addActionListener(this);
		menuSubstituirStopWord = new JMenuItem("Substituir StopWords");
		menuSubstituirStopWord.addActionListener(this);
		menuDefaultStopWord = new JMenuItem("StopWords Padrão");
		menuDefaultStopWord.addActionListener(this);
		menuStopWords.add(menuDefaultStopWord);
		menuStopWords.add(menuAdicionarStopWord);
		menuStopWords.add(menuSubstituirStopWord);

		// Use Thesaurus.
		useThesaurus = new JCheckBoxMenuItem("Use Theusaurus");
		useThesaurus.addActionListener(this);

		menuConfiguracoes.add(menuTipoMineracao);

		menuConfiguracoes.add(menuStopWords);
		menuConfiguracoes.add(menuSelecionarfrequencia);
		menuConfiguracoes.add(useThesaurus);

		menuGrafo = new JMenu("Operação de Grafos");

		operacaoDiferenca = new JCheckBoxMenuItem("Diferença de Grafos");
		operacaoDiferenca.addActionListener(this);

		operacaoUniao = new JCheckBoxMenuItem("União de Grafos");
		operacaoUniao.addActionListener(this);

		operacaointersecao = new JCheckBoxMenuItem("Interseção de Grafos");
		operacaointersecao.addActionListener(this);

		operacaoOutras = new JCheckBoxMenuItem("Aguardando Outra Operação");
		operacaoOutras.addActionListener(this);

		menuGrafo.add(operacaoUniao);
		menuGrafo.add(operacaoDiferenca);
		menuGrafo.add(operacaointersecao);

		// Adiciona o menu na barra
		barraMenu.add(menuArquivo);
		barraMenu.add(menuAjuda);
		barraMenu.add(menuIdioma);
		barraMenu.add(menuConfiguracoes);
		barraMenu.add(menuGrafo);

		// configura a barra
		this.setJMenuBar(barraMenu);

		// cria uma janela para aguardar processamento de texto.

		double largura = (getLocation().x + (getWidth() / 2.5));
		double altura = (getLocation().y + (getHeight() / 2.5));

		espera = new JDialog(this, false);
		textoEspera = new JLabel();

		espera.setLayout(new BorderLayout());
		textoEspera.setFont(new Font("Serif", Font.BOLD, 16));
		// Initial size only. Each extraction resizes it to 400x120 or 300x80 to fit its message.
		espera.setSize(570, 300);
		espera.setLocation((int) largura, (int) altura);
		espera.getContentPane().add(textoEspera, BorderLayout.CENTER);

		// 1) Criação e composição da interface

		// cria o painel central que dará lugar às abas de interação
		painelCentral = new JPanel();
		painelCentral.setLayout(new BorderLayout());

		// Componentes da guia 1
		// O JTabbedPane permite ao usuário navegar entre os painéis clicando em
		// um componente inter visual (tabulação).
		abas = new JTabbedPane();

		painelMineracao = new JPanel();

		painelMineracao.setBackground(Color.lightGray);
		GridBagLayout lyPainelMineracao = new GridBagLayout();
		GridBagConstraints ctPainelMineracao = new GridBagConstraints();
		painelMineracao.setLayout(lyPainelMineracao);

		// cria o painel para entrada de textos (caixa de texto onde o usuário
		// vai digitar o texto)
		// prepara a caixa de texto onde o usuário vai digitar o texto
		// (painel a ser colocado dentro do JScrollPane scrollPaneEscrita)
		// JTextArea (componente caixa de texto)
		// A textArea é usada para digitar textos não formatados (como bloco de
		// notas ou do prompt)
		JScrollPane scrollPaneEscrita = new JScrollPane();

		// Cria objeto com parâmetros que serão passados para JScrollPane
		ScrollPaneLayout layoutScrollPaneEscrita = new ScrollPaneLayout();
		// Nunca apresenta barra de rolagem horizontal
		layoutScrollPaneEscrita.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		// Apresenta a barra de rolagem vertical somente quando o tamanho do
		// texto ultrapassa a área visível do JScrollPane
		layoutScrollPaneEscrita.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		// Atribui o componente de layout à barra de rolagem
		scrollPaneEscrita.setLayout(layoutScrollPaneEscrita);

		// Cria o componente de entrada de textos (caixa de texto)
		texto = new JTextArea();
		// Permite a entrada de texto (ao clicar no campo e digitar)
		texto.setEditable(true);
		// Número de linhas (rows) visível ao usuário
		texto.setRows(15);
		// Permite que o componente de texto receba o foco
		texto.setFocusable(true);
		// Quebra de linha assim que ele atinja a borda do componente
		texto.setLineWrap(true);
		Font fonte = new Font("Arial", Font.PLAIN, 14);
		texto.setFont(fonte);
		scrollPaneEscrita.getViewport().add(texto);

		// Componentes da extração de conceitos
		btLimparTexto = new JButton("Limpar Texto");
		btLimparTexto.addActionListener(this);

		// Ícone do butão de extrair conceitos
		ImageIcon iconBtMinerarConceitos = new ImageIcon(
				Toolkit.getDefaultToolkit().getImage(getClass().getResource("/gui/imagens/grafo.png")));
		btMinerarConceitos = new JButton("Extract Concepts", iconBtMinerarConceitos);
		btMinerarConceitos.addActionListener(this);
		btMinerarConceitos.setToolTipText("Extract concepts to base only");

		// Ícone do butão de adicionar aba de texto
		ImageIcon iconBtAdicionaTexto = new ImageIcon(
				Toolkit.getDefaultToolkit().getImage(getClass().getResource("/gui/imagens/mais.png")));
		btAdicionaTexto = new JButton(iconBtAdicionaTexto);
		btAdicionaTexto.addActionListener(this);

		// ==== INICIALIZAÇÃO DE COMPONENTES ====

		// aba 1
		// Linha 0, coluna 0, ocupando 2 colunas
		ctPainelMineracao.fill = GridBagConstraints.BOTH;
		ctPainelMineracao.weightx = 1.0;
		// The scroll pane is the panel's only component, so any positive weight gives it all extra
		// space.
		ctPainelMineracao.weighty = 0.85f;
		ctPainelMineracao.gridx = 0;
		ctPainelMineracao.gridy = 0;
		ctPainelMineracao.gridwidth = 2;
		ctPainelMineracao.insets = new Insets(5, 5, 5, 5);
		ctPainelMineracao.anchor = GridBagConstraints.NORTH;
		lyPainelMineracao.setConstraints(scrollPaneEscrita, ctPainelMineracao);
		// Adiciona o JScrollPane scrollPaneEscrita ao JPanel painelMineracao
		painelMineracao.add(scrollPaneEscrita);

		// aba 2
		painelMineracaoExtra = new JPanel();

		painelMineracaoExtra.setBackground(Color.lightGray);
		GridBagLayout lypainelMineracaoExtra = new GridBagLayout();
		GridBagConstraints ctpainelMineracaoExtra = new GridBagConstraints();
		painelMineracaoExtra.setLayout(lypainelMineracaoExtra);

		JScrollPane scrollPaneEscritaExtra = new JScrollPane();

		// Cria objeto com parâmetros que serão passados para JScrollPane
		ScrollPaneLayout layoutScrollPaneEscritaExtra = new ScrollPaneLayout();
		// Nunca apresenta barra de rolagem horizontal
		layoutScrollPaneEscritaExtra.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		// Apresenta a barra de rolagem vertical somente quando o tamanho do
		// texto ultrapassa a área visível do JScrollPane
		layoutScrollPaneEscritaExtra.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		// Atribui o componente de layout à barra de rolagem
		scrollPaneEscritaExtra.setLayout(layoutScrollPaneEscritaExtra);

		// Cria o componente de entrada de textos (caixa de texto)
		textoExtra = new JTextArea();
		// Permite a entrada de texto (ao clicar no campo e digitar)
		textoExtra.setEditable(true);
		// Número de linhas (rows) visível ao usuário
		textoExtra.setRows(15);
		// Permite que o componente de texto receba o foco
		textoExtra.setFocusable(true);
		// Quebra de linha assim que ele atinja a borda do componente
		textoExtra.setLineWrap(true);
		textoExtra.setFont(fonte);
		scrollPaneEscritaExtra.getViewport().add(textoExtra);

		// aba 2
		// Linha 0, coluna 0, ocupando 2 colunas
		ctpainelMineracaoExtra.fill = GridBagConstraints.BOTH;
		ctpainelMineracaoExtra.weightx = 1.0;
		ctpainelMineracaoExtra.weighty = 0.85f;
		ctpainelMineracaoExtra.gridx = 0;
		ctpainelMineracaoExtra.gridy = 0;
		ctpainelMineracaoExtra.gridwidth = 2;
		ctpainelMineracaoExtra.insets = new Insets(5, 5, 5, 5);
		ctpainelMineracaoExtra.anchor = GridBagConstraints.NORTH;
		lypainelMineracaoExtra.setConstraints(scrollPaneEscritaExtra, ctpainelMineracaoExtra);
		// Adiciona o JScrollPane scrollPaneEscritaExtra ao JPanel painelMineracaoExtra
		painelMineracaoExtra.add(scrollPaneEscritaExtra);
		
		// ==== ADIÇÃO DE COMPONENTES ====

		// No painel principal adiciona
		// (1) o painel central tomando todo o espaço possível dentro do painel
		// principal
		ctPainelExterno.fill = GridBagConstraints.BOTH;
		ctPainelExterno.weightx = 1.0;
		// GridBagLayout takes each row's weight as the largest weight in that row. Row 0 gets 1.0
		// and rows 1 and 2 get 0.1 each, so extra height is split 1.0 : 0.1 : 0.1 and the tabs
		// receive about 83 percent of it.
		ctPainelExterno.weighty = 1.0;
		ctPainelExterno.gridx = 0;
		ctPainelExterno.gridy = 0;
		ctPainelExterno.gridwidth = 2;
		ctPainelExterno.anchor = GridBagConstraints.CENTER;
		lyPainelExterno.setConstraints(painelCentral, ctPainelExterno);
		painelExterno.add(painelCentral);
		// (2)
		ctPainelExterno.fill = GridBagConstraints.NONE;
		ctPainelExterno.weightx = 0;
		ctPainelExterno.weighty = 0;
		// Column 3 puts the add-tab button to the right of the tabs, and column 2 holds no
		// component and takes no width. Row 1 holds the clear and extract buttons, row 2 the two
		// checkboxes.
		ctPainelExterno.gridx = 3;
		ctPainelExterno.gridy = 0;
		ctPainelExterno.gridheight = 1;
		ctPainelExterno.gridwidth = 1;
		ctPainelExterno.anchor = GridBagConstraints.NORTH;
		lyPainelExterno.setConstraints(btAdicionaTexto, ctPainelExterno);
		painelExterno.add(btAdicionaTexto);
		// (2)
		ctPainelExterno.fill = GridBagConstraints.NONE;
		ctPainelExterno.weightx = 0.1f;
		ctPainelExterno.weighty = 0.1f;
		ctPainelExterno.gridx = 0;
		ctPainelExterno.gridy = 1;
		ctPainelExterno.gridheight = 1;
		ctPainelExterno.gridwidth = 1;
		ctPainelExterno.anchor = GridBagConstraints.CENTER;
		lyPainelExterno.setConstraints(btLimparTexto, ctPainelExterno);
		painelExterno.add(btLimparTexto);
		// (2)
		cbComparacao = new Checkbox("Comparar com texto?");
		ctPainelExterno.fill = GridBagConstraints.NONE;
		ctPainelExterno.weightx = 0.1f;
		ctPainelExterno.weighty = 0.1f;
		ctPainelExterno.gridx = 0;
		ctPainelExterno.gridy = 2;
		ctPainelExterno.gridheight = 1;
		ctPainelExterno.gridwidth = 1;
		ctPainelExterno.anchor = GridBagConstraints.CENTER;
		lyPainelExterno.setConstraints(cbComparacao, ctPainelExterno);
		painelExterno.add(cbComparacao);
		
		// (2)
		// Os dois primeiros parâmetros definem o posicionamento (linha/coluna)
		// de acordo com o conjunto de linhas/colunas exibidos por meio do
		// GridBagLayout
		// Os dois segundos parâmetros definem peso para as linha e coluna
		// respectivamente, definindo quanto do espaço livre (sobrando por causa
		// da redimensionar) será atribuido ao container.
		// Os dois terceiros parâmetros definem o posicionamento dentro da
		// coluna/linha em caso de que não possua tamanho suficiente para ser
		// exibido por completo.
		ctPainelExterno.fill = GridBagConstraints.NONE;
		ctPainelExterno.weightx = 0.1f;
		ctPainelExterno.weighty = 0.1f;
		ctPainelExterno.gridx = 1;
		ctPainelExterno.gridy = 1;
		ctPainelExterno.gridheight = 1;
		ctPainelExterno.gridwidth = 1;
		ctPainelExterno.anchor = GridBagConstraints.CENTER;
		lyPainelExterno.setConstraints(btMinerarConceitos, ctPainelExterno);
		painelExterno.add(btMinerarConceitos);
		
		// (2)
		cbImagens = new Checkbox("Utilizar imagens junto ao grafo?");
		ctPainelExterno.fill = GridBagConstraints.NONE;
		ctPainelExterno.weightx = 0.1f;
		ctPainelExterno.weighty = 0.1f;
		ctPainelExterno.gridx = 1;
		ctPainelExterno.gridy = 2;
		ctPainelExterno.gridheight = 1;
		ctPainelExterno.gridwidth = 1;
		ctPainelExterno.anchor = GridBagConstraints.CENTER;
		lyPainelExterno.setConstraints(cbImagens, ctPainelExterno);
		painelExterno.add(cbImagens);
		
		// 2] Adiciona as abas ao JTabbedPane
		// Exibe a guia 1
		abas.addMouseListener(this);
		abas.addTab(".:: TEXTO - A ::.", painelMineracao);

		if (Configuracoes.IDIOMA == 2) {
			abas.addTab(".:: TEXT - A ::.", painelMineracao);
			abas.addTab(".:: TEXT - A ::.", painelMineracaoExtra);
		} else {
			abas.addTab(".:: TEXTO - A ::.", painelMineracao);
		}
		abas.setSelectedIndex(0);

		painelCentral.add(abas);

		// 3] Adiciona o JPanel painelExterno com todo o seu conteúdo ao JFrame
		container.add(painelExterno);

		// 4] Cria o seletor de arquivos
		seletorArquivo = new JFileChooser(".");
		seletorArquivo.setDialogType(JFileChooser.OPEN_DIALOG);

		// Labels set above are overwritten here with the selected language's texts.
		if (idioma == 2) {
			this.LinguaInglesa();
		} else {
			this.LinguaPortuguesa();
		}
		// 5] Torna a tela visível
		this.setVisible(true);
	}

	/**
	 * Every action runs on the event thread, so mining and graph opening block the window until
	 * they return. Sources are matched by identity against the frame's own components.
	 */
	public void actionPerformed(ActionEvent evento) {
		Object source = evento.getSource();
		ArrayList<String> resultado;

		// The same button toggles the second text tab. With operacao false the tab is absent and
		// gets added; with operacao true it is present and gets removed.
		if (source.equals(btAdicionaTexto)) {
			if (!operacao) {
				this.AddTabs();
			} else {
				this.RemoveTabs();
			}
		}
		if (source.equals(menuArquivoCriarNovaBaseConceitos)) {

			/*
			 * Este procedimento permite ao usuário criar uma base de conceitos com
			 * base nos arquivos especificados. A escolha dos arquivos é feita através
			 * de um seletor de arquivos.
			 */
			// Habilita o modo de seleção múltipla ("ctrl" ou "shift")
			seletorArquivo.setMultiSelectionEnabled(true);

			// Define o título que vai aparecer
			if (idioma == 2) {
				seletorArquivo.setDialogTitle("CREATE NEW CONCEPT BASE");
			} else {
				seletorArquivo.setDialogTitle("CRIAR BASE DE CONCEITOS");
			}
			// Multi-selection is on only for this action and is turned off below. The same chooser
			// is reused by save, load and import, which each take a single file.
			int escolha = seletorArquivo.showOpenDialog(this); // mostra a janela de abrir

			// Verifica se o usuário escolheu um arquivo
			if (escolha == JFileChooser.APPROVE_OPTION) {
				// recebe os arquivos selecionados
				File[] arquivosSelecionados = seletorArquivo.getSelectedFiles();
				ArrayList<String> listaArquivos = new ArrayList<String>();

				// converte Files em ArrayList<String>
				for (int i = 0; i < arquivosSelecionados.length; i++) {
					// Absolute paths keep the list independent of the current directory.
					listaArquivos.add(arquivosSelecionados[i].getAbsolutePath());					
				}
				gerenciador.gerarBaseConceitosArquivos(listaArquivos);
				
				// Index 1 is selected only when a second tab is present, as after AddTabs.
				if (abas.getTabCount() > 1) {
					abas.setSelectedIndex(1);
				}
			}
			
			// desabilita o modo múltiplo
			seletorArquivo.setMultiSelectionEnabled(false);
			
		} else if (source.equals(menuArquivoSalvarBaseConceitos)) {

			/*
			 * Este procedimento permite ao usuário salvar uma base de conceitos. As
			 * informações do endereço do arquivo a ser salvo serão escolhidas através
			 * de uma janela de seleção de arquivos.
			 */
			// Define o título que vai aparecer
			if (idioma == 2) {
				seletorArquivo.setDialogTitle("SAVE CONCEPT BASE");
			} else {
				seletorArquivo.setDialogTitle("SALVAR BASE DE CONCEITOS");
			}

			int escolha = seletorArquivo.showSaveDialog(this); // mostra a janela de salvar

			// Verifica se o usuário escolheu um arquivo
			if (escolha == JFileChooser.APPROVE_OPTION) {
				String enderecoArquivo = seletorArquivo.getSelectedFile().getAbsolutePath();
				// recebe o arquivo selecionado
				gerenciador.salvarBaseConceitos(enderecoArquivo);
			}

		} else if (source.equals(menuArquivoCarregarBaseConceitos)) {

			/*
			 * Este procedimento permite ao usuário carregar uma base de conceitos. Ele
			 * recebe como parâmetros o endereço do arquivo lido do sistema
			 * operacional através de uma janela de seleção de arquivos.
			 */

			// Define o título que vai aparecer
			if (idioma == 2) {
				seletorArquivo.setDialogTitle("LOAD CONCEPT BASE");
			} else {
				seletorArquivo.setDialogTitle("CARREGAR BASE DE CONCEITOS");
			}

			int escolha = seletorArquivo.showOpenDialog(this); // mostra a janela de abrir

			// Verifica se o usuário escolheu um arquivo
			if (escolha == JFileChooser.APPROVE_OPTION) {
				String enderecoArquivo = seletorArquivo.getSelectedFile().getAbsolutePath();
				// recebe o arquivo selecionado
				gerenciador.carregarBaseConceitos(enderecoArquivo);
				if (abas.getTabCount() > 1) {
					abas.setSelectedIndex(1);
				}
			}

		} else if (source.equals(menuArquivoLimparBaseConceitos)) {

			/*
			 * Este procedimento permite ao usuário limpar a memória da ferramenta
			 * em relação à base de conceitos atualmente carregada.
			 */

			// Antes de realizar a limpeza da base de conceitos, mostra uma janela de
			// confirmação
			int resposta = 0;
			if (idioma == 2) {
				resposta = JOptionPane.showConfirmDialog(this, "DO YOU REALLY WANT TO CLEAR THE CONCEPT BASE?",
						"CONFIRMATION", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			} else {
				resposta = JOptionPane.showConfirmDialog(this, "DESEJA REALMENTE LIMPAR A BASE DE CONCEITOS?",
						"CONFIRMACAO", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			}

			if (resposta == JOptionPane.YES_OPTION) {
				if (idioma == 2) {
					System.out.println("WAITING...");
				} else {
					System.out.println("LIMPANDO BASE DE CONCEITOS");
				}
				gerenciador.limparBaseConceitos();
			}

		} else if (source.equals(menuArquivoImportarTexto)) {
			/*
			 * Este procedimento permite ao usuário carregar um arquivo para ser
			 * minerado. O arquivo é escolhido através de uma janela de seleção de
			 * arquivos e seu conteúdo é adicionado à aba selecionada.
			 */

			// Define o título que vai aparecer
			if (idioma == 2) {
				seletorArquivo.setDialogTitle("Select File");
			} else {
				seletorArquivo.setDialogTitle("MINERAR ARQUIVO");
			}
			
			int escolha = seletorArquivo.showOpenDialog(this); // mostra a janela de abrir
			// Verifica se o usuário escolheu um arquivo
			if (escolha == JFileChooser.APPROVE_OPTION) {
				String enderecoArquivo = seletorArquivo.getSelectedFile().getAbsolutePath();
				ArrayList<String> linhasArquivo = null;
				try {
					linhasArquivo = gerenciador.carregarArquivo(enderecoArquivo);
				} catch (FileNotFoundException fnfE) {
					/*
					 * Trata uma exceção caso o arquivo não seja encontrado.
					 */
					if (idioma == 2) {
						JOptionPane.showMessageDialog(null, "FILE NOT FOUND.", ".:: ERROR ::.", JOptionPane.ERROR_MESSAGE);
					} else {
						JOptionPane.showMessageDialog(null, "ARQUIVO DE NAO ENCONTRADO.", ".:: ERRO AO CARREGAR ::.",
								JOptionPane.ERROR_MESSAGE);
					}
				} catch (IOException ioE) {
					/*
					 * Trata uma exceção caso ocorra algum erro de leitura do arquivo indicado.
					 */
					if (idioma == 2) {
						JOptionPane.showMessageDialog(null, "ERROR WHILE LOADING THE FILE.", ".:: ERROR ::.", JOptionPane.ERROR_MESSAGE);
					} else {
						JOptionPane.showMessageDialog(null, "ERRO AO CARREGAR.", ".:: ERRO AO CARREGAR ::.",
								JOptionPane.ERROR_MESSAGE);
					}
				}
				// linhasArquivo stays null after a read error, so nothing is appended. Otherwise
				// lines are added after the text already there, not replacing it, with no
				// separator added between them.
				if (linhasArquivo != null) {
					// Index 0 is the first text area, and any other selected index goes to the
					// second one. The clear button uses the same rule.
					if (abas.getSelectedIndex() == 0) {
						// Primeira aba
						for (int i = 0; i < linhasArquivo.size(); i++) {
							texto.append(linhasArquivo.get(i));
						}

						String strTexto = texto.getText();
						// The check covers the whole area, so an empty file only warns when the
						// area was already empty.
						if (strTexto.length() == 0) {
							if (idioma == 2) {
								JOptionPane.showMessageDialog(this, "EMPTY TEXT!", ".:: WARNING ::.", JOptionPane.WARNING_MESSAGE);
							} else {
								JOptionPane.showMessageDialog(this, "TEXTO VAZIO!", ".:: AVISO ::.", JOptionPane.WARNING_MESSAGE);
							}
							texto.requestFocus();
						}
					} else {
						// Segunda aba
						for (int i = 0; i < linhasArquivo.size(); i++) {
							textoExtra.append(linhasArquivo.get(i));
						}

						String strTexto = textoExtra.getText();
						if (strTexto.length() == 0) {
							if (idioma == 2) {
								JOptionPane.showMessageDialog(this, "EMPTY TEXT!", ".:: WARNING ::.", JOptionPane.WARNING_MESSAGE);
							} else {
								JOptionPane.showMessageDialog(this, "TEXTO VAZIO!", ".:: AVISO ::.", JOptionPane.WARNING_MESSAGE);
							}
							textoExtra.requestFocus();
						}
					}
				}
			}

		} else if (source.equals(openGraphButton)) {
			
			// The handler blocks while the graph opens. The dialog is therefore shown and painted
			// directly first, and hidden once open returns.
			this.espera.setVisible(true);
			this.espera.update(espera.getGraphics());
			
			OpenGraphAction openGraph = new OpenGraphAction(null);
			
			openGraph.open(this.cbImagens.getState());
			
			this.espera.setVisible(false);

		} else if (source.equals(menuArquivoSair)) {

			if (idioma == 2) {
				System.out.println("GoodBye");
			} else {
				System.out.println("FECHANDO PELO MENU ARQUIVO");
			}
			System.exit(0);

		} else if (source.equals(menuAjudaVersao)) {
			/*
			 * Este procedimento exibe na tela uma janela com a versão do sistema.
			 */
			if (idioma == 2) {
				JOptionPane.showMessageDialog(this, "Version 2.7 ", ".:: Version ::.", JOptionPane.WARNING_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(this, "Versão 2.7", ".:: Versão ::.",
						JOptionPane.WARNING_MESSAGE);
			}
		} else if (source.equals(menuAjudaSobre)) {
			/*
			 * Este procedimento exibe na tela uma janela com as informações sobre
			 * esta ferramenta.
			 */
			new Sobre(idioma);
		} else if (source.equals(idiomaPortugues)) {
			if (idioma != 1) {
				// Texts switch only on a real change. Configuracoes.IDIOMA is updated too, so code
				// reading the global sees the new language.
				this.LinguaPortuguesa();
				Configuracoes.IDIOMA = 1;
				idioma = 1;
			}
		} else if (source.equals(idiomaIngles)) {
			if (idioma != 2) {
				this.LinguaInglesa();
				Configuracoes.IDIOMA = 2;
				idioma = 2;
			}
		} else if (source.equals(menuAdicionarStopWord)) {

			// 5) menu de StopWords
			/*
			 * Este procedimento permite ao usuário carregar um arquivo para adicionar
			 * stop words. O arquivo que será lido é escolhido por meio de uma janela
			 * de seleção de arquivos.
			 */

			// Habilita a seleção única de arquivos
			fcArquivoListaStopWords.setMultiSelectionEnabled(false);

			// Define o título que vai aparecer
			if (idioma == 2) {
				fcArquivoListaStopWords.setDialogTitle("STOP WORDS FILE");
			} else {
				fcArquivoListaStopWords.setDialogTitle("ARQUIVO DE STOP WORDS");
			}

			int escolha = fcArquivoListaStopWords.showOpenDialog(this); // mostra
																		// a
																		// janela

			// Verifica se o usuário escolheu um arquivo
			if (escolha == JFileChooser.APPROVE_OPTION) {
				File arquivo = fcArquivoListaStopWords.getSelectedFile();
				txtListaStopWords.setText(arquivo.getAbsolutePath());
				arquivoListaStopWords = txtListaStopWords.getText();

			}

			// arquivoListaStopWords keeps the last chosen path. Cancelling the chooser still
			// switches to add mode once any file was picked earlier; the path is null only until
			// the first file is chosen.
			if (arquivoListaStopWords != null) {
				adicionarStopWords = true;
				substituirStopWords = false;
			}

		} else if (source.equals(menuSubstituirStopWord)) {

			/*
			 * Este procedimento permite ao usuário carregar um arquivo para substituir
			 * as stop words. O arquivo que será lido é escolhido por meio de uma
			 * janela de seleção de arquivos.
			 */

			// Habilita a seleção única de arquivos
			fcArquivoListaStopWords.setMultiSelectionEnabled(false);

			// Define o título que vai aparecer
			if (idioma == 2) {
				fcArquivoListaStopWords.setDialogTitle("STOP WORDS FILE");
			} else {
				fcArquivoListaStopWords.setDialogTitle("ARQUIVO DE STOP WORDS");
			}

			int escolha = fcArquivoListaStopWords.showOpenDialog(this); // mostra
																		// a
																		// janela

			// Verifica se o usuário escolheu um arquivo
			if (escolha == JFileChooser.APPROVE_OPTION) {
				File arquivo = fcArquivoListaStopWords.getSelectedFile();
				txtListaStopWords.setText(arquivo.getAbsolutePath());
				arquivoListaStopWords = txtListaStopWords.getText();

			}

			// Replace mode sets both flags. At extraction substituirStopWords is tested first, so
			// adicionarStopWords is not consulted while it is true.
			if (arquivoListaStopWords != null) {
				adicionarStopWords = true;
				substituirStopWords = true;
			}

		} else if (source.equals(menuDefaultStopWord)) {
			// Back to the built-in list. The stored file path is kept for a later add or replace.
			adicionarStopWords = false;
			substituirStopWords = false;

		} else if (source.equals(menuMineracaoPequena)) {

			/*
			 * Essas opções são responsáveis por alterar o tipoMineracao
			 */
			// 0: média de 15 conceitos
			// 1: média de 30 conceitos
			// 2: média de 50 conceitos
			Configuracoes.tipoMineracao = 0;

			// The chosen size is marked by the bold italic font. The other two go back to the
			// default font, so only one looks selected at a time.
			menuMineracaoMedia.setFont(fonteDefault);
			menuMineracaoGrande.setFont(fonteDefault);
			menuMineracaoPequena.setEnabled(true);
			menuMineracaoPequena.setFont(menuNovaFonte);

		} else if (source.equals(menuMineracaoMedia)) {
			Configuracoes.tipoMineracao = 1;

			menuMineracaoPequena.setFont(fonteDefault);
			menuMineracaoGrande.setFont(fonteDefault);
			menuMineracaoMedia.setEnabled(true);
			menuMineracaoMedia.setFont(menuNovaFonte);

		} else if (source.equals(menuMineracaoGrande)) {
			Configuracoes.tipoMineracao = 2;

			menuMineracaoMedia.setFont(fonteDefault);
			menuMineracaoPequena.setFont(fonteDefault);
			menuMineracaoGrande.setEnabled(true);
			menuMineracaoGrande.setFont(menuNovaFonte);

		} else if (source.equals(menuSelecionarfrequencia)) {
			/*
			 * Este procedimento permite ao usuário alterar o número mínimo de
			 * ocorrências que um termo deve ter para ser relacionado.
			 */

			String mensagem, num1;
			if (idioma == 1) {
				mensagem = "Selecione o número mínimo de vezes que um conceito deve aparecer para ser relacionado";
			} else {
				mensagem = "Select the minimum number of times a concept must appear to be referenced";
			}

			num1 = JOptionPane.showInputDialog(mensagem);

			if (num1 != null) {
				if (idioma == 1) {
					mensagem = "Valor inválido. Por favor digite um valor maior que 1 (apenas números)";
				} else {
					mensagem = "Invalid number. Please type a number bigger than 1 (only numbers)";
				}
				try {

					// Only whole numbers above 1 are kept. For example "3" sets freqMinima to 3,
					// while "1", "0", "-2", "2.5" or a blank entry leave the previous value and
					// show the message. The parse error for non-numbers is caught below, and a
					// cancelled dialog (null) changes nothing.
					Integer.parseInt(num1);
					// Verifica a entrada do usuário (inteiros maiores que 1)
					if (Integer.parseInt(num1) > 1)
						freqMinima = Integer.parseInt(num1);
					else
						JOptionPane.showMessageDialog(this, mensagem);

				} catch (Exception e) {
					JOptionPane.showMessageDialog(this, mensagem);
				}
			}

		} else if (source.equals(btMinerarConceitos)) {

			boolean treinarBase;

			System.out.println(this.tagsToBeRemoved);
		
			// A replacement list is loaded on its own. Otherwise the built-in list is loaded first
			// and an added list extends it.
			if (substituirStopWords) {
				gerenciador.carregarNovaStopWords(arquivoListaStopWords);
			}
			else{
				gerenciador.carregarStopWords_Resource();
				if(adicionarStopWords){
					gerenciador.adicionaStopWords(arquivoListaStopWords);
				}
				
			}

			String strTexto = texto.getText();
			treinarBase = true;
			// With images the label holds three lines, hence the larger 400x120 dialog. Without
			// images one line fits in 300x80.
			if(this.cbImagens.getState()){
				this.updateImagensEspera();
				this.espera.setSize(400, 120);
			} else {
				this.updateNormalEspera();
				this.espera.setSize(300, 80);
			}
			// An empty first text only warns. The result, concept information and graph steps
			// below still run on whatever the manager holds.
			if (strTexto.length() != 0) {
				// This handler runs on the event thread, so a normal repaint would wait until it
				// returns. Showing and painting directly makes the waiting message appear before
				// extraction blocks.
				espera.setVisible(true);
				espera.update(espera.getGraphics());
				gerenciador.extrairConceitos(strTexto, freqMinima, treinarBase);
			} else {
				if (idioma == 2) {
					JOptionPane.showMessageDialog(this, "EMPTY TEXT!", ".:: WARNING ::.", JOptionPane.WARNING_MESSAGE);
				} else {
					JOptionPane.showMessageDialog(this, "TEXTO VAZIO!", ".:: AVISO ::.", JOptionPane.WARNING_MESSAGE);
				}
				texto.requestFocus();
			}

			// The global is written after extraction. extrairConceitos receives freqMinima
			// directly as an argument.
			Configuracoes.IXMENIA_MIN_OCORRENCIAS = freqMinima;

			resultado = gerenciador.ResultadoCompleto();

			gerenciador.CarregaInfoConceitos(strTexto);
			// With XML output enabled, the first result is written to a file and no single graph
			// is shown. The flow then goes on to mine the second text. With no graph operation
			// checked, only the first text's graph is shown and the handler returns here.
			if (Configuracoes.gravarXMLArquivo) {
				GravarXML.gravarArquivo(gerenciador.ResultadoXML());
			} else if (!operacaointersecao.isSelected() && !operacaoDiferenca.isSelected()
					&& !operacaoUniao.isSelected() && !operacaoOutras.isSelected()) {
				// Sem operação entre grafos: exibe apenas o grafo do primeiro texto
				try {
					if (this.cbImagens.getState()) {
						GraphViewImages.generateGraph(resultado, gerenciador.getBase(), true, true);
					}else{
						GraphViewImages.generateGraph(resultado, gerenciador.getBase(), false, false);
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				espera.setVisible(false);
				// Only the mined base is emptied after every run. The concept base created, loaded
				// or trained stays in the manager, to be saved or trained further.
				gerenciador.setBase(new Base());
				return;
			}

			print("SegundaMineracao");

			// Same stop-word rule as for the first manager. The two must match so that the graphs
			// being combined were filtered by the same words.
			if (substituirStopWords) {
				gerenciador2.carregarNovaStopWords(arquivoListaStopWords);
			} else {
				
				gerenciador2.carregarStopWords_Resource();
				if(adicionarStopWords){
					gerenciador2.adicionaStopWords(arquivoListaStopWords);
				}
				
			}
			strTexto = textoExtra.getText();
			if(this.cbImagens.getState()){
				this.updateImagensEspera();
				this.espera.setSize(400, 120);
			} else {
				this.updateNormalEspera();
				this.espera.setSize(300, 80);
			}
			if (strTexto.length() != 0) {
				espera.setVisible(true);
				espera.update(espera.getGraphics());
				gerenciador2.extrairConceitos(strTexto, freqMinima, treinarBase);
			} else {
				if (idioma == 2) {
					JOptionPane.showMessageDialog(this, "EMPTY TEXT!", ".:: WARNING ::.",
							JOptionPane.WARNING_MESSAGE);
				} else {
					JOptionPane.showMessageDialog(this, "TEXTO VAZIO!", ".:: AVISO ::.",
							JOptionPane.WARNING_MESSAGE);
				}
				textoExtra.requestFocus();
			}

			Configuracoes.IXMENIA_MIN_OCORRENCIAS = freqMinima;

			resultado = gerenciador2.ResultadoCompleto();

			gerenciador2.CarregaInfoConceitos(strTexto);

			if (operacaoUniao.isSelected()) {
				Base uniao;
				System.out.println("Uniao de Grafos");
				// With "Comparar com texto?" ticked, the second operand is every concept that
				// IndexaTodoTexto finds in the whole second text through gerenciador2. Otherwise
				// it is only the concepts gerenciador2 mined from that text.
				if(cbComparacao.getState()){
					IndexaTodoTexto index = new IndexaTodoTexto();
					ArrayList<String> linhasTexto = new ArrayList<String>();
					linhasTexto.add(textoExtra.getText());
					Base b = index.todosConceitosPossiveis(linhasTexto,gerenciador2);
					uniao = OperacoesEntreGrafos.uniao(this.gerenciador.getBase(), b);
				} else {
					uniao = OperacoesEntreGrafos.uniao(this.gerenciador.getBase(), this.gerenciador2.getBase());
				}
				if (uniao.size() > 0) {
					Gerenciador gerenciadorOperacao = new Gerenciador();
					gerenciadorOperacao.setBase(uniao);
					ArrayList<String> resultadoOperacao = gerenciadorOperacao.ResultadoCompleto();
					System.out.println(uniao.size());
					try {
						GraphViewImages.generateGraph(resultadoOperacao, uniao, false, false, "Uniao de Grafos");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
			// Union, difference and intersection are separate checks. One click can therefore open
			// up to three graph windows, always in the order union, difference, intersection.
			if (operacaoDiferenca.isSelected()) {

				System.out.println("Diferenca de Grafos");
				Base diferenca;
				if(cbComparacao.getState()){
					IndexaTodoTexto index = new IndexaTodoTexto();
					ArrayList<String> linhasTexto = new ArrayList<String>();
					linhasTexto.add(textoExtra.getText());
					Base b = index.todosConceitosPossiveis(linhasTexto,gerenciador2);
					diferenca = OperacoesEntreGrafos.diferenca(this.gerenciador.getBase(), b);
				} else {
					diferenca = OperacoesEntreGrafos.diferenca(this.gerenciador.getBase(), this.gerenciador2.getBase());
				}

				// The difference reloads its concept information from the first text in a manager
				// of its own, so the first manager keeps its mined base for the intersection.
				Gerenciador gerenciadorDiferenca = new Gerenciador();
				gerenciadorDiferenca.setBase(diferenca);
				gerenciadorDiferenca.CarregaInfoConceitos(texto.getText());
				// Only the difference warns when empty. Union and intersection open no window and
				// show no message when their result is empty.
				if (diferenca.size() > 0) {
					Gerenciador gerenciadorOperacao = new Gerenciador();
					gerenciadorOperacao.setBase(diferenca);
					ArrayList<String> resultadoOperacao = gerenciadorOperacao.ResultadoCompleto();
					System.out.println("Diferença entre grafos: " + diferenca.size());
					try {
						GraphViewImages.generateGraph(resultadoOperacao, diferenca, false, false,
								"Diferenca de Grafos");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				} else {
					JOptionPane.showMessageDialog(this, "Não há diferença entre os grafos!", ".:: WARNING ::.",
							JOptionPane.WARNING_MESSAGE);
				}
			}
			if (operacaointersecao.isSelected()) {
				Base intersection;
				System.out.println("Intersecao de Grafos");
				if(cbComparacao.getState()){
					IndexaTodoTexto index = new IndexaTodoTexto();
					ArrayList<String> linhasTexto = new ArrayList<String>();
					linhasTexto.add(textoExtra.getText());
					Base b = index.todosConceitosPossiveis(linhasTexto,gerenciador2);
					intersection = OperacoesEntreGrafos.interceccao(this.gerenciador.getBase(), b);
				} else {
					intersection = OperacoesEntreGrafos.interceccao(this.gerenciador.getBase(), this.gerenciador2.getBase());
				}
				
				if (intersection.size() > 0) {
					Gerenciador gerenciadorOperacao = new Gerenciador();
					gerenciadorOperacao.setBase(intersection);
					ArrayList<String> resultadoOperacao = gerenciadorOperacao.ResultadoCompleto();
					System.out.println(intersection.size());
					try {
						GraphViewImages.generateGraph(resultadoOperacao, intersection, false, false,
								"Intersecao de Grafos");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}

			espera.setVisible(false);
			// The second manager is replaced and the first one's mined base emptied before the next
			// click, so each run mines into fresh bases and reloads its stop words at the start. The
			// first manager keeps its concept base.
			gerenciador2 = new Gerenciador();

			gerenciador.setBase(new Base());

		} else if (source.equals(btLimparTexto)) {
			if (abas.getSelectedIndex()==0){
				texto.setText("");
				texto.requestFocus();
			}
			else{
				textoExtra.setText("");
				textoExtra.requestFocus();
			}
		} else if (source.equals(useThesaurus)) {

			/*
			 * Reabre o menu de configurações após a seleção do Thesaurus.
			 */

			this.menuConfiguracoes.doClick();

		}
	}

	/*
	 * Altera a lingua para ingles
	 */
	public void LinguaInglesa() {

		menuArquivo.setText("File");
		menuArquivoImportarTexto.setText("Import Text");
		openGraphButton.setText("Open Graph");
		menuArquivoCriarNovaBaseConceitos.setText("Create new concept base");
		menuArquivoSalvarBaseConceitos.setText("Save concept base");
		menuArquivoCarregarBaseConceitos.setText("Load concept base");
		menuArquivoLimparBaseConceitos.setText("Clear concept base");
		menuAjuda.setText("Help");
		menuAjudaVersao.setText("Version");
		menuAjudaSobre.setText("About");
		btLimparTexto.setText("Clear text");
		btMinerarConceitos.setText("Extract Concepts");
		menuIdioma = new JMenu("Idioma/Language");
		idiomaPortugues.setText("Português");
		idiomaIngles.setText("English");
		menuConfiguracoes.setText("Settings");
		menuSelecionarfrequencia.setText("Select the minimum frequency");
		menuTipoMineracao.setText("Average number of concepts");
		menuMineracaoPequena.setText("15 concepts");
		menuMineracaoMedia.setText("30 concepts");
		menuMineracaoGrande.setText("50 concepts");
		menuStopWords = new JMenu("Stop Words");
		menuAdicionarStopWord.setText("Add new Stop Words");
		menuSubstituirStopWord.setText("Replace Stop Words");
		menuDefaultStopWord.setText("Default Stop Words");
		// Only the first tab's title is changed here.
		abas.setTitleAt(0, ":: TEXT ::");
		cbImagens.setLabel("Show images with the graph?");
		espera.setTitle("Processing the text...");
		useThesaurus.setText("Remove synonyms (Use Thesaurus)");
	}

	/*
	 * Altera a lingua para portugues
	 */
	public void LinguaPortuguesa() {
		menuArquivo.setText("Arquivo");
		menuArquivoImportarTexto.setText("Importar texto");
		openGraphButton.setText("Abrir Grafo");
		menuArquivoCriarNovaBaseConceitos.setText("Criar nova base de conceitos");
		menuArquivoSalvarBaseConceitos.setText("Salvar base de conceitos");
		menuArquivoCarregarBaseConceitos.setText("Carregar base de conceitos");
		menuArquivoLimparBaseConceitos.setText("Limpar base de conceitos");
		menuAjuda.setText("Ajuda");
		menuAjudaVersao.setText("Versão");
		menuAjudaSobre.setText("Sobre");
		btMinerarConceitos.setText("Extrair Conceitos");
		btLimparTexto.setText("Limpar texto");
		menuConfiguracoes.setText("Configurações");
		menuSelecionarfrequencia.setText("Selecionar a frequência mínima");
		menuTipoMineracao.setText("Número médio de conceitos");
		menuMineracaoPequena.setText("15 conceitos");
		menuMineracaoMedia.setText("30 conceitos");
		menuMineracaoGrande.setText("50 conceitos");
		menuStopWords.setText("Stop Words");
		menuAdicionarStopWord.setText("Adicionar StopWords");
		menuSubstituirStopWord.setText("Substituir StopWords");
		menuDefaultStopWord.setText("StopWords Padrão");
		abas.setTitleAt(0, ":: TEXTO - A ::");
		cbImagens.setLabel("Utilizar imagens junto ao grafo?");
		espera.setTitle("Processando o texto...");
		useThesaurus.setText("Remover sinônimos (Usar Thesaurus)");
	}

	/*
	 * Altera o texto do "aguarde" da mineração com a escolha de download das
	 * imagens
	 */
	public void updateImagensEspera() {
		// Here 1 selects Portuguese and any other value English, the opposite test from the menus.
		// Only the values 1 and 2 give the same language in both places.
		if (idioma == 1) {
			// HTML lets the JLabel break lines. Each &#32; is a space entity used to indent the
			// lines.
			textoEspera.setText("<html>&#32; &#32; &#32;Processando texto. <br/>&#32; &#32; &#32;As imagens"
					+ " podem demorar para serem baixadas. <br/>&#32; &#32; &#32;Por favor espere...</html>");
		} else {
			textoEspera.setText("<html>  &#32; &#32; &#32;Processing text. <br/> &#32; &#32; &#32;Images may "
					+ "take a long time to download.<br/>  &#32; &#32; &#32;Please wait...</html>");
		}
	}

	/*
	 * Altera o texto do "aguarde" da mineração sem a escolha de dowload das
	 * imagens
	 */
	public void updateNormalEspera() {
		if (idioma == 1) {
			textoEspera.setText("<html>&#32; &#32; &#32;Processando texto. Por favor espere...</html>");
		} else {
			textoEspera.setText("<html>&#32; &#32; &#32;Processing text. Please wait...</html>");
		}
	}

	/**
	 * Only windowClosing does any work. The other WindowListener methods are empty because the
	 * interface requires them.
	 */
	public void windowDeiconified(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowActivated(WindowEvent e) {

	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowClosing(WindowEvent e) {
		Object source = e.getSource();
		// Closing the frame ends the whole program, including any graph windows still open.
		if (source.equals(this)) {
			if (idioma == 2)
				System.out.println("EXIT...");
			else
				System.out.println("FECHANDO...");
			System.exit(0);
		}
	}

	public void windowOpened(WindowEvent e) {
	}

	/**
	 * The tabs report mouse events to this frame, but none are handled.
	 */
	public void mouseClicked(MouseEvent e) {

	}

	public void mouseEntered(MouseEvent e) {

	}

	public void mouseExited(MouseEvent e) {

	}

	public void mousePressed(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {

	}

	/**
	 * Required by KeyListener; no key events are handled.
	 */
	public void keyPressed(KeyEvent e) {

	}

	public void keyReleased(KeyEvent e) {

	}

	public void keyTyped(KeyEvent e) {

	}

	public void AddTabs() {

		abas.remove(painelAdicionaTexto);
		abas.addTab(".:: TEXTO - B ::.", painelMineracaoExtra);
		ImageIcon iconBtAdicionaTexto = new ImageIcon(
				Toolkit.getDefaultToolkit().getImage(getClass().getResource("/gui/imagens/menos.png")));
		btAdicionaTexto.setIcon(iconBtAdicionaTexto);
		// The first text stays selected after the second tab is added. The minus icon shows that
		// the next click removes the tab.
		abas.setSelectedIndex(0);
		operacao = true;
	}

	public void RemoveTabs() {

		abas.remove(painelMineracaoExtra);
		abas.remove(painelOperacoes);
		ImageIcon iconBtAdicionaTexto = new ImageIcon(
				Toolkit.getDefaultToolkit().getImage(getClass().getResource("/gui/imagens/mais.png")));
		btAdicionaTexto.setIcon(iconBtAdicionaTexto);
		// Returns to the first tab. foco is reset along with operacao.
		abas.setSelectedIndex(0);
		operacao = false;
		foco = false;
	}

	public void print(String oque) {
		System.out.println(oque);
	}

	public void print(int oque) {
		System.out.println(oque);
	}

}
