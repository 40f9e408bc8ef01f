package oracle.security.admin.wltmgr.owma;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.text.MessageFormat;

import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.security.admin.util.ImageResources;
import oracle.security.admin.util.SplashScreen;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.common.nls.MessageBundle;

//+*****************************************************************************
//* Title:       OwmaApp - Web Application Class
//*
//* Description: Application object for the OWMA module.
//+*****************************************************************************
public class OwmaApp extends WebApplication
{
  /* Constants */
  public static final String   appVersion = "11.1.0.7.0"; //$NON-NLS-1$
  public static final String productRelease = "11g"; //$NON-NLS-1$

  public static final String copyrightStartYear = "1997"; //$NON-NLS-1$
  public static final String copyrightEndYear = "2008"; //$NON-NLS-1$
  
  public static boolean isWindows = false;
  
  static
  {
	String os = System.getProperty( "os.name", 
				                    "DEFAULT" );
	if (os.startsWith("Windows") == true)
	{
		isWindows = true;
	}
  }	

  private ImageResources imageLoader;
  OwmaMainPanel         mainPanel;

  protected static MessageBundle messages = new MessageBundle("Owm"); //$NON-NLS-1$

  private static SplashScreen splashScreen = null;

/*****************************************************************************
*      Method: start()
* Description: Start up the application.
*****************************************************************************/
  public void start()
  {
	// initialize the splash screen
	SplashScreen.initialize();

	// pause for 5 seconds
	try
	{
	  Thread.currentThread().sleep( 5000 );
	}
	catch (Exception sleepEx)
	{
	  // someone interrupted our sleeping somehow
	}

    closeSplash();

    super.start();    

  } // start()
/*****************************************************************************/

/*****************************************************************************
*      Method: init()
* Description: Initialize the application.
*****************************************************************************/
  public void init()
  {
    super.init();

    // The window should open at 750x600
	setFrameSize(750, 600);
	centerWindow(getFrame());
	
	// set up the package for message lookup
	messages.setPackage( "oracle.security.resources" );
	
    imageLoader = new ImageResources("Owm");
	
	// show the splash screen
	showSplash();

	if (isWindows)
		mainPanel = new OwmaWindowsPanel(this);
	else
		mainPanel = new OwmaMainPanel(this);

	//Set The frame icon image
	Image image = imageLoader.getImage("1003");
	if (image != null)
	{
		getFrame().setIconImage(image);
	}
	
    // set the title area image
	Image titleImage = imageLoader.getImage("1002");
	if (titleImage != null)
	{
		addTitleAreaImage(titleImage);
	}
    
	setApplicationName(messages.getMessage("1586", false));
	showStatus( messages.getMessage("1587", false) );
    addApplicationComponent(mainPanel);
    
    //Update The Menu
    getMenuBar().getContent().remove(0);
    getHelpMenu().getSubMenu().getContent().remove(2);
    
  } // init()
/*****************************************************************************/

/*****************************************************************************
*      Method: centerWindow()
* Description: Center the top-level window of this application.
*****************************************************************************/
  public void centerWindow(Window window)
  {
	  Dimension screensize;
	  screensize = Toolkit.getDefaultToolkit().getScreenSize();

	  int x = screensize.width/2 - window.getSize().width/2;
	  int y = screensize.height/2 - window.getSize().height/2;

	  window.setBounds(x,y,window.getSize().width,window.getSize().height);
	  window.setLocation(new Point(x,y));

  } // centerWindow(Window)
/*****************************************************************************/

/*****************************************************************************
*      Method: showSplash()
* Description: Display a splash screen for this application.
*****************************************************************************/
  private void showSplash()
  {
	splashScreen = new SplashScreen(getFrame());

	// get the image resources
	Image splashImage = imageLoader.getImage("1001");
	Image appIconImage = imageLoader.getImage("1025");

	MessageFormat copyrightFormat = new MessageFormat( messages.getMessage("1670", false) );
	Object[] copyrightFormatArgs = { copyrightStartYear,
									 copyrightEndYear };

	// show the splash screen
	splashScreen.show( splashImage, 
					   appIconImage,
					   messages.getMessage("1586", false),
					   messages.getMessage("1669", false),
					   copyrightFormat.format(copyrightFormatArgs),
					   100 );

  } // showSplash()
/*****************************************************************************/

  public LWMenuBar getApplicationMenuBar() {
	  return getMenuBar();
  }


/*****************************************************************************
*      Method: closeSplash()
* Description: Dismiss and clear the splash screen.
*****************************************************************************/
  private void closeSplash()
  {
    splashScreen.close();

  } // closeSplash()
/*****************************************************************************/

} // OwmaApp
