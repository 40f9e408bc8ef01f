package oracle.security.admin.util;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * default implementation of TRACE functions
  * <p>
 * Used for Administration tooling tracing.
 */

public class AdminTRACE
{
   public static final int LEVEL_ALWAYS   = 0;
   public static final int LEVEL_LOW      = 1;
   public static final int LEVEL_DEBUG    = 2;  /* Stack Traces */
   public static final int LEVEL_INFO     = 3;
   public static final int LEVEL_DETAIL   = 4;
   public static final int LEVEL_BASIC    = 1;
   public static final int LEVEL_VERBOSE  = 4;
   public static final int LEVEL_MAX      = 5;

   public static final int LEVEL_OFF      = 0;

   private static int          traceLevel = LEVEL_OFF;
   private static String levelPropertyName= "trace.level";

   static
   {
      String theLevel = null;

      // Search the System properties for one whose name matches the
      // level "key", ignoring case..
      try
      {
         Properties props = System.getProperties();

         if (props != null)
         {
            Enumeration enm = props.propertyNames();
            if ( enm != null )
            {
               String jType;
               while ( enm.hasMoreElements() )
               {
                  jType = (String)enm.nextElement();
                  if ( jType.equalsIgnoreCase(levelPropertyName)  == true )
                  {
                     theLevel = System.getProperty(jType, new Integer(LEVEL_MAX).toString() );
                     break;
                  }
               }
            }
         }
      }
      catch (SecurityException e)
      {
         e.printStackTrace();
      }

      if (theLevel == null)
      {
         traceLevel = LEVEL_MAX;
      }
      else
      {
         // got it, that's the level..
         try
         {
            traceLevel = Integer.parseInt( theLevel );

            // turn off stderr and stdout..
            if (traceLevel > LEVEL_VERBOSE)
            {
               System.setErr(new PrintStream(OutputStream.nullOutputStream()));
               System.setOut(new PrintStream(OutputStream.nullOutputStream()));
            }
         }
         catch (NumberFormatException e)
         {
            traceLevel = LEVEL_MAX;
         }
      }
   }

   private static void printLine (int level, String str)
   {
      System.out.println( str );
   }

   /**
   * return the current logging level
   * @return     the traceLevel value
   */
   public static int getLevel()
   {
      return traceLevel;
   }

   /**
   * log a string based on the current traceLevel
   * @param    the level (provides an early exit).
   * @param the string to log.
   */
   public static void logAt(int level, String str)
   {
      if (traceLevel <= level)
      {
         printLine(level, str);
      }
   }

   /**
   * log a string at the lowest level
   * @param the string to log.
   */
   public static void logAlways(String str)
   {
      logAt(LEVEL_ALWAYS, str);
   }

   /**
   * dynamically set the level of verbosity
   * @param the new level.
   */
   public static void setLevel(int newLevel)
   {
      traceLevel = newLevel;
      System.out.println("New trace level: " +traceLevel);
   }

   /**
   * log a debug string
   * @param the string to log.
   */
   public static void d(String str)
   {
      logAt(LEVEL_DEBUG, str);
   }

   /**
   * log an exception
   * @param the exception to log.
   */
   public static void f(Exception e)
   {
      logException(e);
   }

   public static void logException(Exception e)
   {
      if (traceLevel <= LEVEL_DEBUG)
      {
         e.printStackTrace();
      }
      else
      {
         logAlways(e.toString());
      }
   }
   
   /**
    * log the string form of an object
    * @param str the object to log
    */

   public static void logValue(Object str) {

      logAlways(str.toString());

   }
 
}
