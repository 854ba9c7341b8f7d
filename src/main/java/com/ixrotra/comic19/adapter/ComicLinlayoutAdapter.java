package com.ixrotra.comic19.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.smqnw.sdvtyb.R;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.ixrotra.comic19.databinding.ItemImageandtitleBinding;
import com.ixrotra.comic19.entitys.ComicEntity;

import java.util.ArrayList;

/**
 * Rows of the ranking list below the three header slots (item_imageandtitle): cover, title,
 * author, score and rank.
 */
public class ComicLinlayoutAdapter extends BaseRecylerAdapter<ComicEntity> {

    /**
     * The type is that of the list; the ranking list (0) is the only one.
     */
    public ComicLinlayoutAdapter(Context context, ArrayList<ComicEntity> list, int layoutId, int type) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(MyRecylerViewHolder holder, int position) {
        // Rank follows only from the position, so the list must stay in ranking order.
        ComicEntity comic = mDatas.get(position);
        // The row must have been inflated from item_imageandtitle, or bind throws.
        ItemImageandtitleBinding itemBinding = ItemImageandtitleBinding.bind(holder.itemView);
        // Loading into a reused view replaces that row's earlier Glide request, so an old cover
        // never lands in a new row.
        Glide.with(context).load(comic.getImgUrl())
                .placeholder(R.mipmap.loading)
                .error(R.drawable.ic_base_error)
                .into(itemBinding.itemIvImg);
        itemBinding.itemTvTitle.setText(comic.getTitle());
        itemBinding.itemTvAuthor.setText(comic.getAuthor());
        itemBinding.itemTvScore.setText(comic.getScore() + "分");
        // The list starts after the three header slots, so its first row is rank 4.
        itemBinding.itemTvRanking.setText(String.valueOf(position + 4));
    }
}
