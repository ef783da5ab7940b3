/*
 * Feeds raw response bodies to a BaseHttpCallBack subclass and checks which hook fires. A body
 * that is not the JSON envelope reports code -10100. An envelope whose type is "error" reports its
 * msg and errcode. A "success" envelope passes its data through convert to onSucess. The last test
 * goes over the network through HttpClient to ApiUrl.BaseURL and polls until error has set msg.
 */
package com.example.miaoyingx.Base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.AppTestBase;
import com.google.gson.JsonElement;

import org.junit.Test;

public class BaseHttpCallBackTest extends AppTestBase {

    /** Records what a call reported. */
    static class Recorder extends BaseHttpCallBack<String> {
        /**
         * Each field keeps its default (null or 0) unless its hook ran, so a test can assert that
         * the other path never fired.
         */
        String msg;
        int code;
        String data;

        @Override
        public String convert(JsonElement data) {
            // JsonElement.toString gives compact JSON, so the success test compares against
            // {"a":1} with no spaces.
            return data.toString();
        }

        @Override
        public void error(String msg, int code) {
            this.msg = msg;
            this.code = code;
        }

        @Override
        public void onSucess(String data) {
            this.data = data;
        }
    }

    @Test
    public void bodyThatIsNoEnvelopeIsError10100() {
        Recorder recorder = new Recorder();
        recorder.onResponse("<html>busy</html>");
        assertEquals(-10100, recorder.code);
        assertNull(recorder.data);
    }

    @Test
    public void errorTypeReportsMessageAndErrcode() {
        Recorder recorder = new Recorder();
        recorder.onResponse("{\"code\":200,\"type\":\"error\",\"msg\":\"手机号已注册\",\"errcode\":3,\"data\":{}}");
        assertEquals("手机号已注册", recorder.msg);
        assertEquals(3, recorder.code);
        assertNull(recorder.data);
    }

    @Test
    public void successHandsDataOn() {
        Recorder recorder = new Recorder();
        recorder.onResponse("{\"code\":200,\"type\":\"success\",\"msg\":\"ok\",\"errcode\":0,\"data\":{\"a\":1}}");
        assertEquals("{\"a\":1}", recorder.data);
        assertNull(recorder.msg);
    }

    @Test
    public void tokenRouteWithoutTokenIsAnswered1118() {
        Recorder recorder = new Recorder();
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl("user/token/info").get().build().enqueue(recorder);
        // enqueue returns before the answer arrives, so the test polls until error has filled msg
        // and only then reads the code.
        waitUntil(() -> recorder.msg != null);
        assertEquals(1118, recorder.code);
    }
}
