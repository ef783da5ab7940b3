/*
 * Declares callbacks for expanding, collapsing and a click identified by an integer button id.
 */
package com.example.miaoyingx.utils;

public interface ButtonEventListener {
    void onExpand();
    void onCollapse();
    void onButtonClicked(int buttonId);
}
