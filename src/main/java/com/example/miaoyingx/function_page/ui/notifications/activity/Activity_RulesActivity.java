/*
 * Rules screen that only supplies its layout resource to the base activity; its data and logic
 * hooks are empty.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;

/*
 *活动规则
 */

public class Activity_RulesActivity extends Baseacivity {

    @Override
    protected int setLayout() {
        return R.layout.activity__rules;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void processLogic() {

    }

}
