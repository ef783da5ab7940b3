/*
 * Declares a hook that builds a custom action menu and a click handler that receives two strings.
 */
package com.example.miaoyingx.utils;

public interface CustomActionMenuCallBack {
    boolean onCreateCustomActionMenu(ActionMenu menu);

    void onCustomActionItemClicked(String viewTag, String tagName);
}
