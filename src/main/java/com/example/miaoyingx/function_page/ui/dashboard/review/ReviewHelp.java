/*
 * Subclasses Baseacivity with empty initDatas and processLogic hooks and a setLayout that returns
 * 0.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review;

import com.example.miaoyingx.Base.Baseacivity;

public class ReviewHelp extends Baseacivity {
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
