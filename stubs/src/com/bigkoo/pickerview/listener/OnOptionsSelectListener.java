/* Stand-in for Android-PickerView's OnOptionsSelectListener, which no registry here serves. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the picked position of each of the three wheels when the user confirms. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
