package com.jalleto.mdrtmember;

/**
 * Data-binding variable ids, in the order the generator gives them (alphabetical, _all first).
 * The *BindingImpl classes use these values inline in setVariable and notifyPropertyChanged;
 * 1 is used by none of them.
 */
public class BR {
  /**
   * These ids must match the keys of InnerBrLookup in DataBinderMapperImpl, which turns them back
   * into names.
   */
  public static final int _all = 0;

  public static final int memberDashboardViewModel = 2;

  public static final int user = 3;

  public static final int userResponse = 4;

  public static final int viewModel = 5;
}
