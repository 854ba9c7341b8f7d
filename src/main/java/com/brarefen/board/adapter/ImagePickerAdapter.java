/*
 * A RecyclerView adapter for the image picker grid. Each cell inflates dbl_01_item_image_picker,
 * Glide loads the path at its position into it, and a tap goes to an optional listener as the
 * current adapter position.
 */
package com.brarefen.board.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.board.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid cells of the image picker, one image path each; a tap reports its position.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {
    private final List<String> imagePaths;
    private final Context context;
    /**
     * Optional; taps are ignored while it is null.
     */
    private ImagePickerItemClickListener listener;

    public ImagePickerAdapter(List<String> imagePaths, Context context) {
        this.imagePaths = imagePaths;
        this.context = context;
    }

    public void setOnItemClickListener(ImagePickerItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dbl_01_item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The item layout's root must be an ImageView, since itemView is cast to one.
        Glide.with(context).load(imagePaths.get(position)).into((ImageView) holder.itemView);
        // Each bind replaces the earlier listener on a recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects moves since binding; it is
                // RecyclerView.NO_POSITION if the item has been removed.
                if (listener != null) listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return imagePaths == null ? 0 : imagePaths.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface ImagePickerItemClickListener {
        void onItemClick(int position);
    }
}
