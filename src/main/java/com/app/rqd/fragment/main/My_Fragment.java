/*
 * Renders the profile tab: a guest or logged-in header, plus rows that open other screens. Login
 * state is read from the stored "token" string, and an empty token means guest. onStart rebuilds
 * the header from Contents.userInfo each time the fragment starts, so profile changes made
 * elsewhere show on return. The dark status-bar font is applied in initParams and again whenever
 * the fragment is unhidden. initData requests an ad position for this page.
 */
package com.app.rqd.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.rqd.Contents;
import com.app.rqd.MainActivity;
import com.app.rqd.activity.Activity_AboutMy;
import com.app.rqd.activity.Activity_KeFu;
import com.app.rqd.activity.Activity_LogIn;
import com.app.rqd.activity.Activity_Set;
import com.app.rqd.activity.TeenagersSettingActivity;
import com.app.rqd.activity.drama.DramaDetailActivity;
import com.app.rqd.activity.drama.helper.DramaHistoryManager;
import com.app.rqd.activity.drama.helper.DramaInfoData;
import com.app.rqd.base.BaseFragment;
import com.app.rqd.entry.AD_Entry;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.FastClick;
import com.app.rqd.utils.GlideRoundTransform;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.Y_Toast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.m_taku.utlis.MTKXXKV;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.meldemex.resoullq.R;
import com.meldemex.resoullq.databinding.FragmentMyBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class My_Fragment extends BaseFragment<FragmentMyBinding> {

    public My_Fragment() {}

    /**
     * An empty Bundle is attached, so getArguments() returns a Bundle rather than null.
     */
    public static My_Fragment newInstance() {
        My_Fragment fragment = new My_Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 广告  我的页面 获取
     */

    public void  API_GuangGaoWeiOne(String positionId,String type,String key) {

        // type and key appear only in this log line; the request sends positionId alone, under the
        // form name "scene".
        LogE.LogCs("广告 我的页面 获取 sceneId "+positionId+" type "+type+" scene "+key);

        HashMap<String, String> map = new HashMap<>();
        map.put("scene",positionId);

        OkhttpUtil.okHttpPost("https://api.example/app-api/advertise-position/search-one", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Both failure paths only dismiss the loading dialog; nothing is shown to the
                // user.
                DismissLoadDialog();
            }

            @Override
            public void Errordata(String Error) {

                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("广告 我的页面 获取  "+response);
                AD_Entry taskListEntity = new AD_Entry();
                // gson is not declared in this class, so it comes from BaseFragment.
                taskListEntity = gson.fromJson(response, AD_Entry.class);

                if (taskListEntity != null) {

                    if (taskListEntity.getData()!=null){

                        taskListEntity.getData().getPositionId();
                        taskListEntity.getData().getId();


                    }


                }

            }
        });

    }

    /**
     * 设置状态栏
     */
    public void SetStatusBar(){
        // The status bar belongs to the host activity, so the style set here stays until another
        // screen changes it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true) // 设置状态栏字符颜色
                .init();
    }

    @Override
    protected FragmentMyBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMyBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initParams(Bundle bundleConfig) {
        SetStatusBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Restyles the status bar when the tab is shown again via hide/show, since onStart-style
        // hooks do not run on a plain show.
        if (!hidden){
            SetStatusBar();
        }
    }

    /**
     * 去登录
     */
    public void UpToLogin(){
        // The click proceeds only when FastClick.isFastClick() returns true, otherwise it is
        // dropped. The name row and the avatar share this check.
        if (!FastClick.isFastClick()) return;
        // The login screen opens only for guests; a tap by a logged-in user does nothing.
        if (MTKXXKV.XXGetString("token").isEmpty()){
            Activity_LogIn.newInstance(getActivity());
        }
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        viewBinding.clickToLogin.setOnClickListener(view -> UpToLogin());
        viewBinding.userImg.setOnClickListener(view -> UpToLogin());

        //客服
        viewBinding.clickKeFu.setOnClickListener(view -> Activity_KeFu.newInstance(getActivity()));



        //观影历史
        viewBinding.clickLiShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 观影历史: a row per watched drama with its last episode; a tap resumes it.
                List<DramaInfoData> history = DramaHistoryManager.INSTANCE.getHistory();
                // With no history, a toast is shown and no menu opens.
                if (history.isEmpty()) {
                    Y_Toast.ToastOne("暂无观影历史");
                    return;
                }
                List<String> rows = new ArrayList<>();
                for (DramaInfoData drama : history) {
                    // Example: a drama titled "X" with lastIndex 5 becomes the row "X  看到第5集".
                    rows.add(drama.getTitle() + "  看到第" + drama.getLastIndex() + "集");
                }
                BottomMenu.showStringList(rows, (dialog, text, index) -> {
                    // index is the tapped row's position. The rows were built from history in the
                    // same order, so history.get(index) is that row's drama.
                    DramaDetailActivity.start(getActivity(), history.get(index));
                    return false;
                }).setTitle("观影历史");
            }
        });

        //关于我们
        viewBinding.clickAbout.setOnClickListener(view -> Activity_AboutMy.newInstance(getActivity()));

        //设置
        viewBinding.clickSet.setOnClickListener(view -> Activity_Set.newInstance(getActivity()));
        //青少年

        viewBinding.clickQing.setOnClickListener(view -> startActivity(new Intent(getActivity(), TeenagersSettingActivity.class)));

        //跳转福利
        viewBinding.clickJumpFuli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches tabs through the static MainActivity.mainActivity reference, so that
                // activity must already be created.
                MainActivity.mainActivity.Jump_Fragment(3);

            }
        });
    }

    @Override
    protected void initData() {
        //获取广告
        API_GuangGaoWeiOne("203","2","我的页面-底部原生");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogE.LogE("我的页面展示了");

        // Guest branch: shows placeholder name and ID, hides the frame and level views, and resets
        // the default avatar.
        if (MTKXXKV.XXGetString("token").isEmpty()){
            viewBinding.userName.setText("游客");
            viewBinding.userID.setText("ID:");
            viewBinding.imgLv.setVisibility(View.GONE);
            viewBinding.tvLv.setVisibility(View.GONE);
            viewBinding.userImg.setImageResource(R.mipmap.morentouxiang);
        }else {
            // The logged-in branch reads Contents.userInfo.getData() directly, so user info must
            // be loaded whenever a token is stored. The avatar is center-cropped, then rounded
            // with radius 100, and falls back to the default image on error.
            Glide.with(getActivity()).load(Contents.userInfo.getData().getAvatar()).error(R.mipmap.morentouxiang)
                    .transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 100))
                    .into(viewBinding.userImg);

            // An empty frame URL hides the frame view. Otherwise the view is made visible before
            // the image loads, so a view hidden on an earlier start is restored.
            if (Contents.userInfo.getData().getAvatarFrame().isEmpty()){
                viewBinding.imgLv.setVisibility(View.GONE);
            }else {
                viewBinding.imgLv.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(Contents.userInfo.getData().getAvatarFrame()).into(viewBinding.imgLv);
            }

            // The level icon follows the same rule: hidden when its URL is empty, shown and loaded
            // otherwise.
            if (Contents.userInfo.getData().getLevelIcon().isEmpty()){
                viewBinding.tvLv.setVisibility(View.GONE);
            }else {
                viewBinding.tvLv.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(Contents.userInfo.getData().getLevelIcon()).into(viewBinding.tvLv);
            }

            viewBinding.userName.setText(Contents.userInfo.getData().getName());
            String idInfo = "";
            // Example: id 1001 with no inviter shows "ID:1001"; with inviterId 55 it shows
            // "ID:1001丨推荐人:55".
            if (Contents.userInfo.getData().getInviterId()==null){
                 idInfo = "ID:"+Contents.userInfo.getData().getId();
            }else {
                 idInfo = "ID:"+Contents.userInfo.getData().getId()+"丨推荐人:"+Contents.userInfo.getData().getInviterId();

            }

            viewBinding.userID.setText(idInfo);
        }


    }
}
