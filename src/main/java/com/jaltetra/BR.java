/*
 * Integer ids of the bindable properties that data-binding classes use to name layout variables
 * and to report which property changed.
 */
package com.jaltetra;

public class BR {
  /**
   * Id 0 is the data-binding value for "every property changed", as BaseObservable.notifyChange
   * sends.
   */
  public static final int _all = 0;

  /**
   * Ids follow name order from 1, with capitals sorting first, which is why viewModelPay is 24 and
   * viewModelpay 25.
   */
  public static final int activity = 1;

  public static final int actualPrice = 2;

  public static final int astroDetail = 3;

  public static final int avatar = 4;

  public static final int basicDetail = 5;

  public static final int data = 6;

  public static final int image = 7;

  public static final int item = 8;

  public static final int itemData = 9;

  public static final int itemTotal = 10;

  public static final int items = 11;

  public static final int kundliData = 12;

  public static final int name = 13;

  public static final int offerPrice = 14;

  public static final int panchang = 15;

  public static final int price = 16;

  public static final int profileData = 17;

  public static final int type = 18;

  public static final int typeMaintenance = 19;

  public static final int url = 20;

  public static final int vModel = 21;

  public static final int viewModel = 22;

  public static final int viewModelDashboard = 23;

  public static final int viewModelPay = 24;

  public static final int viewModelpay = 25;
}
