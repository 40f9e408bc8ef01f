/*
 * Builds a fixed-size installer launcher window and drives it from the main thread by polling a
 * shared status value. The main method parses command arguments, loads oneclick.properties from
 * the startup location, snapshots the system properties and then builds the frame. Building the
 * frame hands the title, center and south panels and focus to a page object, chosen from the
 * "install" property and held in the static obj. Page code reports progress through setStatus, and
 * the polling loop in main calls obj.setNextButton while the status is below 1 and obj.nextClicked
 * otherwise. Running the installer restores selected system properties from the startup snapshot
 * and passes obj's command array to the installer.
 */
package oracle.sysman.oio.oioc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ewt.alert.Alert;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;
import oracle.help.library.helpset.HelpSet;
import oracle.sysman.oii.oiic.OiicExitOps;
import oracle.sysman.oii.oiic.OiicInstaller;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiif.oiifm.OiifmDirectoryDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmImage;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiix.OiixEnvironmentOps;
import oracle.sysman.oii.oiix.OiixHelpDetails;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixResourceVariants;

public class OiocOneClickInstaller extends BufferedFrame
{
    /**
     * Page implementation chosen by setObj; main, init, onNext and runInstaller all call through
     * it, so it must be set before any of them runs.
     */
    private static OiocOneClick obj;
    private static HelpSet      helpset;  //available to all instances
    /**
     * Each of these frames is constructed when the class loads; main drives only f1.
     */
    protected static OiocOneClickInstaller f1 = new OiocOneClickInstaller();
    protected static OiocOneClickInstaller f2 = new OiocOneClickInstaller();
    protected static OiocOneClickInstaller f3 = new OiocOneClickInstaller();
    protected static OiocOneClickInstaller f4 = new OiocOneClickInstaller();
    protected static OiocOneClickInstaller f5 = new OiocOneClickInstaller();
    protected static OiocOneClickInstaller f6 = new OiocOneClickInstaller();

    /**
     * Passed to FixedBorderPainter in the order upper, left, lower, right to inset the main
     * panel's contents.
     */
    protected static int LEFT_MARGIN    =    15;
    protected static int RIGHT_MARGIN    =    15;
    protected static int UPPER_MARGIN    =    40;
    protected static int LOWER_MARGIN    =    20;
    protected static int HGAP      =     5;
    protected static int VGAP      =     5;

    /**
     * Point sizes for fonts; init uses DEFAULT_SIZE for the frame font.
     */
    protected static int TITLE_SIZE      =    20;
    protected static int SUBTITLE_SIZE    =    16;
    protected static int RADIO_SIZE          =       14;
    protected static int NOTE_SIZE        =     11;
    protected static int DEFAULT_SIZE    =     12;

    protected static String DEFAULT_FONT_NAME = "SansSerif";


    protected static      LWContainer        m_mainPanel =        new LWContainer();
    protected static    LWContainer        m_centerPanel =        new LWContainer();
    protected static    LWContainer m_northPanel =      new LWContainer();
    protected static    LWContainer m_southPanel =      new LWContainer();
    /**
     * Null until loadProperties runs, and setObj, onHelp, getDefaultHomeLoc, resetProperties and
     * createLangsDlg all read it, so they must run after it.
     */
    protected static    Properties          m_props =                       null;
    protected static        Properties      m_system_props =                    null;
    // The hash map to store the system properties
    protected static        HashMap hm_system_props =
                new HashMap();

    // Variables for specific Installer requirements
    protected static    String[]            _args;  // The command args for the
                                                    // OUI installer
    protected static    String s_shiphomeLocation    =  "";
    protected static    String s_startLocation    =  "";

    // Unix add groups revelant info
    protected static    boolean                 m_bSetUnixGroup =    false;
    protected static    List                 m_oUnixGroups =     null;

    // From property vars
    protected static    List    m_oInstallTypes = null;
    /**
     * Raw tokens of the "respfiles" and "varslist" properties, split with the same delimiters as
     * the install types.
     */
    protected static    List    m_oRespFiles =    null;
    protected static    List    m_oVarsList =    null;
    protected static      String  m_sInstall =        null;

    /**
     * Value taken from an ORACLE_HOME_NAME= command argument, with everything up to the first '='
     * removed.
     */
    private static String m_sCmdLineOH                = null;

    private boolean m_bAlterUI = false;
    /**
     * Set from -nobackground; when true init skips filling the frame with the background painter.
     */
    private static boolean m_bNoBackGround = false;

    private static boolean s_debug = false;
    private static Image _image = null;
    private BGImagePainter _bgPainter;
    /**
     * Name handed to OiifmImage.getImageFromAbsolutePath by setBackgroundImage.
     */
    protected static String BACKGROUND_IMAGE = "oneclickbg.gif";

    // Status values
    public static int NOT_DONE = 0;
    /**
     * Written by setStatus from UI code and read by the polling loop in main on another thread;
     * volatile makes each write visible to that loop.
     */
    public static volatile int m_nStatus = NOT_DONE;

    /**
     * Non-null only while a browse dialog exists; onBrowse uses it to raise an open dialog instead
     * of making a second one.
     */
    private OiifmDirectoryDlg           m_oDirDlg             = null;
    protected static OiocOneClickLangsDlg m_dlg;
    /**
     * Languages read from the languages dialog in createLangsDlg; stays null when no
     * supported-language list is configured.
     */
    protected static Vector         m_selectedLangs = null;

    protected OiipgFileSystem          m_oFS                   = new OiipgFileSystem();
    /**
     * Guards onHelp so the help books are registered once per page; onNext clears it after
     * disposing help.
     */
    protected static boolean                m_bHelpAdded = false;

    //Dimension stuff
    protected static int iWidth = 560;
    /**
     * Fixed frame size; init centers the window using these values and reapplies them after pack
     * when both are positive.
     */
    protected static int iHeight = 490;

    //Title stuff
    protected static String sTitle = "UI_TITLE_9I";
    /**
     * One-element argument array passed with sTitle when the title string is looked up; its
     * element is never assigned here.
     */
    protected static String[] titleArgs = new String[1];

    public OiocOneClickInstaller()
    {
        super("");
    }


    /**
     * Callers must run processCmdArgs and loadProperties first, since init reads m_props and
     * m_sInstall through setObj.
     */
    public void createFrameElements()
    {
        init();
        setupListeners();
    }

    private void init()
    {

        // A fresh main panel each time, so repeated calls do not add the page panels twice to the
        // same container.
        m_mainPanel = new LWContainer();
        // Must precede every obj call below, because it chooses the page implementation those
        // calls go to.
        setObj();
        obj.setVars();

        setResizable(false);

        int maxWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
        int maxHeight = Toolkit.getDefaultToolkit().getScreenSize().height;

        // Centers the window: on a 1920x1080 screen, x = 960 - 280 = 680 and y = 540 - 245 = 295.
        int x = ((maxWidth /2)-(iWidth /2));
        int y = ((maxHeight /2)-(iHeight /2));

        setBounds(x, y, iWidth, iHeight);
        setLayout(new BorderLayout(HGAP, VGAP));
        // Creates _bgPainter, which the setFill call below relies on.
        setBackgroundImage();
        setFont(new Font(DEFAULT_FONT_NAME, OiixLanguage.getFontStyle( 0 ), DEFAULT_SIZE));
        setForeground(Color.black);

        m_mainPanel.setLayout(new BorderLayout(HGAP, VGAP));
        m_mainPanel.setBorderPainter(new FixedBorderPainter(UPPER_MARGIN, LEFT_MARGIN, LOWER_MARGIN, RIGHT_MARGIN));


        m_northPanel = obj.getTitlePanel();

        obj.createCenterPanel();
        obj.createSouthPanel();

        m_mainPanel.add(m_northPanel, BorderLayout.NORTH);
        m_mainPanel.add(m_centerPanel, BorderLayout.CENTER);
        m_mainPanel.add(m_southPanel, BorderLayout.SOUTH);
        add(m_mainPanel, BorderLayout.CENTER);

        if (!m_bNoBackGround)
        {
            setFill(_bgPainter);
        }

        setTitle(OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes",sTitle,titleArgs));
        validate();
        
        // Runs after all panels are added, so their components are included in mnemonic
        // processing.
        OiifmMnemonicOps.processMnemonic(m_mainPanel);
        pack();
        obj.setFocus();
        // pack resizes the frame to its preferred size; with the default positive width and height
        // the fixed size is restored, and only non-positive values fall back to centering on
        // screen.
        if (iWidth > 0 && iHeight > 0)
            setSize(iWidth,iHeight);
        else
            setLocationRelativeTo(null);
        // Starts in NOT_DONE, so the polling loop in main begins by calling setNextButton.
        setStatus(NOT_DONE);
    }

    /**
     * Reads oneclick.properties from s_startLocation, which processCmdArgs sets, then derives the
     * install lists and the install kind.
     */
    private void loadProperties()
    {
        FileInputStream iStream = null;
        try
        {
            iStream = new FileInputStream(s_startLocation + "/" + "oneclick.properties");
            m_props = new Properties();
            m_props.load(iStream);
        }
        catch (Exception e)
        {
            // Read failures are only printed; m_props is kept as created, and later steps read it
            // as is.
            e.printStackTrace();
        }
        finally
        {
            // Release any resources held by the input stream
            try
            {
                // The stream is closed in finally, so a failed load still releases the file.
                if (iStream != null)
                {
                    iStream.close();
                }
            }
            catch (Exception x)
            {

            }
        }

        setListProps();

        String sInstall = m_props.getProperty("install");
        // Any value other than "9i" (ignoring case and surrounding spaces) is kept trimmed and
        // sets m_bAlterUI; a missing or "9i" value gives "9i".
        if ((sInstall != null) && (!sInstall.trim().equalsIgnoreCase("9i")))
         {
            m_sInstall = sInstall.trim();
            m_bAlterUI = true;
        }
        else
        {
            m_sInstall = "9i";
        }
    }

    /**
     * Snapshots every system property into hm_system_props; resetProperties later restores listed
     * keys to these startup values, so this must run before anything changes them.
     */
    private void loadSystemProperties()
    {
           m_system_props = System.getProperties();
        // Store the system properties in the HashMap hm_system_props
        if(m_system_props != null)
        {
            Enumeration e =  m_system_props.propertyNames();
            String prop = new String();
            String propValue = new String();

            while(e.hasMoreElements())
            {
                prop = (String)e.nextElement();
                propValue = m_system_props.getProperty(prop);
                hm_system_props.put(prop,propValue);
            }            
        }        
    }
    
    /**
     * Records whether groups were requested together with the group names; processCmdArgs calls it
     * only when at least one group name was parsed.
     */
    public void setUnixGroups(boolean bRequired, List oUnixGroups)
    {
        m_bSetUnixGroup = bRequired;
        m_oUnixGroups = oUnixGroups;
    }


    /**
     * Turns the install type resource keys into display strings, pairing each with a size argument
     * from "installtypesize" when both lists have equal length. For installtypes {A,B} and
     * installtypesize {100,200}, A is looked up with argument "100"; if only {100} is given, no
     * sizes are used at all.
     */
    private void setListProps()
    {
        // Every character here is a delimiter, so braces, quotes and commas are stripped, but
        // spaces are kept as part of the tokens.
        String sDelim = "{\"},";
        List oInstallTypes = getListFromString(m_props.getProperty("installtypes"), sDelim);
        List oInstallTypesSize = getListFromString(m_props.getProperty("installtypesize"), sDelim);
        String sRes, sSize, sInstallType;
        int nSize = oInstallTypes.size();
        m_oInstallTypes = new ArrayList(nSize);
        for (int i = 0; i < nSize; i++)
        {
            sRes = (String)oInstallTypes.get(i);
            sSize = null;
            if (oInstallTypesSize.size() == nSize)
            {
                sSize = (String)oInstallTypesSize.get(i);
            }
            if (sSize != null)
            {
                String [] args =
                    {
                        sSize
                    };
                sInstallType = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", sRes, args);
            }
            else
            {
                sInstallType = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", sRes);
            }
            m_oInstallTypes.add(sInstallType);
        }
        m_oRespFiles = getListFromString(m_props.getProperty("respfiles"), sDelim);
        m_oVarsList = getListFromString(m_props.getProperty("varslist"), sDelim);

    }


    /**
     * Splits on any character of sDelim; runs of delimiters yield no empty tokens, so {"A","B"}
     * gives [A, B] and a null string gives an empty list.
     */
    protected List getListFromString(String sStr, String sDelim)
    {
        List oRet = new ArrayList();

        if (sStr == null)
        {
            return oRet;
        }

        StringTokenizer st = new StringTokenizer(sStr, sDelim);
        while (st.hasMoreTokens())
        {
            oRet.add(st.nextToken());
        }
        return oRet;
    }

    /**
     * Closing the window goes straight to the installer's exit operation rather than just hiding
     * the frame.
     */
    private void setupListeners()
    {
         addWindowListener(new WindowAdapter(){
                public void windowClosing(WindowEvent e)
                {
                    OiicExitOps.getExitOps().exit();
                }
        });
    }

    /**
     * Sets all nine constraint fields on the shared gbc before each use, so values from a previous
     * component never carry over; gbl must be dest's layout for the constraints to apply.
     */
    protected void addComponent(LWComponent src, Container dest, GridBagLayout gbl, GridBagConstraints gbc, int fill,
            int anchor, int x, int y, int w, int h, double weightx, double weighty, Insets insets)
    {

        gbc.fill = fill;
        gbc.anchor = anchor;
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.gridwidth = w;
        gbc.gridheight = h;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.insets = insets;

        gbl.setConstraints(src, gbc);
        dest.add(src);
    }

    /**
     * Every element must be a String, or the cast throws ClassCastException.
     */
    protected String[] getStringArray(List oList)
    {
        int nSize = oList.size();
        String sArray[] = new String[nSize];

        for (int i = 0; i < nSize; i++)
        {
            sArray[i] = (String)oList.get(i);
        }

        return sArray;
    }

    /**
     * Tries bookloc plus each resource variant suffix plus "/" plus bookname on the system class
     * path and registers the first help set that loads; failures move on to the next variant.
     */
    protected void addHelpBook(String bookloc, String bookname)
    {
        URL url = null;
        for(Enumeration vars=OiixResourceVariants. genResourceVariants();
                vars.hasMoreElements();
                 )
        {
            try
            {
                url = ClassLoader.getSystemResource(bookloc
                      +(String) vars.nextElement()+ "/" +bookname);
                if (url == null)
                {
                    continue;
                }
                else
                {
                    helpset = new HelpSet(url);
                    if (helpset == null)
                    {
                        continue;
                    }
                    OnlineHelp.getHelpContext().addBook(helpset);
                    break;
                }
            }
            catch(Exception e)
            {
               continue;
            }
        }
    }

    /**
     * Registers the installer help and the configured help book on first use, then shows the help
     * topic whose id is the property named by id, defaulting to "OiocOneClick" when that property
     * is missing.
     */
    protected void onHelp(String id)
    {
        if(!m_bHelpAdded)
        {
            OnlineHelp.addInstHelp();
            String bookloc = m_props.getProperty("bookloc");
            String bookname = m_props.getProperty("bookname");
            addHelpBook( bookloc,bookname);
            m_bHelpAdded = true;
        }

        String sHelpID = m_props.getProperty(id,"OiocOneClick");

        OiixHelpDetails helpDetails = new OiixHelpDetails(sHelpID );
        OnlineHelp.displayHelp(helpDetails);
    }


    /**
     * Opens a directory chooser seeded from the text field and writes the chosen absolute path
     * back; cancelling (a null result) leaves the field unchanged.
     */
    protected void onBrowse(LWTextField tf)
    {
        if (m_oDirDlg != null && m_oDirDlg.isVisible())
        {
            m_oDirDlg.toFront();
        }
        else
        {
            m_oDirDlg = new OiifmDirectoryDlg(WindowUtils.parentFrame(this),
                    OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BROWSE_CHOOSE"));

            m_oDirDlg.setCreateAllowed(true);


            m_oDirDlg.setCenterOver(this);

            DirectoryDrive[] volumes = m_oFS.getDirectoryDrives();
            if (volumes != null)
            {
                m_oDirDlg.setDrives(volumes);
            }

            // set the current selected volume
            String selItem = (tf).getText();
            // A null or blank entry becomes "", which skips the seeding below and falls back to
            // the home directory.
            selItem = null != selItem ? selItem.trim() : "";

            File curDir = null;
            if (0 < selItem.length())
            {
                curDir = new File(selItem);
                // Only an existing path is canonicalized and used as the start directory; a
                // missing path or a canonicalization failure falls back to user.home.
                if (curDir.exists())
                {
                    try {
                        String sFileName = OiixPathOps.getFileCanonicalPath(selItem);
                        curDir = new File(sFileName);
                    } catch (IOException ie) {
                        curDir = null;
                        ie.printStackTrace();
                    }
                }
                else
                {
                    curDir = null;
                }
            }
            if (null == curDir)
            {
                curDir = new File(System.getProperty("user.home"));
            }

            File chosenDir = m_oDirDlg.runDialog(curDir);
            if (chosenDir != null)
            {
                String dirStr = chosenDir.getAbsolutePath();
                tf.setText(dirStr);
            }
            // Cleared once the dialog returns, so the next browse builds a new dialog.
            m_oDirDlg = null;
        }
    }


     /**
      * Same flow as the text field version, but the start directory comes from the selected item
      * and the result is picked in the combo through comboSelect.
      */
     protected void onBrowse(ComboBox combo)
    {
        if (m_oDirDlg != null && m_oDirDlg.isVisible())
        {
            m_oDirDlg.toFront();
        }
        else
        {
            m_oDirDlg = new OiifmDirectoryDlg(WindowUtils.parentFrame(this),
                    OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BROWSE_CHOOSE"));

            m_oDirDlg.setCreateAllowed(true);


            m_oDirDlg.setCenterOver(this);

            DirectoryDrive[] volumes = m_oFS.getDirectoryDrives();
            if (volumes != null)
            {
                m_oDirDlg.setDrives(volumes);
            }

            // set the current selected volume
            String selItem = combo.getSelectedItem();
            selItem = null != selItem ? selItem.trim() : "";

            File curDir = null;
            if (0 < selItem.length())
            {
                curDir = new File(selItem);
                if (curDir.exists())
                {
                    try {
                        String sFileName = OiixPathOps.getFileCanonicalPath(selItem);
                        curDir = new File(sFileName);
                    } catch (IOException ie) {
                        curDir = null;
                        ie.printStackTrace();
                    }
                }
                else
                {
                    curDir = null;
                }
            }
            if (null == curDir)
            {
                curDir = new File(System.getProperty("user.home"));
            }

            File chosenDir = m_oDirDlg.runDialog(curDir);
            if (chosenDir != null)
            {
                String dirStr = chosenDir.getAbsolutePath();

                comboSelect( combo, dirStr );
            }
            m_oDirDlg = null;
        }
    }


    /**
     * On a case-insensitive file system the first item equal to value ignoring case is selected,
     * so "c:\temp" picks an existing "C:\Temp"; otherwise, or when none matches, value is selected
     * by its exact string. A null combo or value does nothing.
     */
    protected void comboSelect( ComboBox combo, String value )
    {
        if( combo != null && value != null )
        {
            if( !OiipgFileSystem.isCaseSensitive() )
            {
                String []  items = combo.getItems();
                int iSize = items != null ? items.length : 0;

                for( int i = 0; i < iSize; i++ )
                {
                   if( value.equalsIgnoreCase( items[i] ) )
                   {
                      combo.select( i );
                      return;
                   }
                }
            }

           combo.select( value );
        }
    }

    /**
     * Stays on the page when validateFields rejects the input; otherwise releases help, hides the
     * frame and publishes status, which the polling loop in main then acts on.
     */
    protected void onNext(int status)
    {
        if (!obj.validateFields(status))
        {
            return;
        }

        OnlineHelp.dispose();
        helpset = null;
        // Reset so the next page registers its help books again in onHelp.
        m_bHelpAdded = false;

        try
        {
            this.setVisible(false);
            setStatus(status);
        } catch (Exception ex) { }
    }

    /**
     * Uses the "homepath" property, or "OraHome" when it is not set.
     */
    protected String getDefaultHomeLoc()
    {
        String sHomePath = m_props.getProperty("homepath");
        if (sHomePath == null)
        {
            return "OraHome";
        }
        else
        {
            return sHomePath;
        }

    }

    /**
     * Uses the environment variable when it is set and non-empty; otherwise builds a default
     * location and appends the first unused suffix, for example base "/u01/OraHome" with "_1" and
     * "_2" existing gives "/u01/OraHome_3".
     */
    protected String getHomeLoc()
    {
        String sOHLoc = OiixEnvironmentOps.getEnv("ORACLE_HOME");
        if ((sOHLoc == null) || (sOHLoc.length() == 0))
        {
            String sDefOHLoc = getDefaultHomeLoc();

            sOHLoc = m_oFS.getDefHomeLocation(sDefOHLoc);

            int idx = getRunningCount(sOHLoc);

            sOHLoc = sOHLoc + "_" + idx;
        }
        return sOHLoc;
    }

    /**
     * Joins two path parts with one separator and converts both slash kinds to the platform
     * separator: on Unix "/opt/app" and "db\1" give "/opt/app/db/1". A null s1 returns s2
     * unchanged.
     */
    private String concatPath(String s1, String s2)
    {
        if (s1 == null)
        {
            return s2;
        }
        s1 = s1.replace('\\', File.separatorChar);
        s1 = s1.replace('/', File.separatorChar);
        if (!s1.endsWith(File.separator))
        {
            s1 += File.separator;
        }
        String sPath = (s1 + s2);
        sPath = sPath.replace('\\', File.separatorChar);
        sPath = sPath.replace('/', File.separatorChar);
        return sPath;
    }


    /**
     * Hides and disposes the frame before calling the installer's exit operation.
     */
    protected void closeDialog()
    {
        this.setVisible(false);
        this.dispose();
        OiicExitOps.getExitOps().exit();
    }

    protected void showErrorMessage(String msg)
    {
        Alert alert = new Alert(this, msg, 0, 1);
        alert.setTitle(OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_ERROR_TITLE"));
        alert.runAlert();
    }

    protected void showWarnMessage(String msg)
    {
        Alert alert = new Alert(this, msg, 1, 1);
        alert.setTitle(OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_WAR_TITLE"));
        alert.runAlert();
    }

    /**
     * Unlike the two methods above, returns runAlert's result so the caller can act on the user's
     * choice.
     */
    protected int showWarnDialog(String msg)
    {
        Alert alert = new Alert(this, msg, 1, 3);
        alert.setTitle(OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_WAR_TITLE"));
        return alert.runAlert();
    }

    /**
     * Prints only after -debug has been seen by processCmdArgs.
     */
    protected static void debug(String sMsg)
    {
        if (s_debug)
        {
            System.out.println(sMsg);
        }
    }

    void setCmdLineOH( String sCmdLineOH ) {

       m_sCmdLineOH = sCmdLineOH;
    }

    /**
     * Loads the background image and waits up to 3500 ms for it; a timeout or error still builds
     * the painter with whatever image was obtained.
     */
    private void setBackgroundImage() {

		String imageLoc = BACKGROUND_IMAGE;

		_image = OiifmImage.getImageFromAbsolutePath( imageLoc,false );

		final MediaTracker tracker =  new MediaTracker( this );
		tracker.addImage( _image, 0 );
		// Passing true starts loading any image not yet loading, before the wait below.
		tracker.checkAll( true );
		try {
            tracker.waitForID( 0, 3500 );

		}
		catch ( Exception e ) {

		  e.printStackTrace();
		}
        //set the change source painter and apply it on the canvas.
		_bgPainter = new BGImagePainter( _image, this );
	}


    public void setStatus( int nStatus )
    {
        m_nStatus = nStatus;
    }

    public int getStatus()
    {
        return m_nStatus;
    }

    /**
     * Resets status first, so the polling loop goes back to setNextButton before the frame is
     * shown again.
     */
    public void setFrameVisible()
    {
        setStatus(NOT_DONE);
        setVisible(true);
    }

    public void setNoBackGround(boolean NoBackGround)
    {
        m_bNoBackGround = NoBackGround;
    }

    /**
     * Returns the smallest n from 1 upward for which sNewHome + "_" + n does not exist on disk.
     */
    protected int getRunningCount(String sNewHome)
    {
        int idx = 1;

        boolean bPathExists = true;

        while (bPathExists)
        {
            String sPath = sNewHome + "_" + idx;
            File f = new File(sPath);

            bPathExists = f.exists();

            if (bPathExists)
            {
                idx++;
            }
            else
            {
                break;
            }

        }
        return idx;
    }

    /**
     * Takes the text before the first '.' and keeps at most 8 characters: "orcl.example.com" gives
     * "orcl", "verylongdbname" gives "verylong". sDBName must not be null.
     */
    protected String getSid(String sDBName)
    {
        int idx = sDBName.indexOf('.');
        int len;

        if (idx != -1)
        {
            len = idx;
        }
        else
        {
            len = sDBName.length();
        }

        return sDBName.substring(0, Math.min(8, len));
    }

    public int runInstaller()
    {
        // Parameters and system properties are reset before every run, so values left by an
        // earlier run are not carried over.
        OiixOraparam.reset();

        resetProperties();

        int retCode = 0;

        retCode = OiicInstaller.getOiicInstallerInstance().runInstaller(obj.getCommandArray());

        return retCode;
    }

    /** Ends an inventory session that was started, whether or not reading it worked. */
    protected static void endSession(OiicStandardInventorySession session)
    {
        if (session != null) {
            try {
                // Failures are printed and not rethrown, so the caller carries on.
                session.endSession();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Collects the command arguments that follow the installer class name (matched ignoring case)
     * and appends v. For args [-debug, <class>, -silent, X=1] and v [A] the result is [-silent,
     * X=1, A]; when the class name is absent only v is returned.
     */
    protected String[] getArgs(List v)
    {
        int n = 0;
        List vOUIArgs = new ArrayList(5);
        boolean bOUIClassFound = false;

        boolean bArgOUIClass;
        for (n = 0; n < _args.length; n++)
        {
            if (_args[n].equalsIgnoreCase("oracle.sysman.oii.oiic.OiicInstaller"))
                {
                bOUIClassFound = true;
                bArgOUIClass = true;
            }
            else
            {
                bArgOUIClass = false;
            }

            // The OUI arguments are the ones following the installer class name.
            if (bOUIClassFound && !bArgOUIClass)
            {
                vOUIArgs.add(_args[n]);
            }
        } //for

        int argsLen = vOUIArgs.size() + v.size();
        String[] sArgs = new String[argsLen];

        n = 0;

        debug("Adding args :" + argsLen);
        // Set the arguments to pass to OUI
        for (int i = 0; i < vOUIArgs.size(); i++)
        {
            sArgs[n++] = (String)vOUIArgs.get(i);
            debug((String)vOUIArgs.get(i));
        }

        for (int i = 0; i < v.size(); i++)
        {
            sArgs[n++] = (String)v.get(i);
            debug((String)v.get(i));
        }
        return sArgs;
    }

    /**
     * Hides the frame while the installer runs; return codes -2 to -5 show it again with status
     * reset, and any other code disposes it and exits.
     */
    protected void startRun()
    {
        this.setVisible(false);

        int retCode = runInstaller();
        if ((retCode == -2) || (retCode == -3) || (retCode == -4) || (retCode == -5))
        {
            this.setFrameVisible();
        }
        else
        {
        // Destroy the frame and exit
          debug("Exit from oneclick");
            this.setVisible(false);
            this.dispose();
            OiicExitOps.getExitOps().exit();
        }
    }

    /**
     * Runs only when OUI_SUPPORTED_LANGUAGES is set; its list, split like the other list
     * properties, seeds the dialog, and the selection is read back from it.
     */
    protected void createLangsDlg()
    {
        // Load the supported languages as a hint to the UI
        //
        String supLanguages = m_props.getProperty("OUI_SUPPORTED_LANGUAGES");
        if (supLanguages != null)
        {
            String sDelim = "{\"},";

            List supList = getListFromString(supLanguages, sDelim);
            Vector vSupLangs = new Vector();
            if (supList != null)
            {
                Iterator iter = supList.iterator();
                while (iter.hasNext())
                {
                    vSupLangs.addElement(iter.next());
                }
            }
            m_dlg = new OiocOneClickLangsDlg(this, vSupLangs);

            m_selectedLangs = m_dlg.getSelectedLangs();

        }
    }


    /**
     * Returns true at the first character that is not a letter, digit, '/', '.', '_', '-', '\' or
     * ':'; "C:\app_1" passes, "/my dir" fails on the space, and an empty string passes.
     */
    protected boolean isBadPath(String s)
    {
        for(int i = 0; i < s.length(); i++)
        {
            char ch = s.charAt(i);
            if (!Character.isLetterOrDigit(ch) && ch != '/' &&
                ch != '.' && ch != '_' && ch != '-' &&
                ch != '\\' && ch != ':')
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares each character of s with every entry of badChars; an empty s or empty array returns
     * false.
     */
    protected boolean hasBadChar(String s, char[] badChars)
    {
        int slength = s.length();
        for (int i = 0; i < slength; i++)
        {
            char ch = s.charAt(i);
            for (int j = 0; j < badChars.length; j++)
            {
                if (ch == badChars[j])
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Records the options it recognizes in static state and keeps args for getArgs; the startup
     * location is read from a system property rather than from args.
     */
    private void processCmdArgs(String[] args)
    {
        int length = args.length;
        boolean bUnixGroups = false;
        boolean bNoBackGround = false;
        String sOH = null;
        String sUnixGroups = "";
        List oUnixGroups = new ArrayList();

        debug("-----------------------------------------------------");
        debug("Args Length :" + length);

        for ( int i = 0; i < length; i++ )
        {
            debug( args[i] );

            // The value after -sourceLoc is also examined by the later branches on the next pass.
            if ( args[i].equalsIgnoreCase( "-sourceLoc" ) && i + 1 < length )
                {
                    s_shiphomeLocation = args[i + 1];
                }
                else if ( args[i].startsWith( "UnixGroups" ) )
                {
                bUnixGroups = true;
                    sUnixGroups = args[i];
                }
            else if ( args[i].startsWith( "ORACLE_HOME_NAME=" ) )
            {
               // When several such arguments are given, the last one wins.
               sOH = args[i];
            }
            else if ( args[i].equalsIgnoreCase("-debug" ) )
            {
                s_debug = true;
            }
            else if ( args[i].equalsIgnoreCase("-nobackground" ) )
            {
                bNoBackGround = true;
            }
            }

        debug("-----------------------------------------------------");

        // Get the property passed in.
        Properties javaprops = System.getProperties();
        // loadProperties builds the properties file path from this value, so it must be set before
        // that call.
        s_startLocation =
            javaprops.getProperty("oracle.installer.startup_location");

        _args = args;
        setNoBackGround(bNoBackGround);
        if ( bUnixGroups )
        {
           // Split the group list following '=' into individual groups
            StringTokenizer st = new StringTokenizer(
                sUnixGroups.substring(sUnixGroups.indexOf('=') + 1),"\",{}");
            while (st.hasMoreTokens())
            {
                oUnixGroups.add(st.nextToken());
            }
            if (oUnixGroups.size() > 0)
            {
                setUnixGroups(true, oUnixGroups);
            }
        }

        if ( sOH != null )
        {
          String sCmdLineOH = null;
          int nEq = sOH.indexOf( "=" );
          sCmdLineOH = sOH.substring( nEq+1 );
          debug( "ORACLE_HOME = "+sCmdLineOH );
          setCmdLineOH( sCmdLineOH );
       }
    }


    /**
     * Copies the "font" property into a system property, then picks the DV page when m_sInstall
     * equals "DV" ignoring case and the DB page otherwise.
     */
    private void setObj()
    {

        String system_font = m_props.getProperty("font");
        if (system_font != null)
        {
            System.setProperty("oracle.installer.font", system_font);
        }

        if (m_sInstall.equalsIgnoreCase("DV") )
        {
            obj = new OiocOneClickDV();
        }
        else
        {
            obj = new OiocOneClickDB();
        }
    }

    /**
     * For each name in "true_default" and "false_default", restores the startup value saved by
     * loadSystemProperties, or sets "true" or "false" when the property did not exist at startup.
     */
    private void resetProperties()
    {
        // Unlike the other list properties, quotes are not delimiters here, so quoted names keep
        // their quotes.
        String sDelim = "{},";
        List true_default_props = getListFromString(m_props.getProperty("true_default"), sDelim);
        List false_default_props = getListFromString(m_props.getProperty("false_default"), sDelim);
        String  true_prop;
        String  false_prop;
        int     true_size = true_default_props.size();
        int     false_size = false_default_props.size();

        for(int i=0; i<true_size;i++)
        {
            true_prop = (String)true_default_props.get(i);
            if(hm_system_props.containsKey(true_prop))
            {
                System.setProperty(true_prop,(String)hm_system_props.get(true_prop));
            }
            else
            {
                System.setProperty(true_prop,"true");
            }
        }

        for(int j=0; j<false_size;j++)
        {
            false_prop = (String)false_default_props.get(j);
            if(hm_system_props.containsKey(false_prop))
            {
                System.setProperty(false_prop,(String)hm_system_props.get(false_prop));
            }
            else
            {
                System.setProperty(false_prop,"false");
            }
        }

    }

    /**
     * Call order matters: arguments set the startup location, properties are read from it, system
     * properties are snapshotted, and only then is the frame built and shown.
     */
    public static void main(String[] args)
    {
        //Initialize
        f1.processCmdArgs(args);
        f1.loadProperties();
        f1.loadSystemProperties();
        f1.createFrameElements();
        f1.show();

        // Poll the status until a page reports completion, then advance
        for(;;)
        {
            // The loop has no exit condition of its own; while status is below 1 it sleeps 500 ms
            // between setNextButton calls, and otherwise it calls nextClicked without sleeping.
            if(f1.getStatus() < 1)
            {
                try {
                Thread.sleep(500);
                    obj.setNextButton();
                } catch (Exception ex) { ex.printStackTrace(); }
            }
            else
            {
                obj.nextClicked();
            }
        }
       }

};
