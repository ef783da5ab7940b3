/*
 * Stand-in for the Ximalaya open SDK's live Program (the SDK is served by no registry): the
 * program a schedule belongs to.
 */
package com.ximalaya.ting.android.opensdk.model.live.program;

public class Program {

    private String programName;
    private String backPicUrl;

    public String getProgramName() {
        return programName;
    }

    public String getBackPicUrl() {
        return backPicUrl;
    }
}
