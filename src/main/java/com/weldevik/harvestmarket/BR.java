/*
 * Integer ids for the bindable variables and properties, matched by setVariable and
 * notifyPropertyChanged in the bindings; _all stands for every property at once.
 */
package com.weldevik.harvestmarket;

public class BR {
    public static final int _all = 0;
    public static final int cancel = 1;
    public static final int loaderOn = 2;
    public static final int message = 3;
    public static final int ok = 4;
    public static final int onClick = 5;
    public static final int product = 6;
    public static final int progressText = 7;
    public static final int tag = 8;
    public static final int title = 9;
    public static final int isLoaderOn = 10;
}
