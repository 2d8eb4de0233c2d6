/*
 * Fragment with an empty arguments Bundle and a view inflated from AFragmentBinding; it reads no
 * parameters.
 */
package com.app.rqd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.rqd.base.BaseFragment;
import com.meldemex.resoullq.databinding.AFragmentBinding;

public class A_Fragment  extends BaseFragment {
    public static A_Fragment newInstance() {
        A_Fragment aFragment= new A_Fragment();
        // An empty Bundle makes getArguments() return non-null, so code that reads the arguments
        // need not check for null.
        aFragment.setArguments(new Bundle());
        return aFragment;
    }
    @Override
    protected void initParams(Bundle bundle) {

    }

    @Override
    protected ViewBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        return AFragmentBinding.inflate(inflater,container,false);
    }

}
