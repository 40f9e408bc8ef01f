// Stand-in for the database client's driver-level enqueue options.
package oracle.jdbc.aq;

import java.sql.SQLException;

/** In each enum, ordinal() + 1 is the database's code for the option. */
public class AQEnqueueOptions
{
  public enum VisibilityOption
  {
    IMMEDIATE, ON_COMMIT
  }

  public enum DeliveryMode
  {
    PERSISTENT, BUFFERED
  }

  /** BOTTOM: no deviation. */
  public enum SequenceDeviationOption
  {
    BOTTOM, BEFORE, TOP
  }

  private boolean retrieveMessageId;
  private VisibilityOption visibility = VisibilityOption.ON_COMMIT;
  private DeliveryMode deliveryMode = DeliveryMode.PERSISTENT;
  private String transformation;
  private SequenceDeviationOption sequenceDeviation = SequenceDeviationOption.BOTTOM;
  private byte[] relativeMessageId;

  public boolean getRetrieveMessageId()
  {
    return retrieveMessageId;
  }

  public void setRetrieveMessageId(boolean retrieve) throws SQLException
  {
    retrieveMessageId = retrieve;
  }

  public VisibilityOption getVisibility()
  {
    return visibility;
  }

  public void setVisibility(VisibilityOption visibility) throws SQLException
  {
    this.visibility = visibility;
  }

  public DeliveryMode getDeliveryMode()
  {
    return deliveryMode;
  }

  public void setDeliveryMode(DeliveryMode deliveryMode) throws SQLException
  {
    this.deliveryMode = deliveryMode;
  }

  public String getTransformation()
  {
    return transformation;
  }

  public void setTransformation(String transformation) throws SQLException
  {
    this.transformation = transformation;
  }

  public SequenceDeviationOption getSequenceDeviation()
  {
    return sequenceDeviation;
  }

  public void setSequenceDeviation(SequenceDeviationOption deviation) throws SQLException
  {
    sequenceDeviation = deviation;
  }

  public byte[] getRelativeMessageId()
  {
    return relativeMessageId;
  }

  public void setRelativeMessageId(byte[] id) throws SQLException
  {
    relativeMessageId = id;
  }
}
