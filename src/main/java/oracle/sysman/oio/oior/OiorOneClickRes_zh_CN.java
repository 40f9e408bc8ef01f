package oracle.sysman.oio.oior;

import java.util.ListResourceBundle;

public class OiorOneClickRes_zh_CN extends ListResourceBundle
{

  static final Object[][] contents = {

// # NLS_STRING "Oracle Database 11g Installation - {0}"
    {"UI_TITLE_GENERIC",    "Oracle Database 11g \u5B89\u88C5 - {0}"},
    {"",                    ""},

// # NLS_STRING "Oracle Database 9i Installation"
    {"UI_TITLE_9I",         "Oracle Database 9i \u5B89\u88C5"},

// # NLS_STRING "Oracle Data Vault Installation - {0}"
    {"UI_TITLE_DV",         "Oracle Data Vault \u5B89\u88C5 - {0}"},

// # NLS_STRING "Oracle &Base Location:"
    {"UI_HOMEBASE",         "Oracle \u4E3B\u76EE\u5F55\u4F4D\u7F6E(&L):"},

// # NLS_STRING "Oracle Home &Name: {0}"
    {"UI_HOME",             "Oracle \u4E3B\u76EE\u5F55\u540D\u79F0:"},

// # NLS_STRING "Create starter &database (Add {0})"
    {"UI_SDB",              "\u521B\u5EFA\u542F\u52A8\u6570\u636E\u5E93 (\u9644\u52A0 {0})(&S)"},

// # NLS_STRING "&Database Password:" 
    {"UI_PASSWORD",         "\u6570\u636E\u5E93\u53E3\u4EE4(&P):"},

// # NLS_STRING "Con&firm Password:"
    {"UI_CONF_PASSWORD",    "\u786E\u8BA4\u53E3\u4EE4(&C):"},

// # NLS_STRING "UNIX &DBA Group:"
    {"UI_UNIX_GROUP",       "UNIX DBA \u7EC4(&G):"},

// # NLS_STRING "&Global Database Name:"
    {"UI_DBNAME",           "\u5168\u5C40\u6570\u636E\u5E93\u540D(&G):"},

// # NLS_STRING "Installation &Type:"
    {"UI_INSTYPE",          "\u5B89\u88C5\u7C7B\u578B(&T):"},

// # NLS_STRING "Done"
    {"UI_BTN_DONE",         "\u5B8C\u6210"},

// # NLS_STRING "Advanced"
    {"UI_BTN_ADVANCED",     "\u9AD8\u7EA7"},

// # NLS_STRING "&Next >"
    {"UI_BTN_NEXT",         "\u4E0B\u4E00\u6B65(&N)"},

// # NLS_STRING "&Help"
    {"UI_BTN_HELP",         "\u5E2E\u52A9(&H)"},

// # NLS_STRING "Cancel"
    {"UI_BTN_CANCEL",       "\u53D6\u6D88"},

// # NLS_STRING "Installed &Products..."
    {"UI_BTN_INSTALLED_PRODUCTS",        "\u5DF2\u5B89\u88C5\u4EA7\u54C1(&P)"},

// # NLS_STRING "< &Back"
    {"UI_BTN_BACK",         "\u4E0A\u4E00\u6B65(&B)"},

// # NLS_STRING "&Install"
    {"UI_BTN_INSTALL",      "\u5B89\u88C5(&I)"},

// # NLS_STRING "Running Oracle Universal Installer Specific prerequisites. This may take some time..."
    {"STATUS_MESG",         "\u6B63\u5728\u8FD0\u884C\u5B89\u88C5\u7279\u5B9A\u7684\u5148\u51B3\u6761\u4EF6, \u6B64\u64CD\u4F5C\u9700\u8981\u82B1\u8D39\u4E00\u4E9B\u65F6\u95F4..."},

// # NLS_STRING "Please specify the valid password(s)."
    {"VAL_PSWDS_EMPTY",     "\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u53E3\u4EE4\u3002"},

// # NLS_STRING "There is a mismatch in the password(s) specified. Please re-enter the password(s) again."
    {"VAL_PSWDS_MISMATCH",  "\u53E3\u4EE4\u4E0D\u5339\u914D\u3002\u8BF7\u91CD\u65B0\u786E\u8BA4\u53E3\u4EE4\u3002"},

// # NLS_STRING "Please specify a valid name for the starter database."
    {"VAL_SDB_EMPTY",       "\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u542F\u52A8\u6570\u636E\u5E93\u540D\u79F0\u3002"},

// # NLS_STRING "Please specify a valid Oracle Base Location."
    {"VAL_ORACLEBASE_EMPTY","\u8BF7\u6307\u5B9A\u6709\u6548\u7684 Oracle \u57FA\u7840\u4F4D\u7F6E\u3002"},

// # NLS_STRING "Error"
    {"UI_ERROR_TITLE",      "\u9519\u8BEF"},

// # NLS_STRING "Warning"
    {"UI_WAR_TITLE",        "\u8B66\u544A"},

// # NLS_STRING "Password for the accounts SYS, SYSTEM and DBSNMP will be same."
    {"UI_LABEL_PSWD_DISC",  "\u5E10\u6237 SYS, SYSTEM \u548C DBSNMP \u5C06\u4F7F\u7528\u76F8\u540C\u7684\u53E3\u4EE4\u3002"},

// # NLS_STRING "Starting Installer in Advanced mode..."
    {"STATUS_ADV_MESG",     "\u6B63\u5728\u4EE5\u9AD8\u7EA7\u6A21\u5F0F\u542F\u52A8\u5B89\u88C5\u7A0B\u5E8F..."},

// # NLS_STRING "&Basic Installation"
    {"UI_BASIC",            "\u57FA\u672C\u5B89\u88C5(&B)"},

// # NLS_STRING "A&dvanced Installation"
    {"UI_ADVANCE",          "\u9AD8\u7EA7\u5B89\u88C5(&A)"},

// # NLS_STRING "Select Installation Method"
    {"UI_MAIN_LABEL",       "\u9009\u62E9\u5B89\u88C5\u65B9\u6CD5"},

// # NLS_STRING "Specify Installation Details"
    {"UI_BASIC_LABEL",       "\u6307\u5B9A\u5B89\u88C5\u8BE6\u7EC6\u8D44\u6599"},

// # NLS_STRING "Specify Accounts and Passwords"
    {"UI_RAC_LABEL",        "\u6307\u5B9A\u5E10\u6237\u548C\u53E3\u4EE4"},

// # NLS_STRING "Br&owse..."
    {"UI_BROWSE",           "\u6D4F\u89C8(&R)..."},

// # NLS_STRING "This password will be used for SYS, SYSTEM, SYSMAN and DBSNMP accounts."
    {"UI_LBL_PSWD_TEXT",    "\u6B64\u53E3\u4EE4\u5C06\u7528\u4E8E SYS, SYSTEM, SYSMAN \u548C DBSNMP \u5E10\u6237\u3002"},

// # NLS_STRING "It is possible to perform an advanced installation including selecting the database character set, the product language, automatic backups, custom installation and alternative storage options such as automatic storage management."
    {"UI_LBL_ADV_TEXT",     "\u53EF\u4EE5\u9009\u62E9\u9AD8\u7EA7\u9009\u9879, \u4F8B\u5982: \u4E3A SYS, SYSTEM, SYSMAN \u548C DBSNMP \u5E10\u6237\u4F7F\u7528\u4E0D\u540C\u53E3\u4EE4, \u9009\u62E9\u6570\u636E\u5E93\u5B57\u7B26\u96C6, \u4EA7\u54C1\u8BED\u8A00, \u81EA\u52A8\u5907\u4EFD, \u5B9A\u5236\u5B89\u88C5\u4EE5\u53CA\u5907\u7528\u5B58\u50A8\u9009\u9879 (\u4F8B\u5982\u81EA\u52A8\u5B58\u50A8\u7BA1\u7406)\u3002"},


// # NLS_STRING "Perform a complete Oracle Database 11g installation with the most commonly used configuration options (minimum required input). This option installs a single node database using file system storage, and a single password for all database accounts."
 {"UI_LBL_BSC_TEXT",    "\u4F7F\u7528\u6807\u51C6\u914D\u7F6E\u9009\u9879 (\u9700\u8981\u8F93\u5165\u7684\u5185\u5BB9\u6700\u5C11) \u6267\u884C\u5B8C\u6574\u7684 Oracle Database 11g \u5B89\u88C5\u3002\u6B64\u9009\u9879\u4F7F\u7528\u6587\u4EF6\u7CFB\u7EDF\u8FDB\u884C\u5B58\u50A8, \u5E76\u5C06\u4E00\u4E2A\u53E3\u4EE4\u7528\u4E8E\u6240\u6709\u6570\u636E\u5E93\u5E10\u6237\u3002"},

// # NLS_STRING "Specify the database name, paths to the Oracle Data Vault binaries and the Data Vault owner and password. You may also choose to create a separate Data Vault account manager to provide separation of duties for account management and security policy management."

   {"UI_LBL_BDESC_TEXT",   "\u6307\u5B9A\u5B89\u88C5\u540D\u79F0, \u5C06\u5B89\u88C5 Oracle Data Vault \u7684\u8DEF\u5F84\u4EE5\u53CA Data Vault \u6240\u6709\u8005\u548C\u53E3\u4EE4\u3002\u60A8\u4E5F\u53EF\u4EE5\u9009\u62E9\u521B\u5EFA\u5355\u72EC\u7684 Data Vault \u5E10\u6237\u7BA1\u7406\u5458, \u4EE5\u533A\u5206\u5E10\u6237\u7BA1\u7406\u548C\u5B89\u5168\u7B56\u7565\u7BA1\u7406\u7684\u8D23\u4EFB\u3002"},

// # NLS_STRING "Specify the Data Vault owner and password. You may also choose to create a separate Data Vault account manager to provide separation of duties for account management and security policy management."
{"UI_LBL_CDESC_TEXT",   "\u6307\u5B9A Data Vault \u6240\u6709\u8005\u548C\u53E3\u4EE4\u3002\u60A8\u4E5F\u53EF\u4EE5\u9009\u62E9\u521B\u5EFA\u5355\u72EC\u7684 Data Vault \u5E10\u6237\u7BA1\u7406\u5458, \u4EE5\u533A\u5206\u5E10\u6237\u7BA1\u7406\u548C\u5B89\u5168\u7B56\u7565\u7BA1\u7406\u7684\u8D23\u4EFB\u3002"}, 

// # NLS_STRING "Choose Directory"
    {"UI_BROWSE_CHOOSE",    "\u9009\u62E9\u76EE\u5F55"},

// # NLS_STRING "Enterprise Edition ({0})"
    {"ONECLICK_EE",         "\u4F01\u4e1a\u7248 ({0})"},

// # NLS_STRING "Standard Edition ({0})"
    {"ONECLICK_SE",         "\u6807\u51c6\u7248 ({0})"},

// # NLS_STRING "Standard Edition One ({0})"
    {"ONECLICK_SE1",        "\u6807\u51c6\u7248 (\u5355\u5904\u7406\u5668) ({0})"},

// # NLS_STRING "Personal Edition ({0})"
    {"ONECLICK_PE",         "\u4E2A\u4EBA\u7248 ({0})"},

// # NLS_STRING "Select Installation Method"
    {"UI_MAIN_ARG",         "\u5B89\u88C5\u65B9\u6CD5"},

// # NLS_STRING "Specify Installation Details"
    {"UI_BASIC_ARG",        "\u5B89\u88C5\u8BE6\u7EC6\u8D44\u6599"},

// # NLS_STRING "Specify Accounts and Passwords"
    {"UI_RAC_ARG",          "\u5E10\u6237\u548C\u53E3\u4EE4"},

// # NLS_STRING "Perform a complete Oracle Data Vault installation using the most commonly used configuration options. This option installs a database engine using file system storage and installs the database management tools."
 {"UI_LBL_DVBSC_TEXT",  "\u4F7F\u7528\u6807\u51C6\u914D\u7F6E\u9009\u9879\u6267\u884C\u5B8C\u6574\u7684 Oracle Data Vault \u5B89\u88C5\u3002\u6B64\u9009\u9879\u4F7F\u7528\u6587\u4EF6\u7CFB\u7EDF\u8FDB\u884C\u5B58\u50A8\u5E76\u5B89\u88C5\u6570\u636E\u4ED3\u7BA1\u7406\u5DE5\u5177\u3002"}, 

// # NLS_STRING "Perform an Oracle Data Vault installation using Real Application Clusters. This option supports advanced configuration options, such as automated backups, and alternate storage options such as automatic storage management."
{"UI_LBL_DVRAC_TEXT",  "\u4F7F\u7528 Real Application Clusters \u6267\u884C Oracle Data Vault \u5B89\u88C5\u3002\u6B64\u9009\u9879\u652F\u6301\u66F4\u9AD8\u7EA7\u7684\u914D\u7F6E\u9009\u9879 (\u5982\u81EA\u52A8\u5907\u4EFD) \u548C\u66FF\u4EE3\u5B58\u50A8\u9009\u9879 (\u5982\u81EA\u52A8\u5B58\u50A8\u7BA1\u7406)\u3002"},  

// # NLS_STRING "Sing&le Instance database installation"
    {"UI_SI",               "\u5355\u5B9E\u4F8B\u5B89\u88C5(&S)"},

// # NLS_STRING "&Real Application Clusters database installation"
    {"UI_RAC",              "\u96C6\u7FA4\u5B89\u88C5(&C)"},

// # NLS_STRING "Product &Languages..."
    {"UI_BTN_LANG",         "\u4EA7\u54C1\u8BED\u8A00(&P)..."},

// # NLS_STRING "Select the language(s) in which the product will run."
    {"LANG_SELS_PROMPT",    "\u8BF7\u9009\u62E9\u8FD0\u884C\u4EA7\u54C1\u65F6\u4F7F\u7528\u7684\u8BED\u8A00\u3002"},


// # NLS_STRING "Data Vault &Owner:"
    {"UI_OWNER",            "Data Vault \u6240\u6709\u8005(&O):"},

// # NLS_STRING "Data &Vault Owner Password:"
    {"UI_OPWD",             "Data Vault \u6240\u6709\u8005\u53E3\u4EE4(&D):"},

// # NLS_STRING "Data Vault Account &Manager:"
    {"UI_MGR",              "Data Vault \u5E10\u6237\u7BA1\u7406\u5458(&M):"},

// # NLS_STRING "Account Manager &Password:"
    {"UI_MPWD",             "\u5E10\u6237\u7BA1\u7406\u5458\u53E3\u4EE4(&A):"},

// # NLS_STRING "Conf&irm Password:"
    {"UI_CONF_MGRPWD",      "\u786E\u8BA4\u53E3\u4EE4(&P):"},

// # NLS_STRING "Create a separate account &manager"
    {"UI_SMGR",             "\u521B\u5EFA\u5355\u72EC\u7684\u5E10\u6237\u7BA1\u7406\u5458(&S)"},

// # NLS_STRING "Data &Vault Name:"
    {"UI_DVNAME",           "Data &Vault \u540D\u79F0:"},

// # NLS_STRING "De&stination Path:"
    {"UI_DVHOME",           "\u76EE\u6807\u8DEF\u5F84(&N):"},

// # NLS_STRING "Please specify a valid name for the Data Vault."
    {"VAL_DVNAME_EMPTY",    "\u8BF7\u6307\u5B9A\u6709\u6548\u7684 Data Vault \u540D\u79F0\u3002"},

// # NLS_STRING "Please specify a valid destination path."
    {"VAL_DVHOME_EMPTY",    "\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u76EE\u6807\u8DEF\u5F84\u3002"},
    
// # NLS_STRING "Data Vault Name can only contain alphabets, numerics and any other character supported by your platform. Please specify a valid name for the Data Vault."
    {"VAL_DVNAME_BADCHAR",  "Data Vault \u540D\u79F0\u53EA\u80FD\u5305\u542B\u5B57\u6BCD, \u6570\u5B57\u4EE5\u53CA\u60A8\u7684\u5E73\u53F0\u5141\u8BB8\u7684\u5176\u4ED6\u51E0\u4E2A\u5B57\u7B26\u3002\u8BF7\u6307\u5B9A\u6709\u6548\u7684 Data Vault \u540D\u79F0\u3002"},

// # NLS_STRING "Destination Path entered contains special characters (like # or %). Please specify a valid destination path."
    {"VAL_DVHOME_INVALID", "\u76EE\u6807\u8DEF\u5F84\u4E0D\u80FD\u5305\u542B\u7279\u6B8A\u5B57\u7B26 (\u4F8B\u5982 # \u6216 %)\u3002\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u76EE\u6807\u8DEF\u5F84\u3002"},
    
// # NLS_STRING "Please specify a valid Data Vault Owner."
    {"VAL_DVOWNER_EMPTY",   "\u8BF7\u6307\u5B9A\u6709\u6548\u7684 Data Vault \u6240\u6709\u8005\u3002"},

// # NLS_STRING "Data Vault Owner must be minimum 2 characters, maximum 30 and must not contain special character like # or %. Please specify a valid Data Vault Owner."
    {"VAL_DVOWNER_INVALID", "\u6570\u636E\u4ED3\u6240\u6709\u8005\u7684\u957F\u5EA6\u5FC5\u987B\u6700\u5C11\u4E3A 2 \u4E2A\u5B57\u7B26, \u6700\u591A\u4E3A 30 \u4E2A\u5B57\u7B26, \u5E76\u4E14\u4E0D\u5305\u542B\u7279\u6B8A\u5B57\u7B26 (\u5982 # \u6216 %)\u3002\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u6570\u636E\u4ED3\u6240\u6709\u8005\u3002"},

// # NLS_STRING "Data Vault Acount Manager has to be specified. Please specify a vaild Data Vault Account Manager."
    {"VAL_DVMGR_EMPTY",     "\u8BF7\u6307\u5B9A\u6709\u6548\u7684 Data Vault \u5E10\u6237\u7BA1\u7406\u5458\u3002"},

// # NLS_STRING "Data Vault Acount Manager must be minimum 2 characters, maximum 30 and must not contain special character like # or %. Please specify a valid Data Vault Account Manager."
    {"VAL_DVMGR_INVALID",   "Data Vault \u5E10\u6237\u7BA1\u7406\u5458\u7684\u957F\u5EA6\u5FC5\u987B\u6700\u5C11\u4E3A 2 \u4E2A\u5B57\u7B26, \u6700\u591A\u4E3A 30 \u4E2A\u5B57\u7B26, \u5E76\u4E14\u4E0D\u5305\u542B\u7279\u6B8A\u5B57\u7B26 (\u5982 # \u6216 %)\u3002\u8BF7\u6307\u5B9A\u6709\u6548\u7684 Data Vault \u5E10\u6237\u7BA1\u7406\u5458\u3002"},

// # NLS_STRING "Please specify a valid Data Vault Owner's Password."
    {"VAL_OPSWDS_EMPTY",    "\u8BF7\u6307\u5B9A\u6709\u6548\u7684 Data Vault \u6240\u6709\u8005\u53E3\u4EE4\u3002"},

// # NLS_STRING "There is a mismatch in the password(s) specified. Please re-enter the Data Vault Owner's password again."
    {"VAL_OPSWDS_MISMATCH", "Data Vault \u6240\u6709\u8005\u53E3\u4EE4\u4E0D\u5339\u914D\u3002\u8BF7\u91CD\u65B0\u786E\u8ba4 Data Vault \u6240\u6709\u8005\u53E3\u4EE4\u3002"},

// # NLS_STRING "Please specify a valid Account Manager's Password."
    {"VAL_MPSWDS_EMPTY",    "\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u5E10\u6237\u7BA1\u7406\u5458\u53E3\u4EE4\u3002"},

// # NLS_STRING "There is a mismatch in the password(s) specified. Please re-enter the Account Manager's password again."
    {"VAL_MPSWDS_MISMATCH", "\u5E10\u6237\u7BA1\u7406\u5458\u53E3\u4EE4\u4E0D\u5339\u914D\u3002\u8BF7\u91CD\u65B0\u786E\u8ba4\u5E10\u6237\u7BA1\u7406\u5458\u53E3\u4EE4\u3002"},

// #NLS_STRING "Data Vault owner's password should not be same as Account Manager and Data Vault Owner specified. Please specify a valid password for Data Vault owner."
   {"VAL_OPSWDS_INVALID1", "\u6570\u636E\u4ED3\u6240\u6709\u8005\u53E3\u4EE4\u4E0D\u80FD\u4E0E\u6570\u636E\u4ED3\u6240\u6709\u8005\u6216\u6570\u636E\u4ED3\u5E10\u6237\u7BA1\u7406\u5458\u76F8\u540C\u3002\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u6570\u636E\u4ED3\u6240\u6709\u8005\u53E3\u4EE4\u3002"},

// #NLS_STRING "Password can not contain any duplicate character. Please specify a valid password for Data Vault owner."
    {"VAL_OPSWDS_INVALID2", "\u6570\u636E\u4ED3\u6240\u6709\u8005\u53E3\u4EE4\u4E0D\u80FD\u5305\u542B\u4EFB\u4F55\u91CD\u590D\u7684\u5B57\u7B26\u3002\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u6570\u636E\u4ED3\u6240\u6709\u8005\u53E3\u4EE4\u3002"},

// #NLS_STRING "Data Vault owner's password must be minimum 8 characters, maximum 30 and must contain atleast one alphabet, one number and one alphanumeric character.  Please specify a valid password for Data Vault owner."
    {"VAL_OPSWDS_INVALID3", "\u6570\u636E\u4ED3\u6240\u6709\u8005\u53E3\u4EE4\u7684\u957F\u5EA6\u5FC5\u987B\u6700\u5C11\u4E3A 8 \u4E2A\u5B57\u7B26, \u6700\u591A\u4E3A 30 \u4E2A\u5B57\u7B26, \u5E76\u4E14\u81F3\u5C11\u6709\u4E00\u4E2A\u5B57\u6BCD\u6570\u5B57\u5B57\u7B26, \u4E00\u4E2A\u6570\u5B57\u548C\u4E00\u4E2A\u975E\u5B57\u6BCD\u6570\u5B57\u5B57\u7B26\u3002\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u6570\u636E\u4ED3\u6240\u6709\u8005\u53E3\u4EE4\u3002"},

// #NLS_STRING "Account Manager's password should not be same as Account Manager and Data Vault Owner. Please specify a valid password for Account Manager."
   {"VAL_MPSWDS_INVALID1", "\u5E10\u6237\u7BA1\u7406\u5458\u53E3\u4EE4\u4E0D\u80FD\u4E0E\u6570\u636E\u4ED3\u6240\u6709\u8005\u6216\u6570\u636E\u4ED3\u5E10\u6237\u7BA1\u7406\u5458\u76F8\u540C\u3002\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u5E10\u6237\u7BA1\u7406\u5458\u53E3\u4EE4\u3002"},

// #NLS_STRING "Password can not contain any duplicate character. Please specify a valid password for Account Manager."
    {"VAL_MPSWDS_INVALID2", "\u5E10\u6237\u7BA1\u7406\u5458\u53E3\u4EE4\u4E0D\u80FD\u5305\u542B\u4EFB\u4F55\u91CD\u590D\u7684\u5B57\u7B26\u3002\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u5E10\u6237\u7BA1\u7406\u5458\u53E3\u4EE4\u3002"},

// #NLS_STRING "Account Manager's password must be minimum 8 characters, maximum 30 and must contain atleast one alphabet, one number and one alphanumeric character. Please specify a valid password for Account Manager."
    {"VAL_MPSWDS_INVALID3", "\u5E10\u6237\u7BA1\u7406\u5458\u53E3\u4EE4\u7684\u957F\u5EA6\u5FC5\u987B\u6700\u5C11\u4E3A 8 \u4E2A\u5B57\u7B26, \u6700\u591A\u4E3A 30 \u4E2A\u5B57\u7B26, \u5E76\u4E14\u81F3\u5C11\u6709\u4E00\u4E2A\u5B57\u6BCD\u6570\u5B57\u5B57\u7B26, \u4E00\u4E2A\u6570\u5B57\u548C\u4E00\u4E2A\u975E\u5B57\u6BCD\u6570\u5B57\u5B57\u7B26\u3002\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u5E10\u6237\u7BA1\u7406\u5458\u53E3\u4EE4\u3002"},

// #NLS_STRING "Data Vault Account Manager should not be same as Data Vault Owner."
   {"VAL_DVMGR_DUP",  "Data Vault \u5E10\u6237\u7BA1\u7406\u5458\u4E0D\u80FD\u4E0E Data Vault \u6240\u6709\u8005\u76F8\u540C\u3002"},

// # NLS_STRING "B&rowse..."
    {"UI_BROWSE2",          "\u6D4F\u89C8(&W)..."},

// # NLS_STRING "It is recommended to specify a sub directory of the Oracle Base directory as the Oracle Home location. Do you want to continue?"
    {"WARNING_HOME_NOT_UNDER_BASE",   "\u5EFA\u8BAE\u5C06 Oracle \u4E3B\u76EE\u5F55\u6307\u5B9A\u4E3A Oracle \u57FA\u76EE\u5F55\u7684\u5B50\u76EE\u5F55\u3002\u662F\u5426\u7EE7\u7EED?"},

// # NLS_STRING "&Oracle Base Location:"
    {"UI_BASE",     "&Oracle \u57FA\u4F4D\u7F6E:"},

// # NLS_STRING "Select the desired product to install"
    {"UI_ARG1",     "\u9009\u62E9\u8981\u5B89\u88C5\u7684\u4EA7\u54C1"},

// # NLS_STRING "Select the desired installation method"
    {"UI_ARG2",     "\u9009\u62E9\u5B89\u88C5\u65B9\u6CD5"},

// # NLS_STRING "Select the Product you want to install"
    {"UI_FIRST_LABEL",     "\u9009\u62E9\u8981\u5B89\u88C5\u7684\u4EA7\u54C1"},

// # NLS_STRING "Oracle &Database 11g"
    {"UI_SERVER",     "Oracle &Database 11g"},

// # NLS_STRING "Oracle &Client"
    {"UI_CLEINT",     "Oracle \u5BA2\u6237\u673A(&C)"},

// # NLS_STRING "Oracle Cl&usterware"
    {"UI_CRS",     "Oracle Cl&usterware"},

// # NLS_STRING "Install a pre-configured starter database (optional), product options, management tools, networking services, utilities, and base client software for an Oracle Database Server. This option also supports automated storage management database configuration."
    {"UI_SERVER_TEXT",     "\u4E3A Oracle Database \u670D\u52A1\u5668\u5B89\u88C5\u4E00\u4E2A\u9884\u914D\u7F6E\u7684\u542F\u52A8\u6570\u636E\u5E93 (\u53EF\u9009), \u4EA7\u54C1\u9009\u4EF6, \u7BA1\u7406\u5DE5\u5177, \u8054\u7F51\u670D\u52A1, \u5B9E\u7528\u7A0B\u5E8F\u548C\u57FA\u672C\u5BA2\u6237\u673A\u8F6F\u4EF6\u3002\u6B64\u9009\u9879\u8FD8\u652F\u6301\u81EA\u52A8\u5B58\u50A8\u7BA1\u7406\u6570\u636E\u5E93\u914D\u7F6E\u3002"},

// #NLS_STRING "Install administration tools, networking services, utilities, development tools and precompilers, and base client software."
    {"UI_CLIENT_TEXT",     "\u5B89\u88C5\u4F01\u4E1A\u7BA1\u7406\u5DE5\u5177, \u8054\u7F51\u670D\u52A1, \u5B9E\u7528\u7A0B\u5E8F, \u5F00\u53D1\u5DE5\u5177\u548C\u9884\u7F16\u8BD1\u5668\u4EE5\u53CA\u57FA\u672C\u5BA2\u6237\u673A\u8F6F\u4EF6\u3002"},

// # NLS_STRING "Install the Oracle Clusterware components that provides the infrastructure necessary for Oracle Real Application Clusters. Oracle Clusterware can also manage the Oracle database and other applications within the cluster."
    {"UI_CRS_TEXT",     "\u5B89\u88C5\u53EF\u4E3A Oracle Real Application Clusters \u63D0\u4F9B\u6240\u9700\u57FA\u7840\u7ED3\u6784\u7684 Oracle Clusterware \u7EC4\u4EF6\u3002Oracle Clusterware \u8FD8\u53EF\u4EE5\u7BA1\u7406\u96C6\u7FA4\u5185\u7684 Oracle \u6570\u636E\u5E93\u548C\u5176\u4ED6\u5E94\u7528\u7A0B\u5E8F\u3002"},
        
// #NLS_STRING "Password can not contain any space. Please specify a valid password."
    {"VAL_PSWDS_HASSPACE",  "\u53E3\u4EE4\u4E0D\u80FD\u5305\u542B\u7A7A\u683C\u3002\u8BF7\u6307\u5B9A\u6709\u6548\u7684\u53E3\u4EE4\u3002"}
};

	
  @Override
  public Object[][] getContents()
  {
    return contents;
  }    
}
