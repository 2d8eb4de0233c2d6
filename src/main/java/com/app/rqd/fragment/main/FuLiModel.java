/*
 * Wraps each rewards-server call in a static method that builds a form map, POSTs it to a fixed
 * endpoint through OkhttpUtil.okHttpPost, and turns the three callback outcomes into calls on an
 * APIListener.APIAdapter. Every callback follows the same path: onFailure sends fixed text to
 * onErrordata, Errordata forwards the server's "msg" field or fixed text if that cannot be read,
 * and onResponse parses the body into an entry class and passes the result on. The only shared
 * state is the static Gson and the static task fields that API_task_list_type1 clears and then
 * refills from its response. Those fields are null from the moment that call starts until a
 * non-empty list arrives, so code that reads them must wait for its listener's onResponse.
 */
package com.app.rqd.fragment.main;

import androidx.annotation.Nullable;

import com.app.rqd.entry.EntryByType;
import com.app.rqd.entry.EntryHuoDongList;
import com.app.rqd.entry.EntryUserAmout;
import com.app.rqd.entry.EntryWeek;
import com.app.rqd.entry.Entry_WithDrawList;
import com.app.rqd.entry.FuliTask;
import com.app.rqd.entry.FuliTask2;
import com.app.rqd.entry.ItiateApprovalEntry;
import com.app.rqd.entry.LuckUserEntry;
import com.app.rqd.entry.SubmitTaskResultEntry;
import com.app.rqd.entry.UserWalletEntry;
import com.app.rqd.entry.WithdrawalResultEntry;
import com.app.rqd.okhttp.APIListener;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.JsonParser;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.DataUtils;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.RQD_Utils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FuLiModel {
    /**
     * Within this class it is used only by API_GoldDetail; the other parsers go through
     * JsonParser.parse.
     */
    public static Gson gson = new Gson();
    /**
     * Set from the record picked with the number 102 in API_task_list_type1, and reset to null
     * each time that method starts.
     */
    public static FuliTask.Data.Task homeFixed;//首页 底部任务
    /**
     * Set from the record picked with 101 in API_task_list_type1; it follows the same reset rules
     * as homeFixed.
     */
    public static FuliTask.Data.Task homeFloat;//首页 浮屏任务

    /**
     * Unlike the Task fields, API_task_list_type1 does not reset this field or the other SubTask
     * fields, and no method in this class assigns them.
     */
    public static FuliTask.Data.Task.SubTask subTask;//首页 底部任务
    public static FuliTask.Data.Task.SubTask subTaskFloat;//首页 浮屏任务

    /**
     * Set from the record picked with 103 in API_task_list_type1. It is written to the log each
     * time a list loads.
     */
    public static FuliTask.Data.Task shopPlayFloat; //商城-玩游戏 浮屏任务
    public static FuliTask.Data.Task.SubTask subShopPlayFloat; //商城-玩游戏 浮屏任务

    /**
     * Delegates with a null type, so the posted map is empty and no "type" field is sent.
     */
    public static void API_task_list(APIListener.APIAdapter<List<FuliTask.Data.Task>> listener) {
        API_task_list(null, listener);
    }

    /**
     * Loads the task list with type "1" and also caches three chosen tasks in the static fields,
     * so callers that need homeFixed, homeFloat or shopPlayFloat must use this overload and not
     * API_task_list.
     */
    public static void API_task_list_type1(APIListener.APIAdapter<List<FuliTask.Data.Task>> listener) {
        // The three fields are cleared before the request, so a failure, an empty list or a null
        // listener leaves them null and no stale task from an earlier load survives.
        homeFixed = null;
        homeFloat = null;
        shopPlayFloat = null;
        HashMap<String, String> map = new HashMap<>();
        // Used only to label log lines; listeners never see it.
        String businessName = "隐藏任务列表";
        map.put("type", "1");
        // Only the first page of up to 100 records is requested, so a task beyond the hundredth
        // can never reach the listener or the cached fields.
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/task/get-page?current=1&size=100", map, new CallBackUtil.CallBackString() {

            // A transport-level failure gives the listener the same fixed text in both arguments;
            // the exception itself goes only to the log.
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + businessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("任务列表 数据异常", "任务列表 数据异常");
                }
            }

            // msg is treated as a JSON body. Its "msg" value becomes the first argument for the
            // listener. If the body is not JSON or has no "msg" key, org.json throws JSONException
            // and fixed text is used instead.
            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + businessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "任务列表 数据异常");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("任务列表 数据异常", "任务列表 数据出错");
                    }
                }
            }

            // The cached fields are filled only when the listener is non-null and the parsed data
            // is present. Calling with a null listener makes the request but caches nothing.
            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + businessName + " 成功 " + response);
                // getData() gives the FuliTask.Data wrapper whose getRecords() holds the page of
                // tasks.
                FuliTask.Data bean = JsonParser.parse(response, FuliTask.class).getData();
                if (null != listener && null != bean) {
                    List<FuliTask.Data.Task> listTask = bean.getRecords();
                    // A null list and an empty list are both reported as an error with the same
                    // text, and the static fields keep the null set at the start.
                    if (null != listTask && !listTask.isEmpty()) {
                        // DataUtils.getTaskData chooses the record that matches each number. Its
                        // matching rule is defined there, and its return value is stored as is.
                        homeFixed = DataUtils.getTaskData(listTask, 102);
                        homeFloat = DataUtils.getTaskData(listTask, 101);
                        shopPlayFloat = DataUtils.getTaskData(listTask, 103);

                        LogE.LogCs("接口 " + businessName + " 视频悬浮 " + shopPlayFloat);
                        // The listener gets the whole list, not only the three tasks that were
                        // cached, plus the raw response body.
                        listener.onResponse(listTask, response, "任务列表 获取 成功");
                    } else {
                        listener.onErrordata("任务列表为空", "任务列表为空");
                    }

                }
            }
        });
    }

    /**
     * type is optional. When it is given, it is sent as its decimal text, so 2 becomes the field
     * type=2. When it is null, the field is left out.
     */
    public static void API_task_list(@Nullable Integer type, APIListener.APIAdapter<List<FuliTask.Data.Task>> listener) {
        HashMap<String, String> map = new HashMap<>();
        String businessName = "任务列表";
        if (type != null) {
            map.put("type", type.toString());
        }
        // Same endpoint and paging as API_task_list_type1, but no static field is touched, so
        // calling this one never changes the cached tasks.
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/task/get-page?current=1&size=100", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + businessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("任务列表 数据异常", "任务列表 数据异常");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + businessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "任务列表 数据异常");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("任务列表 数据异常", "任务列表 数据出错");
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + businessName + " 成功 " + response);
                FuliTask.Data bean = JsonParser.parse(response, FuliTask.class).getData();
                // A null listener or missing data ends the callback silently, with no error
                // reported.
                if (null != listener && null != bean) {
                    List<FuliTask.Data.Task> listTask = bean.getRecords();
                    if (null != listTask && !listTask.isEmpty()) {
                        listener.onResponse(listTask, response, "任务列表 获取 成功");
                    } else {
                        listener.onErrordata("任务列表为空", "任务列表为空");
                    }

                }
            }
        });
    }

    /**
     * Posts a task completion. The caller gets an empty string as the result and must read
     * anything else from the raw response.
     */
    public static void API_task_submit(String id, String taskId, Boolean twoCoins, APIListener.APIAdapter<Object> listener) {
        HashMap<String, String> map = new HashMap<>();
        String businessName = "任务提交";
        // Both id and taskId go into the same form. The map is a HashMap, so null values are
        // stored as they are.
        map.put("id", id);
        map.put("taskId", taskId);
        // 加倍领取
        if (twoCoins) {
            // The field is added only when twoCoins is true, always with the value "0". When
            // twoCoins is false the field is absent, not sent as false.
            map.put("twoCoinsAmount", "0");
        }
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/task/have-done", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + businessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("任务提交 数据异常", "任务提交 数据异常");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + businessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "任务提交 数据异常");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("任务提交 数据异常", "任务提交 数据出错");
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + businessName + " 成功 " + response);
                // The body is parsed into SubmitTaskResultEntry, and success depends on its code,
                // not just on the HTTP callback reaching onResponse.
                SubmitTaskResultEntry entry = JsonParser.parse(response, SubmitTaskResultEntry.class);
                // Only code 0 counts as success. Any other code, or a null entry, goes to the else
                // branch with fixed error text, even though the request itself went through.
                if (null != listener && null != entry && entry.getCode().intValue() == 0) {

                    // The data argument is an empty string. The raw response is the second
                    // argument for callers that need the server's fields.
                    listener.onResponse("", response, "任务提交 获取 成功");
                } else {
                    listener.onErrordata("任务提交 数据异常", "任务提交 数据出错");
                }
            }
        });
    }

    /**
     * Sends the same request as API_task_submit to the same endpoint, but parses FuliTask2 and
     * hands back its data as a Task, so the caller gets the server's returned task and not an
     * empty string.
     */
    public static void API_task_submit2(String id, String taskId, Boolean twoCoins,
                                        APIListener.APIAdapter<FuliTask.Data.Task> listener) {
        HashMap<String, String> map = new HashMap<>();
        String businessName = "任务提交";
        map.put("id", id);
        map.put("taskId", taskId);
        // 加倍领取
        if (twoCoins) {
            map.put("twoCoinsAmount", "0");
        }
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/task/have-done", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + businessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("任务提交 数据异常", "任务提交 数据异常");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + businessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "任务提交 数据异常");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("任务提交 数据异常", "任务提交 数据出错");
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + businessName + " 成功 " + response);
                FuliTask2 entry = JsonParser.parse(response, FuliTask2.class);
                // As in API_task_submit, a non-zero code or a null entry is reported as an error.
                if (null != listener && null != entry && entry.getCode().intValue() == 0) {

                    listener.onResponse(entry.getData(), response, "任务提交 获取 成功");
                } else {
                    listener.onErrordata("任务提交 数据异常", "任务提交 数据出错");
                }
            }
        });
    }

    public static void API_USER_WALLET(APIListener.APIAdapter<UserWalletEntry> listener) {
        // Fetches the wallet with an empty form.
        String BusinessName = "用户钱包数据";
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/wallet/detail", new HashMap<>(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + BusinessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("用户数据异常", "用户数据异常");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + BusinessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "用户钱包数据异常");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("用户数据异常", "用户钱包数据出错");
                    }
                }

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + BusinessName + " 成功 " + response);
                // Starting at null means that if parsing throws, the catch below leaves bean null
                // and the listener is still called.
                UserWalletEntry bean = null;
                try {
                    bean = JsonParser.parse(response, UserWalletEntry.class);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Called even when parsing failed, so onResponse can receive a null wallet;
                // callers must null-check the data argument.
                if (listener != null) {
                    listener.onResponse(bean, response, "用户数据获取成功");
                }
            }
        });
    }

    /**
     * Requests the activity configuration with adType "4". Every error path sends empty strings as
     * the second argument.
     */
    public static void API_GetActivity(APIListener.APIAdapter<EntryHuoDongList> listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("adType", "4");
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/advertise-position/activity", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 获取活动配置 报错 活动" + e.toString());
                if (listener != null) {
                    // A transport failure reaches the listener as two empty strings, which callers
                    // cannot tell apart from a bad body with no "msg".
                    listener.onErrordata("", "");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 获取活动配置 失败 活动" + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("", "");
                    }
                }

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 获取活动配置 成功 活动" + response);
                // The code field is not checked here, so a body that the server marks as failed
                // still arrives through onResponse.
                EntryHuoDongList bean = JsonParser.parse(response, EntryHuoDongList.class);
                if (listener != null) {
                    listener.onResponse(bean, response, "");
                }
            }
        });
    }//获取活动配置

    /**
     * Adds gold through the my-gold endpoint, with the amount sent as the string the caller
     * passes; Api_getAddGold uses a different endpoint and takes an int.
     */
    public static void APIAddGold(String goldAmount, APIListener.APIAdapter<String> listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goldAmount", goldAmount);
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/my-gold/add-gold", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 增加金币 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("增加金币 报错", " 增加金币报错");
                }
            }

            @Override
            public void Errordata(String response) {
                LogE.LogCs("接口 增加金币 失败 " + response);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        listener.onErrordata(jsonObject.getString("msg"), "增加金币 报错");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onErrordata("增加金币", "增加金币 报错");
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                // The response body is only logged; it is never parsed or passed on.
                LogE.LogCs("接口 增加金币 成功 " + response);
                if (listener != null) {
                    // The caller's own goldAmount is echoed back as both the data and the
                    // response, so the listener sees the requested amount, not a figure confirmed
                    // by the server.
                    listener.onResponse(goldAmount, goldAmount, "增加金币 成功");
                }
            }
        });
    }

    /**
     * Reads the gold detail with an empty form.
     */
    public static void API_GoldDetail(APIListener.APIAdapter<EntryUserAmout> listener) {
        HashMap<String, String> map = new HashMap<>();
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/my-gold/detail", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 获取金币 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("获取金币报错", "获取金币报错");
                }
            }

            @Override
            public void Errordata(String response) {
                LogE.LogCs("接口 获取金币 失败 " + response);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        listener.onErrordata(jsonObject.getString("msg"), "获取金币报错");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onErrordata("获取金币报错", "获取金币报错");
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 获取金币 成功 " + response);
                // Parsed with the shared Gson instance directly, not through JsonParser as in the
                // other methods.
                EntryUserAmout bean = gson.fromJson(response, EntryUserAmout.class);
                if (listener != null) {
                    listener.onResponse(bean, response, "获取金币成功");
                }
            }
        });
    }

    /**
     * Confirms a withdrawal transfer by posting transferBillNo, openid and result, all as strings
     * the caller supplies.
     */
    public static void API_API_Affirm(String transferBillNo, String openid, String result,
                                      APIListener.APIAdapter<String> listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("transferBillNo", transferBillNo);
        map.put("openid", openid);
        map.put("result", result);
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/wxpay/callback/client-affirm", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 用户确认提现 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("用户确认提现 报错", " 用户确认提现 报错");
                }
            }

            @Override
            public void Errordata(String msg) {
                // This log label differs from the one used in onFailure and onResponse of the same
                // method, so searching logs for one label misses this branch.
                LogE.LogCs("接口 提现记录 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "用户确认提现 报错");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("用户确认提现 报错", "用户确认提现 报错");
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                // The body is only logged; the listener gets fixed strings and nothing from the
                // server.
                LogE.LogCs("接口 用户确认提现 成功 " + response);
                if (listener != null) {
                    listener.onResponse("用户确认提现", "用户确认提现", "提现记录 成功");
                }
            }
        });
    }

    //======================================红包
    public static void API_luck_user(APIListener.APIAdapter<LuckUserEntry> listener) {
        // Reads the withdrawal statistics with an empty form and passes the parsed entry on
        // without checking its code.
        String BusinessName = "幸运用户";
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/wechat-pay/withdrawal-statistic", new HashMap<>(), new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + BusinessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("幸运用户 数据异常", "幸运用户 数据异常");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + BusinessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "幸运用户 数据异常");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("幸运用户 数据异常", "幸运用户 数据出错");
                    }
                }

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + BusinessName + " 成功 " + response);
                LuckUserEntry bean = JsonParser.parse(response, LuckUserEntry.class);
                if (listener != null) {
                    listener.onResponse(bean, response, "幸运用户 获取 成功");
                }
            }
        });
    }

    /**
     * Requests a withdrawal for the amount option chosen by moneyConfigId, which is presumably a
     * record id taken from API_cash_list.
     */
    public static void API_request_withdrawal(String moneyConfigId, APIListener.APIAdapter<WithdrawalResultEntry> listener) {
        String BusinessName = "微信提现";
        HashMap<String, String> map = new HashMap<>();
        map.put("moneyConfigId", moneyConfigId);
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/wechat-pay/request-withdrawal", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + BusinessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("微信提现 数据异常", "微信提现 数据异常");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + BusinessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "微信提现 数据异常");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("微信提现 数据异常", "微信提现 数据出错");
                    }
                }

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + BusinessName + " 成功 " + response);
                WithdrawalResultEntry bean = JsonParser.parse(response, WithdrawalResultEntry.class);
                // Success needs three checks: a parsed entry, code 0, and non-null data. If any
                // one fails, the caller gets fixed error text.
                if (listener != null && bean != null && bean.getCode() == 0 && bean.getData() != null) {
                    listener.onResponse(bean, response, "微信提现 获取 成功");
                } else {
                    listener.onErrordata("微信提现 数据异常", "微信提现 数据出错");
                }
            }
        });
    }

    /**
     * Reads the dictionary items of type "12" and returns only their records list, not the
     * wrapper.
     */
    public static void API_cash_list(APIListener.APIAdapter<List<EntryByType.DataDTO.RecordsDTO>> listener) {
        String BusinessName = "提现金额列表";
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "12");
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/dictionary/get-item-by-type", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + BusinessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("提现金额列表 数据异常", "提现金额列表 数据异常");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + BusinessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "提现金额列表 数据异常");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("提现金额列表 数据异常", "提现金额列表 数据出错");
                    }
                }

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + BusinessName + " 成功 " + response);
                EntryByType bean = JsonParser.parse(response, EntryByType.class);
                // Only code 0 counts as success. getData() is then used without a null check, so a
                // code-0 body with no data does not reach the else branch.
                if (listener != null && bean != null && bean.getCode() == 0) {
                    listener.onResponse(bean.getData().getRecords(), response, "提现金额列表获取 成功");
                } else {
                    listener.onErrordata("提现金额列表 数据异常", "提现金额列表 数据出错");
                }
            }
        });
    }

    /**
     * Converts the coin balance through the coins2money endpoint with an empty form; no amount is
     * sent from the client.
     */
    public static void API_exchange_coins(APIListener.APIAdapter<UserWalletEntry> listener) {
        String BusinessName = "金币兑换";
        HashMap<String, String> map = new HashMap<>();
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/wallet/coins2money", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + BusinessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("金币兑换 数据异常", "金币兑换 数据异常");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + BusinessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "金币兑换 数据异常");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("金币兑换 数据异常", "金币兑换 数据出错");
                    }
                }

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + BusinessName + " 成功 " + response);
                UserWalletEntry bean = JsonParser.parse(response, UserWalletEntry.class);
                // The wallet entry from the response is returned only when its code is 0; any
                // other outcome gets fixed error text.
                if (listener != null && bean != null && bean.getCode() == 0) {
                    listener.onResponse(bean, response, "金币兑换 获取 成功");
                } else {
                    listener.onErrordata("金币兑换 数据异常", "金币兑换 数据出错");
                }
            }
        });
    }

    /**
     * Fetches the first page of withdrawal records, ten per page. API_WithdrawListPage makes the
     * same call with any page and size.
     */
    public static void API_WithdrawList(APIListener.APIAdapter<Entry_WithDrawList> listener) {
        String BusinessName = "提现记录";
        HashMap<String, String> map = new HashMap<>();
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/wechat-pay/page-record?size=10&current=1", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + BusinessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("提现记录 报错", " 提现记录 报错");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + BusinessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "提现记录 报错");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("提现记录 报错", "提现记录 报错");
                    }
                }

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + BusinessName + " 成功 " + response);
                Entry_WithDrawList bean = JsonParser.parse(response, Entry_WithDrawList.class);
                if (listener != null) {
                    // The second argument is the fixed label, not the raw body, so unlike the
                    // wallet and task methods the caller cannot read the response text here.
                    listener.onResponse(bean, "提现记录", "提现记录 成功");
                }
            }
        });
    }

    /**
     * Reads the first ten withdrawal records and returns the single record chosen by its submit
     * status. The list is not returned.
     */
    public static void API_WithdrawList1(APIListener.APIAdapter<Entry_WithDrawList.DataDTO.RecordsDTO> listener) {
        String BusinessName = "提现记录";
        HashMap<String, String> map = new HashMap<>();
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/wechat-pay/page-record?size=10&current=1", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + BusinessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("提现记录 报错", " 提现记录 报错");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + BusinessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "提现记录 报错");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("提现记录 报错", "提现记录 报错");
                    }
                }

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + BusinessName + " 成功 " + response);
                Entry_WithDrawList info = JsonParser.parse(response, Entry_WithDrawList.class);
                // This empty record is only a starting value. It reaches the listener only if the
                // loop below replaces it, because isHv guards the success call.
                Entry_WithDrawList.DataDTO.RecordsDTO bean = new Entry_WithDrawList.DataDTO.RecordsDTO();
                // Set only inside the loop, so it means at least one record matched.
                boolean isHv = false;
                // An empty first page is reported as an error with the same text as a page with no
                // match.
                if (info.getData().getRecords().size() > 0) {
                    // Every record is checked and a later match replaces an earlier one. For
                    // statuses [3, 1, 3], index 2 is delivered; for [1, 2], isHv stays false and
                    // the listener gets the error.
                    for (int i = 0; i < info.getData().getRecords().size(); i++) {
                        // 取列表中最后一条状态为 3 的记录
                        if (info.getData().getRecords().get(i).getSubmitStatue() == 3) {
                            isHv = true;
                            bean = info.getData().getRecords().get(i);
                        }
                    }
                    if (isHv == true) {
                        if (listener != null) {
                            listener.onResponse(bean, "提现记录", "提现记录 成功");
                        }
                    } else {
                        if (listener != null) {
                            listener.onErrordata("提现记录 报错", "提现记录 报错");
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onErrordata("提现记录 报错", "提现记录 报错");
                    }
                }

            }
        });
    }

    /**
     * The paging values are placed straight into the query string. For example, current 2 and size
     * 20 give ...page-record?current=2&size=20. They are not range-checked, and the form body is
     * empty.
     */
    public static void API_WithdrawListPage(int current, int size, APIListener.APIAdapter<Entry_WithDrawList> listener) {
        String BusinessName = "提现记录";
        HashMap<String, String> map = new HashMap<>();
        String url = "https://api.rewards.example/rewards-api/wechat-pay/page-record?current=" + current + "&size=" + size;
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + BusinessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("提现记录 报错", " 提现记录 报错");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + BusinessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "提现记录 报错");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("提现记录 报错", "提现记录 报错");
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + BusinessName + " 成功 " + response);
                Entry_WithDrawList bean = JsonParser.parse(response, Entry_WithDrawList.class);
                if (listener != null) {
                    // As in API_WithdrawList, the listener gets the parsed bean and the fixed
                    // label rather than the raw response.
                    listener.onResponse(bean, "提现记录", "提现记录 成功");
                }
            }
        });
    }

    /**
     * Adds gold through the wallet endpoint. The int is sent as its decimal text, so 50 becomes
     * "50".
     */
    public static void Api_getAddGold(int goldAmount, APIListener.APIAdapter<Object> listener) {
        String BusinessName = "增加金币";
        HashMap<String, String> map = new HashMap<>();
        map.put("goldAmount", "" + goldAmount);
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/wallet/add-gold", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + BusinessName + " 报错 " + e.toString());
                if (listener != null) {
                    // The second argument names withdrawal records, not gold, so it does not match
                    // the label in Errordata below.
                    listener.onErrordata("增加金币 报错", " 提现记录 报错");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + BusinessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "增加金币 报错");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("增加金币 报错", "增加金币 报错");
                    }
                }

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + BusinessName + " 成功 " + response);
                if (listener != null) {
                    // The listener gets an empty string and fixed labels; the server body is only
                    // logged.
                    listener.onResponse("", "增加金币", "发起提现 成功");
                }
            }
        });
    }

    /**
     * Confirms a withdrawal for record id. The int is sent as decimal text, so 17 becomes "17".
     */
    public static void Api_getInitiateApproval(int id, APIListener.APIAdapter<ItiateApprovalEntry> listener) {
        String BusinessName = "发起提现";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/wechat-pay/confirm-withdrawal", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + BusinessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("发起提现 报错", " 提现记录 报错");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + BusinessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "发起提现 报错");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("发起提现 报错", "发起提现 报错");
                    }
                }

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + BusinessName + " 成功 " + response);
                // The parsed entry is passed on without any code check, so callers must inspect it
                // to know whether the server approved.
                ItiateApprovalEntry entry = JsonParser.parse(response, ItiateApprovalEntry.class);
                if (listener != null) {
                    listener.onResponse(entry, "发起提现", "发起提现 成功");
                }
            }
        });
    }

    /**
     * Reads the current week's sign-in entries and passes the parsed EntryWeek on unchanged.
     * API_HomeSign calls the same endpoint but reduces the result to yes or no.
     */
    public static void API_Sign(APIListener.APIAdapter<EntryWeek> listener) {
        String BusinessName = "签到列表";
        HashMap<String, String> map = new HashMap<>();
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/sign-in/get-current-week", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + BusinessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("签到列表报错", "签到列表报错");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + BusinessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "签到列表报错");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("签到列表报错", "签到列表报错");
                    }
                }

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + BusinessName + " 成功 " + response);
                EntryWeek bean = JsonParser.parse(response, EntryWeek.class);
                if (listener != null) {
                    // The message says gold was fetched even though this is the sign-in list;
                    // callers matching on the message should expect this text.
                    listener.onResponse(bean, response, "获取金币成功");
                }
            }
        });
    }

    /**
     * Makes up a missed sign-in for signDate, which is sent as given; this method defines no date
     * format.
     */
    public static void API_SignMake(String signDate, APIListener.APIAdapter<Object> listener) {
        String BusinessName = "补签";
        HashMap<String, String> map = new HashMap<>();
        map.put("signDate", signDate);
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/sign-in/make-up-for", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + BusinessName + " 报错 " + e.toString());
                if (listener != null) {
                    // All error paths pass an empty second argument, so the first one carries all
                    // the text the caller sees.
                    listener.onErrordata("补签失败", "");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + BusinessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("补签失败", "");
                    }
                }

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + BusinessName + " 成功 " + response);
                if (listener != null) {
                    // Success has no parsed data; the listener gets null and the raw response.
                    listener.onResponse(null, response, "");
                }
            }
        });
    }

    /**
     * Signs in for the current day with an empty form. Its result is passed on the same way as in
     * API_SignMake.
     */
    public static void API_SignSign(APIListener.APIAdapter<Object> listener) {
        String BusinessName = "签到";
        HashMap<String, String> map = new HashMap<>();
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/sign-in/sign", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + BusinessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("签到失败", "");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + BusinessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("签到失败", "");
                    }
                }

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + BusinessName + " 成功 " + response);
                if (listener != null) {
                    listener.onResponse(null, response, "");
                }
            }
        });
    }

    /**
     * Reads the same weekly sign-in list as API_Sign but reports success only when today's entry
     * shows it can still be acted on; otherwise it reports an error.
     */
    public static void API_HomeSign(APIListener.APIAdapter<String> listener) {
        String BusinessName = "签到列表";
        HashMap<String, String> map = new HashMap<>();
        OkhttpUtil.okHttpPost("https://api.rewards.example/rewards-api/sign-in/get-current-week", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 " + BusinessName + " 报错 " + e.toString());
                if (listener != null) {
                    listener.onErrordata("签到列表报错", "签到列表报错");
                }
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogCs("接口 " + BusinessName + " 失败 " + msg);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        listener.onErrordata(jsonObject.getString("msg"), "签到列表报错");
                    } catch (JSONException jsone) {
                        jsone.printStackTrace();
                        listener.onErrordata("签到列表报错", "签到列表报错");
                    }
                }

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 " + BusinessName + " 成功 " + response);
                // Starts false, so a week with no entry for today, or today's entry with a null
                // extField2, ends in the error branch.
                boolean isHv = false;
                EntryWeek bean = JsonParser.parse(response, EntryWeek.class);
                // getData() is treated as a list that is never null. An empty list goes straight
                // to the error branch below.
                if (!bean.getData().isEmpty()) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // 当天的 extField2 不为 "1" 时才回调成功
                        if (RQD_Utils.getCurrentWeekday() == bean.getData().get(i).getSort()) {
                            // A null extField2 leaves isHv unchanged, so it counts the same as "1"
                            // when it is the only match for today.
                            if (bean.getData().get(i).getExtField2() != null) {
                                if (bean.getData().get(i).getExtField2().equals("1")) {
                                    isHv = false;
                                } else {
                                    isHv = true;
                                }
                            }
                        }
                    }
                    // Example: today's sort is 3 and that entry's extField2 is "0", so isHv is
                    // true and onResponse runs; with "1" or null, the listener gets the error
                    // text.
                    if (isHv) {
                        if (listener != null) {
                            // The data argument is the literal string "entryWeek", not the parsed
                            // bean. Callers wanting the week must parse the raw response passed as
                            // the second argument.
                            listener.onResponse("entryWeek", response, "获取金币成功");
                        }
                    } else {
                        if (listener != null) {
                            listener.onErrordata("签到列表报错", "签到列表报错");
                        }
                    }
                } else {
                    // An empty week list reaches the listener with the same error text as a day
                    // that does not qualify, so callers cannot tell the two apart.
                    if (listener != null) {
                        listener.onErrordata("签到列表报错", "签到列表报错");
                    }
                }

            }
        });
    }
}
