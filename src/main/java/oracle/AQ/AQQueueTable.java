/*
 * Declares what can be done with one queue table: read its owner, name, session and properties,
 * alter its comment and instances, drop it, and create or drop queues in it. isSecure,
 * getAQSession and close declare no AQException.
 */
package oracle.AQ;

/**
 * A queue table: the database table that holds the messages of its queues.
 */
public interface AQQueueTable
{
  public String getOwner() throws AQException;

  public String getName() throws AQException;

  public AQSession getAQSession();

  public AQQueueTableProperty getProperty() throws AQException;

  public AQQueueTableProperty getProperty (boolean cached) throws AQException;

  public void alter (String comment) throws AQException;

  public void alter (String comment, int primary_instance, int secondary_instance)
    throws AQException;

  public void drop (boolean force) throws AQException;

  public AQQueue createQueue (String queue_name, AQQueueProperty q_property)
    throws AQException;

  public void dropQueue (String queue_name) throws AQException;

  public boolean isSecure();

  public void close();
}
