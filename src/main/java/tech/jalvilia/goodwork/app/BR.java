/*
 * Integer ids for data-binding variables and observable properties, 1 to 8 in name order, with 0
 * standing for every property at once.
 */
package tech.jalvilia.goodwork.app;

public class BR {
  public static final int _all = 0;

  public static final int account = 1;

  public static final int appSession = 2;

  public static final int contact = 3;

  public static final int organization = 4;

  public static final int phoneCountry = 5;

  public static final int task = 6;

  public static final int user = 7;

  public static final int vm = 8;
}
