/*
 * Builds a two-step setup dialog. The first page picks a server, client or cluster-ware install.
 * The second page collects a base directory, a home directory, an install type, an optional group
 * and an optional starter database name and password, and turns them into installer command-line
 * arguments. The constructor loads the install inventory once into the static m_inventory, which
 * later fills the base combo and maps a typed home back to its base. The inherited status decides
 * which title, center panel and button set get built, and setVars can force SERVER_CLICKED when no
 * -dbBundle argument is given, so it has to run before those builders. Listeners keep field
 * enablement in step, validateFields checks the same fields, and getCommandArray and nextClicked
 * read them.
 */
package oracle.sysman.oio.oioc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes;
import oracle.sysman.oii.oiix.OiixEnvironmentOps;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The dialog registers itself as the listener for all of its own widgets, so every handler below
 * tells events apart by comparing the event source with the member fields.
 */
public class OiocOneClickDB extends OiocOneClickInstaller
                    implements ActionListener, ItemListener, java.awt.event.FocusListener, TextListener, OiocOneClick
{
  /**
   * Root of the center area. It is rebuilt on every createCenterPanel call and handed to the
   * inherited m_centerPanel.
   */
  LWContainer mainPanel;
  /**
   * On the second page panel1 gets the basic rows, the details grid and the advanced rows, because
   * createPanel2 also adds into panel1.
   */
  LWContainer panel1;
  LWContainer panel2;
  LWContainer panel3;
  LWContainer panel4;
  /**
   * On the first page this holds the server/client/CRS radio list. On the second page createPanel1
   * replaces it with the base/home/type/password grid.
   */
  LWContainer centerPanel;

  /**
   * gridbag0 lays out mainPanel, the first-page centerPanel, panel1 and panel2 together; one
   * GridBagLayout can serve several containers because it keeps constraints per component.
   */
  GridBagLayout gridbag0;
  GridBagLayout gridbag1;
  GridBagLayout gridbag2;
  GridBagLayout gridbag3;
  GridBagLayout gridbag4;

  /**
   * Shared constraints for gridbag0. GridBagLayout.setConstraints stores a copy, so later edits to
   * this object do not move components that are already placed.
   */
  GridBagConstraints c0;
  GridBagConstraints c1;
  GridBagConstraints c2;
  GridBagConstraints c3;
  GridBagConstraints c4;

  /**
   * When checked, the database name and both password fields are enabled, validated and passed to
   * the installer. When unchecked, the start-database variable gets its false value instead.
   */
  private LWCheckbox m_cbStarterDB = null;  // Create Starter Database

  /**
   * Editable combo of base directories taken from homes of type m_nHomeType. Its selection is the
   * starting point for the default home path.
   */
  private ComboBox m_oBaseCombo = null; //combo for oracle_base
  private LWTextField m_tfLocation = null; // OraHome Location
  private LWTextField m_tfDBName = null; // DB Name
  private LWPasswordField m_pfSysPasswd = null; // SYS password
  /**
   * Must match m_pfSysPasswd before validatePassword accepts the page.
   */
  private LWPasswordField m_pfConfSysPasswd = null;
  /**
   * Created only when m_bSetUnixGroup is set. Every use in this class checks it for null first.
   */
  private ComboBox m_cbUnixGroups = null;  // List of Groups for UNIX
  /**
   * The selected index picks the response file from m_oRespFiles in getCommandArray, so both lists
   * must be in the same order.
   */
  private ComboBox m_cbInstallTypes = null; // List of "Install-Types"

  private LWCheckbox m_cbBasic = null; // Basic Install
  private LWCheckbox m_cbAdvanced = null; // Advanced Install
  /**
   * Radio group for the basic and advanced choices. It is created in createPanel1 and reused by
   * createPanel2.
   */
  private LWCheckboxGroup m_cbgModes = null; // Mode selection radio buttons

  /**
   * Second-page Next button. It starts disabled and only setNextButton turns it on.
   */
  private PushButton m_nextButton = null; // "Next" button on the scrollbar panel
  private PushButton m_cancelButton = null; // "Cancel" button on the scrollbar panel
  private PushButton m_helpButton = null; // "Help" button on the scrollbar panel
  private PushButton m_backButton = null; // "Back" button on the scrollbar panel
  private PushButton m_installButton = null; // "Install" button on the scrollbar panel
  private PushButton m_browseButton = null; // Browse button for specifying Home
  private PushButton m_browseButton2 = null; // Browse button for specifying Base

  private LWCheckbox m_cbServer = null; // Server Install
  private LWCheckbox m_cbClient = null; // Client Install
  private LWCheckbox m_cbCRS = null;    // CRS Install
  /**
   * Radio group for the first-page server, client and CRS choices; server starts selected.
   */
  private LWCheckboxGroup m_cbgModes1 = null; // Mode selection radio buttons

  /**
   * These buttons form the first-page button set, which is built alongside the second-page set in
   * createSouthPanel.
   */
  private PushButton m_nextButton1 = null;
  private PushButton m_helpButton1 = null; // "Help" button on the scrollbar panel
  private PushButton m_backButton1 = null; // "Back" button on the scrollbar panel

  /**
   * Collects numbered messages from validateStarterDB and validatePassword. validateFields shows
   * it and then resets it.
   */
  private String errorMsg = new String();
  /**
   * Running counter used in the "ErrorN:" prefix; it is reset to 0 together with errorMsg.
   */
  private int countErr = 0;
  /**
   * These status codes are passed to onNext and compared with getStatus alongside the inherited
   * NOT_DONE, so all the values must stay distinct.
   */
  public static int DONE_CLICKED = 1;
  public static int ADVANCE_CLICKED = 2;

  public static int SERVER_CLICKED = 3;
  public static int CLIENT_CLICKED = 4;
  public static int CRS_CLICKED = 5;

  /**
   * Private, true, and never reassigned here. So the constructor always reads the inventory and
   * the base row is always built.
   */
  private boolean m_useOracle_Base = true;
  /**
   * Key of the extra home property that records the base directory a home was installed under.
   */
  private String m_OracleBaseVar = "ORACLE_BASE";
  /**
   * Default base chosen by the last refreshCombos run: the base environment variable if it is
   * non-empty, otherwise the default base location, otherwise "".
   */
  private static String m_lastNewBase = "";
  /**
   * Shared by all instances. It stays null if the inventory session fails.
   */
  private static OiiiInstallInventory m_inventory = null;
  /**
   * Inventory homes plus any OS-reported homes missing from the inventory, rebuilt by
   * refreshOHList.
   */
  private OiiiOracleHomeInfo [] m_ohi = null;
  /**
   * Only homes whose getHomeType equals this value contribute entries to the base combo.
   */
  private int m_nHomeType = 0;
  /**
   * Static and initially true. The first text change reported by m_tfLocation clears it. After
   * that, typing in the base combo no longer rewrites the home path, but selecting a combo item
   * still does, through itemStateChanged.
   */
  private static boolean updateHome = true;
  /**
   * Set by setVars. True only when a ClusterInfo built from the CRS home can list its node names.
   */
  private static boolean isCluster = false;
  /**
   * Stays true unless a -dbBundle argument is found. It selects the single-page flow, the source
   * location and whether Back works.
   */
  private static boolean isDBOnly = true;
  /**
   * Loads the inventory before any panel exists, because refreshCombos and textValueChanged both
   * read m_inventory.
   */
  public OiocOneClickDB()
  {
    if (m_useOracle_Base)
      instInventory();
  }


  /**
   * Publishes an -invPtrLoc value as a system property before opening the inventory session, then
   * keeps the session's install inventory. Any exception is printed and leaves m_inventory as it
   * was. endSession is called in every case, including with a null session if the session
   * constructor threw.
   */
  public void instInventory()
  {
    /*
     * Set the InvPtrLoc explicitly using the -invPtrLoc <location> from command line.
     */
    String invPtrLoc = new String();
    OiicStandardInventorySession session = null;
    try
    {
      if (_args != null)
      {
        for (int i = 0; i < _args.length; i++)
        {
          // The i + 1 bound ignores a trailing -invPtrLoc that has no value. The break means only
          // the first occurrence counts.
          if ( _args[i].equalsIgnoreCase("-invPtrLoc") && (i + 1 < _args.length))
          {
            invPtrLoc = _args[i+1];
            System.setProperty("oracle.installer.invPtrLoc", invPtrLoc); 
            break;
          }
        }
      }

      session = new OiicStandardInventorySession("invcloner", "9.0.1.1");
      session.initSession(1);

      m_inventory = session.getInstallAreaControl().getInstallInventory();

    }catch (Exception e) {
      e.printStackTrace();
    } finally {
      endSession(session);
    }

  }

  /**
   * Returns the location of the first inventory home that is flagged as CRS and has a non-empty
   * node list. Returns null when no home matches or no inventory was loaded.
   */
  private String getCRSHome()
  {
      String crshome = null; 
      Vector          homes = new Vector();
      OiiiOracleHomeInfo    homeinfo;
      if (m_inventory != null)
        homes = m_inventory.getHomes();
      if (homes != null)
      {
        for(int h = 0; h < homes.size(); h++)
        {
          homeinfo = (OiiiOracleHomeInfo) homes.elementAt(h);
          if ((homeinfo.getNodeList() != null) && (homeinfo.getNodeList().size() != 0) && (homeinfo.isCRSHome() == true))
          {
            crshome= homeinfo.getLocation();
            break;
          }
        }
      }
    return crshome;
  }

  /*
  * This method creates the panel for the frame's title.
  * If Oracle Home selection panel is shown, then different title for
  * this frame is picked up.
  */
  public LWContainer getTitlePanel()
  {
    LWContainer titlePanel = new LWContainer();
    titlePanel.setLayout(new BorderLayout(HGAP,VGAP));
    String sMainLabel  = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_MAIN_LABEL");
    String sFirstLabel = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_FIRST_LABEL");


    LWLabel titleLabel = null;
    // The type-choice page gets UI_FIRST_LABEL and the details page gets UI_MAIN_LABEL.
    if(getStatus() == NOT_DONE)
       titleLabel = new LWLabel(sFirstLabel);
    else if (getStatus() == SERVER_CLICKED)
       titleLabel = new LWLabel(sMainLabel);

    titleLabel.setForeground(Color.black);
    titleLabel.setFont(new Font(DEFAULT_FONT_NAME, OiixLanguage.getFontStyle(Font.BOLD), TITLE_SIZE));
    titlePanel.add(titleLabel, BorderLayout.NORTH);

    // tmpPanel and the inner mainPanel hold no components; they only fill the center region with
    // the given gaps. The local mainPanel hides the field of the same name, which is left
    // untouched here.
    LWContainer tmpPanel = new LWContainer();
    tmpPanel.setLayout(new BorderLayout(HGAP,0));
    titlePanel.add(tmpPanel, BorderLayout.CENTER);

    LWContainer mainPanel = new LWContainer();
    mainPanel.setLayout(new BorderLayout(HGAP+HGAP, 5*VGAP));
    tmpPanel.add( mainPanel, BorderLayout.CENTER );

    return titlePanel;
  }

  /**
  * This method creates the panel that provides location of Oracle Home
  * and mode of installation to the user by creating both the currently shown
  * Oracle Home selection panel and the center panel (see gui).  If anything
  * in the center panel becomes inactive, it's the result of creating the
  * Oracle Home Selection panel and radio buttons, therefore only the contents
  * of the center panel will be disabled or enabled, therefore the center panel
  * should remain in member variable "centerPanel"
  */

  public void createCenterPanel()
  {
    // Each call creates a fresh layout and constraints, so a rebuilt page does not inherit
    // constraints from the previous page.
    gridbag0 = new GridBagLayout();
    c0 = new GridBagConstraints();
    mainPanel = new LWContainer();
    mainPanel.setLayout(gridbag0);

    if (getStatus() == NOT_DONE)
    {
      centerPanel = new LWContainer();
      centerPanel.setLayout(gridbag0);

      createFirstCenterPanel() ;

      // A 5-pixel bottom inset separates the radio list from the button area.
      c0.insets = new Insets( 0, 0, 5, 0 );
      gridbag0.setConstraints(centerPanel, c0);
      mainPanel.add(centerPanel);
    }

    else if (getStatus() == SERVER_CLICKED)// previous state
    {
    panel1 = new LWContainer();
    panel1.setLayout(gridbag0);

    panel2 = new LWContainer();
    panel2.setLayout(gridbag0);

    createPanel1();
    createPanel2();

    // Only panel1 is placed in mainPanel; it already holds the basic, details and advanced rows.
    addComponent(panel1,mainPanel,gridbag0, c0, 1,
                    GridBagConstraints.WEST,0, 0,1, 1,1,1, new Insets (0, 0, 0, 0));

    // The starter box is checked and its fields enabled before any item listener is attached, so
    // this setup never reaches itemStateChanged.
    m_cbStarterDB.setState(true);
    starterDBChecked(true); // To make things enabled
    m_cbStarterDB.addItemListener(this);
    m_cbBasic.addItemListener(this);
    m_cbAdvanced.addItemListener(this);
    }

    // Publishes the new tree to the inherited field, then validate lays it out.
    m_centerPanel = mainPanel;
    validate();
  }

  /**
   * Builds three radios in one group with server preselected. Each radio's accessible name joins
   * its title and description with a newline, and the description text is repeated under each
   * radio as a wrapped label.
   */
  private void createFirstCenterPanel()
  {
    String sServerInstall = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_SERVER");
    String sServerDesc = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_SERVER_TEXT");
    String  sClientInstall = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_CLEINT");
    String  sClientDesc = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_CLIENT_TEXT");
    String  sCRSInstall = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_CRS");
    String  sCRSDesc = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_CRS_TEXT");

    Font font_radio = new Font(DEFAULT_FONT_NAME, OiixLanguage.getFontStyle(Font.BOLD), RADIO_SIZE);

    m_cbgModes1 = new LWCheckboxGroup();
    m_cbServer = new LWCheckbox(sServerInstall, true, m_cbgModes1);
    m_cbServer.setFont(font_radio);
    m_cbServer.setForeground(Color.black);
    m_cbServer.getAccessibleContext().setAccessibleName(sServerInstall +"\n"+sServerDesc);


    NonJAWSReadableMultiLineLabel mllServer = new NonJAWSReadableMultiLineLabel(WordWrapper.getTextWrapper(), sServerDesc);
    mllServer.setPreferredAspectRatio( 0.0f );
    mllServer.setForeground(Color.black);

    m_cbClient = new LWCheckbox(sClientInstall, false, m_cbgModes1);
    m_cbClient.setFont(font_radio);
    m_cbClient.setForeground(Color.black);
    m_cbClient.getAccessibleContext().setAccessibleName(sClientInstall +"\n"+sClientDesc);


    NonJAWSReadableMultiLineLabel mllClient = new NonJAWSReadableMultiLineLabel(WordWrapper.getTextWrapper(), sClientDesc);
    mllClient.setPreferredAspectRatio( 0.0f );
    mllClient.setForeground(Color.black);

    m_cbCRS = new LWCheckbox(sCRSInstall, false, m_cbgModes1);
    m_cbCRS.setFont(font_radio);
    m_cbCRS.setForeground(Color.black);

    m_cbCRS.getAccessibleContext().setAccessibleName(sCRSInstall +"\n"+sCRSDesc);

    NonJAWSReadableMultiLineLabel mllCRS = new NonJAWSReadableMultiLineLabel(WordWrapper.getTextWrapper(), sCRSDesc);
    mllCRS.setPreferredAspectRatio( 0.0f );
    mllCRS.setForeground(Color.black);

    // Components go in the order radio, description for server, client and CRS. The position value
    // after the anchor counts 0 to 5. The 40-pixel top inset on the first row and bottom inset on
    // the last row pad the block, and descriptions are indented 15 pixels.
    addComponent(m_cbServer,centerPanel,gridbag0, c0, 11,
                    GridBagConstraints.WEST,0, 0,1, 1,1,0, new Insets (40, 0, 0, 0));

    addComponent(mllServer,centerPanel,gridbag0, c0, 1,
                    GridBagConstraints.WEST,0, 1,1, 1,1,1, new Insets (0, 15, 0, 0));

    addComponent(m_cbClient,centerPanel,gridbag0, c0, 11,
                    GridBagConstraints.WEST,0, 2,1, 1,1,0, new Insets (0, 0, 0, 0));

    addComponent(mllClient,centerPanel,gridbag0, c0, 1,
                    GridBagConstraints.WEST,0, 3,1, 1,1,1,  new Insets (0, 15, 0, 0));

    addComponent(m_cbCRS,centerPanel,gridbag0, c0, 11,
                    GridBagConstraints.WEST,0, 4,1, 1,1,0,  new Insets (0, 0, 0, 0));

    addComponent(mllCRS,centerPanel,gridbag0, c0, 1,
                    GridBagConstraints.WEST,0, 5,1, 1,1,1, new Insets (0, 15, 40, 0));

  }


  /**
   * Replaces centerPanel with the details grid, which createSubCenterPanel fills, so that call
   * must come before centerPanel is added under the basic radio and its description.
   */
  private void createPanel1() {

    String sBasicInstall = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BASIC");
    String sBasicDesc = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_LBL_BSC_TEXT");
    Font font_radio = new Font(DEFAULT_FONT_NAME, OiixLanguage.getFontStyle(Font.BOLD), RADIO_SIZE);
    centerPanel = new LWContainer();
    // to show the starter DB
    gridbag2 = new GridBagLayout();
    centerPanel.setLayout(gridbag2);

    //to show the basic and advanced installs
    m_cbgModes = new LWCheckboxGroup();
    // Basic starts selected, which matches the enabled state createCenterPanel sets for the
    // details fields.
    m_cbBasic = new LWCheckbox(sBasicInstall, true, m_cbgModes);
    m_cbBasic.setFont(font_radio);
    m_cbBasic.setForeground(Color.black);
    m_cbBasic.getAccessibleContext().setAccessibleName(sBasicInstall +"\n"+sBasicDesc);


    NonJAWSReadableMultiLineLabel mllBsc = new NonJAWSReadableMultiLineLabel(WordWrapper.getTextWrapper(), sBasicDesc);
    mllBsc.setForeground(Color.black);
    createSubCenterPanel();

    //gridbag0 is for the fullpanel and c0 is corresponding constraints
    addComponent(m_cbBasic, panel1, gridbag0, c0, 11,
                    GridBagConstraints.WEST, 0, 0, 1, 1, 1, 0, new Insets(0, 0, 0, 0));

    addComponent(mllBsc,panel1,gridbag0, c0, 1, GridBagConstraints.WEST,
                    0, 1, 1, 1, 1, 1, new Insets( 0, 15, 0, 0 ));

    // The details grid sits directly under the basic description and gets no vertical weight.
    addComponent(centerPanel, panel1, gridbag0, c0, 1,
                    GridBagConstraints.WEST, 0, 2, 1, 1, 1, 0, new Insets(0, 0, 0, 0));

  }


  /**
   * Adds the advanced radio to the group from createPanel1, so this must run after it. Without
   * that group the two radios would not be exclusive.
   */
  private void createPanel2()
  {
    // internal Strings
    String  sAdvanceInstall = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_ADVANCE");
    String  sAdvanceDesc = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_LBL_ADV_TEXT");
    Font font_radio = new Font(DEFAULT_FONT_NAME, OiixLanguage.getFontStyle(Font.BOLD), RADIO_SIZE);
    //to show the advanced installs
    m_cbAdvanced = new LWCheckbox(sAdvanceInstall, false, m_cbgModes);
    m_cbAdvanced.setFont(font_radio);
    m_cbAdvanced.setForeground(Color.black);
    m_cbAdvanced.getAccessibleContext().setAccessibleName(sAdvanceInstall +"\n"+sAdvanceDesc);



    NonJAWSReadableMultiLineLabel mllAdv = new NonJAWSReadableMultiLineLabel(WordWrapper.getTextWrapper(), sAdvanceDesc);
    mllAdv.setForeground(Color.black);
    // Positions 3 and 4 follow the basic rows at 0 to 2, anchored south-west so the advanced
    // choice sits at the bottom.
    addComponent(m_cbAdvanced, panel1, gridbag0, c0, 2, GridBagConstraints.SOUTHWEST, 0, 3, 1, 1, 1, 0, new Insets(0, 0, 0, 0));
    addComponent(mllAdv, panel1, gridbag0, c0, 1, GridBagConstraints.SOUTHWEST, 0, 4, 1, 1, 1, 1, new Insets(0, 15, 0, 0));

  }

// Builds the list of Oracle homes from the inventory, adding the homes known to the OS
// that the inventory does not list.
  private void refreshOHList()
  {
    // Works on a clone so that appending OS-reported homes does not change the inventory's own
    // vector.
    Vector ouiOHs = (m_inventory != null) ?
             (Vector)m_inventory.getHomes().clone() : new Vector();

    Vector iHomes = null;
    try {
      // A native failure is treated as if the OS reported no homes.
      iHomes = OiipgOracleHomes.getOsdOracleHomeInfo();
    } catch (OiilNativeException e){
      iHomes = null;
    }

    int j, k;
    int ohsize = ouiOHs.size();

    if (iHomes != null) {
      int iSize = iHomes.size();
      OiiiOracleHomeInfo iHome;
      for (j = 0; j < iSize; j++)
      {
        iHome = (OiiiOracleHomeInfo) iHomes.elementAt(j);
        boolean homeExists = false;
        // Only the first ohsize entries, the inventory homes, are scanned. Example: inventory
        // /u01/a and OS homes /u01/a and /u01/b, where areLocsSame matches the first pair, give
        // m_ohi = [/u01/a, /u01/b].
        for (k = 0; k < ohsize; k++) {
          OiiiOracleHomeInfo ohi =
             (OiiiOracleHomeInfo) ouiOHs.elementAt(k);
             if (m_oFS.areLocsSame(ohi.getLocation(), iHome.getLocation())) {
               homeExists = true;
             }
        }
        if (!homeExists) {
          ouiOHs.addElement(iHome);
        }
      }
    }
    m_ohi = new OiiiOracleHomeInfo[ouiOHs.size()];
    ouiOHs.copyInto(m_ohi);
  }


  /**
   * Empties the base combo, gathers the base property of each matching home, then selects the
   * environment or default base.
   */
  public void refreshCombos() {
    if(m_oBaseCombo.getItemCount() > 0)
      m_oBaseCombo.removeAll();

    refreshOHList();

    int nBasesAdded = 0;
    for (int i = 0; i < m_ohi.length; i++) {
      OiiiOracleHomeInfo ohi = m_ohi[i];

      if(ohi.getHomeType() != m_nHomeType) {
        continue;
      }

      String obase = ohi.getAdditionalOracleHomeProperty(m_OracleBaseVar);

      if (obase != null) {
        boolean b_addToOraBaseChoices = true;

        for(int cnt = 0; cnt < m_oBaseCombo.getItemCount(); cnt ++){
          // Duplicate checking depends on the platform id: 46 compares exactly, 912 ignores case,
          // and on any other id every base found is inserted.
          if (OiixPlatform.getCurrentPlatform() == 46)
            if (m_oBaseCombo.getItem(cnt).equals(obase)){
              b_addToOraBaseChoices = false;
              break;
            } 
          if (OiixPlatform.getCurrentPlatform() == 912)
            if (m_oBaseCombo.getItem(cnt).equalsIgnoreCase(obase)){
              b_addToOraBaseChoices = false;
              break;
            }  
        }
        if (b_addToOraBaseChoices){
            // The combo was emptied above, so inserting at nBasesAdded appends and keeps inventory
            // order.
            m_oBaseCombo.insert(obase, nBasesAdded);
            nBasesAdded += 1;
        }
      }
    }

    //check for oracle_base env var. if there, use it.
    //else use the default base location.
    String obEnvPath = OiipgEnvironment.getEnv(OiiiOracleHomeInfo.getBaseEnvVar());
    // An unset variable becomes "" and then falls through to getDefBaseLocation. A null from that
    // becomes "".
    if (obEnvPath == null)
      obEnvPath = "";
    if (obEnvPath.length() > 0) {
      m_lastNewBase = obEnvPath;
    }
    else
    {
      String loc  = OiiiOracleHomeInfo.getDefBaseLocation();
      m_lastNewBase = (null != loc) ? loc : "";
    }

    comboSelect(m_oBaseCombo, m_lastNewBase);
  }


  /**
   * Builds label/field/button rows. In each row a field with RELATIVE width leaves the last cell
   * for its button, and REMAINDER ends the row. weightx 0.98 against 0.01 gives the field nearly
   * all extra width.
   */
  private void createSubCenterPanel()
  {


    Insets oDefaultInsets = new Insets(0, 0, HGAP, VGAP);

    // internal Strings

    String  sBase = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BASE");
    String  sHomeBase = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_HOMEBASE");
    String  sInstallType = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_INSTYPE");
    String  sDBName = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_DBNAME");
    // The STARTERDB_SIZE property is substituted into the UI_SDB text of the starter checkbox.
    String   sStartDBSize = m_props.getProperty("STARTERDB_SIZE");
    String[] args = { sStartDBSize };
    String  sStartDB = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_SDB", args);
    String  sPasswd = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_PASSWORD");
    String  sConfPasswd = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_CONF_PASSWORD");
    String  sUnixGroup = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_UNIX_GROUP");
    String  sBrowse = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BROWSE");
    String  sBrowse2 = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BROWSE2");
    String  sPasswdDesc = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_LBL_PSWD_TEXT");


    c2 = new GridBagConstraints();

    // Labels get a 5-pixel top and 15-pixel left inset. Fields and buttons use oDefaultInsets,
    // which holds only bottom and right gaps.
    Insets oDefaultc2Insets = new Insets( 5, 15, HGAP, VGAP);

    centerPanel.setLayout(gridbag2);

    //gridbag2 lays out centerPanel and c2 is corresponding constraints

    c2.insets = oDefaultc2Insets;
    c2.anchor = GridBagConstraints.CENTER;
    c2.fill = GridBagConstraints.BOTH;


    if (m_useOracle_Base)
    {
      c2.weightx = 0.01;
      c2.weighty = 0.01;
      c2.gridwidth = 1;



      LWLabel lblBase = new LWLabel(sBase);
      lblBase.setForeground(Color.black);
      gridbag2.setConstraints(lblBase, c2);
      centerPanel.add(lblBase);
      //supply the values for the base combo if not avialable.
      m_oBaseCombo = new ComboBox(true);
      m_oBaseCombo.addItemListener(this);
      m_oBaseCombo.addTextListener(this);
      lblBase.setLabelFor(m_oBaseCombo);

      // Must run after the combo exists and before getHomeFromBase below, which reads its selected
      // item.
      refreshCombos();

      c2.insets = oDefaultInsets;

      c2.weightx = 0.98;
      c2.gridwidth = GridBagConstraints.RELATIVE; //next-to-last
      gridbag2.setConstraints(m_oBaseCombo, c2);
      centerPanel.add(m_oBaseCombo);

      m_browseButton2 = new PushButton(sBrowse2);
      m_browseButton2.addActionListener(this);
      m_browseButton2.setRightmost(true);

      c2.insets = oDefaultInsets;

      c2.weightx = 0.01;
      c2.gridwidth = GridBagConstraints.REMAINDER;  //end row
      gridbag2.setConstraints(m_browseButton2, c2);
      centerPanel.add(m_browseButton2);

    }


    c2.insets = oDefaultc2Insets;

    c2.weightx = 0.01;
    c2.weighty = 0.01;
    c2.gridwidth = 1;

    LWLabel lblLocation = new LWLabel(sHomeBase);
    lblLocation.setForeground(Color.black);
    gridbag2.setConstraints(lblLocation, c2);
    centerPanel.add(lblLocation);

    String sOHLoc = new String();
    // With no ORACLE_HOME in the environment, the initial home is derived from the base selected
    // by refreshCombos.
    if (m_useOracle_Base)
      sOHLoc= getHomeFromBase();
    else
      sOHLoc = getHomeLoc();

    m_tfLocation = new LWTextField(sOHLoc);
    m_tfLocation.addTextListener(this);
    pack();
    m_tfLocation.addFocusListener(this);
    lblLocation.setLabelFor(m_tfLocation);


    c2.insets = oDefaultInsets;

    c2.weightx = 0.98;
    c2.gridwidth = GridBagConstraints.RELATIVE; //next-to-end row
    gridbag2.setConstraints(m_tfLocation, c2);
    centerPanel.add(m_tfLocation);

    m_browseButton = new PushButton(sBrowse);
    m_browseButton.addActionListener(this);
    m_browseButton.setRightmost(true);

    c2.insets = oDefaultInsets;

    c2.weightx = 0.01;
    c2.gridwidth = GridBagConstraints.REMAINDER; //end row
    gridbag2.setConstraints(m_browseButton, c2);
    centerPanel.add(m_browseButton);

    //installTypes message
    LWLabel lblInstallTypes = new LWLabel(sInstallType);
    lblInstallTypes.setForeground(Color.black);

    c2.insets = oDefaultc2Insets;

    c2.weightx = 0.01;
    c2.weighty = 0.01;
    c2.gridwidth = 1;
    gridbag2.setConstraints(lblInstallTypes, c2);
    centerPanel.add(lblInstallTypes);


    // Not editable, so a selection always maps to an index of m_oRespFiles.
    m_cbInstallTypes = new ComboBox(false);
    lblInstallTypes.setLabelFor(m_cbInstallTypes);
    m_cbInstallTypes.setItems(getStringArray(m_oInstallTypes));

    c2.insets = oDefaultInsets;

    c2.weightx = 0.98;
    c2.gridwidth = GridBagConstraints.REMAINDER; //end row
    gridbag2.setConstraints(m_cbInstallTypes, c2);
    centerPanel.add(m_cbInstallTypes);


    if (m_bSetUnixGroup)
    {
      //UnixGroup message
      LWLabel lblUnixGroup = new LWLabel(sUnixGroup);
      lblUnixGroup.setForeground(Color.black);


      c2.insets = oDefaultc2Insets;

      c2.weightx = 0.01;
      c2.weighty = 0.01;
      c2.gridwidth = 1;
      gridbag2.setConstraints(lblUnixGroup, c2);
      centerPanel.add(lblUnixGroup);

      m_cbUnixGroups = new ComboBox(true);
      m_cbUnixGroups.setItems(getStringArray(m_oUnixGroups));
      m_cbUnixGroups.setEditable(false);

      // Preselects "dba" in the list built from m_oUnixGroups.
      m_cbUnixGroups.select("dba");

      lblUnixGroup.setLabelFor(m_cbUnixGroups);


      c2.insets = oDefaultInsets;

      c2.weightx = 0.98;
      c2.gridwidth = GridBagConstraints.REMAINDER; //end row
      gridbag2.setConstraints(m_cbUnixGroups, c2);
      centerPanel.add(m_cbUnixGroups);
    }



    //Whether to create starterDB or not
    m_cbStarterDB = new LWCheckbox(sStartDB, true);
    Font font_plain = new Font(DEFAULT_FONT_NAME, OiixLanguage.getFontStyle(Font.PLAIN), DEFAULT_SIZE);
    m_cbStarterDB.setFont(font_plain);
    m_cbStarterDB.setForeground(Color.black);

    c2.insets = oDefaultc2Insets;

    c2.weightx = 0.01;
    c2.weighty = 0.01;
    c2.gridwidth = GridBagConstraints.REMAINDER; //end row
    gridbag2.setConstraints(m_cbStarterDB, c2);
    centerPanel.add(m_cbStarterDB);

    //To fill the database name and the password
    panel3 = new LWContainer();
    gridbag4 = new GridBagLayout();
    c4 = new GridBagConstraints();

    Insets oDefaultc4Insets = new Insets( 0, 30, HGAP, VGAP);
    panel3.setLayout(gridbag4);

    //gridbag4 is for panel3 and c4 is corresponding constraints

    c4.insets = oDefaultc4Insets;
    c4.anchor = GridBagConstraints.EAST;
    c4.fill = GridBagConstraints.HORIZONTAL;
    c4.weightx = 0.02;
    c4.weighty = 0.02;
    c4.gridwidth  = 1;


    LWLabel lblDBName = new LWLabel(sDBName);
    lblDBName.setForeground(Color.black);
    gridbag4.setConstraints(lblDBName, c4);
    panel3.add(lblDBName);



    // Prefilled from the dbname property. getCommandArray falls back to the same property if the
    // field is left blank.
    m_tfDBName = new LWTextField(m_props.getProperty("dbname"));
    m_tfDBName.addFocusListener(this);
    lblDBName.setLabelFor(m_tfDBName);

    c4.insets = oDefaultInsets;

    c4.weightx = 0.98;
    c4.weighty = 0.98;
    c4.gridwidth = GridBagConstraints.REMAINDER; //end row
    gridbag4.setConstraints(m_tfDBName, c4);
    panel3.add(m_tfDBName);

    //password message
    c4.insets = oDefaultc4Insets;
    c4.anchor = GridBagConstraints.EAST;
    c4.fill = GridBagConstraints.HORIZONTAL;
    c4.weightx = 0.0;
    c4.weighty = 0.02;
    c4.gridwidth  = 1;
    LWLabel lblSysPasswd = new LWLabel(sPasswd);
    lblSysPasswd.setForeground(Color.black);
    gridbag4.setConstraints(lblSysPasswd, c4);
    panel3.add(lblSysPasswd);


    //panel to enter the password and confirm password

    LWContainer panel4 = new LWContainer();
    // A 1x3 grid holding the password, a right-aligned confirm label and the confirm field.
    // GridLayout ignores the BorderLayout.EAST argument used below, so the confirm field lands in
    // the third cell only by the order of adds.
    panel4.setLayout(new GridLayout(1,3,HGAP,VGAP));


    m_pfSysPasswd = new LWPasswordField("");
    lblSysPasswd.setLabelFor(m_pfSysPasswd);
    m_pfSysPasswd.getAccessibleContext().setAccessibleName(sPasswd +"\n"+sPasswdDesc);
    panel4.add(m_pfSysPasswd);

    LWLabel lblConfSysPasswd = new LWLabel(sConfPasswd);
    lblConfSysPasswd.setForeground(Color.black);

    LWContainer pnlConSysPasswd = new LWContainer();
    pnlConSysPasswd.setLayout(new BorderLayout());
    pnlConSysPasswd.add(lblConfSysPasswd,BorderLayout.EAST);
    panel4.add(pnlConSysPasswd);

    m_pfConfSysPasswd = new LWPasswordField("");
    lblConfSysPasswd.setLabelFor(m_pfConfSysPasswd);


    panel4.add(m_pfConfSysPasswd,BorderLayout.EAST);

    c4.insets = oDefaultInsets;

    c4.weightx = 1.0;
    c4.weighty = 0.98;
    c4.gridwidth = GridBagConstraints.REMAINDER; //end row
    gridbag4.setConstraints(panel4, c4);
    panel3.add(panel4);

  // Blank Message for align
     c4.insets = oDefaultc4Insets;
     c4.anchor = GridBagConstraints.EAST;
    c4.weightx = 0.0;

    // empty panel to align the table
    LWContainer spacer3 = new LWContainer(new BorderLayout());
    gridbag4.setConstraints(spacer3, c4);
    
     
    // The hint is indented 100 pixels so it sits under the password fields rather than under the
    // labels.
    Insets oDefaultc4InsetsNew = new Insets(0, 100, HGAP, VGAP);
    // Hint for the password
    NonJAWSReadableMultiLineLabel mllPasswd = new NonJAWSReadableMultiLineLabel(WordWrapper.getTextWrapper(), sPasswdDesc);
    font_plain = new Font(DEFAULT_FONT_NAME, OiixLanguage.getFontStyle(Font.PLAIN), NOTE_SIZE);
    mllPasswd.setFont(font_plain);
    mllPasswd.setForeground(Color.black);
    c4.insets = oDefaultc4InsetsNew;
    c4.anchor = GridBagConstraints.EAST;
    c4.weightx = 1.0;
    c4.weighty =  1.0;
    c4.gridwidth = GridBagConstraints.REMAINDER;
    gridbag4.setConstraints(mllPasswd, c4);
    panel3.add(mllPasswd);


    // The whole nested block spans to the end of the row in centerPanel.
    c2.insets = oDefaultInsets;
    c2.weightx = 0.01;
    c2.weighty =  0.01;
    c2.gridwidth = GridBagConstraints.REMAINDER;
    gridbag2.setConstraints(panel3, c2);
    centerPanel.add(panel3);

  }

  /**
   * Builds both button sets. Help, Back and Next differ per page, while Install and Cancel are
   * shared. The status picks which set the ButtonPanel shows. Listeners go on both sets, so
   * handlers tell the pages apart by source.
   */
  public void createSouthPanel()
  {
    String sHelp = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BTN_HELP");
    String sNext = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BTN_NEXT");
    String sCancel = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BTN_CANCEL");
    String sBack = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BTN_BACK");
    String sInstall = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BTN_INSTALL");

    // The padding spaces widen the buttons beyond their label text.
    m_helpButton = new PushButton("    " + sHelp + "    ");
    m_helpButton.setRightmost(true);
    m_helpButton.setLeftmost(true);

    m_nextButton = new PushButton("    " + sNext + "    ");
    m_nextButton.setLeftmost(false);
    m_nextButton.setRightmost(true);

    m_cancelButton = new PushButton("    " + sCancel + "    ");
    m_cancelButton.setRightmost(true);
    m_cancelButton.setLeftmost(true);

    m_backButton = new PushButton("    " + sBack + "    ");
    m_backButton.setRightmost(false);
    m_backButton.setLeftmost(true);

    m_installButton = new PushButton("    " + sInstall + "    ");
    m_installButton.setRightmost(true);
    m_installButton.setLeftmost(true);




    m_helpButton1 = new PushButton("    " + sHelp + "    ");
    m_helpButton1.setRightmost(true);
    m_helpButton1.setLeftmost(true);

    m_nextButton1 = new PushButton("    " + sNext + "    ");
    m_nextButton1.setLeftmost(false);
    m_nextButton1.setRightmost(true);


    m_backButton1 = new PushButton("    " + sBack + "    ");
    m_backButton1.setRightmost(false);
    m_backButton1.setLeftmost(true);


   ButtonPanel bPanel = null;
   if(getStatus() == NOT_DONE)
    bPanel = new ButtonPanel(m_helpButton1, m_backButton1, m_nextButton1, m_installButton, m_cancelButton);

   if(getStatus() == SERVER_CLICKED)
    bPanel = new ButtonPanel(m_helpButton, m_backButton, m_nextButton, m_installButton, m_cancelButton);

    bPanel.createPanelElements();

    LWContainer southPanel = new LWContainer();
    southPanel.setLayout(new GridLayout (1,1,HGAP, VGAP));

    southPanel.add(bPanel);

    m_helpButton.addActionListener(this);
    m_nextButton.addActionListener(this);
    m_cancelButton.addActionListener( this );
    m_backButton.addActionListener(this);

    m_helpButton1.addActionListener(this);
    m_nextButton1.addActionListener(this);

    // Install and the first-page Back are always disabled. Next stays disabled until setNextButton
    // approves the fields, and Back is disabled in DB-only mode because there is no earlier page.
    m_installButton.setEnabled(false);
    m_backButton1.setEnabled(false);
    m_nextButton.setEnabled(false);
    if(isDBOnly){
      m_backButton.setEnabled(false);
    }

    m_southPanel = southPanel;

  }

// The local processing for Starter DB Checkbox

  private void starterDBChecked(boolean isSelected)
  {
    m_tfDBName.setEnabled(isSelected);
    m_pfSysPasswd.setEnabled(isSelected);
    m_pfConfSysPasswd.setEnabled(isSelected);
  }

  //reacts to the starter DB and install mode checkboxes and to the base combo
  public void itemStateChanged(ItemEvent evt)
   {
      if(evt.getSource() == m_cbStarterDB)
      {
        starterDBChecked(m_cbStarterDB.getState());
      }
      else if(evt.getSource() == m_cbBasic)
        enableBasicInstall(m_cbBasic.getState());

      else if(evt.getSource() == m_cbAdvanced)
        enableBasicInstall(m_cbBasic.getState());

      else if(evt.getSource() == m_oBaseCombo){
        String setHome = getHomeFromBase();
        m_tfLocation.setText(setHome);
      }
  }

  /**
   * Needs the second-page widgets to exist. The starter fields come on only when the page is
   * enabled and the box is checked, so re-enabling the page keeps an unchecked starter box's
   * fields off.
   */
  public void enableBasicInstall(boolean bEnable)
   {
    m_oBaseCombo.setEnabled(bEnable);
    m_tfLocation.setEnabled(bEnable);
    if(m_cbUnixGroups != null)
      m_cbUnixGroups.setEnabled(bEnable);
    m_cbInstallTypes.setEnabled(bEnable);
    m_browseButton.setEnabled(bEnable);
    m_browseButton2.setEnabled(bEnable);
    m_cbStarterDB.setEnabled(bEnable);
    starterDBChecked((bEnable && m_cbStarterDB.getState()) ? true : false);
  }


  public void textValueChanged(TextEvent e)
  {
    // Looks up the typed home in the inventory. If it is a known home with a non-blank recorded
    // base, that base is selected and the combo is locked; otherwise the combo stays free.
    if(e.getSource() == m_tfLocation){
      updateHome = false;
      OiiiOracleHomeInfo ohi = null;
      if (m_inventory != null)
        ohi = m_inventory.getHomeWithLocation(m_tfLocation.getText());
      if(ohi != null){
        String obase = ohi.getAdditionalOracleHomeProperty(m_OracleBaseVar);
        if(!(obase == null || obase.trim().length() == 0)){
          comboSelect(m_oBaseCombo, obase);
          m_oBaseCombo.setEnabled(false);
        }
        else
        {
          m_oBaseCombo.setEnabled(true);
        }

      }
      else
      {
        m_oBaseCombo.setEnabled(true);
      }
    }

    else if(e.getSource() == m_oBaseCombo && updateHome){
      String setHome = getHomeFromBase();
      m_tfLocation.setText(setHome);
    }

  }

  /**
   * A non-empty ORACLE_HOME from the environment wins. Otherwise the path is base, a separator
   * unless the base already ends in a slash, the default home, "_" and a running count. Example:
   * base /u01/app, default home db, count 1, on a system whose separator is "/", give
   * /u01/app/db_1.
   */
  public String getHomeFromBase(){
    String homeLoc = OiixEnvironmentOps.getEnv("ORACLE_HOME");
    if(homeLoc == null || homeLoc.length() == 0){
      String selBase = m_oBaseCombo.getSelectedItem();
      String homePath = getDefaultHomeLoc();
      if(selBase.endsWith("/") || selBase.endsWith("\\"))
        homeLoc = selBase + homePath;
      else
        homeLoc = selBase + File.separator + homePath;

      int idx = getRunningCount(homeLoc);
      homeLoc += ("_" + idx);
    }
    return homeLoc;
  }


  public void actionPerformed(java.awt.event.ActionEvent evt)
  {
    // Only one radio in the group can be selected, so at most one onNext call runs. This check
    // sits outside the else-if chain below, but none of the later branches match the first-page
    // Next button.
    if(evt.getSource() == m_nextButton1)
    {
      if(m_cbServer.getState())
        onNext(SERVER_CLICKED);
      if(m_cbClient.getState())
        onNext(CLIENT_CLICKED);
      if(this.m_cbCRS.getState())
        onNext(CRS_CLICKED);

    }

    // Basic leads to DONE_CLICKED and Advanced leads to ADVANCE_CLICKED. Both statuses are handled
    // by validateFields, getCommandArray and nextClicked.
    if (evt.getSource() == m_nextButton)
    {
      if(m_cbBasic.getState())
        onNext(DONE_CLICKED);
      else
        onNext(ADVANCE_CLICKED);
    }
    else if (evt.getSource() == m_cancelButton)
    {
        closeDialog();
    }
    else if(evt.getSource() == this.m_browseButton2)
        onBrowse(this.m_oBaseCombo);

    else if(evt.getSource() == this.m_browseButton)
        onBrowse(this.m_tfLocation);

    else if (evt.getSource() == this.m_helpButton1)
        onHelp("helpid1");

    else if (evt.getSource() == this.m_helpButton)
        onHelp("helpid");

    else if (evt.getSource() == this.m_backButton && !isDBOnly)
    { 
        this.f1.setFrameVisible();
        this.f2.setVisible(false);
    }
 

  }


  public void focusGained(FocusEvent e)
  {
    // Selects all text on focus, so typing replaces the default name or path.
    if (e.getSource() == m_tfLocation || e.getSource() == m_tfDBName)
    {
      LWTextField tf = new LWTextField();
      tf = (LWTextField)e.getSource();
      tf.setSelectionStart(0);
      tf.setSelectionEnd(tf.getText().length());
    }

  }

  public void focusLost(FocusEvent e)
  {

  }



  /**
  * Validate the user input for the subcenter panel and show the
  * collected error messages, if any.
  */

  public boolean validateFields(int status)
  {
    if (status == SERVER_CLICKED || status == CLIENT_CLICKED || status == CRS_CLICKED)
       return true;

    if (status == ADVANCE_CLICKED)
       return true;

    validateStarterDB();
    validatePassword();


    if (errorMsg.length() != 0) {
        showErrorMessage(errorMsg);
        errorMsg = new String();
        countErr = 0;
        return false;
      } else
        return true;
  }

  /**
   * Warns when the home is not under the base. Both paths are normalized and given a trailing
   * slash, so base /u01/app and home /u01/apple/db become /u01/app/ and /u01/apple/db/, which
   * fails the prefix test and warns. Only a dialog result of 2 rejects.
   */
  private boolean validateOracleBaseAndHome(){

    String sBase = m_oBaseCombo.getSelectedItem();
    String sHome = m_tfLocation.getText();

    sBase = OiixPathOps.getStandardForm(sBase);
    sHome = OiixPathOps.getStandardForm(sHome);

    int i = 0;

    if (!(sBase.endsWith("/")))
      sBase = sBase + "/";

    if (!(sHome.endsWith("/")))
      sHome = sHome + "/";

    if (!sHome.startsWith(sBase)){

      String warningMsg =
        OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "WARNING_HOME_NOT_UNDER_BASE");
      i = showWarnDialog(warningMsg);

    }
    if (i == 2)
      return false;
    else
      return true;

  }

  /*
  * Validate if the DB_NAME field is non-null
  * Checking the length of DB_NAME since it is filled by default and hence it
  * cannot be compared to null.
  */
  private boolean validateStarterDB()
  {
    boolean bRet = true;
    String sDB = m_tfDBName.getText();
    if((sDB == null) || (sDB.trim().length() == 0))
    {
      // A blank name is an error only when the starter database is requested.
      if((m_cbStarterDB.getState()) == true)
      {
        ++countErr;
        // Example: with no earlier error the message is "Error1: " plus the resource text and a
        // blank line.
        errorMsg = errorMsg + "Error" + countErr +  ": " + OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_SDB_EMPTY") + "\n\n";
        bRet = false;
      }
    }

    return bRet;
  }

  /**
  * Validate the Password fields if the CreateSDB option is checked
  * for nullity and also check if the entered passwords are matching
  */
  private boolean validatePassword()
  {
    boolean bRet = true;
    // Checks run in the order empty, mismatch, space, and each failure returns at once, so at most
    // one password message is added per call. Only confPwd is scanned for spaces because the
    // mismatch check already made both strings equal.
    if((m_cbStarterDB.getState()) == true)
    {
      String pwd = m_pfSysPasswd.getText();
      String confPwd = m_pfConfSysPasswd.getText();
      if((pwd == null) || (confPwd == null) || (pwd.length() == 0) || (confPwd.length() == 0))
      {
        ++countErr;
        errorMsg = errorMsg  + "Error" + countErr +  ": " + OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_PSWDS_EMPTY") + "\n\n";
        bRet = false;
        return bRet;
      }

      if(!pwd.equals(confPwd))
      {
        ++countErr;
        errorMsg += "Error" + countErr +  ": " + OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_PSWDS_MISMATCH") + "\n\n";
        bRet = false;
        return bRet;
      }

      char[] badChars = {' '};
      if(hasBadChar(confPwd,badChars) == true)
      {
          ++countErr;
          errorMsg += "Error" + countErr +  ": " + OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_PSWDS_HASSPACE") + "\n\n";
          bRet = false;
          return bRet;
      }
    }

    return bRet;
  }


  /**
  * Return the command with options required for installing
  * as an array of Strings. Only those availble options are created
  * that has values passed.
  * @return an array of String for command-line options
  */

  public String[] getCommandArray()
  {
    // Collects installer arguments as KEY=value strings and flags. The status picks the set, any
    // ";"-separated list from the matching property is appended last, and getArgs turns the list
    // into the returned array.
    int status = getStatus();
    List v = new ArrayList();

    String sVar = null;
    String sAddnCmdLine = null;

    if (status == DONE_CLICKED)
    {
        String loc = m_tfLocation.getText();
        // A blank home field falls back to the homebase property.
        if ((loc == null) || (loc.trim().length() == 0))
          loc = m_props.getProperty("homebase");

        // Set the properties
        System.setProperty("oracle.installer.splash", "true");
        String  sSplashImage = m_props.getProperty("splashimage");
        if ( (sSplashImage != null) && (sSplashImage.length() > 0) )
          System.setProperty("oracle.installer.splashimage", sSplashImage);

        if (m_useOracle_Base)
          v.add("ORACLE_BASE=" + m_oBaseCombo.getSelectedItem());

        v.add("ORACLE_HOME=" + loc);

        // DB-only runs read from s_shiphomeLocation. Bundle runs point at the database stage under
        // s_startLocation.
        if(isDBOnly){
          v.add( "FROM_LOCATION=" + s_shiphomeLocation);
        }else{
          v.add( "FROM_LOCATION=" + s_startLocation + "/../source/db/Disk1/stage/products.xml");
        }
        sAddnCmdLine = m_props.getProperty("OUI_CMD_LIST_BASIC");

        if(m_cbStarterDB.getState() == true) {
          String db = m_tfDBName.getText();
          if((db == null) || (db.trim().length() == 0))
            db = m_props.getProperty("dbname");
          sVar = m_props.getProperty("VAR_DBSID");
          // The SID is getSid applied to the database name. The name, SID and both passwords are
          // wrapped in double quotes.
          v.add(sVar + "=" + "\"" + getSid(db) + "\"");

          sVar = m_props.getProperty("VAR_STARTDB");
          String sVarValue = m_props.getProperty("VAR_STARTDB_TRUE");
          v.add(sVar + "=" + sVarValue);

          sVar = m_props.getProperty("VAR_GLOBALDB");
          v.add(sVar + "=" + "\"" + db + "\"");

          sVar = m_props.getProperty("VAR_PASSWD");
          v.add(sVar + "=" + "\"" + m_pfSysPasswd.getText() + "\"");

           sVar = m_props.getProperty("VAR_CONF_PASSWD");
           v.add(sVar + "=" + "\"" + m_pfConfSysPasswd.getText() + "\"");

        } else {
          sVar = m_props.getProperty("VAR_STARTDB");
          String sVarValue = m_props.getProperty("VAR_STARTDB_FALSE");
          v.add(sVar + "=" + sVarValue);
        }

        int nSize = 0;
        if(m_cbUnixGroups != null)
        {
            String sGroup = m_cbUnixGroups.getSelectedItem();
            sVar = m_props.getProperty("VAR_DBAGROUP");
            v.add(sVar + "=" + sGroup);

            sVar = m_props.getProperty("VAR_OPERGROUP");
            v.add(sVar + "=" + sGroup);

            sVar = m_props.getProperty("VAR_ASMGROUP");
            v.add(sVar + "=" + sGroup);
        }

        // Store the "filename" of the response file depending on the selected installType
        String sResp = (String)m_oRespFiles.get(m_cbInstallTypes.getSelectedIndex());
        v.add("-responseFile");
        v.add(s_startLocation + "/" + "response" + "/" + sResp);

        // Pass on every variable listed in m_oVarsList with its value from the properties
        nSize = m_oVarsList.size();
        for(int n=0; n<nSize; n++)
        {
          sVar = (String)m_oVarsList.get(n);
            String sVal = m_props.getProperty(sVar);
            v.add(sVar + "=" + sVal);
        }
    }
    else if(status == ADVANCE_CLICKED)
    {
       sAddnCmdLine = m_props.getProperty("OUI_CMD_LIST_ADVANCED");
       if(!isDBOnly)
         v.add( "FROM_LOCATION=" + s_startLocation + "/../source/db/Disk1/stage/products.xml");
    }
    else if( isCluster && (status == SERVER_CLICKED))
    {
        sAddnCmdLine = m_props.getProperty("OUI_CMD_LIST_ADVANCED");
        if(!isDBOnly)
          v.add( "FROM_LOCATION=" + s_startLocation + "/../source/db/Disk1/stage/products.xml");
    }
    else if(status == CLIENT_CLICKED)
    {
        sAddnCmdLine = m_props.getProperty("OUI_CMD_LIST_CLIENT");
        v.add( "FROM_LOCATION=" + s_startLocation + "/../source/client/Disk1/stage/products.xml");
        v.add("-paramFile");
        v.add(s_startLocation + "/../source/client/Disk1/install/oraparam.ini");
    }
    else if(status == CRS_CLICKED)
    {
        sAddnCmdLine = m_props.getProperty("OUI_CMD_LIST_CRS");
        v.add("FROM_LOCATION=" + s_startLocation + "/../source/crs/Disk1/stage/products.xml");
        v.add("-paramFile");
        v.add(s_startLocation + "/../source/crs/Disk1/install/oraparam.ini");
    }

    // Example: "a;b", split on ";", appends "a" then "b" after all other arguments.
    if(sAddnCmdLine != null)
    {
      String sDelim = ";";
      List oCmdLineArgs = getListFromString(sAddnCmdLine, sDelim);
      if (oCmdLineArgs != null)
      {
        Iterator iter = oCmdLineArgs.iterator();
        while (iter.hasNext()) {
          v.add(iter.next());
        }
      }
    }
    String[] sArgs = getArgs(v);

    return sArgs;
  }

  /**
  * The method to initialise the various member variables
  * using the properties file.
  */

  public void setVars()
  {

    if(m_sInstall.equalsIgnoreCase("11G"))
    {
      DEFAULT_FONT_NAME = m_props.getProperty("font");
      iWidth = 647;
      iHeight = 505;
      sTitle = "UI_TITLE_GENERIC";
      BACKGROUND_IMAGE = "bg.jpg";
      UPPER_MARGIN = 15;

      /*
       * check cluster or non-cluster
       */

      try
      {
        // The node listing succeeding marks a cluster and a ClusterInfoException marks none. Any
        // other exception leaves the static isCluster as it was.
        ClusterInfo ci = new ClusterInfo(getCRSHome());
        ci.getNodeNames();
        isCluster = true;

      }
      catch ( ClusterInfoException ex)
      {
        isCluster = false;
      }
      catch ( Exception e)
      {
        /*ignore other exceptions for now*/
      }
      /*
       * Check DB_ONLY or not  
       *
       */

      if(_args != null)
      {
        for (int i = 0; i < _args.length; i++)
        {
          if(_args[i].equalsIgnoreCase("-dbBundle"))
          {
            isDBOnly = false;
            // The argument is blanked in place, so any later reader of _args sees "" instead of
            // -dbBundle.
            _args[i] = "";
            break;
          }
        }
      }


      // DB-only runs skip the type-choice page by starting directly at the details status.
      if(isDBOnly){
        setStatus(SERVER_CLICKED);
      }

      String args = new String();

      if(getStatus() == NOT_DONE)
        args = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_ARG1");
      else if(getStatus() == SERVER_CLICKED)
        args = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_ARG2");

      titleArgs[0] = args;
    }
  }
  /**
  * Method to find out, based on the button clicked,
  * the next frame to create and call its constructor
  * and also setting the current frame to hide.
  */

  public void nextClicked() {
    if ((getStatus() == SERVER_CLICKED) && !isDBOnly) {
     if(isCluster){
       f1.startRun();
     }else{
        // A frame with no components has not been built yet, so it is built once and reused on
        // later visits.
        if (f2.getComponentCount() == 0) {
          f2.createFrameElements();
          f2.show();
        } else
          f2.setFrameVisible();
        f1.setVisible(false);
     }
    } else if ((getStatus() == CLIENT_CLICKED || getStatus() == CRS_CLICKED)&& !isDBOnly) {
      f1.startRun();
    } else if ((getStatus() == DONE_CLICKED || getStatus() == ADVANCE_CLICKED)) {
      if(isDBOnly){
        f1.startRun();
      }else{
        f2.startRun();
      }
    }
  }


  public void setFocus()
  {

    // The first page focuses Next. The details page focuses the password field, since the other
    // fields come prefilled.
    if (getStatus() == NOT_DONE)
       this.m_nextButton1.requestFocus();
    else if (getStatus() == SERVER_CLICKED)
       this.m_pfSysPasswd.requestFocus();

  }

/**
 * Does nothing until the second-page widgets exist, and acts only in DB-only mode or once the
 * second frame is built. Advanced always enables Next. Basic enables it only if the base, home and
 * group are non-blank and, with a starter database, the name and both passwords are non-empty;
 * passwords are not trimmed, so a single space counts.
 */
public void setNextButton()
{
  if(m_nextButton == null || m_cbAdvanced == null)
    return;
  if(isDBOnly || f2.getComponentCount() != 0){
    if(m_cbAdvanced.getState()){
      m_nextButton.setEnabled(true);
    }else if(m_oBaseCombo != null && m_oBaseCombo.getSelectedItem().trim().length()==0){
      m_nextButton.setEnabled(false);
    }else if( m_tfLocation.getText().trim().length()==0){
      m_nextButton.setEnabled(false);
      }else if(m_cbUnixGroups !=null && m_cbUnixGroups.getSelectedItem().trim().length()==0){
      m_nextButton.setEnabled(false);
      }else if(m_cbStarterDB.getState() && (m_tfDBName.getText().trim().length() == 0 || m_pfSysPasswd.getText().length() == 0 || m_pfConfSysPasswd.getText().length() == 0 )){
        m_nextButton.setEnabled(false);
        }else{
         m_nextButton.setEnabled(true);
          }
  }
} // end setNextButton


}
