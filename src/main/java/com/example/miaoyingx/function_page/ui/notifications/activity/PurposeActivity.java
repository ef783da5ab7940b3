/*
 * Activity that only sets its layout, with empty initDatas and processLogic hooks.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;

public class PurposeActivity extends Baseacivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_purpose;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void processLogic() {

    }
}
