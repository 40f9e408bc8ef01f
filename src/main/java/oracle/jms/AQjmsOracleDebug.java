package oracle.jms;

/**
 * Level-filtered tracing for the oracle.jms package. The level is read
 * once from the system property <code>oracle.jms.traceLevel</code>
 * (0, the default, prints nothing; 1 to 6 print more and more detail).
 * Traces go to the standard error stream.
 */
public class AQjmsOracleDebug
{
  static final String TRACE_PROPERTY = "oracle.jms.traceLevel";
  static int trace_level = readLevel();

  private static int readLevel()
  {
    try
    {
      return Integer.parseInt(
               AQjmsUtil.getSystemProperty(TRACE_PROPERTY, "0").trim());
    }
    catch (RuntimeException ex)
    {
      return 0;
    }
  }

  // trace a message at the given level
  public static void trace(int level, String where, String msg)
  {
    if (level <= trace_level)
      System.err.println("JMS[" + level + "] " + where + ": " + msg);
  }

  // trace an exception at the given level
  public static void traceEx(int level, String where, Throwable ex)
  {
    if (level <= trace_level)
    {
      trace(level, where, String.valueOf(ex));
      if (trace_level >= 5)
        ex.printStackTrace();
    }
  }

  // trace an error at the given level
  public static void traceErr(int level, String where, Throwable err)
  {
    traceEx(level, where, err);
  }

  // unconditional debug output, shown from level 1 on
  public static void println(String msg)
  {
    if (trace_level > 0)
      System.err.println("JMS: " + msg);
  }
}
