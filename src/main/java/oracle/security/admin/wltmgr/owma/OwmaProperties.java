package oracle.security.admin.wltmgr.owma;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

//+*****************************************************************************
//* Title:       OwmaProperties - Properties Class
//*
//* Description: Manages cached properties
//+*****************************************************************************
class OwmaProperties
{
  private static File        propertiesFile = new File(System.getProperty("OWM_HOME"), "owm.ora");
  private static Properties  properties = new Properties();

  static
  {    
    try
    {
      // fill the properties object
      FileInputStream actualFile = new FileInputStream( OwmaProperties.propertiesFile );
      try
      {
        OwmaProperties.properties.load( actualFile );
      }
      finally
      {
        actualFile.close(); 
      }
    }
    catch (Exception propEx)
    { /* ignore */ }

  } // static

/*****************************************************************************
*      Method: getPropertyOrDefault()
* Description: Get a property value.
*****************************************************************************/
  public static String getPropertyOrDefault( String property, String defaultValue )
  {
    return OwmaProperties.properties.getProperty( property, defaultValue );

  } // getPropertyOrDefault( String, String )
/*****************************************************************************/


/*****************************************************************************
*      Method: setProperty()
* Description: Set a property value.
*****************************************************************************/
  public static void setProperty( String property, String value )
  {
	OwmaProperties.properties.put(property, value);

  } // setProperty(String, String)
/*****************************************************************************/ 
  

/*****************************************************************************
*      Method: saveProperties()
* Description: Save the properties
*****************************************************************************/
  public static void saveProperties()
  {
	try
	{
	  // create the physical empty file
	  FileOutputStream currentFile = new FileOutputStream( OwmaProperties.propertiesFile );
	  		
      // save the properties
	  OwmaProperties.properties.save(currentFile, "OWM Settings");
		
      currentFile.close();
	}
	catch (Exception propEx)
   {
	  /* ignore */
   }
	  
  } // saveProperties()
/*****************************************************************************/ 
  

/*****************************************************************************
 *      Method: getProperty()
 * Description: Get a property value.
 *****************************************************************************/
  public static String getProperty( String property)
  {
    return OwmaProperties.properties.getProperty( property);

  } // getProperty( String )
/*****************************************************************************/


} // OwmaProperties
