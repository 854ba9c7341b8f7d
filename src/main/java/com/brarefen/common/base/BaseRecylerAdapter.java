/*
 * RecyclerView adapter that keeps its items in mDatas, inflates one layout for every row and
 * leaves filling the row to the subclass's convert. Each bind sets a fresh click listener that
 * finds the row by its current adapter position. It then calls convert and, if set, the bind
 * listener, both with the same position and item. addAllAndClear swaps the whole list and redraws
 * every row.
 */
package com.brarefen.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over its own copy of the items, each shown in the given layout. Subclasses
 * fill a row in convert; the bind listener, if given, is called after it.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<BaseRecylerAdapter.MyRecylerViewHolder> {

    protected Context context;
    /**
     * Starts empty and is only added to or cleared, so getItemCount is 0 when the constructor gets
     * null.
     */
    protected List<T> mDatas = new ArrayList<>();
    private int layoutId;
    private RecyclerItemBindListener<T> bindListener;
    private RecyclerItemClickListener<T> clickListener;

    public BaseRecylerAdapter(Context context, List<T> list, int layoutId) {
        this(context, list, layoutId, null);
    }

    public BaseRecylerAdapter(Context context, List<T> list, int layoutId, RecyclerItemBindListener<T> bindListener) {
        this.context = context;
        this.layoutId = layoutId;
        this.bindListener = bindListener;
        if (list != null) mDatas.addAll(list);
    }

    /**
     * Replaces the items with a copy of the given list; the caller may change its list afterwards.
     */
    public void addAllAndClear(List<T> list) {
        mDatas.clear();
        // list must not be null: addAll would throw after the old items are already cleared.
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(RecyclerItemClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    protected abstract void convert(MyRecylerViewHolder holder, int position);

    @NonNull
    @Override
    public MyRecylerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyRecylerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyRecylerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than taken from position, because rows can move after
                // binding; NO_POSITION means the row is being removed, so the click is dropped.
                int pos = holder.getAdapterPosition();
                if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(v, pos, mDatas.get(pos));
                }
            }
        });
        convert(holder, position);
        // Runs after convert, so the listener sees the row as convert left it.
        if (bindListener != null) bindListener.onItemBind(holder.itemView, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class MyRecylerViewHolder extends RecyclerView.ViewHolder {
        public MyRecylerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface RecyclerItemClickListener<T> {
        void onItemClick(View v, int position, T data);
    }

    public interface RecyclerItemBindListener<T> {
        void onItemBind(View itemView, int position, T data);
    }
}
