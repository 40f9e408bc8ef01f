/*
 * Supplies the default, English text for the one-click installer screens as a table of key/value
 * rows that ListResourceBundle loads. Each row pairs a lookup key with a string. The bundle turns
 * the rows into a map the first time any key is looked up, so getContents is the only way the data
 * gets in. Most keys group by prefix: UI_ entries label windows and controls, VAL_ entries are
 * validation messages, and ONECLICK_ entries name product editions. Strings holding {0} are
 * patterns whose argument a caller fills in, since the bundle hands them back unformatted. The &
 * characters stay in the returned text exactly as written.
 */
package oracle.sysman.oio.oior;

import java.util.ListResourceBundle;

/**
 The resource for the OiorOneClick screens.
 */
public class OiorOneClickRes extends ListResourceBundle
{

  /**
   * The main resource
   */
  static final Object[][] contents =
  {
    {"UI_TITLE_GENERIC", "Oracle Database 11g Installation - {0}"},
    {"", ""},
    {"UI_TITLE_9I", "Oracle Database 9i Installation"},
    {"UI_TITLE_DV", "Oracle Data Vault Installation - {0}"},
    {"UI_HOMEBASE", "Oracle Home &Location:"},
    {"UI_HOME", "Oracle home name:"},
    {"UI_SDB", "Create &Starter Database (additional {0})"},
    {"UI_PASSWORD", "Database &Password:"},
    {"UI_CONF_PASSWORD", "&Confirm Password:"},
    {"UI_UNIX_GROUP", "UNIX DBA &Group:"},
    {"UI_DBNAME", "&Global Database Name:"},
    {"UI_INSTYPE", "Installation &Type:"},
    {"UI_BTN_DONE", "Done"},
    {"UI_BTN_ADVANCED", "Advanced"},
    {"UI_BTN_NEXT", "&Next"},
    {"UI_BTN_HELP", "&Help"},
    {"UI_BTN_CANCEL", "Cancel"},
    {"UI_BTN_INSTALLED_PRODUCTS", "Installed &Products"},
    {"UI_BTN_BACK", "&Back"},
    {"UI_BTN_INSTALL", "&Install"},
    {"STATUS_MESG", "Running install specific pre-requisites, this operation would take a minute ..."},
    {"VAL_PSWDS_EMPTY", "Please specify valid passwords."},
    {"VAL_PSWDS_MISMATCH", "Passwords do not match. Please reconfirm passwords."},
    {"VAL_SDB_EMPTY", "Please specify a valid starter database name."},
    {"VAL_ORACLEBASE_EMPTY", "Please specify a valid Oracle base location."},
    {"UI_ERROR_TITLE", "Error"},
    {"UI_WAR_TITLE", "Warning"},
    {"UI_LABEL_PSWD_DISC", "Same passwords will be used for the accounts " +
      "SYS, SYSTEM, DBSNMP accounts."},
    {"STATUS_ADV_MESG", "Starting Installer in advanced mode ..."},
    {"UI_BASIC", "&Basic Installation"},
    {"UI_ADVANCE", "&Advanced Installation"},
    {"UI_MAIN_LABEL", "Select Installation Method"},
    {"UI_BASIC_LABEL", "Specify Installation Details"},
    {"UI_RAC_LABEL", "Specify Accounts and Passwords"},
    {"UI_BROWSE", "B&rowse..."},
    {"UI_LBL_PSWD_TEXT", "This password is used for the SYS, SYSTEM, " +
      "SYSMAN, and DBSNMP accounts."},
    {"UI_LBL_ADV_TEXT", "Allows advanced selections such as different passwords for the " +
      "SYS, SYSTEM, SYSMAN, and DBSNMP accounts, database character set, product languages, " +
      "automated backups, custom installation, and alternative storage options such " +
      "as Automatic Storage Management."},
    {"UI_LBL_BSC_TEXT", "Perform full Oracle Database 11g installation with standard configuration " +
      "options requiring minimal input." +
      "This option uses file system for storage, and a single password for all database " +
      "accounts."},
    {"UI_LBL_BDESC_TEXT", "Specify a name for the installation, the path where Oracle Data " +
      "Vault will be installed, and the Data " +
      "Vault Owner and password. You can optionally choose to create a seperate Data Vault " +
      "Account Manager to provide separation of duties between account management and " +
      "security policy management."},
    {"UI_LBL_CDESC_TEXT", "Specify the Data Vault Owner and password. You can optionally choose " +
      "to create a seperate Data Vault Account Manager to provide separation of duties " +
      "between account management and security policy management."},
    {"UI_BROWSE_CHOOSE", "Choose Directory"},
    {"ONECLICK_EE", "Enterprise Edition ({0})"},
    {"ONECLICK_SE", "Standard Edition ({0})"},
    {"ONECLICK_SE1", "Standard Edition One ({0})"},
    {"ONECLICK_PE", "Personal Edition ({0})"},
    {"UI_MAIN_ARG", "Installation Method"},
    {"UI_BASIC_ARG", "Installation Details"},
    {"UI_RAC_ARG", "Accounts and Passwords"},
    {"UI_LBL_DVBSC_TEXT", "Performs a full installation of Oracle Data Vault with standard configuration " +
      "options. This option uses the file system for storage " +
      "and installs Data Vault administration tools."},
    {"UI_LBL_DVRAC_TEXT", "Performs an installation of Oracle Data Vault with Real Application Clusters. " +
      "This options allows for more advanced configuration " +
      "options such as automated backups and alternative storage options such as " +
      "Automatic Storage Management."},
    {"UI_SI", "&Single-Instance Installation"},
    {"UI_RAC", "&Clustered Installation"},
    {"UI_BTN_LANG", "&Product Languages..."},
    {"LANG_SELS_PROMPT", "Please select the languages in which your product will run."},
    {"UI_OWNER", "Data Vault &Owner:"},
    {"UI_OPWD", "&Data Vault Owner Password:"},
    {"UI_MGR", "Data Vault Account &Manager:"},
    {"UI_MPWD", "&Account Manager Password:"},
    {"UI_CONF_MGRPWD", "Confirm &Password:"},
    {"UI_SMGR", "Create a &Separate Account Manager"},
    {"UI_DVNAME", "Data &Vault Name:"},
    {"UI_DVHOME", "Destinatio&n Path:"},
    {"VAL_DVNAME_EMPTY", "Please specify a valid data vault name."},
    {"VAL_DVHOME_EMPTY", "Please specify a valid destination path."},
    {"VAL_DVNAME_BADCHAR", "The data vault name may contain only alpha, numeric, " +
      "and a few additional characters which are allowed for your platform. " +
      "Please specify a valid data vault name."},
    {"VAL_DVHOME_INVALID", "The destination path can not contain special characters " +
      "(such as # or %). " +
      "Please specify a valid destination path."},
    {"VAL_DVOWNER_EMPTY", "Please specify a valid data vault owner."},
    {"VAL_DVOWNER_INVALID", "The data vault owner must be at least 2 characters and " +
      "at most 30 characters long with no special characters " +
      "(such as # or %). Please specify a valid data vault owner."},
    {"VAL_DVMGR_EMPTY", "Please specify a valid data vault account manager."},
    {"VAL_DVMGR_INVALID", "The data vault account manager must be at least 2 characters " +
      "and at most 30 characters long with no special characters " +
      "(such as # or %). Please specify a valid data vault account manager."},
    {"VAL_OPSWDS_EMPTY", "Please specify valid data vault owner passwords."},
    {"VAL_OPSWDS_MISMATCH", "Data vault owner passwords do not match. Please reconfirm data vault owner passwords."},
    {"VAL_MPSWDS_EMPTY", "Please specify valid account manager passwords."},
    {"VAL_MPSWDS_MISMATCH", "Account Manager passwords do not match. Please reconfirm account manager passwords."},
    {"VAL_OPSWDS_INVALID1", "The data vault owner passwords can not be the same as " +
      "either the data vault owner or data vault account manager. " +
      "Please specify valid data vault owner passwords."},
    {"VAL_OPSWDS_INVALID2", "The data vault owner passwords can not contain any " +
      "repeating characters. " +
      "Please specify valid data vault owner passwords."},
    {"VAL_OPSWDS_INVALID3", "The data vault owner passwords must be at least 8 characters and " +
      "at most 30 characters long with at least one alphanumeric character, " +
      "at least one digit and at least one non-alphanumeric character. " +
      "Please specify valid data vault owner passwords."},
    {"VAL_MPSWDS_INVALID1", "The account manager passwords can not be the same as " +
      "either the data vault owner or data vault account manager. " +
      "Please specify valid account manager passwords."},
    {"VAL_MPSWDS_INVALID2", "The account manager passwords can not contain any " +
      "repeating characters. " +
      "Please specify valid account manager passwords."},
    {"VAL_MPSWDS_INVALID3", "The account manager passwords must be at least 8 characters and " +
      "at most 30 characters long with at least one alphanumeric character, " +
      "at least one digit and at least one non-alphanumeric character. " +
      "Please specify valid account manager passwords."},
    {"VAL_DVMGR_DUP", "The data vault account manager can not be the same as the " +
      "data vault owner."},
    {"UI_BROWSE2", "Bro&wse..."},
    {"WARNING_HOME_NOT_UNDER_BASE",
     "It is recommended to specify the Oracle Home as a subdirectory of the " +
     "Oracle Base. Do you want to proceed?"
    },
    {"UI_BASE", "&Oracle Base Location:"},
    {"UI_ARG1", "Select a Product to Install"},
    {"UI_ARG2", "Select Installation Method"},
    {"UI_FIRST_LABEL", "Select a Product to Install"},
    {"UI_SERVER", "Oracle &Database 11g"},
    {"UI_CLEINT", "Oracle &Client"},
    {"UI_CRS", "Oracle Cl&usterware"},
    {"UI_SERVER_TEXT",  "Installs an optional preconfigured starter database, product options, " +
      "management tools, networking services, utilities, and basic client " +
      "software for an Oracle Database server. " +
      "This option also supports Automatic Storage Management database " +
      "configuration."},
    {"UI_CLIENT_TEXT", "Installs enterprise management tools, " +
      "networking services, utilities, development tools and precompilers, " +
      "and basic client software."},
    {"UI_CRS_TEXT", "Installs the Oracle Clusterware components that " +
      "provide the required infrastructure for Oracle Real Application " +
      "Clusters. Oracle Clusterware also enables the management of Oracle " +
      "Database and other applications within the cluster."},
    {"VAL_PSWDS_HASSPACE", "The passwords can not contain space. Please specify " +
      "valid passwords."}
  };

  /**
   * getContent method that includes the resource.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. ListResourceBundle reads it when it
    // first builds its lookup map and puts each row into that map. Each key must therefore be a
    // non-null String and each value non-null; a null key or value makes that load throw
    // NullPointerException. When two rows share a key, the later row replaces the earlier one. The
    // rows are read only at load time, so changing them afterwards through this array does not
    // change text that an already loaded bundle returns.
    return contents;
  }

} // end of class OiorOneClickRes
