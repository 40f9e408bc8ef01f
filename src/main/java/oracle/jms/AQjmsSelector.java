/*
 * Turns a JMS message selector into what the AQ provider dequeues by: a correlation id, a message
 * id, a rule string, or the raw text for ADT payloads. The constructor picks the path from the
 * payload type, the destination type and the 8.2 compatibility flag. parseDeqSelector runs the
 * AQjmsDeqSel grammar and stores any id it finds. AQjmsSelCnd calls parseRule, which runs the
 * AQjmsParser grammar with the compliant flag. The outcome is left in sel_type plus, depending on
 * the path, rule, adt_rule, sel_corr_id or sel_msg_id, which callers read through the accessors
 * after construction.
 */
package oracle.jms;

import java.io.StringReader;

import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;

import oracle.jdbc.util.RepConversion;

class AQjmsSelector
{
  /* AQ JMS Selector constructor.
     Input: selector constructs received from application 
     Output: set of rules or corrid/msgid to be used by AQ Provider */
  AQjmsSelector(String selector, int dest_type, int dest_pload_type, 
                boolean is82compatible, boolean compliant)
         throws JMSException
  {
    // Outputs are cleared first, so each later path fills only the field it produces and the rest
    // read as null.
    this.selector = selector;
    this.sel_corr_id = null;
    this.sel_msg_id = null;
    this.adt_rule = null;
    this.compliant = compliant;

    AQjmsOracleDebug.trace(4, "AQjmsSelector-constructor", "entry");
    AQjmsOracleDebug.trace(5, "AQjmsSelector-constructor", 
                           "selector: " + selector + 
                           " dest_type: " + dest_type +
                           " dest_pload_type: " + dest_pload_type); 


    // application is dequeuing from an ADT queue
    if (dest_pload_type == 2)
    {
      //dequeue from Single-consumer ADT queue
      if (dest_type == 10)
      {
        AQjmsOracleDebug.trace(5, "AQjmsSelector-constructor", 
                               "adt_type - dest=QUEUE"); 
        // A single-consumer ADT queue keeps the selector text unparsed as its rule, with type 50,
        // the same type a parsed queue rule gets.
        sel_type = 50;
        rule = selector;
      }
      else
      {
        // Other ADT destinations keep the text as adt_rule, limited to 4000 characters, with type
        // 40.
        setAdtRule(selector);
        sel_type = 40;
      }

      // Returning here skips the destination-type check and the closing trace below.
      return;
    }

    /* For queues, selectors naming JMSCorrelationID or JMSMessageID and
     * all selectors of non 8.2 compatible destinations are parsed as
     * dequeue selectors; 8.2 compatible ones fall back to a rule when
     * that is not possible. Topics always use rules.
     */
    if (dest_type == 10)
    {
      // dest is a queue
      if (is82compatible &&
          (selector.indexOf("JMSCorrelationID") == -1) &&
          (selector.indexOf("JMSMessageID") == -1))
      {
        // Such a selector skips the dequeue-selector grammar entirely and ends either with type 50
        // or with an exception.
        AQjmsSelCnd(selector, dest_type, dest_pload_type);
      }
      else
      {
        try
        {
          // The returned type (20, 30 or 0) is stored only when parsing succeeds; on an exception
          // sel_type stays at its initial 0.
          this.sel_type = parseDeqSelector(selector + ";",
                                           dest_type);
        } catch (InvalidSelectorException ex)
        {
          // Only 8.2 compatible queues fall back to a rule when the dequeue grammar rejects the
          // selector; other queues get the InvalidSelectorException.
          if (is82compatible)
            AQjmsSelCnd(selector, dest_type, dest_pload_type);
          else
            throw ex;
        }

        // A selector the dequeue grammar accepts but that is not a plain id match returns 0.
        // Compatible queues then parse it as a rule, while other queues keep type 0 with no rule.
        // After the fallback in the catch, sel_type is already 50, so the rule is not parsed
        // twice.
        if (is82compatible && this.sel_type == 0)
          AQjmsSelCnd(selector, dest_type, dest_pload_type);

        AQjmsOracleDebug.trace(5, 
                              "AQjmsSelector-constructor", 
                              "Prior v8.2:\n" +
                              "selector_type: " + this.sel_type +
                              "   sel_msg_id: " + this.sel_msg_id + 
                              "   sel_corr_id: " + this.sel_corr_id);  
      }
    }
    else if (dest_type == 20)
      AQjmsSelCnd(selector, dest_type, dest_pload_type);
    else
    {
      AQjmsOracleDebug.trace(3, "AQjmsSelector-constructor", 
                             "INTERNAL_ERROR - invalid destination type"); 
      // Any destination type other than 10 (queue) or 20 (topic) is rejected with error 122.
      AQjmsError.throwEx(122, "Invalid destination type");
    }

    AQjmsOracleDebug.trace(5, "AQjmsSelector-constructor", getTrace());
    AQjmsOracleDebug.trace(4, "AQjmsSelector-constructor", "exit");

    return;
  }

  private void AQjmsSelCnd(String selector, int dest_type, int dest_pload_type)
    throws JMSException
  {
    if (sel_type != 0)
    {
      AQjmsOracleDebug.trace(5, "AQjmsSelector.AQjmsSelCnd", "sel_type: " + sel_type);
      AQjmsOracleDebug.trace(5, "AQjmsSelector.AQjmsSelCnd", "dest_type: " + dest_type);
      AQjmsOracleDebug.trace(5, "AQjmsSelector.AQjmsSelCnd", "dest_pload_type: " + dest_pload_type);
    }

    try
    {
      // parseRule does not catch TokenMgrError, so it is turned into an invalid-selector error
      // (159) here.
      rule = parseRule (selector + ";", dest_pload_type);
    }
    catch (TokenMgrError err)
    {
      AQjmsOracleDebug.traceErr(3, "Token Mgr Error - Invalid selector", err);
      AQjmsError.throwInvalidSelectorEx(159, "Token Mgr Error", err);
    }

    // The 4000-character limit below is checked on the generated rule, not on the selector text.
    if (rule != null)
    {
      AQjmsOracleDebug.trace(5, "AQjmsSelector-constructor", 
                              "rule_len: " + rule.length());
      AQjmsOracleDebug.trace(5, "AQjmsSelector-constructor", "rule: " + rule);
    }

    // ensure rule string is not bigger than 4000 characters
    if (rule.length() > 4000)
      AQjmsError.throwInvalidSelectorEx(159, "Rule Parse error - exceeded 4000 characters");
    

    sel_type = (dest_type == 10) ?
                   50 : 10;
    
    return;
  }

  // parse the selector
  public int parseDeqSelector(String parser_input, int dest_type)
    throws JMSException
  {
    AQjmsDeqSel parser   = null;
    String  expr         = null;
    int     sel_type = 0;

    AQjmsOracleDebug.trace(4, 
                                "AQjmsSelector.parseDeqSelector", "entry");
    
    parser = new AQjmsDeqSel( new StringReader(parser_input));
    
    try
    {
      expr = parser.DequeueSelector();
      AQjmsOracleDebug.trace(5,
                             "AQjmsSelector.parseDeqSelector",
                             "expr: " + expr);
      // DequeueSelector names the header field the selector matched. The id itself is left on the
      // parser's msg_id or corr_id field and copied here. Any other result means the selector is
      // not a plain id match and gives 0.
      if (expr.equals("JMSMessageID"))
      {
        sel_type = 30;
        this.sel_msg_id = parser.msg_id;
        AQjmsOracleDebug.trace(5,
                               "AQjmsSelector.parseDeqSelector",
                               "sel_msg_id: " + 
                               RepConversion.bArray2String(this.sel_msg_id));  

      }
      else
        if (expr.equals("JMSCorrelationID"))
        {
          sel_type = 20;
          this.sel_corr_id = parser.corr_id;
          AQjmsOracleDebug.trace(5,
                                 "AQjmsSelector.parseDeqSelector",
                                     "sel_corr_id: " + this.sel_corr_id); 

        }
        else
          sel_type = 0;
    }
    catch (ParseException ex)
    {
      AQjmsOracleDebug.traceEx(3,
                               "AQjmsSelector.parseDeqSelector- parseEx", ex);
      AQjmsError.throwInvalidSelectorEx(159, "Selector Parse error", ex);
    }
    catch (TokenMgrError err)
    {
      AQjmsOracleDebug.traceErr(3,
                               "AQjmsSelector.parseDeqSelector- TokenMgrErr", err);
      AQjmsError.throwInvalidSelectorEx(159,
                        "Selector Parse error: " + err.getMessage(), err);
    }

    AQjmsOracleDebug.trace(5, 
                                "AQjmsSelector.parseDeqSelector", 
                                "sel_type" + sel_type);
    AQjmsOracleDebug.trace(4, 
                                "AQjmsSelector.parseDeqSelector", "exit");
    // Only the id fields are set on this object; the caller must store the returned type into
    // sel_type itself.
    return sel_type;
  }

  // parse the rule
  public String parseRule(String parser_input, int dest_pload_type) 
    throws JMSException
  {
    AQjmsParser parser = null;
    String  rule;
    
    rule = null;
    
    AQjmsOracleDebug.trace(4, "AQjmsSelector.parseRule", "entry");
    
    parser = new AQjmsParser( new StringReader(parser_input) );
    // Payload type and compliant flag are set before SubscriberRule is called, so the parse sees
    // them.
    parser.setDestPayloadType(dest_pload_type);
    parser.setCompliant(compliant);

    AQjmsOracleDebug.trace(
	4,
	"AQjmsSelector.parseRule",
	"set the <compliant> of AQjmsParser to:" + compliant);

    try
    {
      rule = parser.SubscriberRule();
      AQjmsOracleDebug.println("\nMessage parsed successfully");
    }
    catch (ParseException ex)
    {
      AQjmsOracleDebug.traceEx(3,
                               "AQjmsSelector.parseRule - parseEx", ex);
      // Parse failures become error 159; TokenMgrError is left to the caller.
      AQjmsError.throwInvalidSelectorEx(159, "Rule Parse error", ex);
    }

    AQjmsOracleDebug.trace(5,
                           "AQjmsSelector.parseRule", "rule: " + rule);
    AQjmsOracleDebug.trace(4, "AQjmsSelector.parseRule", "exit");
    
    return rule;
  }

  // -------------------------------------------------------------------------
  //            ACCESSOR methods                                             
  // -------------------------------------------------------------------------
  //return the selector string
  String getSelectorString()
  {
    return this.selector;
  }
  // return the selector type
  int getSelectorType()
  {
    return this.sel_type;
  }

  // return the rule
  String getRule()
  {
    return this.rule;
  }

  //return the corrid
  String getSelectorCorrelationId()
  {
    return this.sel_corr_id;
  }

  // return the msgid
  byte[] getSelectorMessageId()
  {
    return this.sel_msg_id;
  }

  // get the rule in case of ADT
  String getAdtRule()
  {
    return this.adt_rule;
  }

  // set the rule in case of ADT
  void setAdtRule(String selector)
    throws JMSException
  {
    // ensure the adt_selector string is not bigger than 4000 characters
    if (selector.length() > 4000)
      AQjmsError.throwInvalidSelectorEx(159, "Adt Selector Parse error - exceeded 4000 characters");

    // Stored without parsing; only the length is checked.
    this.adt_rule = selector;

    AQjmsOracleDebug.trace(5, "AQjmsSelector.setAdtRule", "adt_rule: " + this.adt_rule);
  }

  /** method to trace all data members of this selector */
  String getTrace()
  {
    StringBuffer buf = new StringBuffer();

    buf.append("[AQjmsSelector]");
    buf.append("\n  selector         : " + selector);
    buf.append("\n  rule             : " + rule);
    buf.append("\n  sel_corr_id      : " + sel_corr_id);
    buf.append("\n  adt_rule         : " + adt_rule);
    // Message id bytes are converted to text by AQjmsMessage.ByteArraytoString.
    buf.append("\n  sel_msg_id       : " + 
               AQjmsMessage.ByteArraytoString(sel_msg_id));
    buf.append("\n  sel_type         : " + sel_type);
    buf.append("\n");
    return buf.toString();
  }
  // -------------------------------------------------------------------------
  //                private member variables of the class                 
  // -------------------------------------------------------------------------
  // input to this selector
  String selector;

  String rule;       // parsed output: rule
  String sel_corr_id; // parsed output: corrid
  byte[]   sel_msg_id; // parsed output: msgid
  /**
   * 0 means no id match and no rule, 10 a topic rule, 20 a correlation id, 30 a message id, 40 an
   * ADT adt_rule, 50 a queue rule.
   */
  int       sel_type = 0;  // parsed output: selector type
  String    adt_rule;
  boolean   compliant;
}
