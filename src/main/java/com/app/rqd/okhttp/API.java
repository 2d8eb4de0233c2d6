/*
 * Gathers the server endpoints as string constants, built by appending paths to BaseUrl. Callers
 * post to them through the HTTP helper. Some constants carry a fixed query string, and others
 * expect the caller to add paging parameters.
 */
package com.app.rqd.okhttp;

public class API {

    /**
     * Every API_ constant below is built by concatenating a path onto this prefix, so a change
     * here moves all of them.
     */
    public static final String BaseUrl = "https://api.example/app-api/";

    // 用户登录
    public static final String API_LOGIN = BaseUrl+"user/login";
    // 获取验证码
    public static final String API_SmsSend = BaseUrl+"user/send-sms";
    // 注册登录
    public static final String API_REGISTER = BaseUrl+"user/register";
    // 获取用户信息
    public static final String API_UsrIndex = BaseUrl+"user/info";
    // 更新用户信息
    public static final String API_PROFILE = BaseUrl+"user/update";
    // 系统配置
    public static final String API_SYS_Config = BaseUrl+"app-info/get-config";


    // MY 金币列表
    public static final String API_MyGold = BaseUrl+"my-gold/get-page";
    // MY 增加金币
    public static final String API_AddGold = BaseUrl+"my-gold/add-gold";
    // 钱包 增加金币
    public static final String API_ADD_GOLD = BaseUrl+"wallet/add-gold";
    // MY 金币详情
    public static final String API_GoldDetail = BaseUrl+"my-gold/detail";


    // 任务列表
    public static final String API_TASK_LIST = BaseUrl+"task/get-page?current=1&size=100";
    // 提交任务
    public static final String API_SUBMIT_TASK = BaseUrl+"task/have-done";

    // 获取本周签到
    public static final String API_CurrentWeek = BaseUrl+"sign-in/get-current-week";
    // 补签
    public static final String API_SignMake = BaseUrl+"sign-in/make-up-for";
    // 签到
    public static final String API_SignSign = BaseUrl+"sign-in/sign";

    // 获取 金币余额
    public static final String API_USER_WALLET = BaseUrl+"wallet/detail";
    // 兑换金币 得到 现金
    public static final String API_EXCHANGE_COINS = BaseUrl+"wallet/coins2money";
    // 提现统计
    public static final String API_LUCK_USER = BaseUrl+"wechat-pay/withdrawal-statistic";
    // 会员中心字典 类型 获取对应的 字典
    public static final String API_ByType = BaseUrl+"dictionary/get-item-by-type";

    /**
     * Fixed to the first page of ten records; API_WithdrawListPage below points at the same path
     * without a query, so callers can choose their own page.
     */
    public static final String API_WithdrawList = BaseUrl+"wechat-pay/page-record?size=10&current=1";
    public static final String API_withdrawal = BaseUrl+"wechat-pay/request-withdrawal";
    public static final String API_initiateAnApplication = BaseUrl+"wechat-pay/confirm-withdrawal";
    public static final String API_Affirm = BaseUrl+"wxpay/callback/client-affirm";
    public static final String API_WithdrawListPage = BaseUrl+"wechat-pay/page-record";


    // 浏览器 新闻
    public static final String API_NewIndex = BaseUrl+"browser/news?";

    // 邀请人
    public static final String API_Inviter = BaseUrl+"user/get-inviter";

    // 获取 广告位
    public static final String API_GetActivity = BaseUrl+"advertise-position/activity";
    // 搜索 单个广告位
    public static final String API_GuangGaoWei = BaseUrl+"advertise-position/search-one";
    // 搜索 全部广告位
    public static final String APIGuangGaoWeiList = BaseUrl+"advertise-position/search";

    /**
     * Path for the ecpm input endpoint, built on BaseUrl like the others.
     */
    public static final String APIEcpmInput = BaseUrl+"ecpm/input";

    /**
     * These two web pages sit on a separate host rather than on BaseUrl.
     */
    public static final String APP_YHXY = "https://web.example/article/用户协议.html";
    public static final String APP_YSZC = "https://web.example/article/隐私政策.html";

    public static final String API_HomeLinUrl = BaseUrl+"external-link/get-page";

    //支付宝
    public static final String API_ZhiFuBaoCard = BaseUrl+"card/get-page";
    /**
     * The add, update and page endpoints for the card entries, like the withdrawal apply path
     * below, share the BaseUrl prefix.
     */
    public static final String API_ZhiFuBaoAdd = BaseUrl+"card/add";
    public static final String API_ZhiFuBaoUpdate = BaseUrl+"card/update";
    public static final String API_WithdrawalApply = BaseUrl+"withdrawal/apply";

    // 短剧列表
    public static final String API_ShortPayList = BaseUrl+"short-play/get-page";
}
