/*
 * Baseacivity subclass whose overrides return 0 from setLayout and leave initDatas and
 * processLogic empty.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import com.example.miaoyingx.Base.Baseacivity;

public class HotLangCommentActivity extends Baseacivity {


    @Override
    protected int setLayout() {
        return 0;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void processLogic() {

    }
}
