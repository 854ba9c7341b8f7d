/*
 * Activity base whose onCreate only records the Context; a subclass must call setDataBindingLayout
 * itself, which sets the content view through data binding and then runs initView and bindEvent in
 * that order. The title bar helpers look views up by id, so they work only after that layout is
 * set.
 */
package com.brarefen.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.R;

/**
 * Base of the screens: the layout is set through data binding, then initView and bindEvent run.
 * The title bar is the included layout_title_bar.
 */
public abstract class WrapperBaseActivity<VDB extends ViewDataBinding, P> extends AppCompatActivity {

    protected VDB binding;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    protected void initToolBar(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    protected ImageView getImageViewLeft() {
        return findViewById(R.id.iv_title_back);
    }

    protected void setLeftImageOnClickListener() {
        // Routes the back icon's clicks to the subclass's onClickCallback, with the icon as the
        // view.
        getImageViewLeft().setOnClickListener(this::onClickCallback);
    }
}
