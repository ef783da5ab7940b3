/* Stand-in for Android-PickerView's OnOptionsSelectChangeListener, which no registry here serves. */
package com.bigkoo.pickerview.listener;

/** Told the positions each time a wheel turns. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
