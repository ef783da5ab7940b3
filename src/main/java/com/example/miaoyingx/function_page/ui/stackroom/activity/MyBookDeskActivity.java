/*
 * Baseacivity subclass that supplies activity_mybookdesk as its layout through setLayout and does
 * nothing in initDatas or processLogic.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;

public class MyBookDeskActivity extends Baseacivity {


    @Override
    protected int setLayout() {
        return R.layout.activity_mybookdesk;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void processLogic() {

    }
}
