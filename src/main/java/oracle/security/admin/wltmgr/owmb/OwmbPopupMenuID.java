/*
 * Defines eighteen integer constants for popup menu items, each holding the same number that ends
 * its name; the values lie between 9501 and 9561, are all distinct and are declared in no numeric
 * order.
 */
package oracle.security.admin.wltmgr.owmb;

//+*****************************************************************************
//* Title:       OwmbPopupMenuID - Wallets module resource IDs
//*
//* Description: Popup menu item IDs.
//+*****************************************************************************
public class OwmbPopupMenuID
{
/*****************************************************************************/
  public static final int popupMenuItem9561 = 9561;

  /**
   * Each is a static final int with a constant initializer, so it is a compile-time constant that
   * can serve as a switch case label; classes compiled against it keep the value inlined, so
   * changing one means recompiling them.
   */
  public static final int popupMenuItem9522 = 9522;

  public static final int popupMenuItem9524 = 9524;

  public static final int popupMenuItem9526 = 9526;

  public static final int popupMenuItem9521 = 9521;

  public static final int popupMenuItem9543 = 9543;

  public static final int popupMenuItem9523 = 9523;

  public static final int popupMenuItem9501 = 9501;

  public static final int popupMenuItem9531 = 9531;

  public static final int popupMenuItem9502 = 9502;

  public static final int popupMenuItem9511 = 9511;

  public static final int popupMenuItem9513 = 9513;

  public static final int popupMenuItem9551 = 9551;

  public static final int popupMenuItem9514 = 9514;

  public static final int popupMenuItem9542 = 9542;

  public static final int popupMenuItem9512 = 9512;

  public static final int popupMenuItem9541 = 9541;

  public static final int popupMenuItem9525 = 9525;

/*****************************************************************************/

} // OwmbPopupMenuID
