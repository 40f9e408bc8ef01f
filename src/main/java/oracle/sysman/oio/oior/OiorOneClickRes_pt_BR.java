/*
 * Supplies the Brazilian Portuguese text for the one-click installer screens as a Java
 * ListResourceBundle. The text covers window titles, field labels, button captions, product names,
 * help paragraphs and validation messages, each found by a fixed string key. The standard
 * ResourceBundle machinery picks this class by its _pt_BR suffix when a bundle with base name
 * OiorOneClickRes in this package is requested for that locale. It then calls getContents to read
 * the key and value pairs and answers later getString calls from them. The one static table is the
 * only data, and nothing in the class changes it after loading.
 */
package oracle.sysman.oio.oior;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written, since key lookup, key
 * enumeration and parent fallback come from the superclass. When a key is absent here,
 * ResourceBundle.getObject asks the parent chain that getBundle set up, for example a pt bundle
 * and then the base bundle. It throws MissingResourceException only if no bundle in that chain has
 * the key, so a key may be left out of this class as long as a less specific bundle defines it.
 */
public class OiorOneClickRes_pt_BR extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first lookup and copies the pairs into its own map, so
   * the array is read once per bundle instance rather than on every getString call. Each inner
   * array must hold a String key at index 0 and a value at index 1. A null key or value makes that
   * first load fail with a NullPointerException, and a key that is not a String fails the cast. If
   * a key appeared twice, the later pair would overwrite the earlier one in that map.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than building a new array, so each bundle
    // instance sees the same pairs; the superclass reads it only while filling its lookup map.
    return contents;
  }

  /**
   * Rows are grouped by screen: titles, basic-install fields and buttons, password and name
   * validation messages, Data Vault owner and account manager fields, and product-selection text.
   * Values containing {0} use java.text.MessageFormat placeholder syntax, so a caller must format
   * them with an argument. For example, formatting UI_TITLE_GENERIC with the argument X gives
   * "Instalação do Oracle Database 11g - X". An ampersand inside a value stays in the returned
   * string, since nothing here removes it. Long help texts are joined from literals with +, so
   * each piece needs its own trailing space or the words run together.
   */
  static final Object[][] contents =
  {
    // LOCALIZE THIS
    { "UI_TITLE_GENERIC", "Instalação do Oracle Database 11g - {0}" }, // Window Title
    // DON'T TRANSLATE THIS
    { "","" }, 
    { "UI_TITLE_9I", "Instalação do Oracle Database 9i" }, // Window Title
    { "UI_TITLE_DV", "Instalação do Oracle Data Vault - {0}" }, // Window Title
    // LOCALIZE THIS
    { "UI_HOMEBASE", "&Localização do Oracle Home:" }, // property Name (ORACLE_HOME)
    { "UI_HOME", "Nome do Oracle home:" }, // Property value
    { "UI_SDB", "Criar Banco de Dados &Inicial ({0} adicionais)" }, // Property Name
    { "UI_PASSWORD", "Senha do &Banco de Dados:" },
    { "UI_CONF_PASSWORD", "&Confirmar Senha:" },
    { "UI_UNIX_GROUP", "&Grupo UNIX DBA:" },
    { "UI_DBNAME", "&Nome do Banco de Dados Global:" },
    { "UI_INSTYPE", "&Tipo de Instalação:" },
    { "UI_BTN_DONE", "Concluído" },
    { "UI_BTN_ADVANCED", "Avançado" },
    { "UI_BTN_NEXT", "&Próximo" },
    { "UI_BTN_HELP", "A&juda" },
    { "UI_BTN_CANCEL", "Cancelar" },
    // End LOCALIZE THIS

    { "UI_BTN_INSTALLED_PRODUCTS", "&Produtos Instalados" },
    { "UI_BTN_BACK", "&Voltar" },
    { "UI_BTN_INSTALL", "&Instalar" },
    { "STATUS_MESG", "Instalação de pré-requisitos específicos em execução, essa operação levará um minuto ..." },
    { "VAL_PSWDS_EMPTY", "Especifique senhas válidas." },
    { "VAL_PSWDS_MISMATCH", "As senhas não coincidem. Confirme-as novamente." },
    { "VAL_SDB_EMPTY", "Especifique um nome de banco de dados inicial válido." },
    { "VAL_ORACLEBASE_EMPTY", "Especifique um banco Oracle válido." },
    { "UI_ERROR_TITLE", "Erro" },
    { "UI_WAR_TITLE", "Advertência" },
    { "UI_LABEL_PSWD_DISC", "As mesmas senhas serão usadas para as contas SYS, SYSTEM, DBSNMP." }, //LOCALIZE THIS
    { "STATUS_ADV_MESG", "Iniciando o Installer no modo avançado..." },

    { "UI_BASIC", "Instalação &Básica" }, // Installation Method Labels
    { "UI_ADVANCE", "Instalação &Avançada" },
    { "UI_MAIN_LABEL", "Selecionar Método de Instalação" }, // Screen Headers
    { "UI_BASIC_LABEL", "Especificar Detalhes da Instalação" },
    { "UI_RAC_LABEL", "Especifique Contas e Senhas" },
    { "UI_BROWSE", "P&rocurar..." },
    { "UI_LBL_PSWD_TEXT", "Esta senha é usada para as contas SYS, SYSTEM, SYSMAN e DBSNMP." }, //LOCALIZE THIS
    { "UI_LBL_ADV_TEXT", //LOCALIZE THIS
      "Permite seleções avançadas como senhas diferentes para as contas SYS, SYSTEM, SYSMAN e DBSNMP, conjunto de caracteres " +
      "do banco de dados, idiomas do produto, backup automatizado, instalação personalizada e opções de armazenamento alternativo, " +
      "como o Gerenciamento Automático de Armazenamento." },
    { "UI_LBL_BSC_TEXT", //LOCALIZE THIS
      "Faça uma instalação completa do Oracle Database 11g com opções de configuração padrão que requerem pouca interação do usuário. Esta " +
      "opção utiliza o sistema de arquivos para armazenamento e uma única senha para todas as contas do banco de dados." },
    { "UI_LBL_BDESC_TEXT", //LOCALIZE THIS
      "Especifique um nome para a instalação, o caminho em que o Oracle Data Vault será instalado, o Proprietário e a senha do Data Vault " + 
      ". Você também pode criar um Gerenciador de Contas separado para o Data Vault, a fim de distinguir as tarefas entre o gerenciamento " + 
      "de contas e o gerenciamento de políticas de segurança." },
    { "UI_LBL_CDESC_TEXT", //LOCALIZE THIS
      "Especifique o Proprietário e a senha do Data Vault. Você também pode criar um Gerenciador de Contas separado para o Data Vault, " + 
      "a fim de distinguir as tarefas entre o gerenciamento de contas e o gerenciamento de políticas de segurança." },
    { "UI_BROWSE_CHOOSE", "Escolher Diretório" },

    { "ONECLICK_EE", "Enterprise Edition ({0})" }, // Product Names
    { "ONECLICK_SE", "Standard Edition ({0})" },
    { "ONECLICK_SE1", "Standard Edition One ({0})" },
    { "ONECLICK_PE", "Personal Edition ({0})" },

    { "UI_MAIN_ARG", "Método de Instalação" }, // Nav. Panel Labels
    { "UI_BASIC_ARG", "Detalhes da Instalação" },
    { "UI_RAC_ARG", "Contas e Senhas" },

    { "UI_LBL_DVBSC_TEXT", //LOCALIZE THIS
      "Faz uma instalação completa do Oracle Data Vault com as opções de configuração-padrão. Esta " +
      "opção utiliza o sistema de arquivos para armazenamento e instala ferramentas de administração do Data Vault."
    },
    { "UI_LBL_DVRAC_TEXT", //LOCALIZE THIS
      "Faz uma instalação do Oracle Data Vault com Real Application Clusters. Esta " +
      "opção possibilita mais opções de configuração, como backups automatizados, e opções de armazenamento alternativo, como o " + 
      "Gerenciamento Automático de Armazenamento."
    },
    { "UI_SI", "&Instalação de uma Única Instância" },
    { "UI_RAC", "Instalação &Clusterizada" },

    { "UI_BTN_LANG", "&Idiomas do Produto..." },
    { "LANG_SELS_PROMPT", "Selecione os idiomas nos quais seu produto será executado." },

    { "UI_OWNER", "&Proprietário do Data Vault:" },
    { "UI_OPWD", "&Senha do Proprietário do Data Vault:" },
    { "UI_MGR", "&Gerenciador de Contas do Data Vault:" },
    { "UI_MPWD", "Senha do Gerenciador de &Contas:" },
    { "UI_CONF_MGRPWD", "Confirmar &Senha:" },
    { "UI_SMGR", "Criar um Gerenciador de Contas &Separado" }, //LOCALIZE THIS
    { "UI_DVNAME", "Nome do Data &Vault:" }, //LOCALIZE THIS
    { "UI_DVHOME", "Caminho de Des&tino:" }, //LOCALIZE THIS
    { "VAL_DVNAME_EMPTY", "Especifique um nome de data vault válido." },
    { "VAL_DVHOME_EMPTY", "Especifique um caminho de destino válido." },
    { "VAL_DVNAME_BADCHAR", "O nome do data vault só pode conter caracteres alfanuméricos, numéricos ou alguns caracteres adicionais permitidos para sua plataforma. Especifique um nome válido para o data vault." },
    { "VAL_DVHOME_INVALID", "O caminho de destino não pode conter caracteres especiais (como # ou %). Especifique um caminho de destino válido." },
    { "VAL_DVOWNER_EMPTY", "Especifique um proprietário válido para o data vault." },
    { "VAL_DVOWNER_INVALID", "O proprietário do data vault deve ter no mínimo 2 e no máximo 30 caracteres; não é possível utilizar caracteres especiais (como # ou %). Especifique um proprietário válido para o data vault." },
    { "VAL_DVMGR_EMPTY", "Especifique um gerenciador de contas válido para o data vault." },
    { "VAL_DVMGR_INVALID", "O gerenciador de contas do data vault deve ter no mínimo 2 e no máximo 30 caracteres; não é possível utilizar caracteres especiais (como # ou %). Especifique um gerenciador de contas válido para o data vault." },
    { "VAL_OPSWDS_EMPTY", "Especifique senhas válidas para o proprietário do data vault." },
    { "VAL_OPSWDS_MISMATCH", "As senhas do proprietário do data vault não coincidem. Reconfirme as senhas do proprietário do data vault." },
    { "VAL_MPSWDS_EMPTY", "Especifique senhas válidas para o gerenciador de contas." },
    { "VAL_MPSWDS_MISMATCH", "As senhas do Gerenciador de Contas não coincidem. Reconfirme as senhas do gerenciador de contas." },
    { "VAL_OPSWDS_INVALID1", "As senhas do proprietário do data vault não podem ser iguais às do gerenciador de contas do data vault. Especifique senhas válidas para o proprietário do data vault." },
    { "VAL_OPSWDS_INVALID2", "As senhas do proprietário do data vault não podem conter caracteres repetidos. Especifique senhas válidas para o proprietário do data vault." },
    { "VAL_OPSWDS_INVALID3", "As senhas do proprietário do data vault devem ter no mínimo 8 e no máximo 30 caracteres, com pelo menos um dígito e um caractere não-alfanumérico. Especifique senhas válidas para o proprietário do data vault." },
    { "VAL_MPSWDS_INVALID1", "As senhas do gerenciador de contas não podem ser iguais às do proprietário do data vault. Especifique senhas válidas para o gerenciador de contas." },
    { "VAL_MPSWDS_INVALID2", "As senhas do gerenciador de contas não podem conter caracteres repetitivas. Especifique senhas válidas para o gerenciador de contas." },
    { "VAL_MPSWDS_INVALID3", "As senhas do gerenciador de contas devem ter no mínimo 8 caracteres e no máximo 30 caracteres, com pelo menos um caractere alfanumérico, um dígito e um caractere não-alfanumérico. Especifique senhas válidas para o gerenciador de contas." },
    { "VAL_DVMGR_DUP", "O gerenciador de contas do data vault não pode ser igual ao proprietário do data vault." },

    { "UI_BROWSE2", "Pro&curar..." },

    { "WARNING_HOME_NOT_UNDER_BASE", "É recomendável especificar o Oracle Home como um sub-diretório do Oracle Base. Deseja continuar?" },
    { "UI_BASE", "Localização do &Oracle Base:" },
    { "UI_ARG1", "Selecione um Produto para Instalar" }, //For Progress Panel
    { "UI_ARG2", "Selecionar Método de Instalação" },


    { "UI_FIRST_LABEL", "Selecione um Produto para Instalar" }, //screen header

    { "UI_SERVER", "Oracle &Database 11g" }, //prod selection text
    { "UI_CLEINT", "Oracle &Client" },
    { "UI_CRS", "Oracle Cl&usterware" },

    { "UI_SERVER_TEXT", "Instala um banco de dados opcional de início pré-configurado, opções do produto, ferramentas de " +
                        "gerenciamento, serviços de rede, utilitários e software cliente básico de um servidor do Oracle Database. " +
                        "Essa opção suporta também a configuração do banco de dados do Gerenciamento Automático de Armazenamento."
    }, //help text
    { "UI_CLIENT_TEXT", "Instala ferramentas de gerenciamento de empresas, serviços de rede, utilitários, ferramentas e pré-compiladores de " +
                        "desenvolvimento e software cliente básico."
    },
    { "UI_CRS_TEXT", "Instala os componentes do Oracle Clusterware que fornecem a infra-estrutura necessária para os Oracle Real Application " +
                     "Clusters. O Oracle Clusterware permite também o gerenciamento do Oracle Database e de outras aplicações do cluster."
    },
    { "VAL_PSWDS_HASSPACE", "As senhas não podem conter espaços. Especifique senhas válidas." }
  };
}
