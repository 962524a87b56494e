package com.almedex.gezginfest.base;

/**
 * Gives the tag a fragment is added and put on the back stack under (BaseActivity.showFragment).
 */
public interface FragmentTagInterface {

    String getFragmentTag();
}
