/*
 * Loads the video category list (dictionary type "14") into static fields that ShortPay_Fragment
 * reads directly. On a non-empty success it prepends a fixed "热播" entry with id 3. It then posts
 * "成功" on the LiveDataBus channel "视频列表", which the fragment observes to build its tabs. Failures
 * are only logged.
 */
package com.app.rqd.fragment.main;

import com.app.rqd.entry.EntryByType;
import com.app.rqd.eventbus.LiveDataBus;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.JsonParser;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.LogE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortPayModel {

    /**
     * Holds the most recent parsed response.
     */
    static EntryByType typeData = new EntryByType();

    /**
     * Stays empty until a successful load; ShortPay_Fragment treats an empty list as "not ready
     * yet".
     */
    static List<EntryByType.DataDTO.RecordsDTO> recordList = new ArrayList<>();


    public static void API_Sign() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "14");

        OkhttpUtil.okHttpPost("https://api.example/app-api/dictionary/get-item-by-type", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 影视分类 报错 "+e.toString());
            }

            @Override
            public void Errordata(String Error) {
                LogE.LogCs("接口 影视分类 失败 "+Error);
                try {
                    JSONObject jsonObject = new JSONObject(Error);

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 影视分类 成功 "+response);
                typeData = JsonParser.parse(response,EntryByType.class);
                // An empty record list leaves recordList unchanged and sends no event.
                if (!typeData.getData().getRecords().isEmpty()){
                    // recordList now refers to the same list object typeData holds, so the insert
                    // below also changes typeData's records.
                    recordList = typeData.getData().getRecords();

                    EntryByType.DataDTO.RecordsDTO recordsDTO = new EntryByType.DataDTO.RecordsDTO();
                    recordsDTO.setName("热播");
                    recordsDTO.setId(3);

                    // Inserting at 0 makes the extra entry the first tab. Each success reassigns
                    // recordList to a freshly parsed list first, so repeated calls add it only
                    // once.
                    recordList.add(0,recordsDTO);

                    LiveDataBus.getInstance().sendEvent("视频列表","成功");
                }


            }
        });

    }
}
