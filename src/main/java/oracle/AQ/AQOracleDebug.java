package oracle.AQ;

/**
 * Tracing of the queue API. The system property oracle.AQ.trace sets the
 * level (0, the default, is off); a trace is printed to System.err when its
 * level is at most the set one.
 */
public class AQOracleDebug
{
  static int     level = Integer.getInteger ("oracle.AQ.trace", 0).intValue();
  static boolean DEBUG = level > 0;

  public static void trace (int lvl, String where, String msg)
  {
    if (lvl <= level)
      System.err.println ("AQ [" + lvl + "] " + where + ": " + msg);
  }

  public static void traceEx (int lvl, String where, Exception ex)
  {
    if (lvl <= level)
    {
      trace (lvl, where, ex.toString());
      ex.printStackTrace();
    }
  }

  public static void println (String msg)
  {
    if (DEBUG)
      System.err.println (msg);
  }
}
