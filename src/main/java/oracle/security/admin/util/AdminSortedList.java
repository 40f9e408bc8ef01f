package oracle.security.admin.util;

import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Search;
import oracle.bali.share.sort.Sort;

/**
* A Vector kept sorted by a key mode or a current compare mode.
*/
public abstract class AdminSortedList
      extends Vector  implements Comparator
{
   public static final int ITEM_NOT_FOUND = -1;
   /**
    *   Descend into superclass's object to find the index of
    *   the supplied object.
    *
    *   @param      item        The object to find.
    *
    *   @see        oracle.security.admin.util.AdminSortedList.ITEM_NOT_FOUND
    *
    *   @return     If <i>item</i> exists within the list, the
    *               index that it lies at within the list
    *               is returned; otherwise,
    *               <code>ITEM_NOT_FOUND</code> is returned.     
    */
   public final synchronized int findIndex(Object item)
   {
      return(Search.bSearch(item, elementData, elementCount, this));
   }
   
   
   /**
    *   Used to provide, in the case of derivations of 
    *   <code>AdminSortedList</code> that do compares on 
    *   two or more compare fields, a way to change the 
    *   current sorting attribute quickly.
    *
    *   @param      compareMode        The new sort compare mode
    *                                  to utilize from here on out.
    *
    */
   public final synchronized void setCompareMode(int compareMode)
   {
      this.compareMode = compareMode;
      
      if ((elementCount > 0) && (this.compareMode != 0))
      {
         //  Re-sort this object.
         Sort.qSort(elementData, elementCount, this);
      }
   }
   
   
   /**
    *   Compares the two <i>AdminSortedList</i> lists passed in
    *   and collects three sub-lists - those entities in <i>left</i>
    *   that are missing in <i>right</i>, those in <i>right</i> that
    *   are missing in <i>left</i>, and those that are present in both
    *   but have different non-key parameters.
    *
    *   @param      left       The first list to compare.
    *   @param      right      The second list to compare.
    *   @param      leftOnly   Collects the objects contained in <i>left</i>
    *                          and not present in <i>right</i>.  This can be
    *                          <i>null</i>.
    *   @param      rightOnly  Collects the objects contained in <i>right</i>
    *                          and not present in <i>left</i>.  This can be
    *                          <i>null</i>.
    *   @param      equalLeft  Collects the objects of <i>left</i> that have
    *                          the same key as one in <i>right</i> but differ
    *                          in the other compare fields.  This can be
    *                          <i>null</i>.
    *   @param      equalRight Collects the objects of <i>right</i> that have
    *                          the same key as one in <i>left</i> but differ
    *                          in the other compare fields.  This can be
    *                          <i>null</i>.
    *   @param      compareMode  The mode, combined with the key mode, that
    *                            objects with the same key get compared for.
    */
   public final static void partitionLists(AdminSortedList  left,
                                         AdminSortedList  right,
                                         AdminSortedList  leftOnly,
                                         AdminSortedList  rightOnly,
                                         AdminSortedList  equalLeft,
                                         AdminSortedList  equalRight,
                                         int              compareMode)
   {
      Enumeration       from;
      Enumeration       to;
      
      // Work on copies so the supplied lists keep their order...
      AdminSortedList  leftSorted = (AdminSortedList)left.clone();
      AdminSortedList  rightSorted = (AdminSortedList)right.clone();
      
      if (leftOnly!= null)
         leftOnly.removeAllElements();
      if (rightOnly!= null)
         rightOnly.removeAllElements();

      if (equalLeft!= null)
         equalLeft.removeAllElements();
      if (equalRight!= null)
         equalRight.removeAllElements();
      
      // Sort all lists by the key mode...
      int  currentMode = leftSorted.getKeyMode();
      
      leftSorted.setCompareMode(currentMode);
      rightSorted.setCompareMode(currentMode);
      
      if (leftOnly != null)
         leftOnly.setCompareMode(currentMode);
      if (rightOnly != null)
         rightOnly.setCompareMode(currentMode);
      
      if (equalLeft != null)
         equalLeft.setCompareMode(currentMode);
      if (equalRight != null)
         equalRight.setCompareMode(currentMode);
         
      // Make sure the compare of same-key objects includes the key...
      compareMode |= currentMode;
      
      Object item1;
      Object item2;
      
      from = leftSorted.elements();
      to = rightSorted.elements();
      while (from.hasMoreElements() && to.hasMoreElements())
      {
         item1 = from.nextElement();
         item2 = to.nextElement();

         do
         {
            if (leftSorted.compare(item1, item2) == 0)
            {
               break;
            }
            else if (leftSorted.compare(item1, item2) > 0)
            {
               // item2 is missing in the left list
               if (rightOnly != null)
               {
                  rightOnly.insertSorted(item2);
               }
               
               if (to.hasMoreElements())
               {
                  item2 = to.nextElement();                     
               }
               else
               {
                  if (leftOnly != null)
                  {
                     leftOnly.insertSorted(item1);
                  }
                  break;
               }
            }
            else  //  item1 is missing in the right list
            {  
               if (leftOnly != null)
               {
                  leftOnly.insertSorted(item1);
               }
               
               if (from.hasMoreElements())
               {
                  item1 = from.nextElement();                     
               }
               else
               {
                  if (rightOnly != null)
                  {
                     rightOnly.insertSorted(item2);
                  }
                  break;
               }
            }
         } while (true);
         
         //  The keys may match here, but do the parms match up
         //  entirely?  If not, we add them to both the equalLeft
         //  and equalRight lists...
         if (leftSorted.compare(item1, item2) == 0)
         {
            if (leftSorted.compareWithMode(item1, item2, compareMode) != 0)
            {
               if (equalLeft != null)
               {
                  equalLeft.insertSorted(item1);
               }
               
               if (equalRight != null)
               {
                  equalRight.insertSorted(item2);
               }
            }
         }           
      }
      
      //  There's leftover elements.  Add 'em to the end of
      //  applicable lists...
      while (leftOnly != null && from.hasMoreElements())
      {
         if (leftOnly != null)
         {
            leftOnly.insertSorted(from.nextElement());
         }
      }
      
      while (rightOnly != null && to.hasMoreElements())
      {
         if (rightOnly != null)
         {
            rightOnly.insertSorted(to.nextElement());
         }
      }
      
      return;
   }
   
   
   /**
    *   Construction for objects of this type... Note that objects of this
    *   class type are ones that are inherently sorted.  They cannot be set
    *   unsorted.  And, to maintain their sorted state, they cannot have
    *   duplicate objects inserted into them.
    *
    *   @param      keyMode    The sort mode that will be bound to the object.
    *                          This is the mode that governs the duplicate
    *                          insertion detection.
    */
   public AdminSortedList(int  keyMode)
   {
      super();
      this.keyMode = keyMode;
      this.compareMode = this.keyMode;
   }
   
   
   /**
    *   The prefered method of comparing two objects.  The derivative classes
    *   are to use this if all that is needed is a compare using the current
    *   comparison mode for the <i>AdminSortedList</i> object.
    *
    *   @see        compareWithMode
    */
   public final int compare(Object elem1, Object elem2)
   {
      return(this.compareWithMode(elem1, elem2, this.compareMode));
   }
   
   
   /**
    *   Utility routine for doing simple greater than/less than
    *   boolean compares.
    */
   public int compareBooleans(boolean  type1, boolean  type2)
   {
      int  result = 0;
      
      if (type1 != type2)
      {
         if (type1)
            result = 1;
         else
            result = -1;
      }
      
      return(result);
   }
   
   
   /**
    *   Like <code>collectDifference</code>, but works on a copy of
    *   this list sorted by the given compare mode.
    *
    *   @param      list1      The list to compare against.
    *   @param      list2      Receives the objects of this list that
    *                          are missing in <i>list1</i>.
    *
    *   @param      compareMode The mode of comparison to use.
    */
   public final void collectDifferenceWithMode(AdminSortedList  list1,
                                               AdminSortedList  list2,
                                               int              compareMode)
   {
      //  Clone us...
      AdminSortedList cloned = (AdminSortedList)clone();
      //  Now, deal with the cloned list...
      cloned.setCompareMode(compareMode);
      cloned.collectDifference(list1, list2);
   }
   
   
   /**
    *   Remove the first object that matches the supplied one
    *   under the key compare mode.
    *
    *   @param  item        The matching object that is to
    *                       be removed.
    *
    *   @return     The removed object, or <i>null</i> if none matched.
    */
   public final synchronized Object removeMatch(Object item)
   {
      Object  foundIt = null;
      
      if (!isSortedByKey())
      {
         for(int index = 0; index < elementCount; index++)
         {
            if (compareWithMode(item, elementData[index], keyMode) == 0)
            {
               foundIt = elementData[index];
               removeElementAt(index);
               break;
            }
         }
      }
      else
      {
         int oldMode = compareMode;
         compareMode = keyMode;
         int index = Search.bSearch(item, elementData, elementCount, this);
         
         compareMode = oldMode;
         
         if (index != ITEM_NOT_FOUND)
         {
            foundIt = elementData[index];
            removeElementAt(index);
         }
      }
      
      return(foundIt);
   }
   
   
   /**
    *   Compares this list with a sorted copy of <i>list1</i> and
    *   collects the objects that are in this list but not in
    *   <i>list1</i> into <i>list2</i>.
    *
    *   @param      list1      The list to compare against.
    *   @param      list2      Receives the objects of this list that
    *                          are missing in <i>list1</i>.
    */
   public final void collectDifference(AdminSortedList list1, AdminSortedList list2)
   {
      Enumeration       elem;
      Enumeration       compareEnum;
      
      Object            item1;
      Object            item2;
      
      //  Sort a copy of the list to compare against by our compare mode...
      AdminSortedList  sortedList1 = (AdminSortedList)list1.clone();
      
      sortedList1.setCompareMode(compareMode);
      
      for(elem = this.elements(), compareEnum = sortedList1.elements();
         elem.hasMoreElements() && compareEnum.hasMoreElements(); )
      {
         item1 = elem.nextElement();
         item2 = compareEnum.nextElement();
         
         do
         {
            if (compare(item1, item2) == 0)
            {
               break;
            }
            else if (compare(item1, item2) > 0)
            {
               if (compareEnum.hasMoreElements())
               {
                  item2 = compareEnum.nextElement();
               }
               else
               {
                  list2.insertSorted(item1);
                  break;
               }
            }
            else  //  item1 is missing in the other list
            {  
               list2.insertSorted(item1);
               
               if (elem.hasMoreElements())
               {
                  item1 = elem.nextElement();
               }
               else
               {
                  break;
               }
            }
         } while (true);
      }
      
      //  There's leftover elements.  Add 'em to the end of
      //  applicable list...
      while (elem.hasMoreElements())
      {
         list2.insertSorted(elem.nextElement());
      }
      
      AdminSortedList  jta = (AdminSortedList)list2.clone();
      return;
   }   
   
   
   //  Checks whether the entire list is sorted using the
   //  given compare mode...
   public boolean isSortedBy(int compareMode)
   {
      boolean  isSorted = true;
      
      for(int index = 1; index < elementCount; index++)
      {
         //  Sort order is lowest to highest
         if (compareWithMode(elementData[index - 1], elementData[index], compareMode) > 0)
         {
            //  Incorrectly sorted!!!
            isSorted = false;
            break;
         }
      }
      
      return(isSorted);
   }   
   
   
   /**
    *   Return the comparison mode currently being used to sort this
    *   collection of elements.
    */
   public final int getCompareMode()
   {
      return(compareMode);
   }   
   
   
   /**
    *   Determines whether the current compare mode is being used
    *   as the key compare mode or not...
    *
    *   @return        true if the key mode is being used for the
    *                  currently set compare mode; false otherwise.
    */
   public final boolean isSortedByKey()
   {
      return(this.keyMode == this.compareMode);
   }
   
   
   /**
    *   Method for verfifying that an object is the correct type.
    *   To be instituted by subclasses that require type specification.
    *
    */
   public abstract void checkType(Object item) throws ClassCastException;
   
   /**
    *
    *   Finds the index of the element that matches <code>item</code>
    *   under the key compare mode.  A binary search is used when the
    *   list is sorted by key, otherwise the list is searched element
    *   by element.
    *
    *   @param      item       The object you want to find within this list.  If
    *                          the list does not contain <code>item</code>, the value of
    *                          <code>ITEM_NOT_FOUND</code> is returned.
    *
    *   @see        oracle.security.admin.util.AdminSortedList.ITEM_NOT_FOUND
    *
    *   @return     Either <i>item</i>'s index within the list or <i>ITEM_NOT_FOUND</i>.
    */
   public final synchronized int indexOfElement(Object item)
   {  
      int  index;
      
      if(isSortedByKey())
      {
         index = Search.bSearch(item, elementData, elementCount, this);
      }
      else
      {
         //  Search manually - we can't do a bsearch on a non-key
         //  mode, since the list is not sorted by key...
         for(index = 0; index < elementCount; index++)
         {
            if (compareWithMode(elementData[index], item, keyMode) == 0)
            {
               break;
            }
         }
         
         //  Not found...
         if (index == elementCount)
         {
            index = ITEM_NOT_FOUND;
         }
      }
      
      return(index);
   }
   
   
   public final synchronized void sortElements()
   {
       Sort.qSort(elementData, elementCount, this);
   }
   
   
   //
   //   Takes on the identity of the mode utilized as the sorting
   //   key in order to identify likeness during an add/remove/find 
   //   operation.
   //
   public final int getKeyMode()
   {
      return(this.keyMode);
   }
   
   
   /**
    *   Inserts the supplied element in sorted order, or replaces the
    *   element that has the same key.
    *
    *   @param      item  The new object to slip into the list.
    *
    *   @exception  ClassCastException  Thrown if an attempt is made to
    *               insert an item that is not of the specified type
    *               (<code>String</code>, etc.) for this object.
    *
    *   @return     The index into this list in which the object is placed.
    */
   public final synchronized int insertSorted(Object item) throws ClassCastException
   {
      //  Let the subclass verify that the object being inserted is
      //  of the proper type.
      checkType(item);
      
      log( "AdminSortedList: insert: elementCount = " + elementCount);
      
      ensureCapacity(elementCount + 1);
      
      int  index = ITEM_NOT_FOUND;
      
      if(!isSortedByKey())
      {
         // Since we're not on key comps, do the comps manually...In
         // this case, we manually search across the list to see if the
         // item is equal to one in the list regardless where it is.
         // We're doing replacements, not dups here...
         log( "is sorted by non key");
         
         for(int i = 0; i < elementCount; i++)
         {
            
            if(compareWithMode(item, elementData[i], keyMode) == 0)
            {
               log( "find element at " + i);   
               
               index = i;
               elementData[index] = item;
               break;
            }
         }
         
         if(index == ITEM_NOT_FOUND)
         {   
            index = Search.bSearch(item, elementData, elementCount, this);
            log( "nonkey, ITEM_NOT_FOUND, index = " + index);   
            
            if (index == ITEM_NOT_FOUND)
            {
               index = Search.bSearchAndInsert(item, elementData, elementCount, this);   
               
               log( "nonkey, ITEM_NOT_FOUND, bSearchAndInsert index = " + index);
               elementCount++;
       	    }
            else
            {
            	insertElementAt(item, index);   
            	log( "nonkey, ITEM_NOT_FOUND, insertElementAt index = " + index);
            }
         }
      }
      else
      {
         // Since we're sorted by key, a binary search finds any
         // duplicate...Search&Replace is OK...
         log( "is sorted by key");   
         
         int oldMode = compareMode;
         
         compareMode = keyMode;
         index = Search.bSearch(item, elementData, elementCount, this);
         log( "index = " + index);
         
         compareMode = oldMode;
         if(index == ITEM_NOT_FOUND)
         {
            log( "Search.ITEM_NOT_FOUND");
            
            index = Search.bSearchAndInsert(item, elementData, elementCount, this);
            elementCount++;
         }
         else
         {
            log( "replace old element");
            elementData[index] = item;
         }
         
      }
      
      return(index);
   }
   
   /**
   *
   *  You can decide how you want to do logging. By default, nothing is logged  
   */ 
   protected void log( String in)
   {
   }
   
   /**
    *
    *   Indicates whether this list is currently sorted.
    *
    *   @return     The boolean status as to whether the list of
    *               objects belonging to this sorted Vector is indeed
    *               sorted.
    */
   public boolean isSorted()
   {
      return(isSortedBy(compareMode));
   }
   
   protected int keyMode = 0;
   protected int compareMode = 0;
   
   static final long serialVersionUID = 1613063033080804554L;
   
   public abstract int compareWithMode(Object elem1,
                                       Object elem2, 
                                       int compareMode);
}
