/*
 * Shows a bottom popup holding a three-column grid of image paths, built through a Builder that
 * takes the context and the path list. Each call to show inflates a fresh layout and creates a new
 * PopupWindow, replacing the stored one. Tapping an image passes its path to the callback and
 * closes the popup; the cancel and OK buttons only close it. When the context is an Activity, its
 * window is dimmed while the popup is open and restored on dismiss.
 */
package com.brarefen.board.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.brarefen.board.R;
import com.brarefen.board.adapter.ImagePickerAdapter;
import com.brarefen.common.widget.view.GridSpacesItemDecoration;

import java.util.List;

public class ImagePickerPopup {
    private final Context context;
    /**
     * Shared with the adapter and read by position on item click, so it must stay in the order the
     * grid shows.
     */
    private List<String> imagePaths;
    private String okText;
    private String cancelText;
    private PopupWindow popupWindow;

    private ImagePickerPopup(Builder builder) {
        this.context = builder.context;
        this.imagePaths = builder.imagePaths;
        this.okText = builder.okText;
        this.cancelText = builder.cancelText;
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        private List<String> imagePaths;
        /**
         * Defaults; the Builder shown sets only the context and the image paths, so these stay as
         * written.
         */
        private String okText = "OK";
        private String cancelText = "Cancel";

        public Builder setImagePaths(List<String> imagePaths) {
            this.imagePaths = imagePaths;
            return this;
        }

        public ImagePickerPopup build() {
            return new ImagePickerPopup(this);
        }

    }

    public void show(View anchorView, final ImageSelectCallback callback) {
        // 显示弹窗的逻辑
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without a layout inflater nothing is shown and the callback never fires.
        if (inflater == null) return;

        View popupView = inflater.inflate(R.layout.image_picker_popup, null);
        RecyclerView imagePickerView =  popupView.findViewById(R.id.imagePickerView);

        imagePickerView.setLayoutManager(new GridLayoutManager(context, 3));

        // 设置 item 间距
        GridSpacesItemDecoration decoration = new GridSpacesItemDecoration(3, 19, false);
        imagePickerView.addItemDecoration(decoration);

        ImagePickerAdapter adapter =  new ImagePickerAdapter(imagePaths, context);
        imagePickerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ImagePickerAdapter.ImagePickerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (callback != null) {
                    // The adapter's position indexes imagePaths directly, so the adapter must show
                    // the same list it was given here.
                    callback.onSelected(imagePaths.get(position));
                }
                // Dismiss runs even when there is no callback, so a tap always closes the picker.
                popupWindow.dismiss();
            }
        });

        // The height passed here is replaced before showing; see the height step below.
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT );
        popupWindow.setOutsideTouchable(true);

        ImageView cancel = popupView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        TextView ok = popupView.findViewById(R.id.ok);
        ok.setText(okText);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Dimming needs an Activity. With any other Context the popup shows undimmed and no
        // dismiss listener is set.
        if (context instanceof Activity) {
            Activity activity = (Activity) this.context;
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.alpha = 0.7f;
            activity.getWindow().setAttributes(layoutParams);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                    layoutParams.alpha = 1.0f;
                    activity.getWindow().setAttributes(layoutParams);
                }
            });
        }

        popupWindow.setAnimationStyle(R.style.TopDefaultsViewColorPickerPopupAnimation);
        if(anchorView == null){
            anchorView = popupView;
        }
        int  minHeight = 2*ScreenUtils.getScreenHeight()/3;
        // getHeight still holds WRAP_CONTENT (-2) from the constructor, so the max yields two
        // thirds of the screen height; a 1920px screen gives 1280px.
        popupWindow.setHeight(Math.max(popupWindow.getHeight(),minHeight));
        // Gravity.BOTTOM with zero offsets pins the popup to the bottom of the screen, so
        // anchorView only supplies a window token.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public static abstract class ImageSelectCallback{
        public abstract void onSelected(String path);
    }
}
