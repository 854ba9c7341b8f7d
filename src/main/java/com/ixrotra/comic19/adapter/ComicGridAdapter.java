/*
 * Grid adapter that loads each comic's imgUrl into the row's image with Glide, showing the loading
 * image until it arrives and the error drawable if loading fails.
 */
package com.ixrotra.comic19.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.smqnw.sdvtyb.R;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.ixrotra.comic19.databinding.ItemImageBinding;
import com.ixrotra.comic19.entitys.ComicEntity;

import java.util.List;

/**
 * Grid of comic covers (item_image).
 */
public class ComicGridAdapter extends BaseRecylerAdapter<ComicEntity> {

    public ComicGridAdapter(Context context, List<ComicEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(MyRecylerViewHolder holder, int position) {
        // bind reuses the row view the base adapter inflated, so the layout passed to the
        // constructor must be item_image.
        ItemImageBinding itemBinding = ItemImageBinding.bind(holder.itemView);
        Glide.with(context).load(mDatas.get(position).getImgUrl())
                .placeholder(R.mipmap.loading)
                .error(R.drawable.ic_base_error)
                .into(itemBinding.img);
    }
}
