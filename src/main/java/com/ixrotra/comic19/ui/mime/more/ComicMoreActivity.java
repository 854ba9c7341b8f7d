/*
 * Lists comics in a three-column grid under a toolbar titled by the "key" extra that start puts in
 * the Intent. The key only sets the title; the grid is always filled from queryComics(30),
 * whichever ranking panel launched the screen. Tapping a cell opens ComicShowActivity with that
 * cell's entity, and the back icon finishes the activity.
 */
package com.ixrotra.comic19.ui.mime.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.smqnw.sdvtyb.R;
import com.brarefen.basecore.AdHelper;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.TranslateFunction;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.view.GridSpacesItemDecoration;
import com.ixrotra.comic19.adapter.ComicGridAdapter;
import com.ixrotra.comic19.dao.DatabaseManager;
import com.ixrotra.comic19.databinding.ActivityMoreBinding;
import com.ixrotra.comic19.entitys.ComicEntity;
import com.ixrotra.comic19.ui.mime.show.ComicShowActivity;
import com.ixrotra.comic19.utils.DimenUtil;

import java.util.List;

public class ComicMoreActivity extends WrapperBaseActivity<ActivityMoreBinding, TranslateFunction> {

    private ComicGridAdapter comicGridAdapter;
    private List<ComicEntity> imgList;

    /**
     * The key travels as a String extra named "key" and is read back once in initView.
     */
    public static void start(Context context, String key) {
        Intent intent = new Intent(context, ComicMoreActivity.class);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        setLeftImageOnClickListener();
    }

    @Override
    public void initView() {
        initToolBar(getIntent().getStringExtra("key"));
        getImageViewLeft().setImageResource(R.mipmap.ic_back);

        // The query runs synchronously on the thread that calls initView, and its result goes
        // straight to the adapter; the imgList field is not filled.
        comicGridAdapter = new ComicGridAdapter(
                mContext, DatabaseManager.getInstance(mContext).getComicDao().queryComics(30), R.layout.item_image);
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The 12dp gap is converted to pixels, and the decoration's column count of 3 matches the
        // layout manager's span count so the gaps line up with the columns.
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(3, DimenUtil.dp2px(mContext, 12), false));
        binding.recycler.setAdapter(comicGridAdapter);

        comicGridAdapter.setOnItemClickLitener(new BaseRecylerAdapter.RecyclerItemClickListener<ComicEntity>() {
            @Override
            public void onItemClick(View v, int position, ComicEntity data) {
                // Uses the entity the adapter passes in, so no position-to-index mapping is
                // needed.
                ComicShowActivity.start(mContext, data);
            }
        });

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
        setDataBindingLayout(R.layout.activity_more);
    }
}
