/*
 * Builds the screens of a one-click installer flow and turns what the user enters on them into
 * installer arguments. Which screen an instance builds depends on getStatus(): the starting status
 * offers a basic or a cluster mode, BASIC_CLICKED shows a form with name, home, owner and optional
 * manager entries, and RAC_CLICKED shows the same owner and manager form without name and home.
 * The Next buttons call onNext with a status constant, validateFields checks the form that matches
 * BDONE_CLICKED or RDONE_CLICKED and gathers every error into one message, and getCommandArray
 * reads the same widgets to build the argument list. The widgets and the isPanel1 and basicInstall
 * flags are static, so every instance shares them, and they record which screen and mode were
 * chosen last.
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Is the listener for its own buttons and checkboxes, and reports choices back through onNext,
 * nextClicked, validateFields and getCommandArray, which it shares with the OiocOneClickInstaller
 * base.
 */
public class OiocOneClickDV
  extends OiocOneClickInstaller
  implements ActionListener, ItemListener, OiocOneClick
{
  LWContainer mainPanel;
  LWContainer panel1;
  LWContainer panel2;
  LWContainer panel3;
  LWContainer centerPanel;
  /**
   * Only gridbag0 and c0 are used. One layout object serves mainPanel, panel1, centerPanel and
   * panel2 alike, because constraints are stored per component rather than per container.
   */
  GridBagLayout gridbag0;
  GridBagLayout gridbag1;
  GridBagConstraints c0;
  GridBagConstraints c1;
  /**
   * Widgets of the basic form. They are static, so validation and command building read the same
   * components whichever instance created them. The m_ fields are filled only by
   * createBasicCenterPanel.
   */
  private static LWTextField m_tfOwner = null;
  private static LWTextField m_tfMgr = null;
  private static LWCheckbox m_cbMgr = null;
  private static LWPasswordField m_pfOwnerPasswd = null;
  private static LWPasswordField m_pfConfOwnerPasswd = null;
  private static LWPasswordField m_pfMgrPasswd = null;
  private static LWPasswordField m_pfConfMgrPasswd = null;
  /**
   * Widgets of the cluster form, filled only by createRACCenterPanel. Each mirrors an m_ field so
   * that the validators can pick one set or the other from the status.
   */
  private static LWTextField n_tfOwner = null;
  private static LWTextField n_tfMgr = null;
  private static LWCheckbox n_cbMgr = null;
  private static LWPasswordField n_pfOwnerPasswd = null;
  private static LWPasswordField n_pfConfOwnerPasswd = null;
  private static LWPasswordField n_pfMgrPasswd = null;
  private static LWPasswordField n_pfConfMgrPasswd = null;
  /**
   * Name and home entries exist only on the basic form; the radio pair and its group exist only on
   * the first screen.
   */
  private static LWTextField m_tfDVName = null;
  private static LWTextField m_tfDVHome = null;
  private static LWCheckbox m_cbBasic = null;
  private static LWCheckbox m_cbAdvanced = null;
  private static LWCheckboxGroup m_cbgModes = null;
  /**
   * There is one Next button per screen. actionPerformed tells the screens apart by comparing the
   * event source with each button.
   */
  private static PushButton m_nextButton = null;
  private static PushButton n_nextButton = null;
  private static PushButton f1_nextButton = null;
  private PushButton m_cancelButton = null;
  private PushButton m_helpButton = null;
  private PushButton m_backButton = null;
  private PushButton m_installButton = null;
  private PushButton m_browseButton = null;
  private PushButton m_langsButton = null;
  
  /**
   * Error text accumulated across one validateFields call, each entry numbered from countErr; both
   * are reset once the message has been shown.
   */
  private String errorMsg = new String();
  private int countErr = 0;
  /**
   * True while the first screen is showing. Help and setNextButton read it, and Next and Back
   * change it.
   */
  private static boolean isPanel1 = true;
  /**
   * Selects which widget set separateMgrChecked, setNextButton, the help topic and Back act on. It
   * is set on the first screen before onNext runs, and starts true.
   */
  private static boolean basicInstall = true;
  /**
   * Status values given to onNext and compared with getStatus(). The *_CLICKED pair picks a form;
   * the *DONE_CLICKED pair means that form was submitted. NOT_DONE, the starting status, is
   * inherited.
   */
  public static int BASIC_CLICKED = 1;
  public static int RAC_CLICKED = 2;
  public static int BDONE_CLICKED = 3;
  public static int RDONE_CLICKED = 4;
  
  /**
   * Stacks a bold title (North) over a word-wrapped description (Center). BASIC_CLICKED and
   * RAC_CLICKED replace both texts with their own resource strings; any other status keeps the
   * main label.
   */
  public LWContainer getTitlePanel() {
    LWContainer titlePanel = new LWContainer();
    titlePanel.setLayout(new BorderLayout(HGAP, 10));
    String sMainLabel = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_MAIN_LABEL");
    String sDetailDesc = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", ""); 
    if (getStatus() == BASIC_CLICKED) {
      sMainLabel = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BASIC_LABEL");
      sDetailDesc = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_LBL_BDESC_TEXT");
    } else if (getStatus() == RAC_CLICKED) {
      sMainLabel = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_RAC_LABEL");
      sDetailDesc = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_LBL_CDESC_TEXT");
    }
    
    LWLabel titleLabel = new LWLabel(sMainLabel);
    titleLabel.setForeground(Color.black);
    titleLabel.setFont(new Font(DEFAULT_FONT_NAME, OiixLanguage.getFontStyle(Font.BOLD), TITLE_SIZE));
    titlePanel.add(titleLabel, "North");
    
    MultiLineLabel mllDetailDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), sDetailDesc);
    mllDetailDesc.setPreferredAspectRatio(0f);
    mllDetailDesc.setForeground(Color.black);
    titlePanel.add(mllDetailDesc, "Center");
    
    // The South slot holds a nested container with an empty center panel, so it adds only layout
    // gaps and shows no content.
    LWContainer tmpPanel = new LWContainer();
    tmpPanel.setLayout(new BorderLayout(HGAP, 0));
    titlePanel.add(tmpPanel, "South");
    
    LWContainer mainPanel = new LWContainer();
    mainPanel.setLayout(new BorderLayout(HGAP + HGAP, 5 * VGAP));
    tmpPanel.add(mainPanel, "Center");
    
    return titlePanel;
  }
  
  /**
   * Builds the center area for the current status and publishes it through m_centerPanel. Because
   * the sub-panel builders below reuse c0, the settings made here are only starting values that
   * they overwrite step by step.
   */
  public void createCenterPanel()
  {
    // GridBagLayout.setConstraints stores a copy of c0, so after a component is registered its
    // constraints no longer change. Each step therefore has to set every c0 field it depends on
    // before calling setConstraints, since c0 keeps whatever the previous step left in it.
    gridbag0 = new GridBagLayout();
    c0 = new GridBagConstraints();
    mainPanel = new LWContainer();
    mainPanel.setLayout(gridbag0);
    
    c0.insets = new Insets(10, 0, 10, 0);
    // 18 and 2 are the AWT constants NORTHWEST and HORIZONTAL: components sit at the top left of
    // their cell and stretch only across.
    c0.anchor = 18;
    c0.fill = 2;
    c0.weightx = 1.0D;
    c0.weighty = 1.0D;
    c0.gridwidth = 1;
    
    // The first screen is the only one that builds the languages dialog; m_dlg must exist before
    // the languages button on that screen is pressed.
    if (getStatus() == NOT_DONE)
    {
      panel1 = new LWContainer();
      panel1.setLayout(gridbag0);
      createPanel1();
      // createPanel1 has already left c0.gridwidth at REMAINDER, so panel1 takes a full row of
      // mainPanel.
      c0.insets = new Insets(8, 0, 8, 0);
      gridbag0.setConstraints(panel1, c0);
      mainPanel.add(panel1);
      createLangsDlg();
      isPanel1 = true;
    }
    else if (getStatus() == BASIC_CLICKED)
    {
      centerPanel = new LWContainer();
      centerPanel.setLayout(gridbag0);
      createBasicCenterPanel();
      
      c0.insets = new Insets(0, 0, 5, 0);
      gridbag0.setConstraints(centerPanel, c0);
      mainPanel.add(centerPanel);
      isPanel1 = false;
    }
    else if (getStatus() == RAC_CLICKED)
    {
      centerPanel = new LWContainer();
      centerPanel.setLayout(gridbag0);
      createRACCenterPanel();
      
      c0.insets = new Insets(25, 0, 10, 0);
      gridbag0.setConstraints(centerPanel, c0);
      mainPanel.add(centerPanel);
      isPanel1 = false;
    }
    // Hands the finished panel to the base class and validates the layout so that the new
    // components get sizes.
    m_centerPanel = mainPanel;
    validate();
  }
  
  /**
   * Adds the two mode radio boxes, each followed by its description. The boxes are joined in
   * m_cbgModes and the basic box starts selected.
   */
  private void createPanel1()
  {
    String sBasicInstall = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_SI");
    String sBasicDesc = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_LBL_DVBSC_TEXT"); 
    Font font_radio = new Font(DEFAULT_FONT_NAME, OiixLanguage.getFontStyle(Font.BOLD), RADIO_SIZE);
    m_cbgModes = new LWCheckboxGroup();
    m_cbBasic = new LWCheckbox(sBasicInstall, true, m_cbgModes);
    m_cbBasic.setFont(font_radio);
    m_cbBasic.setForeground(Color.black);
    MultiLineLabel mllBsc = new MultiLineLabel(WordWrapper.getTextWrapper(), sBasicDesc);
    mllBsc.setForeground(Color.black);
    
    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so each radio box and each description
    // takes a full row.
    c0.gridwidth = 0;
    
    c0.insets = new Insets(8, 0, 3, 0);
    gridbag0.setConstraints(m_cbBasic, c0);
    panel1.add(m_cbBasic);
    gridbag0.setConstraints(mllBsc, c0);
    panel1.add(mllBsc);
    
    String sAdvanceInstall = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_RAC");
    String sAdvanceDesc = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_LBL_DVRAC_TEXT"); 
    
    m_cbAdvanced = new LWCheckbox(sAdvanceInstall, false, m_cbgModes);
    m_cbAdvanced.setFont(font_radio);
    m_cbAdvanced.setForeground(Color.black);
    MultiLineLabel mllAdv = new MultiLineLabel(WordWrapper.getTextWrapper(), sAdvanceDesc);
    mllAdv.setForeground(Color.black);
    c0.insets = new Insets(8, 0, 3, 0);
    gridbag0.setConstraints(m_cbAdvanced, c0);
    panel1.add(m_cbAdvanced);
    gridbag0.setConstraints(mllAdv, c0);
    panel1.add(mllAdv);

    // The cluster option is only offered when cluster node names can be read
    String crshome = getCRSHome();
    // ClusterInfoException disables the cluster choice without any output; any other exception is
    // printed first. In both cases the description is grayed to match the disabled box.
    ClusterInfo ci = null; 
    try {
      ci = new ClusterInfo(crshome);
      ci.getNodeNames();
    } catch (ClusterInfoException ex) {
      m_cbAdvanced.setEnabled(false);
      mllAdv.setForeground(Color.gray);
    } catch(Exception e) {
      e.printStackTrace();
      m_cbAdvanced.setEnabled(false);
      mllAdv.setForeground(Color.gray);
    }
    
  }

  /**
   * Returns the location of the first inventory home, in inventory order, whose node list is
   * non-null and non-empty. It returns null when there are no homes, none has nodes, or any step
   * throws.
   */
  private String getCRSHome()
  {
    OiicStandardInventorySession session = null;
    OiiiInstallInventory inv = null;
    OiiiOracleHomeInfo homeinfo = null;
    String crshome = null;  Vector homes = null;
    try
    {
      // The session is initialised before it is queried. Exceptions anywhere in the block are
      // printed and swallowed, so callers see only a null result.
      session = new OiicStandardInventorySession("invcloner", "9.0.1.1");
      session.initSession(0);
      
      inv = session.getInstallAreaControl().getInstallInventory();
      homes = inv.getHomes();
      if (homes != null) {
        for (int h = 0; h < homes.size(); ++h) {
          homeinfo = (OiiiOracleHomeInfo)homes.elementAt(h);
          // A home with, for example, nodes [n1, n2] stops the search at once; later homes are not
          // examined.
          if ((homeinfo.getNodeList() != null) && (homeinfo.getNodeList().size() != 0)) {
            crshome = homeinfo.getLocation();
            break;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // endSession runs on every path, including when the constructor threw and session is still
      // null.
      endSession(session);
    }
    return crshome;
  }
  
  /**
   * Lays out the basic form in rows: name, home with Browse, owner, owner password with
   * confirmation, the separate-manager checkbox, then manager name and manager password with
   * confirmation.
   */
  private void createBasicCenterPanel()
  {
    String sDVName = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_DVNAME");
    String sDVHome = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_DVHOME");
    String sBrowse = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BROWSE");
    
    
    // Labels take weight 0.01 and fields take 1.0, so nearly all extra width goes to the entry
    // fields.
    c0.weightx = 0.01D;
    c0.insets = new Insets(5, 0, 10, 5);
    LWLabel lblDVName = new LWLabel(sDVName);
    lblDVName.setForeground(Color.black);
    gridbag0.setConstraints(lblDVName, c0);
    centerPanel.add(lblDVName);
    
    c0.weightx = 1.0D;
    c0.insets = new Insets(3, 0, 7, 0);
    c0.gridwidth = 0;
    // The default name comes from the "dvname" property. The field accepts at most 8 characters,
    // and validateDVName checks only the content.
    String sDefName = m_props.getProperty("dvname");
    m_tfDVName = new LWTextField(sDefName);
    m_tfDVName.setMaximumChars(8);
    lblDVName.setLabelFor(m_tfDVName);
    gridbag0.setConstraints(m_tfDVName, c0);
    centerPanel.add(m_tfDVName);
    
    c0.weightx = 0.01D;
    c0.insets = new Insets(10, 0, 10, 0);
    c0.gridwidth = 1;
    LWLabel lblDVHome = new LWLabel(sDVHome);
    lblDVHome.setForeground(Color.black);
    gridbag0.setConstraints(lblDVHome, c0);
    centerPanel.add(lblDVHome);
   
    // The home field and Browse button share panel2 so that they sit together in the single field
    // column beside the home label.
    panel2 = new LWContainer();
    panel2.setLayout(gridbag0);
    
    c0.weightx = 1.0D;
    c0.insets = new Insets(8, 0, 7, 5);
    // -1 is RELATIVE: the home field fills all but the last cell of the row, and the Browse button
    // (REMAINDER) takes the last.
    c0.gridwidth = -1;
    String sDefHome = getHomeLoc();
    m_tfDVHome = new LWTextField(sDefHome);
    lblDVHome.setLabelFor(m_tfDVHome);
    gridbag0.setConstraints(m_tfDVHome, c0);
    panel2.add(m_tfDVHome);
    c0.weightx = 0.01D;
    c0.insets = new Insets(3, 0, 7, 0);
    // Browse results are handled in actionPerformed, which calls onBrowse with the home field.
    c0.gridwidth = 0;
    m_browseButton = new PushButton(sBrowse);
    m_browseButton.addActionListener(this);
    m_browseButton.setRightmost(true);
    m_browseButton.setLeftmost(true);
    gridbag0.setConstraints(m_browseButton, c0);
    panel2.add(m_browseButton);
    
    c0.weightx = 0.01D;
    c0.insets = new Insets(0, 0, 0, 0);
    c0.gridwidth = 0;
    gridbag0.setConstraints(panel2, c0);
    centerPanel.add(panel2);
    
    String sDVOwner = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_OWNER");
    String sDVOwnerPwd = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_OPWD");
    String sConfOwnerPasswd = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_CONF_PASSWORD");
    String sSeparateMgr = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_SMGR");
    String sDVMgr = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_MGR");
    String sDVMgrPwd = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_MPWD");
    String sConfMgrPasswd = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_CONF_MGRPWD");
    
    c0.weightx = 0.01D;
    c0.insets = new Insets(11, 0, 10, 5);
    c0.gridwidth = 1;
    LWLabel lblDVOwner = new LWLabel(sDVOwner);
    lblDVOwner.setForeground(Color.black);
    gridbag0.setConstraints(lblDVOwner, c0);
    centerPanel.add(lblDVOwner);
    
    c0.weightx = 1.0D;
    c0.insets = new Insets(9, 0, 7, 0);
    c0.gridwidth = 0;
    m_tfOwner = new LWTextField();
    m_tfOwner.setMaximumChars(30);
    lblDVOwner.setLabelFor(m_tfOwner);
    gridbag0.setConstraints(m_tfOwner, c0);
    centerPanel.add(m_tfOwner);
    
    c0.weightx = 0.01D;
    c0.insets = new Insets(11, 0, 10, 5);
    c0.gridwidth = 1;
    LWLabel lblOwnerPasswd = new LWLabel(sDVOwnerPwd);
    lblOwnerPasswd.setForeground(Color.black);
    gridbag0.setConstraints(lblOwnerPasswd, c0);
    centerPanel.add(lblOwnerPasswd);
    
    // gridwidth is still 1 from the label, so the password field takes one cell. The confirm label
    // (RELATIVE) and confirm field (REMAINDER) finish the same row, with each field weighted 0.5.
    c0.weightx = 0.5D;
    c0.insets = new Insets(9, 0, 7, 5);
    
    m_pfOwnerPasswd = new LWPasswordField("");
    m_pfOwnerPasswd.setMaximumChars(30);
    lblOwnerPasswd.setLabelFor(m_pfOwnerPasswd);
    gridbag0.setConstraints(m_pfOwnerPasswd, c0);
    centerPanel.add(m_pfOwnerPasswd);
    
    c0.weightx = 0.01D;
    c0.insets = new Insets(11, 0, 10, 5);
    c0.gridwidth = -1;
    LWLabel lblConfOwnerPasswd = new LWLabel(sConfOwnerPasswd);
    lblConfOwnerPasswd.setForeground(Color.black);
    gridbag0.setConstraints(lblConfOwnerPasswd, c0);
    centerPanel.add(lblConfOwnerPasswd);
    
    c0.weightx = 0.5D;
    c0.insets = new Insets(9, 0, 7, 0);
    c0.gridwidth = 0;
    m_pfConfOwnerPasswd = new LWPasswordField("");
    m_pfConfOwnerPasswd.setMaximumChars(30);
    lblConfOwnerPasswd.setLabelFor(m_pfConfOwnerPasswd);
    gridbag0.setConstraints(m_pfConfOwnerPasswd, c0);
    centerPanel.add(m_pfConfOwnerPasswd);
    
    c0.insets = new Insets(11, 0, 10, 0);
    c0.weightx = 1.0D;
    c0.gridwidth = 0;
    m_cbMgr = new LWCheckbox(sSeparateMgr, false);
    m_cbMgr.setForeground(Color.black);
    gridbag0.setConstraints(m_cbMgr, c0);
    centerPanel.add(m_cbMgr);
    
    c0.weightx = 0.01D;
    
    // The left inset of 12 indents the manager rows beneath the separate-manager checkbox.
    c0.insets = new Insets(11, 12, 10, 5);
    c0.gridwidth = 1;
    LWLabel lblDVMgr = new LWLabel(sDVMgr);
    lblDVMgr.setForeground(Color.black);
    gridbag0.setConstraints(lblDVMgr, c0);
    centerPanel.add(lblDVMgr);
    
    c0.weightx = 1.0D;
    c0.insets = new Insets(9, 0, 7, 0);
    c0.gridwidth = 0;
    m_tfMgr = new LWTextField();
    m_tfMgr.setMaximumChars(30);
    lblDVMgr.setLabelFor(m_tfMgr);
    gridbag0.setConstraints(m_tfMgr, c0);
    centerPanel.add(m_tfMgr);
    
    c0.weightx = 0.01D;
    c0.insets = new Insets(11, 12, 10, 5);
    c0.gridwidth = 1;
    LWLabel lblMgrPasswd = new LWLabel(sDVMgrPwd);
    lblMgrPasswd.setForeground(Color.black);
    gridbag0.setConstraints(lblMgrPasswd, c0);
    centerPanel.add(lblMgrPasswd);
    
    c0.weightx = 0.5D;
    c0.insets = new Insets(9, 0, 7, 5);
    m_pfMgrPasswd = new LWPasswordField("");
    m_pfMgrPasswd.setMaximumChars(30);
    lblMgrPasswd.setLabelFor(m_pfMgrPasswd);
    gridbag0.setConstraints(m_pfMgrPasswd, c0);
    centerPanel.add(m_pfMgrPasswd);
    
    c0.weightx = 0.01D;
    c0.insets = new Insets(11, 0, 10, 5);
    c0.gridwidth = -1;
    LWLabel lblConfMgrPasswd = new LWLabel(sConfMgrPasswd);
    lblConfMgrPasswd.setForeground(Color.black);
    gridbag0.setConstraints(lblConfMgrPasswd, c0);
    centerPanel.add(lblConfMgrPasswd);
    
    c0.weightx = 0.5D;
    c0.insets = new Insets(9, 0, 7, 0);
    c0.gridwidth = 0;
    m_pfConfMgrPasswd = new LWPasswordField("");
    m_pfConfMgrPasswd.setMaximumChars(30);
    lblConfMgrPasswd.setLabelFor(m_pfConfMgrPasswd);
    gridbag0.setConstraints(m_pfConfMgrPasswd, c0);
    centerPanel.add(m_pfConfMgrPasswd);
    
    // The form opens with the manager inputs off and disabled. separateMgrChecked picks the m_ set
    // here only because basicInstall is true on the way to this screen.
    m_cbMgr.setState(false);
    separateMgrChecked(false);
    // The listener is added last, so only changes the user makes afterwards toggle the manager
    // fields.
    m_cbMgr.addItemListener(this);
  }
  
  /**
   * Same owner and manager rows as the basic form, built into the n_ fields, with no name, home or
   * Browse row.
   */
  private void createRACCenterPanel()
  {
    String sDVOwner = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_OWNER");
    String sDVOwnerPwd = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_OPWD");
    String sConfOwnerPasswd = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_CONF_PASSWORD");
    String sSeparateMgr = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_SMGR");
    String sDVMgr = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_MGR");
    String sDVMgrPwd = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_MPWD");
    String sConfMgrPasswd = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_CONF_MGRPWD");
    
    c0.weightx = 0.01D;
    c0.insets = new Insets(11, 0, 10, 5);
    c0.gridwidth = 1;
    LWLabel lblDVOwner = new LWLabel(sDVOwner);
    lblDVOwner.setForeground(Color.black);
    gridbag0.setConstraints(lblDVOwner, c0);
    centerPanel.add(lblDVOwner);
    
    c0.weightx = 1.0D;
    c0.insets = new Insets(9, 0, 7, 0);
    c0.gridwidth = 0;
    n_tfOwner = new LWTextField();
    n_tfOwner.setMaximumChars(30);
    lblDVOwner.setLabelFor(n_tfOwner);
    gridbag0.setConstraints(n_tfOwner, c0);
    centerPanel.add(n_tfOwner);
    
    c0.weightx = 0.01D;
    c0.insets = new Insets(11, 0, 10, 5);
    c0.gridwidth = 1;
    LWLabel lblOwnerPasswd = new LWLabel(sDVOwnerPwd);
    lblOwnerPasswd.setForeground(Color.black);
    gridbag0.setConstraints(lblOwnerPasswd, c0);
    centerPanel.add(lblOwnerPasswd);
    
    c0.weightx = 0.5D;
    c0.insets = new Insets(9, 0, 7, 5);
    
    n_pfOwnerPasswd = new LWPasswordField("");
    n_pfOwnerPasswd.setMaximumChars(30);
    lblOwnerPasswd.setLabelFor(n_pfOwnerPasswd);
    gridbag0.setConstraints(n_pfOwnerPasswd, c0);
    centerPanel.add(n_pfOwnerPasswd);
    
    c0.weightx = 0.01D;
    c0.insets = new Insets(11, 0, 10, 5);
    c0.gridwidth = -1;
    LWLabel lblConfOwnerPasswd = new LWLabel(sConfOwnerPasswd);
    lblConfOwnerPasswd.setForeground(Color.black);
    gridbag0.setConstraints(lblConfOwnerPasswd, c0);
    centerPanel.add(lblConfOwnerPasswd);
    
    c0.weightx = 0.5D;
    c0.insets = new Insets(9, 0, 7, 0);
    c0.gridwidth = 0;
    n_pfConfOwnerPasswd = new LWPasswordField("");
    n_pfConfOwnerPasswd.setMaximumChars(30);
    lblConfOwnerPasswd.setLabelFor(n_pfConfOwnerPasswd);
    gridbag0.setConstraints(n_pfConfOwnerPasswd, c0);
    centerPanel.add(n_pfConfOwnerPasswd);
    
    c0.insets = new Insets(11, 0, 10, 0);
    c0.weightx = 1.0D;
    c0.gridwidth = 0;
    n_cbMgr = new LWCheckbox(sSeparateMgr, false);
    n_cbMgr.setForeground(Color.black);
    gridbag0.setConstraints(n_cbMgr, c0);
    centerPanel.add(n_cbMgr);
    
    c0.weightx = 0.01D;
    
    c0.insets = new Insets(11, 12, 10, 5);
    c0.gridwidth = 1;
    LWLabel lblDVMgr = new LWLabel(sDVMgr);
    lblDVMgr.setForeground(Color.black);
    gridbag0.setConstraints(lblDVMgr, c0);
    centerPanel.add(lblDVMgr);
    
    c0.weightx = 1.0D;
    c0.insets = new Insets(9, 0, 7, 0);
    c0.gridwidth = 0;
    n_tfMgr = new LWTextField();
    n_tfMgr.setMaximumChars(30);
    lblDVMgr.setLabelFor(n_tfMgr);
    gridbag0.setConstraints(n_tfMgr, c0);
    centerPanel.add(n_tfMgr);
    
    c0.weightx = 0.01D;
    c0.insets = new Insets(11, 12, 10, 5);
    c0.gridwidth = 1;
    LWLabel lblMgrPasswd = new LWLabel(sDVMgrPwd);
    lblMgrPasswd.setForeground(Color.black);
    gridbag0.setConstraints(lblMgrPasswd, c0);
    centerPanel.add(lblMgrPasswd);
    
    c0.weightx = 0.5D;
    c0.insets = new Insets(9, 0, 7, 5);
    n_pfMgrPasswd = new LWPasswordField("");
    n_pfMgrPasswd.setMaximumChars(30);
    lblMgrPasswd.setLabelFor(n_pfMgrPasswd);
    gridbag0.setConstraints(n_pfMgrPasswd, c0);
    centerPanel.add(n_pfMgrPasswd);
    
    c0.weightx = 0.01D;
    c0.insets = new Insets(11, 0, 10, 5);
    c0.gridwidth = -1;
    LWLabel lblConfMgrPasswd = new LWLabel(sConfMgrPasswd);
    lblConfMgrPasswd.setForeground(Color.black);
    gridbag0.setConstraints(lblConfMgrPasswd, c0);
    centerPanel.add(lblConfMgrPasswd);
    
    c0.weightx = 0.5D;
    c0.insets = new Insets(9, 0, 7, 0);
    c0.gridwidth = 0;
    n_pfConfMgrPasswd = new LWPasswordField("");
    n_pfConfMgrPasswd.setMaximumChars(30);
    lblConfMgrPasswd.setLabelFor(n_pfConfMgrPasswd);
    gridbag0.setConstraints(n_pfConfMgrPasswd, c0);
    centerPanel.add(n_pfConfMgrPasswd);
    
    // separateMgrChecked acts on the n_ fields here because Next on the first screen sets
    // basicInstall to false before calling onNext(RAC_CLICKED).
    n_cbMgr.setState(false);
    separateMgrChecked(false);
    n_cbMgr.addItemListener(this);
  }
  
  /**
   * Builds the button row for the current status. Help, Back, Install and Cancel are built every
   * time; the Next button used depends on the screen.
   */
  public void createSouthPanel()
  {
    String sHelp = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BTN_HELP");
    String sNext = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BTN_NEXT");
    String sCancel = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BTN_CANCEL");
    String sBack = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BTN_BACK");
    String sInstall = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BTN_INSTALL");
    String sLangs = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BTN_LANG");
    
    
    // The labels are padded with four spaces on each side to widen the buttons.
    m_helpButton = new PushButton("    " + sHelp + "    " );
    m_helpButton.setRightmost(true);
    m_helpButton.setLeftmost(true);
    
    m_cancelButton = new PushButton("    " + sCancel + "    " );
    m_cancelButton.setRightmost(true);
    m_cancelButton.setLeftmost(true);
    
    m_backButton = new PushButton("    " + sBack + "    " );
    m_backButton.setRightmost(false);
    m_backButton.setLeftmost(true);
    
    m_installButton = new PushButton("    " + sInstall + "    " );
    m_installButton.setRightmost(true);
    m_installButton.setLeftmost(true);
    
    m_langsButton = new PushButton(sLangs);
    m_langsButton.setLeftmost(true);
    m_langsButton.setRightmost(true);
    
    LWContainer lPanel = new LWContainer(new BorderLayout());
    lPanel.add(m_langsButton, "East");
    
    // Only the NOT_DONE, BASIC_CLICKED and RAC_CLICKED statuses assign bPanel, which
    // createPanelElements then uses.
    ButtonPanel bPanel = null;
    if(getStatus() == NOT_DONE) {
      f1_nextButton = new PushButton("    " + sNext + "    " );
      f1_nextButton.setLeftmost(false);
      f1_nextButton.setRightmost(true);
      f1_nextButton.addActionListener(this);
      
      bPanel = new ButtonPanel(m_helpButton, 
        m_backButton, f1_nextButton, 
        m_installButton, m_cancelButton);
    }
    
    if(getStatus() == BASIC_CLICKED) {
      m_nextButton = new PushButton("    " + sNext + "    " );
      m_nextButton.setLeftmost(false);
      m_nextButton.setRightmost(true);
      m_nextButton.addActionListener(this);
      // Form Next buttons start disabled; setNextButton enables them once the required entries are
      // filled.
      m_nextButton.setEnabled(false);
      
      bPanel = new ButtonPanel(m_helpButton, 
        m_backButton,  m_nextButton, m_installButton,m_cancelButton);
    }
    
    if(getStatus() == RAC_CLICKED) {
      n_nextButton = new PushButton("    " + sNext + "    " );
      n_nextButton.setLeftmost(false);
      n_nextButton.setRightmost(true);
      n_nextButton.addActionListener(this);
      n_nextButton.setEnabled(false);
      
      bPanel = new ButtonPanel(m_helpButton, 
        m_backButton, n_nextButton, m_installButton, m_cancelButton);
    }
    
    bPanel.createPanelElements();
    
    LWContainer southPanel = new LWContainer();
    // The first screen stacks the languages button, pushed to the right, above the button row in a
    // 2x1 grid. The form screens use a single row.
    if(getStatus() == NOT_DONE) {
      southPanel.setLayout(new GridLayout(2, 1, HGAP, VGAP));
      southPanel.add(lPanel);
    } else {
      southPanel.setLayout(new GridLayout(1, 1, HGAP, VGAP));
    }
    
    southPanel.add(bPanel);
    
    m_helpButton.addActionListener(this);
    m_cancelButton.addActionListener(this);
    m_langsButton.addActionListener(this);
    m_backButton.addActionListener(this);
    // Install is never enabled here, and Back is disabled on the first screen because there is
    // nothing before it.
    m_installButton.setEnabled(false);
    if (getStatus() == NOT_DONE) {
      m_backButton.setEnabled(false);
    }
    
    m_southPanel = southPanel;
  }
  
  /**
   * Enables or disables the manager name and both manager password fields of the set chosen by
   * basicInstall, not of the checkbox that changed.
   */
  private void separateMgrChecked(boolean isSelected) {
    if(basicInstall) {
      m_tfMgr.setEnabled(isSelected);
      m_pfMgrPasswd.setEnabled(isSelected);
      m_pfConfMgrPasswd.setEnabled(isSelected);
 
    } else {
      n_tfMgr.setEnabled(isSelected);
      n_pfMgrPasswd.setEnabled(isSelected);
      n_pfConfMgrPasswd.setEnabled(isSelected);
    }
  }
  
  /**
   * Each form's checkbox drives the manager fields through its own state.
   */
  public void itemStateChanged(ItemEvent evt) {
    if(evt.getSource() == m_cbMgr)
      separateMgrChecked(m_cbMgr.getState());
    else if (evt.getSource() == n_cbMgr) {
      separateMgrChecked(n_cbMgr.getState());
    }
  }
  
  /**
   * Routes every button of all three screens by comparing the event source with the known buttons.
   */
  public void actionPerformed(ActionEvent evt) {
    if (evt.getSource() == m_nextButton) {
      onNext(BDONE_CLICKED);

    }
    else if (evt.getSource() == f1_nextButton) {
      // isPanel1 and basicInstall are set before onNext, so any code run from onNext that reads
      // them already sees the new screen and mode.
      isPanel1 = false;
      // The cluster box is tested first. Since the two boxes share one group, normally only one of
      // the two onNext calls runs.
      if(m_cbAdvanced.getState()) {
        basicInstall = false;
        onNext(RAC_CLICKED);
      }
      
      if(m_cbBasic.getState()) {
        basicInstall = true;
        onNext(BASIC_CLICKED);
      }
    }
    else if(evt.getSource() == n_nextButton) {
      onNext(RDONE_CLICKED);
    }
    else if (evt.getSource() == m_cancelButton) {
      closeDialog();
    }
    else if (evt.getSource() == m_browseButton) {
      onBrowse(m_tfDVHome);
    }
    else if (evt.getSource() == m_helpButton) {

      // The help topic follows the screen: helpid1 for the first screen, helpid2 for the basic
      // form and helpid3 for the cluster form.
      if(isPanel1) {
        onHelp("helpid1"); } else {  if(basicInstall) {
          onHelp("helpid2");
        } else
          onHelp("helpid3");
      }
    }
    else if (evt.getSource() == m_langsButton) {
      // The selection is read as soon as setVisible returns; getCommandArray later uses
      // m_selectedLangs.
      m_dlg.setVisible(true);
      m_selectedLangs = m_dlg.getSelectedLangs();
    } else if (evt.getSource() == m_backButton) {
      // Going back shows f1 again and hides f3 or f2 according to the mode, and resets isPanel1 so
      // that help and setNextButton treat the first screen as current.
      isPanel1 = true;
      f1.setFrameVisible();
      if(!basicInstall)
        f3.setVisible(false); else
        f2.setVisible(false);
    }
  }
  
  /**
   * Checks the submitted form and returns false after showing one combined message. Moving from
   * the first screen to a form needs no checks.
   */
  public boolean validateFields(int status) {
    if ((status == BASIC_CLICKED) || (status == RAC_CLICKED)) {
      return true;
    }
    
    // Name and home exist only on the basic form, so they are checked only for BDONE_CLICKED.
    if (status == BDONE_CLICKED) {
      validateDVName();
      validateDVHome();
    }
    // Every validator runs and its return value is ignored, so all problems are reported together.
    // Each validator stops at its first failure, which gives at most six messages for the basic
    // form and four for the cluster form.
    validateDVOwner(status);
    
    validateOwnerPassword(status);
    
    validateDVMgr(status);
    
    validateMgrPassword(status);
    
    // With a blank owner and mismatched passwords the message reads "Error1: <owner
    // empty>\n\nError2: <mismatch>\n\n". Clearing the buffer and counter makes the next attempt
    // start again at Error1.
    if (errorMsg.length() != 0) {
      showErrorMessage(errorMsg);
      errorMsg = new String();
      countErr = 0;
      return false;
    }
    
    return true;
  }

  
  /**
   * A name that is blank or only spaces gets the empty message. Otherwise it is rejected if it
   * holds any of the listed characters.
   */
  private boolean validateDVName()
  {
    String sSName = m_tfDVName.getText();
    
    if ((sSName == null) || (sSName.trim().length() == 0)) {
      ++countErr;
      errorMsg += "Error" + countErr + ": " + 
        OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_DVNAME_EMPTY") + "\n\n";
      
      return false;
    }
    
    // Unlike the owner and manager lists, this one includes the underscore, so a name such as
    // "db_1" is rejected while an owner such as "dv_owner" is not.
    char[] badChars = { '!', '@', '%', '^', '&', '*', '(', ')', '-', '+', '=', '"', '|', 
      '`', '~', '[', '{', ']', '}', ';', ':', '\'', '<', '>', '/', '\\', '?', ',', '.', '#', '_', '$', ' ' };
    
    if (hasBadChar(sSName, badChars)) {
      ++countErr;
      errorMsg += "Error" + countErr + ": " + 
        OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_DVNAME_BADCHAR") + "\n\n";
      
      return false;
    }
    
    return true;
  }
  
  /**
   * Rejects a blank home, then defers to isBadPath for the rest.
   */
  private boolean validateDVHome() {
    String sHLoc = m_tfDVHome.getText();
    
    if ((sHLoc == null) || (sHLoc.trim().length() == 0)) {
      ++countErr;
      errorMsg += "Error" + countErr + ": " + 
        OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_DVHOME_EMPTY") + "\n\n";
      
      return false;
    }
    
    if (isBadPath(sHLoc)) {
      ++countErr;
      errorMsg += "Error" + countErr + ": " + 
        OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_DVHOME_INVALID") + "\n\n";
      
      return false;
    }
    
    return true;
  }
  
  /**
   * Reads the owner of the form matching the status. For any other status sOwner stays empty and
   * fails as empty.
   */
  private boolean validateDVOwner(int status) {
    String sOwner = new String();
    if(status == BDONE_CLICKED)
      sOwner = m_tfOwner.getText();
    if(status == RDONE_CLICKED)
      sOwner = n_tfOwner.getText();
    
    int ownerlength = sOwner.length();
    
    if ((sOwner == null) || (sOwner.trim().length() == 0)) {
      ++countErr;
      errorMsg += "Error" + countErr + ": " + 
        OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_DVOWNER_EMPTY") + "\n\n";
      
      return false;
    }
    
    char[] badChars = { '!', '@', '%', '^', '&', '*', '(', ')', '-', '+', '=', '"', '|', 
      '`', '~', '[', '{', ']', '}', ';', ':', '\'', '<', '>', '/', '\\', '?', ',', '.', '#', '$', ' ' };
    // The 2 to 30 length limit counts the untrimmed text, so surrounding spaces count; a single
    // letter such as "a" fails, and so does any space, since space is in the list.
    if((ownerlength < 2) || (ownerlength > 30) ||
      (hasBadChar(sOwner, badChars))) {
      ++countErr;
      errorMsg += "Error" + countErr + ": " + 
        OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_DVOWNER_INVALID") + "\n\n";
      return false;
    }
    return true;
  }
  
  /**
   * Runs only when the separate-manager box is checked. It applies the owner's empty, length and
   * character rules, then rejects a manager name equal to the owner's.
   */
  private boolean validateDVMgr(int status)
  {
    boolean checked = false;
    String sMgr = new String();
    String sOwner = new String();
    if(status == BDONE_CLICKED) {
      checked = m_cbMgr.getState();
      sMgr = m_tfMgr.getText();
      sOwner = m_tfOwner.getText();
    }
    if(status == RDONE_CLICKED) {
      checked = n_cbMgr.getState();
      sMgr = n_tfMgr.getText();
      sOwner = n_tfOwner.getText();
    }
    
    if(checked) {
      int mgrlength = sMgr.length();
      if ((sMgr == null) || (sMgr.trim().length() == 0)) {
        ++countErr;
        errorMsg += "Error" + countErr + ": " + 
          OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_DVMGR_EMPTY") + "\n\n";
        return false;
      }
      
      char[] badChars = { '!', '@', '%', '^', '&', '*', '(', ')', '-', '+', '=', '"', '|', 
        '`', '~', '[', '{', ']', '}', ';', ':', '\'', '<', '>', '/', '\\', '?', ',', '.', '#', '$', ' ' };
      if((mgrlength < 2) || (mgrlength > 30) ||
        (hasBadChar(sMgr, badChars))) {
        ++countErr;
        errorMsg += "Error" + countErr + ": " + 
          OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_DVMGR_INVALID") + "\n\n";
        return false;
      }
      // The comparison ignores case and surrounding spaces, so "DVMGR" and " dvmgr" count as the
      // same name.
      if(sMgr.trim().equalsIgnoreCase(sOwner.trim())) {
        ++countErr;
        errorMsg += "Error" + countErr + ": " + 
          OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_DVMGR_DUP") + "\n\n";
        return false;
      }
    }
    return true;
  }
  
  /**
   * Checks the owner password in order: both entries present, entries equal, not equal to a name,
   * no repeated character, then length and character classes. The first rule that fails adds its
   * message and ends the method.
   */
  private boolean validateOwnerPassword(int status)
  {
    boolean bRet = true;
    boolean checked = false;
    String ownerpwd = new String();
    String confownerPwd = new String();
    String dvname = new String();
    String mgrname = new String();
    if(status == BDONE_CLICKED) {
      checked = m_cbMgr.getState();
      ownerpwd = m_pfOwnerPasswd.getText();
      confownerPwd = m_pfConfOwnerPasswd.getText();
      dvname = m_tfOwner.getText();
      mgrname = m_tfMgr.getText();
    }
    if(status == RDONE_CLICKED) {
      checked = n_cbMgr.getState();
      ownerpwd = n_pfOwnerPasswd.getText();
      confownerPwd = n_pfConfOwnerPasswd.getText();
      dvname = n_tfOwner.getText();
      mgrname = n_tfMgr.getText();
    }
    
    // Whitespace-only entries count as empty; the confirmation is compared only after both are
    // present.
    if ((ownerpwd == null) || (confownerPwd == null) 
      || (ownerpwd.trim().length() == 0)
      || (confownerPwd.trim().length() == 0)) {
      ++countErr;
      errorMsg += "Error" + countErr + ": " + 
        OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_OPSWDS_EMPTY") + "\n\n";
 
      return false;
    }
    
    // Both entries are trimmed before comparing, so "Abc#1234 " matches "Abc#1234".
    if (!ownerpwd.trim().equals(confownerPwd.trim())) {
      ++countErr;
      errorMsg += "Error" + countErr + ": " + 
        OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_OPSWDS_MISMATCH") + "\n\n";
      
      return false;
    }
 
    // The password may not match the owner name, ignoring case. It is checked against the manager
    // name only when a separate manager is in use.
    if((ownerpwd.trim().equalsIgnoreCase(dvname.trim())) 
      || ((ownerpwd.trim().equalsIgnoreCase(mgrname.trim())) && (checked))) {
      ++countErr;
      errorMsg += "Error" + countErr + ": " + 
         OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_OPSWDS_INVALID1") + "\n\n";
      return false;
    }
    
    // Length and class counts use the untrimmed text, so leading or trailing spaces add to the
    // length and count as non-alphanumeric.
    int pwdlength = ownerpwd.length();
    int num = 0;
    int letter = 0;
    int nonalph = 0;
    // Each character may occur only once in the password
    for(int i = 0; i < pwdlength; ++i) {
      char ch = ownerpwd.charAt(i);
      int firstIndex = ownerpwd.indexOf(ch);
      int lastIndex = ownerpwd.lastIndexOf(ch);
      if(firstIndex != lastIndex) {
        ++countErr;
        errorMsg += "Error" + countErr + ": " + 
          OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_OPSWDS_INVALID2") + "\n\n";
        return false;
      }
      if (Character.isDigit(ch))
        ++num;
      if (Character.isLetter(ch)) {
        ++letter;
      }
      if(!Character.isLetterOrDigit(ch)) {
        ++nonalph;
      }
    }
    
    // "Abc#1234" passes: 8 distinct characters including a digit, a letter and '#'. "Abc#1231"
    // fails earlier on the repeated '1', and "aaaa" reports a repeat rather than a short length,
    // because the repeat check runs first and is case-sensitive.
    if((pwdlength < 8) || (pwdlength > 30) || (num < 1) || (letter < 1) || (nonalph < 1)) {
      ++countErr;
      errorMsg += "Error" + countErr + ": " + 
        OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_OPSWDS_INVALID3") + "\n\n";
      return false;
    }
    
    return bRet;
  }
  
  /**
   * Applies the owner password rules to the manager password, but only when a separate manager is
   * in use.
   */
  private boolean validateMgrPassword(int status)
  {
    boolean bRet = true;
    boolean checked = false;
    String mgrpwd = new String();
    String confmgrPwd = new String();
    String dvname = new String();
    String mgrname = new String();
    
    if(status == BDONE_CLICKED) {
      checked = m_cbMgr.getState();
      mgrpwd = m_pfMgrPasswd.getText();
      confmgrPwd = m_pfConfMgrPasswd.getText();
      dvname = m_tfOwner.getText();
      mgrname = m_tfMgr.getText();
    }
    if(status == RDONE_CLICKED) {
      checked = n_cbMgr.getState();
      mgrpwd = n_pfMgrPasswd.getText();
      confmgrPwd = n_pfConfMgrPasswd.getText();
      dvname = n_tfOwner.getText();
      mgrname = n_tfMgr.getText();
    }
    
    if(checked) {
      if ((mgrpwd == null) || (confmgrPwd == null) 
        || (mgrpwd.trim().length() == 0)
        || (confmgrPwd.trim().length() == 0)) {
        ++countErr;
        errorMsg += "Error" + countErr + ": " + 
          OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_MPSWDS_EMPTY") + "\n\n";
 
        return false;
      }
      
      if (!mgrpwd.trim().equals(confmgrPwd.trim())) {
        ++countErr;
        errorMsg += "Error" + countErr + ": " + 
          OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_MPSWDS_MISMATCH") + "\n\n";
        
        return false;
      }
      
      // Inside this branch the manager password is always compared with both the owner name and
      // the manager name, ignoring case.
      if((mgrpwd.trim().equalsIgnoreCase(dvname.trim())) 
        || (mgrpwd.trim().equalsIgnoreCase(mgrname.trim()))) {
        ++countErr;
        errorMsg += "Error" + countErr + ": " + 
          OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_MPSWDS_INVALID1") + "\n\n";
        return false;
      }
      
      int pwdlength = mgrpwd.length();
      int num = 0;
      int letter = 0;
      int nonalph = 0;
      // Each character may occur only once in the password
      for(int i = 0; i < pwdlength; ++i) {
        char ch = mgrpwd.charAt(i);
        int firstIndex = mgrpwd.indexOf(ch);
        int lastIndex = mgrpwd.lastIndexOf(ch);
        if(firstIndex != lastIndex) {
          ++countErr;
          errorMsg += "Error" + countErr + ": " + 
            OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_MPSWDS_INVALID2") + "\n\n";
          return false;
        }
        if (Character.isDigit(ch))
          ++num;
        if (Character.isLetter(ch)) {
          ++letter;
        }
        if(!Character.isLetterOrDigit(ch)) {
          ++nonalph;
        }
      }
      
      if((pwdlength < 8) || (pwdlength > 30) || (num < 1) || (letter < 1) || (nonalph < 1)) {
        ++countErr;
        errorMsg += "Error" + countErr + ": " + 
          OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "VAL_MPSWDS_INVALID3") + "\n\n";
        return false;
      }
    }
    return bRet;
  }
  
  /**
   * Builds the installer argument list in a fixed order: source location and languages, then the
   * form-specific variables and response file, then the extra arguments from properties. getArgs
   * converts the list to the returned array.
   */
  public String[] getCommandArray()
  {
    String sSID = null;
    int status = getStatus();
    List v = new ArrayList();
    String sVar = null;
    String sAddnCmdLine = null;
    
    v.add("FROM_LOCATION=" + s_shiphomeLocation);
    // m_selectedLangs must hold at least one entry. ["en", "fr"] becomes "{en,fr}", which is used
    // for both the component and the selected languages.
    String langs = (String)m_selectedLangs.elementAt(0);
    langs = "{" + langs;
    for(int t = 1; t < m_selectedLangs.size(); ++t) {
      String lang = (String)m_selectedLangs.elementAt(t);
      langs = langs + "," + lang;
    }
    langs = langs + "}";
    v.add("COMPONENT_LANGUAGES=" + langs);
    v.add("SELECTED_LANGUAGES=" + langs);
    
    // Only the basic form turns on the splash properties and adds ORACLE_HOME, the name variables
    // and the m_oVarsList entries. Every other status takes the cluster branch.
    if(status == BDONE_CLICKED)
    {
      System.setProperty("oracle.installer.splash", "true");
      String sSplashImage = m_props.getProperty("splashimage");
      if ((sSplashImage != null) && (sSplashImage.length() > 0)) {
        System.setProperty("oracle.installer.splashimage", sSplashImage);
      }
      
      String loc = m_tfDVHome.getText();
      v.add("ORACLE_HOME=" + loc);
      
      String db = m_tfDVName.getText();
      sVar = m_props.getProperty("VAR_DBSID");
      // Variable names are read from m_props and every value is wrapped in double quotes. The SID
      // comes from getSid applied to the entered name, while the global name is the name as typed.
      v.add(sVar + "=" + "\"" + getSid(db) + "\"");
      
      sVar = m_props.getProperty("VAR_GLOBALDB");
      v.add(sVar + "=" + "\"" + db + "\"");
      
      sVar = m_props.getProperty("VAR_DV_OWNER");
      v.add(sVar + "=" + "\"" + m_tfOwner.getText() + "\"");
      
 
      // Each password is passed twice under different variable names, VAR_PASSWD and
      // VAR_OWNER_PASSWD, and likewise for the confirmations.
      sVar = m_props.getProperty("VAR_PASSWD");
      v.add(sVar + "=" + "\"" + m_pfOwnerPasswd.getText() + "\"");
      
      sVar = m_props.getProperty("VAR_CONF_PASSWD");
      v.add(sVar + "=" + "\"" + m_pfConfOwnerPasswd.getText() + "\"");
     
      sVar = m_props.getProperty("VAR_OWNER_PASSWD");
      v.add(sVar + "=" + "\"" + m_pfOwnerPasswd.getText() + "\"");
      
      sVar = m_props.getProperty("VAR_CONF_OWNER_PASSWD");
      v.add(sVar + "=" + "\"" + m_pfConfOwnerPasswd.getText() + "\"");
      
      String sResp = new String();
      // The response file is the entry of m_oRespFiles at the index of the first install type
      // equal to "DV_BASIC", ignoring case. If none matches, sResp stays empty and the path ends
      // in "response/".
      for(int i = 0; i < m_oInstallTypes.size(); ++i) {
        if(((String)m_oInstallTypes.get(i)).equalsIgnoreCase("DV_BASIC")) {
          sResp = (String)m_oRespFiles.get(i);
          break;
        }
      }
      v.add("-responseFile");
      // "-responseFile" and its path are added as two separate list entries, so they become two
      // arguments.
      v.add(s_startLocation + "/" + "response" + "/" + sResp);
     
      sAddnCmdLine = m_props.getProperty("OUI_CMD_LIST_BASIC");
      
      // Each name in m_oVarsList is passed as name=value with the value from m_props, without
      // quotes.
      int nSize = m_oVarsList.size();
      for (int n = 0; n < nSize; ++n) {
        sVar = (String)m_oVarsList.get(n);
        String sVal = m_props.getProperty(sVar);
        v.add(sVar + "=" + sVal);
      }
      
      // Manager variables are added only when the separate-manager box is checked; otherwise they
      // are left out entirely.
      if(m_cbMgr.getState()) {
        sVar = m_props.getProperty("VAR_DV_MGR");
        v.add(sVar + "=" + "\"" + m_tfMgr.getText() + "\"");
       
        sVar = m_props.getProperty("VAR_MGR_PASSWD");
        v.add(sVar + "=" + "\"" + m_pfMgrPasswd.getText() + "\"");
       
        sVar = m_props.getProperty("VAR_CONF_MGR_PASSWD");
        v.add(sVar + "=" + "\"" + m_pfConfMgrPasswd.getText() + "\"");
      }
    } else {
      sVar = m_props.getProperty("VAR_DV_OWNER");
      v.add(sVar + "=" + "\"" + n_tfOwner.getText() + "\"");
      
      sVar = m_props.getProperty("VAR_PASSWD");
      v.add(sVar + "=" + "\"" + n_pfOwnerPasswd.getText() + "\"");
      
      sVar = m_props.getProperty("VAR_CONF_PASSWD");
      v.add(sVar + "=" + "\"" + n_pfConfOwnerPasswd.getText() + "\"");
      
      sVar = m_props.getProperty("VAR_OWNER_PASSWD");
      v.add(sVar + "=" + "\"" + n_pfOwnerPasswd.getText() + "\"");
      
      sVar = m_props.getProperty("VAR_CONF_OWNER_PASSWD");
      v.add(sVar + "=" + "\"" + n_pfConfOwnerPasswd.getText() + "\"");
      
      // The cluster branch uses the "DV_RAC" response file and the advanced command list, with no
      // home, name or splash settings.
      sAddnCmdLine = m_props.getProperty("OUI_CMD_LIST_ADVANCED");
      String sResp = new String();
      for(int i = 0; i < m_oInstallTypes.size(); ++i) {
        if(((String)m_oInstallTypes.get(i)).equalsIgnoreCase("DV_RAC")) {
          sResp = (String)m_oRespFiles.get(i);
          break;
        }
      }
      v.add("-responseFile");
      v.add(s_startLocation + "/" + "response" + "/" + sResp);
    
      if(n_cbMgr.getState()) {
        sVar = m_props.getProperty("VAR_DV_MGR");
        v.add(sVar + "=" + "\"" + n_tfMgr.getText() + "\"");
        
        sVar = m_props.getProperty("VAR_MGR_PASSWD");
        v.add(sVar + "=" + "\"" + n_pfMgrPasswd.getText() + "\"");
        
        sVar = m_props.getProperty("VAR_CONF_MGR_PASSWD");
        v.add(sVar + "=" + "\"" + n_pfConfMgrPasswd.getText() + "\"");
      }
    }
    
    // The extra command list is split by getListFromString using a delimiter string of brace,
    // quote and comma characters, and every resulting element is appended in order.
    if (sAddnCmdLine != null) {
      String sDelim = "{\"}," ;
      List oCmdLineArgs = getListFromString(sAddnCmdLine, sDelim);
      if (oCmdLineArgs != null)
      {
        Iterator iter = oCmdLineArgs.iterator();
        while (iter.hasNext())
          v.add(iter.next());
      }
    }
    return getArgs(v);
  }
  
  /**
   * On the two choice statuses it creates the matching frame's elements on first use (when it has
   * no components) or shows it again. The two DONE statuses call startRun on f2 or f3. f1 is
   * hidden in every case.
   */
  public void nextClicked() {
    if(getStatus() == BASIC_CLICKED) {
      if(f2.getComponentCount() == 0) {
        f2.createFrameElements();
        f2.show();
      } else {
        f2.setFrameVisible(); }  } else { if(getStatus() == RAC_CLICKED) {
        if(f3.getComponentCount() == 0) {
          f3.createFrameElements();
          f3.show();
        } else {
          f3.setFrameVisible(); }  } else { if(getStatus() == BDONE_CLICKED) {
          f2.startRun(); } else { if(getStatus() == RDONE_CLICKED)
            f3.startRun();
        }
      }
    }
    f1.setVisible(false);
  }
  
  /**
   * Sets the window title key and picks the title argument by status: main, basic or cluster.
   * Width and height are set to 0, and the background image and 20-pixel side margins are fixed.
   */
  public void setVars() {
    this.iWidth = 0;
    this.iHeight = 0;
    this.sTitle = "UI_TITLE_DV";
    String arg = new String();
    if(getStatus() == NOT_DONE)
      arg = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_MAIN_ARG");
    if(getStatus() == BASIC_CLICKED) {
      arg = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_BASIC_ARG");
    }
    if(getStatus() == RAC_CLICKED) {
      arg = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_RAC_ARG");
    }
    this.titleArgs[0] = arg;
    this.BACKGROUND_IMAGE = "bg.jpg";
    this.LEFT_MARGIN = 20;
    this.RIGHT_MARGIN = 20;
  }
  
  /**
   * Focus goes to Next on the first screen and to the owner field on either form.
   */
  public void setFocus()
  {
    if(getStatus() == NOT_DONE)
      f1_nextButton.requestFocus();
    if(getStatus() == BASIC_CLICKED)
      m_tfOwner.requestFocus();
    if(getStatus() == RAC_CLICKED)
      n_tfOwner.requestFocus();
  }
  
  /**
   * Enables the form's Next button only when every required entry is non-blank after trimming. The
   * full rules are left to validateFields.
   */
  public void setNextButton()
  {
    // Does nothing on the first screen or when the current mode's Next button has not been created
    // yet.
    if(isPanel1 || (basicInstall ? m_nextButton : n_nextButton) == null)
      return;
    if(basicInstall) {
      // The basic form requires name, home, owner and both owner passwords.
      if((m_tfDVName.getText().trim().length() == 0) 
        || (m_tfDVHome.getText().trim().length() == 0)
        || (m_tfOwner.getText().trim().length() == 0)
        || (m_pfOwnerPasswd.getText().trim().length() == 0)
        || (m_pfConfOwnerPasswd.getText().trim().length() == 0)) {
        m_nextButton.setEnabled(false);
        return;
      }
      // With a separate manager checked, the manager name and both manager passwords must also be
      // filled.
      if((m_cbMgr.getState()) 
        && ((m_tfMgr.getText().trim().length() == 0)
        || (m_pfMgrPasswd.getText().trim().length() == 0)
        || (m_pfConfMgrPasswd.getText().trim().length() == 0))) {
        m_nextButton.setEnabled(false);
        return;
      }
      m_nextButton.setEnabled(true);
    }
    else
    {
      // The cluster form has no name or home, so only the owner entries, and the manager entries
      // when checked, are required.
      if((n_tfOwner.getText().trim().length() == 0) 
        || (n_pfOwnerPasswd.getText().trim().length() == 0)
        || (n_pfConfOwnerPasswd.getText().trim().length() == 0)) {
        n_nextButton.setEnabled(false);
        return;
      }
      if((n_cbMgr.getState()) 
        && ((n_tfMgr.getText().trim().length() == 0)
        || (n_pfMgrPasswd.getText().trim().length() == 0)
        || (n_pfConfMgrPasswd.getText().trim().length() == 0))) {
        n_nextButton.setEnabled(false);
        return;
      }
      n_nextButton.setEnabled(true);
    }
  }
}
