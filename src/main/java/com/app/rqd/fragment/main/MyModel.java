/*
 * Fetches the current user's inviter from the server and hands the outcome to a caller-supplied
 * listener. API_Inviter posts a request and its callback handles three outcomes: a transport
 * failure, an error body whose "msg" text is passed on, and a success whose parsed data is turned
 * into a "name:id" string. Each callback checks the listener for null before using it.
 */
package com.app.rqd.fragment.main;

import com.app.rqd.entry.EntryInviter;
import com.app.rqd.okhttp.APIListener;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.JsonParser;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.LogE;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyModel {
    public static void API_Inviter(APIListener.APIAdapter<String> listener){

        HashMap<String, String> map = new HashMap<>();

        // The parameter map stays empty, so the request carries no form fields.
        OkhttpUtil.okHttpPost("https://api.example/app-api/user/get-inviter", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 我的邀请人 报错 "+e.toString());
                if (listener != null) {
                    listener.onErrordata("我的邀请人 数据异常","我的邀请人 数据异常");
                }
            }

            @Override
            public void Errordata(String Error) {
                LogE.LogCs("接口 我的邀请人 失败 "+Error);
                if (listener != null) {
                    try {
                        // The error body is read as JSON with a "msg" field. If it is not JSON or
                        // has no "msg", getString or the constructor throws JSONException, and
                        // fixed fallback text is reported instead.
                        JSONObject jsonObject = new JSONObject(Error);
                        String msg = jsonObject.getString("msg");
                        listener.onErrordata(msg,"任务列表 数据异常");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onErrordata("任务列表 数据异常","任务列表 数据出错");
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 我的邀请人 成功 "+response);

                EntryInviter entryTask = JsonParser.parse(response,EntryInviter.class);
                // If parsing yields null, neither listener callback runs for this response.
                if (listener != null && entryTask!=null) {
                    if (entryTask.getData()!=null){
                        // Example: data with name "abc" and id 7 is reported as "abc:7". The raw
                        // response is also handed on.
                        listener.onResponse(entryTask.getData().getName()+":"+entryTask.getData().getId(),response,"任务列表 获取 成功");
                    }else {
                        listener.onErrordata("没有邀请人","没有邀请人");
                    }

                }
            }
        });
    }
}
