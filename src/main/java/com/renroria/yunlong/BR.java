package com.renroria.yunlong;

/**
 * The only binding id is _all, with value 0.
 */
public class BR {
  public static final int _all = 0;
}
