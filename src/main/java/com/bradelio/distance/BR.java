package com.bradelio.distance;

/** Ids of the layouts' binding variables (normally generated). */
public class BR {
    public static final int _all = 0;
    public static final int onclickAll = 1;
    public static final int onclickScienceAll = 2;
    public static final int page = 8;
    public static final int viewModel = 10;
}
