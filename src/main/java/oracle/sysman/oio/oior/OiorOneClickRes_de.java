package oracle.sysman.oio.oior;

import java.util.ListResourceBundle;

/**
 The resource for the OiorOneClick screens in German.
 */
public class OiorOneClickRes_de extends ListResourceBundle
{

  /**
   * The main resource
   */
  static final Object[][] contents =
  {
    {"UI_TITLE_GENERIC", "Installation von Oracle Database 11g - {0}"},
    {"", ""},
    {"UI_TITLE_9I", "Installation von Oracle Database 9i"},
    {"UI_TITLE_DV", "Installation von Oracle Data Vault  - {0}"},
    {"UI_HOMEBASE", "Speicher&ort des Oracle-Standardverzeichnisses:"},
    {"UI_HOME", "Name des Oracle-Standardverzeichnisses:"},
    {"UI_SDB", "&Startdatenbank erstellen (zus\u00e4tzlich {0})"},
    {"UI_PASSWORD", "Datenbank-&Kennwort:"},
    {"UI_CONF_PASSWORD", "Kennwort &best\u00e4tigen:"},
    {"UI_UNIX_GROUP", "UNIX DBA-&Gruppe:"},
    {"UI_DBNAME", "Globaler &Datenbankname:"},
    {"UI_INSTYPE", "Installations&art:"},
    {"UI_BTN_DONE", "Fertig"},
    {"UI_BTN_ADVANCED", "Erweitert"},
    {"UI_BTN_NEXT", "&Weiter"},
    {"UI_BTN_HELP", "&Hilfe"},
    {"UI_BTN_CANCEL", "Abbrechen"},
    {"UI_BTN_INSTALLED_PRODUCTS", "Installierte &Produkte"},
    {"UI_BTN_BACK", "&Zur\u00fcck"},
    {"UI_BTN_INSTALL", "&Installieren"},
    {"STATUS_MESG", "Wenn installations-spezifische Voraussetzungen " +
      "ausgef\u00fchrt werden, dauert dieser Vorgang etwas l\u00e4nger ..."},
    {"VAL_PSWDS_EMPTY", "Geben Sie g\u00fcltige Kennw\u00f6rter ein."},
    {"VAL_PSWDS_MISMATCH", "Kennw\u00f6rter stimmen nicht \u00fcberein. " +
      "Best\u00e4tigen Sie die Kennw\u00f6rter erneut."},
    {"VAL_SDB_EMPTY", "Geben Sie einen g\u00fcltigen Namen f\u00fcr die " +
      "Startdatenbank an."},
    {"VAL_ORACLEBASE_EMPTY", "Geben Sie einen g\u00fcltigen Speicherort " +
      "f\u00fcr Oracle Base an."},
    {"UI_ERROR_TITLE", "Fehler"},
    {"UI_WAR_TITLE", "Warnung"},
    {"UI_LABEL_PSWD_DISC", "F\u00fcr die Accounts SYS, SYSTEM, DBSNMP " +
      "werden dieselben Kennw\u00f6rter benutzt."},
    {"STATUS_ADV_MESG", "Installationsprogramm wird im erweiterten " +
      "Modus gestartet ..."},
    {"UI_BASIC", "&Basisinstallation"},
    {"UI_ADVANCE", "&Erweiterte Installation"},
    {"UI_MAIN_LABEL", "Installationsart ausw\u00e4hlen"},
    {"UI_BASIC_LABEL", "Installations-Details angeben"},
    {"UI_RAC_LABEL", "Accounts und Kennw\u00f6rter angeben"},
    {"UI_BROWSE", "D&urchsuchen..."},
    {"UI_LBL_PSWD_TEXT", "Dieses Kennwort wird f\u00fcr die Accounts SYS, " +
      "SYSTEM, SYSMAN und DBSNMP verwendet."},
    {"UI_LBL_ADV_TEXT", "Erm\u00f6glicht erweiterte Auswahlen, wie z.B. " +
      "unterschiedliche Kennw\u00f6rter f\u00fcr die Accounts " +
      "SYS, SYSTEM, SYSMAN und DBSNMP, Datenbankzeichensatz, Produktsprachen, " +
      "automatisierte Backups, benutzerdefinierte Installation " +
      "und alternative Speicherungsoptionen wie z.B. " +
      "Automatic Storage Management."},
    {"UI_LBL_BSC_TEXT", "F\u00fchrt die vollst\u00e4ndige Installation von " +
      "Oracle Database 11g mit Standard-Konfigurationsoptionen aus, die " +
      "minimale Eingaben erfordern. " +
      "Diese Option benutzt das File-System zur Speicherung und ein einzelnes " +
      "Kennwort f\u00fcr alle Datenbank-Accounts."},
    {"UI_LBL_BDESC_TEXT", "Geben Sie einen Namen f\u00fcr die Installation, " +
      "den Pfad, in dem Oracle Data Vault installiert werden soll, und den " +
      "Data Vault-Eigent\u00fcmer sowie das Kennwort an. Optional k\u00f6nnen " +
      "Sie einen separaten Data Vault Account Manager erstellen, damit " +
      "die Aufgaben zwischen Account-Verwaltung und Verwaltung der " +
      "Sicherheits-Policy aufgeteilt werden k\u00f6nnen."},
    {"UI_LBL_CDESC_TEXT", "Geben Sie den Data Vault-Eigent\u00fcmer und " +
      "das Kennwort an. Optional k\u00f6nnen Sie einen separaten Data Vault " +
      "Account-Manager erstellen, damit die Aufgaben zwischen Account-Verwaltung " +
      "und Verwaltung der Sicherheits-Policy aufgeteilt werden k\u00f6nnen."},
    {"UI_BROWSE_CHOOSE", "Verzeichnis w\u00e4hlen"},
    {"ONECLICK_EE", "Enterprise Edition ({0})"},
    {"ONECLICK_SE", "Standard Edition ({0})"},
    {"ONECLICK_SE1", "Standard Edition One ({0})"},
    {"ONECLICK_PE", "Personal Edition ({0})"},
    {"UI_MAIN_ARG", "Installationsart"},
    {"UI_BASIC_ARG", "Installations-Details"},
    {"UI_RAC_ARG", "Accounts und Kennw\u00f6rter"},
    {"UI_LBL_DVBSC_TEXT", "F\u00fchrt eine vollst\u00e4ndige Installation von " +
      "Oracle Data Vault mit Standard-Konfigurationsoptionen aus. " +
      "Diese Option verwendet das Dateisystem zur Speicherung " +
      "und installiert Data Vault-Administrations-Tools."},
    {"UI_LBL_DVRAC_TEXT", "F\u00fchrt eine Installation von Oracle Data Vault " +
      "mit Real Application Clusters aus. Diese Option l\u00e4sst erweiterte " +
      "Konfigurationsoptionen zu, wie z.B. automatisierte Backups, " +
      "und alternative Speicherungsoptionen, wie z.B. " +
      "Automatic Storage Management."},
    {"UI_SI", "&Single Instance-Installation"},
    {"UI_RAC", "&Cluster-Installation"},
    {"UI_BTN_LANG", "&Produktsprachen..."},
    {"LANG_SELS_PROMPT", "W\u00e4hlen Sie die Sprachen, in denen Ihr Produkt ausgef\u00fchrt werden soll."},
    {"UI_OWNER", "Data Vault-&Eigent\u00fcmer:"},
    {"UI_OPWD", "Kennwort des &Data Vault-Eigent\u00fcmers:"},
    {"UI_MGR", "Data Vault Account-&Manager:"},
    {"UI_MPWD", "Kennwort des &Account-Managers:"},
    {"UI_CONF_MGRPWD", "&Kennwort best\u00e4tigen:"},
    {"UI_SMGR", "&Separaten Account-Manager erstellen"},
    {"UI_DVNAME", "Data &Vault-Name:"},
    {"UI_DVHOME", "&Zielpfad:"},
    {"VAL_DVNAME_EMPTY", "Geben Sie einen g\u00fcltigen Data Vault-Namen an."},
    {"VAL_DVHOME_EMPTY", "Geben Sie einen g\u00fcltigen Zielpfad an."},
    {"VAL_DVNAME_BADCHAR", "Der Data Vault-Name darf nur Buchstaben, " +
      "numerische Zeichen und einige zus\u00e4tzliche Zeichen enthalten, " +
      "die auf Ihrer Plattform zul\u00e4ssig sind. " +
      "Geben Sie einen g\u00fcltigen Data Vault-Namen an."},
    {"VAL_DVHOME_INVALID", "Der Zielpfad darf keine Sonderzeichen enthalten " +
      "(wie z.B. # oder %). " +
      "Geben Sie einen g\u00fcltigen Zielpfad an."},
    {"VAL_DVOWNER_EMPTY", "Geben Sie einen g\u00fcltigen Data Vault-Eigent\u00fcmer an."},
    {"VAL_DVOWNER_INVALID", "Der Name des Data Vault-Eigent\u00fcmers muss " +
        "mindestens 2 und h\u00f6chstens 30 Zeichen umfassen und darf keine " +
        "Sonderzeichen enthalten (wie z.B. # oder %). " +
        "Geben Sie einen g\u00fcltigen Data Vault-Eigent\u00fcmer an."},
    {"VAL_DVMGR_EMPTY", "Geben Sie einen g\u00fcltigen Data Vault Account-Manager an."},
    {"VAL_DVMGR_INVALID", "Der Name des Data Vault Account-Managers muss " +
        "mindestens 2 und h\u00f6chstens 30 Zeichen umfassen und darf keine " +
        "Sonderzeichen enthalten (wie z.B. # oder %). Geben Sie einen g\u00fcltigen " +
        "Data Vault Account-Manager an."},
    {"VAL_OPSWDS_EMPTY", "Geben Sie g\u00fcltige Kennw\u00f6rter f\u00fcr den " +
        "Data Vault-Eigent\u00fcmer an."},
    {"VAL_OPSWDS_MISMATCH", "Kennw\u00f6rter des Data Vault-Eigent\u00fcmers " +
        "stimmen nicht \u00fcberein. Best\u00e4tigen Sie die Kennw\u00f6rter " +
        "des Data Vault-Eigent\u00fcmers erneut."},
    {"VAL_MPSWDS_EMPTY", "Gerben Sie g\u00fcltige Kennw\u00f6rter f\u00fcr " +
        "den Account-Manager an."},
    {"VAL_MPSWDS_MISMATCH", "Kennw\u00f6rter des Account-Managers " +
        "stimmen nicht \u00fcberein. Best\u00e4tigen Sie die Kennw\u00f6rter " +
        "des Account-Managers erneut."},
    {"VAL_OPSWDS_INVALID1", "Die Kennw\u00f6rter des Data Vault-Eigent\u00fcmers " +
        "d\u00fcrfen nicht identisch mit dem Data Vault-Eigent\u00fcmer oder " +
        "Data Vault Account-Manager sein. Geben Sie g\u00fcltige Kennw\u00f6rter " +
        "des Data Vault-Eigent\u00fcmers an."},
    {"VAL_OPSWDS_INVALID2", "Die Kennw\u00f6rter des Data Vault-Eigent\u00fcmers " +
        "d\u00fcrfen keine sich wiederholenden Zeichen enthalten. Geben Sie " +
        "g\u00fcltige Kennw\u00f6rter des Data Vault-Eigent\u00fcmers an."},
    {"VAL_OPSWDS_INVALID3", "Die Kennw\u00f6rter des Data Vault-Eigent\u00fcmers " +
        "m\u00fcssen mindestens 8 Zeichen und h\u00f6chstens 30 Zeichen umfassen, " +
        "mit mindestens einem alphanumerischen Zeichen, mindestens einer Ziffer " +
        "und mindestens einem nicht-alphanumerischen Zeichen. " +
        "Geben Sie g\u00fcltige Kennw\u00f6rter des Data Vault-Eigent\u00fcmers " +
        "an."},
    {"VAL_MPSWDS_INVALID1", "Die Kennw\u00f6rter des Account-Managers d\u00fcrfen " +
        "nicht identisch mit dem Data Vault-Eigent\u00fcmer oder Data Vault " +
        "Account-Manager sein. Geben Sie g\u00fcltige Kennw\u00f6rter des " + 
        "Account-Managers an."},
    {"VAL_MPSWDS_INVALID2", "Die Kennw\u00f6rter des Account Managers d\u00fcrfen " +
        "keine sich wiederholenden Zeichen enthalten. Geben Sie g\u00fcltige " +
        "Kennw\u00f6rter des Account-Managers an."},
    {"VAL_MPSWDS_INVALID3", "Die Kennw\u00f6rter des Account-Managers m\u00fcssen " +
        "mindestens 8 Zeichen und h\u00f6chstens 30 Zeichen umfassen, " +
        "mit mindestens einem alphanumerischen Zeichen, mindestens einer Ziffer " +
        "und mindestens einem nicht-alphanumerischen Zeichen. Geben Sie g\u00fcltige " +
        "Kennw\u00f6rter des Account-Managers an."},
    {"VAL_DVMGR_DUP", "Der Data Vault Account-Manager darf nicht identisch mit " +
        "dem Data Vault-Eigent\u00fcmer sein."},
    {"UI_BROWSE2", "D&urchsuchen..."},
    {"WARNING_HOME_NOT_UNDER_BASE",
     "Es wird empfohlen, das Oracle-Standardverzeichnis als Unterverzeichnis von " +
     "Oracle Base anzugeben. M\u00f6chten Sie fortfahren?"
    },
    {"UI_BASE", "Speicherort von &Oracle Base:"},
    {"UI_ARG1", "Zu installierendes Produkt ausw\u00e4hlen"},
    {"UI_ARG2", "Installationsart ausw\u00e4hlen"},
    {"UI_FIRST_LABEL", "Zu installierendes Produkt ausw\u00e4hlen"},
    {"UI_SERVER", "Oracle &Database 11g"},
    {"UI_CLEINT", "Oracle &Client"},
    {"UI_CRS", "Oracle Cl&usterware"},
    {"UI_SERVER_TEXT", "Installiert eine optionale vorkonfigurierte Startdatenbank, " +
        "Produktoptionen, Management Tools, Netzwerkdienste, Utilitys und Basis-Client-" +
        "Software f\u00fcr einen Oracle Database-Server. Diese Option unterst\u00fctzt " +
        "au\u00dferdem die Konfiguration der Automatic Storage Management-Datenbank."},
    {"UI_CLIENT_TEXT", "Installiert Enterprise Management Tools, Netzwerkdienste, " +
        "Utilitys, Entwicklungs-Tools und Precompiler sowie Basis-Client-Software."},
    {"UI_CRS_TEXT", "Installiert die Oracle Clusterware-Komponenten, die die " +
        "erforderliche Infrastruktur f\u00fcr Oracle Real Application Clusters " +
        "bereitstellen. Oracle Clusterware erm\u00f6glicht auch die Verwaltung " +
        "von Oracle Database und anderen Anwendungen innerhalb des Clusters."},
    {"VAL_PSWDS_HASSPACE", "Die Kennw\u00f6rter d\u00fcrfen keine Leerzeichen " +
        "enthalten. Geben Sie g\u00fcltige Kennw\u00f6rter an."}
  };

  /**
   * getContent method that includes the resource.
   */
  public Object[][] getContents()
  {
    // Hands ListResourceBundle the static German table itself. The rows are read once, when the
    // first lookup builds this bundle's map, and a null key or value there throws
    // NullPointerException. Only keys listed in this table are answered with German text. For any
    // other key, getObject goes on to the parent bundle and throws MissingResourceException only
    // if no bundle in the chain has it. If the same key appears in two rows, the later row wins.
    // Adding a screen string therefore means adding a row to each language table, or accepting the
    // base text for German locales.
    return contents;
  }

}
