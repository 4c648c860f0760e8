/*
 * Integer ids for data-binding variables: slot 0 for all, and viewModel as 1.
 */
package com.telneria.xfh;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
