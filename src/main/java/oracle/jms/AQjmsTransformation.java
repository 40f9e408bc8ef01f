package oracle.jms;

public class AQjmsTransformation
{
  /** 
   * The TRANSFORMATION SOURCE 
   */
  
  private String m_sourceType;

  /**
   * The TRANSFORMATION RESULT
   */
  
  private String m_destType;
  
  /**
   * The Transformation consists of a sourceType and a destType
   */

  public AQjmsTransformation(String sourceType, String destType)
  {
    m_sourceType = sourceType;
    m_destType = destType;
  }
  
  /**
   * Get the transformation source type
   */

  public String getSourceType()
  {
    return m_sourceType;
  }
  
  /**
   * Get the transformation result type
   */

  public String getDestType()
  {
    return m_destType;
  }
  
  /**
   * to String
   * @return a <code>String</code> containing the transformation
   */

  @Override
  public String toString()
  {
    return "transformation"+
      "("+
      "sourceType"+":"+m_sourceType+
      ", "+
      "destType"+":"+m_destType+
      ")";
  }

}
