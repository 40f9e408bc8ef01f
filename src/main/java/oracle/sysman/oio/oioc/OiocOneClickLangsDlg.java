/*
 * Shows a modal dialog that wraps the language shuttle panel with Help, OK and Cancel buttons. It
 * keeps two vectors of language codes: the supported list given by the caller and the last
 * confirmed selection. The constructor fills the panel and reads its initial selection back into
 * m_sellangs. OK copies the panel's current selection into m_sellangs, while Cancel and closing
 * the window refill the panel from the two vectors, so the next showing starts from the confirmed
 * state. Callers read the result through getSelectedLangs after the dialog is hidden.
 */
package oracle.sysman.oio.oioc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiif.oiifm.OiifmKeyActionConverter;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixHelpDetails;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
*  Language selection dialog for OneClick
**/
public class OiocOneClickLangsDlg extends BufferedDialog implements ActionListener, WindowListener
{                                                                                
   //----------------------------------------------------------------------------
   // Debug Control
   //----------------------------------------------------------------------------

   private static final boolean s_debug        = false;
   private static final int     s_debugCategory = 32;

   // Constants Defining returned values.
   public static final int OK                 = 0;
  public static final int  CANCEL             = 1;
  public static final int  HELP               = 2;

  // Private Instance Variables

  private OiocOneClickLangsPanel m_langPanel;
  private LWButton               m_ok;
  private LWButton               m_cancel;
  private LWButton               m_help;
  /**
   * Holds OK or CANCEL depending on how the dialog was last dismissed; pressing Help leaves it
   * unchanged.
   */
  private int                    m_buttonPressed;
  private Dimension              m_prefSize;
  private Frame                  m_frame                = new Frame();
  private OiicInstallSession     m_instSession;
  /**
   * This is the same Vector object the caller passed in; populateLists appends "en" to it when
   * absent, so the caller sees that change.
   */
  private Vector                 m_suplangs             = new Vector();
  /**
   * Holds the last confirmed selection as language codes rather than display names; populateLists
   * may append the default locale and "en" to it in place.
   */
  private Vector                 m_sellangs             = new Vector();

  // Constants
  private static final int WIDTH = 380;
  private static final int HEIGHT = 400;
  private static final int INSETS = 10;
  private static final int BUTTON_BUTTON_GAP = 10;
  private static final int SOUTH_MARGIN = 20;

  // Constructor

  public OiocOneClickLangsDlg(Frame f, Vector supList) 
  {
    super(f,  OiixResourceBundle.getString(
                  "S_LANG_SEL"),
                  true);

   

    m_frame  = f;

    m_suplangs = supList;

    


    setLayout(new BorderLayout());
    // Uses a fixed screen position and size; the three size overrides below report the same 380 by
    // 400, so layouts cannot resize the dialog.
    setBounds(350, 200, WIDTH, HEIGHT);
    m_prefSize = new Dimension(WIDTH,HEIGHT);
    setBackground(Color.lightGray);

    LWContainer centerPanel = new LWContainer();
    centerPanel.setLayout(new BorderLayout());
    centerPanel.setBorderPainter(new FixedBorderPainter(INSETS, INSETS, INSETS, INSETS));
    add(centerPanel, "Center");

    m_langPanel = new OiocOneClickLangsPanel();
    // Passing the still empty m_sellangs makes populateLists preselect the default locale, for
    // example both "fr_FR" and "fr", plus "en", wherever those codes appear in the supported list.
    m_langPanel.populateLists(m_suplangs, m_sellangs);
    // Reading back maps the preselected display names to codes, so m_sellangs holds only codes
    // that were in the supported list.
    m_sellangs = m_langPanel.getSelectedLangs();
    centerPanel.add(m_langPanel, "Center");
    // A South Panel for the GridLayout for the buttons
    LWContainer dummyPanel = new LWContainer();
    dummyPanel.setLayout(new BorderLayout());
    dummyPanel.setBorderPainter(new FixedBorderPainter(0,0,SOUTH_MARGIN,0));
    centerPanel.add(dummyPanel, "South");

    LWContainer buttonPanel = new LWContainer();
    // Builds one row of four equal cells with 10-pixel gaps, filled below in the order Help, empty
    // spacer, OK, Cancel.
    buttonPanel.setLayout(new GridLayout(1,4,BUTTON_BUTTON_GAP,1));
    dummyPanel.add(buttonPanel, "South");


    m_help = new LWButton(OiixResourceBundle.getString("S_HELP_BUTTON"));
    m_help.addActionListener(this);

    m_help.setRightmost(true);
    m_help.setLeftmost(true);
    buttonPanel.add(m_help);

    LWContainer dummySpace = new LWContainer();
    buttonPanel.add(dummySpace);

    m_ok = new LWButton(OiixResourceBundle.getString("S_OK_BUTTON"));
    m_ok.setLeftmost(true);
    m_ok.addActionListener(this);
    buttonPanel.add(m_ok);
  
    m_cancel = new LWButton(OiixResourceBundle.getString("S_CANCEL_BUTTON"));
    m_cancel.addActionListener(this);
    m_cancel.setRightmost(true);

    buttonPanel.add(m_cancel);
    
    
    // The converter receives the Cancel and Help buttons and is registered below as the dialog's
    // key listener.
    OiifmKeyActionConverter oka = new OiifmKeyActionConverter(m_cancel, m_help, this);

    // need to add mnemonic info so that keys work
    oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps.processMnemonic(centerPanel);
                    
    addWindowListener(this);

    addKeyListener(oka);

    validate();
  }

// ACTION PERFORMED
// Called when the cmd main window buttons are pressed

  public void actionPerformed(ActionEvent event)
  {
    Object source = event.getSource();

    if (source == m_ok)
  {
      // Converts the panel's display names back to codes before hiding, so getSelectedLangs is
      // already current when the blocked modal show call returns.
      m_sellangs = m_langPanel.getSelectedLangs();
      setVisible(false);
      m_buttonPressed = OK;	
    }
  	else if (source == m_cancel)
    {
      setVisible(false);
      // Refills the shuttle from the last confirmed codes, discarding moves made since the dialog
      // was shown.
      m_langPanel.populateLists(m_suplangs, m_sellangs);
      m_buttonPressed = CANCEL;
    }

    else if (source == m_help)
    {
      // Help neither hides the dialog nor changes m_buttonPressed; it only opens the help topic
      // with the given id.
      OiixHelp.addInstHelp();

      OiixHelpDetails helpDetails = new OiixHelpDetails("OiifpLangsSelWCDE");

      OiixHelp.displayHelp(helpDetails);
    }
  }

    /**
     * Overrides windowActivated method.
     *  do nothing, implementation required
     */
  public void windowActivated(WindowEvent e){}

    /**
     * Overrides windowClosed method.
     * do nothing, implementation required
     */
  public void windowClosed(WindowEvent e)   {}

  /**
     * Overrides windowClosing method.
     * set m_buttonPressed
     */
  public void windowClosing(WindowEvent e)  
  {
    // Closing the window is handled the same way as Cancel.
    m_buttonPressed=CANCEL;
    setVisible(false);
    m_langPanel.populateLists(m_suplangs, m_sellangs);
  }

   /**
     * Overrides windowDeactivated method.
     * do nothing, implementation required
     */
  public void windowDeactivated(WindowEvent e) {}

    /**
     * Overrides windowDeiconified method.
     * do nothing, implementation required
     */
    public void windowDeiconified(WindowEvent e) {}

    /**
     * Overrides windowIconiified method.
     * do nothing, implementation required
     */
		public void windowIconified(WindowEvent e) {}

    /**
     * Overrides windowOpened method.
     * do nothing, implementation required
     */
		public void windowOpened(WindowEvent e)    {}

   /**
    * Overrides getPreferredSize method, 
    * @return preferred size
    */
  public Dimension getPreferredSize()
  {
    return m_prefSize;
  }

   /**
    * Overrides getMaximumSize method, 
    * @return max size
    */
  public Dimension getMaximumSize()
  {
    return m_prefSize;
  }

   /**
    * Overrides getMinimumSize method, 
    * @return preferred size
    */
  public Dimension getMinimumSize()
  {
    return m_prefSize;
  }

   /**
    * get list of selected languages
    * @return list of selected languages in Vector
    */
  public Vector getSelectedLangs() 
  { 
    // Returns the stored Vector itself, holding codes from the constructor's preselection or the
    // last OK, not the panel's live state.
    return m_sellangs; 
  }

};

/*********************** END CLASS OiocOneClickLangsDlg ***************************/
