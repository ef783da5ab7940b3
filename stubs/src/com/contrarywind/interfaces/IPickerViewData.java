/* Stand-in for Android-PickerView's IPickerViewData (com.contrarywind:wheelview), which no registry here serves. */
package com.contrarywind.interfaces;

/** An option that gives the picker its own text. */
public interface IPickerViewData {
    String getPickerViewText();
}
