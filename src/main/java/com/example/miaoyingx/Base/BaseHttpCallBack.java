/*
 * Turns a raw server reply into the typed result a subclass asks for. onConvert checks the reply's
 * prefix, parses it into BaseResponse, and hands only the data element to the subclass's convert
 * when type equals success; otherwise it reports error and returns null. The parsed response stays
 * in a field so isCodeSuccess can read its errcode afterwards.
 */
package com.example.miaoyingx.Base;

import com.example.httplibrary.callback.BaseCallBack;
import com.example.httplibrary.utils.JsonUtils;
import com.google.gson.JsonElement;

public abstract class BaseHttpCallBack<T> extends BaseCallBack<T> {
    BaseResponse response;                        //服务器处理结果

    /**
     * The JSON test is a literal prefix match. A reply such as { "code": with a space, or one
     * whose first field is not code, is reported with -10100 and never parsed.
     */
    @Override
    protected T onConvert(String json) {
        //判断是否是json数据
        if (!json.startsWith("{\"code\":")) {
            //不是json数据，直接提示错误
            error("网络请求错误！！", -10100);
        } else {    //是json数据，对数据进行解析
            //1.将Json字符串转换为BaseResponse对象
            response = JsonUtils.jsonToClass(json, BaseResponse.class);
            //2.取出BaseResponse对象中的data字段
            String msg = response.getMsg();
            JsonElement data = response.getData();

            //错误码
            int errcode = response.getErrcode();

            // Only type decides whether data reaches convert; errcode is used just for the error
            // report. A reply with type success is converted whatever its errcode.
            if (response.getType().equals("success")){//type=success做了处理
                //3.对data对象进行解析，有子类实现，实现对象为需要进行解析的类型，在子类指定
                //4.返回解析后对象
                return convert(data);
            }else {

                //处理失败，提示错误信息和错误码
                error(msg, errcode);

            }
        }

        return null;
    }


    @Override
    public boolean isCodeSuccess() {
        // isCodeSuccess reads the response stored by onConvert, so it depends on onConvert having
        // parsed a reply first. An errcode of 0 counts as success.
        return response.getErrcode() == 0;
    }


}
