package oracle.security.admin.util;

import java.util.StringTokenizer;
import java.util.Vector;

/**
* For dealing with standard string manipulation problems
*/
public class AdminStringUtil
{
   
   /**
    * Order the DN for low order.
    * @param     - orderingAttr: the DN to order.
    * @return    - the Ordered DN
    */  
   protected String toLowOrder(String orderingAttr)
   {
      log("orderLow: enter..");        
      return orderDn(orderingAttr, false);
   }
   
   /**
    * Get the Left of the first or last instance of this string..
    * @param     - toSearch: the string I am searching, i.e. "AAA=AAA"
    * @param     - separator: the string i want to look for, i.e. "="
    * @param     - fromLast: true to use the last instance, false for the first
    * @return    - AAA
    */  
   public String getLeftSide(String toSearch, String separator, boolean fromLast)
   {
      int    position        = -1;
      String left            = null;
      
      // If the argument string is NULL, return the NULL
      if (toSearch != null)
      {
         log("getLHS: for ["+separator+"] in ["+toSearch+"]");
            
         if(fromLast)
         {
            position = toSearch.lastIndexOf( separator );      
         }
         else
         {
            position = toSearch.indexOf( separator );      
         }
         
         
         if (position >= 0)
         {
            left = toSearch.substring(0, position );
         }
      }
      
      return(left);
   }
   
   /**
    * Gets the left of last instance of this string..
    * @param     - String       toSearch: the string I am searching, i.e. "AAA=AAA"
    *            - String       separator: the string i want to look for, i.e. "="
    * @return    - AAA
    */ 
   public String getLeftOfLast(String toSearch, String separator)
   {
      return getLeftSide( toSearch, separator, true );
   }   
   
   /**
    * Get the RHS of first instance of this string..
    * @param     - String       toSearch: the string I am searching, i.e. "AAA=AAA"
    *            - separator: the string i want to look for, i.e. "="
    * @return    - AAA
    */ 
   public String getRightSide(String toSearch, String separator)
   {
      int    position        = -1;
      String right           = null;
      // If the argument string is NULL, return the NULL
      if (toSearch != null)
      {
         position = toSearch.indexOf( separator );      
         if (position >= 0)
         {
            right = toSearch.substring((position+separator.length()));    
         }
      }      
      return(right);
   }
   
   /**
    * Get the attribute of the DN.
    * @param     - String     dn
    *          - String     separator : this is the delimiter for the list
    *          - String     attr : the attribute to look for
    * @return    - the value that was asked for, or "null" if it was not found.
    */  
   public String getAttribute(String dn, String separator, String attr )
   {
      String             attrStr = new String();
      String             currentAttr;
      String             returnAttr;
      StringTokenizer    tokens;
      
      log("getAttr: enter for ["+dn+"] seperated by ["+separator+"]");
      
      if (dn !=null)
      {
         // get us out of mixed case..
         attrStr=dn.toUpperCase();
         
         // get an uppercase of the attribute..
         if (attr !=null)
         {
            attr = attr.toUpperCase();
            log("getAttr: looking for ["+attr+"] in ["+attrStr+"]");
         }
         
         try
         {   
            // get up as a tokenizer..
            tokens   = new StringTokenizer(attrStr, separator );
           
            // iterate through the list and find the RDN attr..
            while ( tokens.hasMoreTokens() ) 
            {
               currentAttr = tokens.nextToken();
               if ( currentAttr.startsWith(attr + "=") == true )
               {
                  // i just split via the begin string plus the equal...
                  int wherePlusOne = attr.length()+1;
                  returnAttr = currentAttr.substring( wherePlusOne );
                  return returnAttr;
               }
            }
         }
         catch ( Exception e )
         {
            log("getAttr: cannot parse token"+
                                        " at ["+separator+"]"+
                                        " Exception : [" + e.toString() + "]");
         }
      }
      
      return (new String("null"));
   }
   
   /**
    * Reverse a DN String.
    * @param     - String dn
    *          
    * @return    - the reversed DN
    */  
   protected String reverseDn( String dn )
   {
      String newString = null;
      Vector list      = new Vector();
      String newRdn    = null;
      String myRdn    = null;
      
      // put each RDN into stack...
      log("reverseDN: entry for ["+dn+"]");
      
      newString = new StringBuffer().append(dn).append(",").toString();
      
      do
      {
         myRdn = getLeftSide( newString, ",", false );
         
         // truncate this rdn for the next iteration..
         newString = getRightSide( newString, "," );
         
         log("reverseDN: adding ["+myRdn+"] to stack..");
         
         // store it in the stack..
         list.addElement( myRdn );
      } while (newString.length() > 0);
      
      // clear..
      dn = "";
      
      // write it reverse..
      for ( int x=list.size()-1;
         x >= 0;
         x-- )
      {
         newRdn = (String) list.elementAt( x );
      
         dn = new StringBuffer().append(dn).append(newRdn).toString();
      
         // add the last comma unless we are right at the last RDN..
         if ( x != 0 )
         {
            dn = new StringBuffer().append(dn).append(",").toString(); 
         }
      }
      
      return(dn);
   }
   
   /**
    * Order the DN for high order.
    * @param     - orderingAttr: the DN to order.
    * @return    - the Ordered DN
    */  
   protected String toHighOrder(String orderingAttr)
   {
      log("orderHigh: enter..");    
      return orderDn(orderingAttr, true);
   }
     
   /**
    *
    *  Logs the message through AdminTRACE.
    */
   protected void log(String message)
   {
      AdminTRACE.logAlways("AdminStringUtil: "+ message);
   }
   
   /**
    * This routine is used to fix up a JNDIName that might not be
    * in the order specified. Whether the DN gets reversed depends on
    * whether its first RDN is a cn and on the order asked for.
    * @param     - jndiName: the DN to order
    *            - TRUEisHigh: true for HIGH order, false for LOW order
    * @return    - the Ordered DN
    */  
   protected String orderDn(String jndiName, boolean TRUEisHigh )
   {
      log("orderDN: enter for ["+jndiName+"]..");
      String  toSearchFor  = "cn";
      String  lhsDN        = null;
      String  fullDN       = jndiName;
      boolean needToSwap   = false;
          
      try 
      {
         lhsDN  = getLeftSide( jndiName, ",", false );
         lhsDN  = getLeftOfLast( lhsDN, "=" );

         if ( lhsDN.equalsIgnoreCase( toSearchFor) == true )
         {
            log("the DN is is in high order..");
            needToSwap =  TRUEisHigh ? false:true;
         }
         else
         {
            log("the DN is is in low order..");
             needToSwap = TRUEisHigh ? true:false;
         }
      } 
      catch ( Exception e ) 
      {
         log( "orderDN: Exception ["+
                          e.toString()+"]" );
      } 
      
      if ( needToSwap == true )
      {
         log("reversing the DN..");    
         fullDN = reverseDn( jndiName );
      }
      
      return fullDN;  
   }
}
