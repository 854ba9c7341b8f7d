/*
 * A layer list adapter on the base recycler adapter: convert marks the row at the stored selected
 * position and sets each row's visibility icon from its LayerInfo.
 */
package com.brarefen.board.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.board.R;
import com.brarefen.board.model.LayerInfo;
import com.brarefen.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Layer rows (dbl_01_item_layer): the selected row is highlighted, each shows its visibility.
 */
public class LayerAdapter extends BaseRecylerAdapter<LayerInfo> {
    /**
     * NO_POSITION (-1) matches no row, so nothing starts selected.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public LayerAdapter(Context context, List<LayerInfo> list, int layoutId, RecyclerItemBindListener<LayerInfo> bindListener) {
        super(context, list, layoutId, bindListener);
    }

    public void selectPosition(int position) {
        // Only stores the index; rows show it when they are rebound, such as after a notify call
        // on the adapter.
        selectedPosition = position;
    }

    @Override
    protected void convert(MyRecylerViewHolder holder, int position) {
        // The row layout's root must be an ImageView, since itemView is cast to one.
        ImageView row = (ImageView) holder.itemView;
        row.setSelected(position == selectedPosition);
        // mDatas is the list held by the base adapter.
        row.setImageResource(mDatas.get(position).isVisible()
                ? R.mipmap.dbl_01_icon_layer_visible : R.mipmap.dbl_01_icon_layer_invisible);
    }
}
