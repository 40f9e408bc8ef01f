package oracle.sysman.oio.oioc;

import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.alert.Alert;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.shuttle.ListPicker;
import oracle.ewt.shuttle.Shuttle;
import oracle.ewt.shuttle.ShuttleEvent;
import oracle.ewt.shuttle.ShuttleListener;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 *  This class will build the OneClick LangSelPanel.
 * 
 *  @see     OiifpWizPanel
 */
public class OiocOneClickLangsPanel extends OiifpWizPanel implements ShuttleListener
{                                                                                
    //----------------------------------------------------------------------------
    // Debug Control
    //----------------------------------------------------------------------------

    private static final boolean s_debug        = false;
    private static final int     s_debugCategory = 256;


    private final int HGAP          = 5;
    private final int VGAP          = 5;
    private final int VIS_LINES     = 15;

    // shuttle panel control variables
    private Vector         m_langs;
    private LWList         m_availableList;
    private LWList         m_selectedList;
    private ListPicker     m_availablePick;
    private ListPicker     m_selectedPick;
    private Shuttle        m_shuttle;

    private MultiLineLabel m_promptLabel;

    private OiicInstallSession m_session;

    private OiiiCompInstallID[]  m_displayedComps;
    
    public OiocOneClickLangsPanel()
    {
        super(OiixResourceBundle.getString("S_LANG_SEL"));

        // call create panel locals
        createPanelElements();
    }

    /**
     * Method to create the panel
     */
    public void createPanelElements()
    {
        String prompt = OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "LANG_SELS_PROMPT");

        m_promptLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),
                                           prompt);
        m_promptLabel.setFont(new Font(OiixResourceBundle.getString(
                "S_DEFAULT_FONT"),
                                       Font.PLAIN, 14));
        m_promptLabel.setPreferredAspectRatio(0.f);
        mainPanel.add(m_promptLabel, "North");

        // get the label for the available list
        String labelStr = OiixResourceBundle.getString("S_AVAIL_LANGS_LABEL");
        LWLabel availLabel = new LWLabel(labelStr);

        // get the label for the selected list
        labelStr = OiixResourceBundle.getString("S_SEL_LANGS_LABEL");
        LWLabel selectLabel = new LWLabel(labelStr);
                                                                                             
        m_availableList = new LWList(VIS_LINES, true);
        availLabel.setLabelFor(m_availableList);

        m_selectedList = new LWList(VIS_LINES, true);
        selectLabel.setLabelFor(m_selectedList);

        m_availablePick = new ListPicker(m_availableList);
        m_selectedPick = new ListPicker(m_selectedList);

        m_shuttle = new Shuttle();
        //look and feel stuff
        m_availablePick.setSortItems(true);
        m_selectedPick.setSortItems(true);
        m_shuttle.setFromHeader(availLabel);
        m_shuttle.setToHeader(selectLabel);

        m_shuttle.setFromPicker(m_availablePick);
        m_shuttle.setToPicker(m_selectedPick);
        //by default move all buttons will be added
        m_shuttle.setMoveAllAllowed(true);
        m_shuttle.setReorderingAllowed(false);
        m_shuttle.setMode(0);
        m_shuttle.setHorizontalLayout(true);
        m_shuttle.addShuttleListener(this);
        mainPanel.add(m_shuttle, "Center");
    }
                                                                                             
    /**
    * populateLists(), populates the available and selected lists.
    *    @param langs - List of supported langs
    *    @param vSelLangs - List of selected langs
    */
    public void populateLists(Vector langs, Vector vSelLangs)
    {
        String s;
        m_langs = langs;

        // clean out the shuttle if it is not first time.
        m_availableList.removeAll();
        m_selectedList.removeAll();


        Vector vSort = null;


        Locale defLocale = Locale.getDefault();
        String deflang1 = defLocale.toString();
        String deflang2 = defLocale.getLanguage();
        if(vSelLangs.indexOf(deflang1) == -1)
            vSelLangs.addElement(deflang1);
        if(vSelLangs.indexOf(deflang2) == -1)
            vSelLangs.addElement(deflang2);
        if(langs.indexOf("en") == -1)
            langs.addElement("en");	

        if (langs != null)
        {
            for (int i = 0; i < langs.size(); i++ )
            {
                s  = (String)langs.elementAt(i);


                s = OiixResourceBundle.getString("S_LANGUAGE_" + s);
                if (s == null)
                {
                      s = (String)langs.elementAt(i);
                    
                }

                if (vSort == null)
                    vSort = new Vector();
                    
                vSort.add(s);
            }
            vSort = OiixVectorOps.sort(vSort);
            // add items to available list

            for(int i = 0 ; i < vSort.size(); i++)
            {
                m_availableList.add((String)vSort.elementAt(i));
            }

            // action/data to perform for first time (pre-selected)
            if(vSelLangs.indexOf("en") == -1)
                vSelLangs.addElement("en");


            for(int i=0; i<vSelLangs.size(); i++)
            {
                s = (String)vSelLangs.elementAt(i);

                s = OiixResourceBundle.getString("S_LANGUAGE_" + s);
                if (s == null)
                    s = (String)vSelLangs.elementAt(i);
                try
                {
                    m_availableList.remove(s);
                    m_selectedList.add(s);
                }
                catch ( IllegalArgumentException ie )
                {
                    // language not in the available list; skip it
                }
            }
          }
     }
                                                                                             
    /**
     * getSelectedLangs(), returns user chosen languages, just returns a list of languages
     * (and does not use preselected langs)
     *    @return Vector - of selected language
    */
     public Vector getSelectedLangs()
     {
        Vector      selLangs = new Vector();
        String[]    selected = null;
        String      displayString;
        String      currAvailLang = "";
        int         j;
        int         availSize = 0;

        // loop thru all the available langs
        availSize = m_langs.size();

        // get selected langs in allocated vector
        selected = m_selectedList.getItems();

        for(int i=0; i < selected.length; i++)
        {

            // find out which lang from available list string is selected
            for(j = 0; j < availSize; j++)
            {
                // get current available lang string
                currAvailLang = (String)m_langs.elementAt(j);
                displayString = OiixResourceBundle.getString(
                    "S_LANGUAGE_" + currAvailLang);

                // if invalid guy, make it equal the key
                if (displayString == null)
                {
                    displayString = currAvailLang;
                }

                // if this lang is selected, record it
                if ( selected[i].equals(displayString) )
                {
                    selLangs.addElement(currAvailLang);
                    break;  // no need to process anymore langs
                }
            }  // next lang in the available list
        }

        // return the languages

        return selLangs;
    }
                                                                                             
    /**
    * setSelectedLangs(), sets user chosen languages.
    *    @param langs - List of languages to be selected
    */
    public void setSelectedLangs(Vector langs) 
    {
        String s;

        m_selectedList.removeAll();

        for (int i = 0; i < langs.size(); i++ )
        {
            s = (String)langs.elementAt(i);


            s = OiixResourceBundle.getString("S_LANGUAGE_" + s);
            if (s == null)
                s = (String)langs.elementAt(i);

            m_selectedList.add(s);
        }
    }

    /**
    * shuttleItemsMoved implementation
    */
    public void shuttleItemsMoved(ShuttleEvent shuttleEvent)
    {
    }

    /**
    * shuttleItemsReordered implementation
    */
    public void shuttleItemsReordered(ShuttleEvent shuttleEvent)
    {
    }
                                                                                             
    /**
    * shuttleItemsRemoved implementation; English cannot be deselected
    */
    public void shuttleItemsRemoved(ShuttleEvent shuttleEvent)
    {
        Transferable[] items = shuttleEvent.getItems();
        String item = null;
        int i = 0;
        while (i < items.length)
        {
            try
            {
                item = (String) items[i].getTransferData(DataFlavor.stringFlavor);
            }
            catch(UnsupportedFlavorException e)
            {
                e.printStackTrace();
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
            Locale englishLocale= OiixLanguage.ENGLISH;
            if(item.equalsIgnoreCase(OiixLanguage.getDisplayName(englishLocale)))
            {
                String message = 
                    OiixResourceBundle.getString("S_ENGLISH_DESELECT_ERR");
                Alert alert = new Alert(message, 0, 1);
                alert.setTitle(OiixResourceBundle.getString("oracle.sysman.oio.oior.OiorOneClickRes", "UI_ERROR_TITLE"));
                alert.runAlert();
                m_availableList.remove(item);
                m_selectedList.add(item); 
                break;
            }
            else
            {
                i++;
            }
       }

    }
}   // end class OiocOneClickLangsPanel
