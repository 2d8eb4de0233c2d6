/*
 * Fetches one page of short-play records whose cornerMark is 3 with a POST, turns each record into
 * a DramaInfoData and reports the list, or an error text, to an optional APIAdapter. The page
 * number lives in the static current field, which every caller shares. It moves forward by one
 * only after a non-empty page, so the next call asks for the page after it.
 */
package com.app.rqd.fragment.main.card_flow;

import com.app.rqd.activity.drama.helper.DramaInfoData;
import com.app.rqd.entry.Entry_ShortPayList;
import com.app.rqd.okhttp.APIListener;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.JsonParser;
import com.app.rqd.okhttp.OkhttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CadrDramaFlowModel {

    /**
     * Page number sent in the query string. It starts at 1, is shared by all callers and is raised
     * only after a non-empty page, and nothing in this class resets it.
     */
    public static int current = 1;
    public static int size = 4;

    /**
     * adapter may be null, and every callback checks it before reporting.
     */
    public static void API_CadrPayList(APIListener.APIAdapter<List<DramaInfoData>> adapter){
        Map<String,String> fenlei = new HashMap<>();
        fenlei.put("cornerMark","3");
        OkhttpUtil.okHttpPost("https://api.app.example/app-api/short-play/get-page?" +
                "current="+current +
                "&" +
                "size="+size, fenlei, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (adapter != null) {
                    adapter.onErrordata( "短视频 数据异常","短视频 数据异常");
                }
            }
            @Override
            public void Errordata(String info) {
                if (adapter != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(info);
                        // The error body is expected to be JSON with a msg field; if parsing fails
                        // or msg is absent, the catch reports fixed texts instead.
                        String msg =  jsonObject.getString("msg");
                        adapter.onErrordata(msg,"短视频 数据异常");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        adapter.onErrordata("短视频 数据异常","短视频 数据出错");
                    }
                }
            }

            @Override
            public void onResponse(String info) {
                Entry_ShortPayList dataList =  JsonParser.parse(info, Entry_ShortPayList.class);
                // An empty records list is reported as an error and leaves current unchanged, so
                // the next call asks for the same page again.
                if (!dataList.getData().getRecords().isEmpty()){
                    List<DramaInfoData> dramaResultList = new ArrayList<>();
                    for (int i = 0; i < dataList.getData().getRecords().size(); i++) {
                        Entry_ShortPayList.DataDTO.RecordsDTO record = dataList.getData().getRecords().get(i);
                        DramaInfoData dramaResult = DramaInfoData.Companion.fromDramaResult(record);
                        dramaResultList.add(dramaResult);
                    }
                    // For example, with current 1 and size 4, once a page arrives the next request
                    // asks for current=2.
                    current++;
                  if (adapter != null) {
                        adapter.onResponse(dramaResultList,"短视频 数据异常" ,"");
                    }
                }else {
                    if (adapter != null) {
                        adapter.onErrordata( "短视频 数据异常","短视频 数据异常");
                    }
                }
            }
        });
    }
}
