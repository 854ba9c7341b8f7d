/*
 * Sets the activity's data binding layout after the base onCreate. In initView it puts a new
 * fragment into the container view. No events or clicks are handled here.
 */
package com.ixrotra.comic19.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import com.smqnw.sdvtyb.R;
import com.brarefen.common.base.TranslateFunction;
import com.brarefen.common.base.WrapperBaseActivity;
import com.ixrotra.comic19.databinding.ActivityMainBinding;
import com.ixrotra.comic19.ui.mime.main.fra.TwoMainFragment;

/**
 * Launcher: shows the ranking tab.
 */
public class MainActivity extends WrapperBaseActivity<ActivityMainBinding, TranslateFunction> {

    @Override
    public void initView() {
        // replace rather than add, so calling this again leaves a single fragment in the
        // container, a new instance each time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, TwoMainFragment.newInstance())
                .commit();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.container, the view initView fills.
        setDataBindingLayout(R.layout.activity_main);
    }
}
