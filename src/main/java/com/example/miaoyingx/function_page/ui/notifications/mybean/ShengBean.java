/*
 * Three-level picker data: each ShengBean holds a name and a list of Shi, and each Shi holds a
 * name and area strings. getPickerViewText returns the name.
 */
package com.example.miaoyingx.function_page.ui.notifications.mybean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ShengBean implements IPickerViewData {

    public String name;
    public List<Shi> city;

    public static class Shi {
        public String name;
        public List<String> area;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
