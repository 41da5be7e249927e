/*
 * Data-binding variable ids; the mappers here name only id 0, _all.
 */
package com.torrevik;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 11;
}
