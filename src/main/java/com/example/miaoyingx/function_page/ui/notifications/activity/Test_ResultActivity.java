/*
 * Supplies a layout to the base activity and nothing else; initDatas and processLogic are empty.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;

public class Test_ResultActivity extends Baseacivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_test__result;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void processLogic() {

    }
}
