/*
 * Opens a screen whose layout comes from AActivityBinding. Its start-up hooks, init then data, run
 * in that order from initView and have empty bodies. BaseActivity supplies the lifecycle that
 * calls inflateBinding and initView.
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.app.rqd.base.BaseActivity;
import com.meldemex.resoullq.databinding.AActivityBinding;

public class A_Activity extends BaseActivity<AActivityBinding> {
    /**
     * Starts the screen with an empty extras Bundle, so the screen has no launch arguments to
     * read.
     */
    public static void newInstance(Context context){
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, A_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected AActivityBinding inflateBinding(LayoutInflater layoutInflater) {
        return AActivityBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        init();
        data();

    }
    public void data(){


    }
    public void init(){


    }
}
