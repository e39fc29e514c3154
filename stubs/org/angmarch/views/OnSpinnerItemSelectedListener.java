package org.angmarch.views;

import android.view.View;

/**
 * Stand-in for the spinner library's listener: told when the user picks an item.
 */
public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
