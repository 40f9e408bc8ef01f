package oracle.jms;

/**
 * The parameters of the session's enqueue statements, by statement type
 * (1 JMS payload, 2 ADT payload with a recipient list, 3 ADT payload
 * without one) and database version. The producer finds the position of
 * each named parameter here; the session builds the statement texts from
 * the same lists, so both always agree.
 */
class AQjmsInterOp
{
  // 10.2 added the delivery mode (persistent or buffered)
  static final int DB_VERSION_102 = 10200;

  private static final String[] COMMON = {
    "queue_name", "sender_name", "sender_addr", "sender_protocol",
    "original_msgid", "correlation", "visibility", "priority", "delay",
    "expiration", "relative_msgid", "sequence_deviation", "exception_queue",
    "payload_type" };

  private static final String[] JMS_PARAMS = {
    "jms_message", "msgid", "recipients", "signature", "transformation",
    "gen_payload", "create_new_lob" };

  private static final String[] ADT_PARAMS = {
    "object_user_data", "msgid", "recipients", "signature", "transformation" };

  private static final String[] ADT_NORECPL_PARAMS = {
    "object_user_data", "msgid", "signature", "transformation" };

  // parameter names of a statement type, in binding order
  static String[] getEnqueueStmtParams(int dbVersion, int stmtType)
  {
    String[] tail = (stmtType == 1) ? JMS_PARAMS
                    : (stmtType == 2) ? ADT_PARAMS : ADT_NORECPL_PARAMS;
    boolean delivery = (stmtType == 1 && dbVersion >= DB_VERSION_102);
    String[] params = new String[COMMON.length + tail.length
                                 + (delivery ? 1 : 0)];
    System.arraycopy(COMMON, 0, params, 0, COMMON.length);
    System.arraycopy(tail, 0, params, COMMON.length, tail.length);
    if (delivery)
      params[params.length - 1] = "delivery_mode";
    return params;
  }

  // 1-based position of a named parameter, -1 when the statement has none
  static int getEnqueueStmtIndex(int dbVersion, int stmtType, String paramName)
  {
    String[] params = getEnqueueStmtParams(dbVersion, stmtType);
    for (int i = 0; i < params.length; i++)
      if (params[i].equals(paramName))
        return i + 1;
    return -1;
  }
}
