/*
 * Displays one comic's title, text and cover image, with a banner ad below. start packs the
 * ComicEntity into the Intent under "data", and initView unpacks it to fill the toolbar, text view
 * and image.
 */
package com.ixrotra.comic19.ui.mime.show;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.smqnw.sdvtyb.R;
import com.brarefen.basecore.AdHelper;
import com.brarefen.common.base.TranslateFunction;
import com.brarefen.common.base.WrapperBaseActivity;
import com.ixrotra.comic19.databinding.ActivityShowBinding;
import com.ixrotra.comic19.entitys.ComicEntity;

public class ComicShowActivity extends WrapperBaseActivity<ActivityShowBinding, TranslateFunction> {

    private ComicEntity data;

    private Bundle bundle;

    public static void start(Context context, ComicEntity data) {
        Intent intent = new Intent(context, ComicShowActivity.class);
        // initView reads this back with getSerializable, so ComicEntity has to travel as a
        // Serializable extra.
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        setLeftImageOnClickListener();
    }

    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        // Expects a launch through start; the title, the content and the image URL all come from
        // this one entity.
        data = (ComicEntity) bundle.getSerializable("data");
        initToolBar(data.getTitle());
        getImageViewLeft().setImageResource(R.mipmap.ic_back);

        binding.tvContent.setText(data.getContent());

        Glide.with(mContext).load(data.getImgUrl()).into(binding.rivImg);

        // The banner is placed into the layout's container view.
        AdHelper.getInstance().showBanner(this, binding.container);
        AdHelper.getInstance().register(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_show);
    }
}
