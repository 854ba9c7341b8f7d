/*
 * Shows a layer panel near the screen's right edge, above an anchor, listing layers with one
 * selected, plus a global visibility toggle and an add-layer button. The window is inflated on the
 * first show, but the list adapter is rebuilt on every show from the layers and index last passed
 * to updateLayers. updateLayers may be called before or after the first show: before, it only
 * stores the data; after, it also refreshes the live adapter. User actions go out through
 * LayerListener: row taps select a layer, the toggle flips the stored global flag, and the add
 * button asks for a new layer.
 */
package com.brarefen.board.widget.popup;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarefen.board.R;
import com.brarefen.board.adapter.LayerAdapter;
import com.brarefen.board.databinding.Dbl01LayoutBoardLayerBinding;
import com.brarefen.board.model.LayerInfo;
import com.brarefen.common.base.BaseRecylerAdapter;

import java.util.List;

public class LayerPopup {

    private Context context;
    private PopupWindow popupWindow;
    private LayerAdapter adapter;
    /**
     * Global visibility flag; each show sets it, and the toggle icon flips it and redraws its
     * image to match.
     */
    private boolean layerVisible;
    private LayerListener listener;
    private Dbl01LayoutBoardLayerBinding binding;
    private List<LayerInfo> layers;
    /**
     * Stays NO_POSITION until updateLayers supplies an index.
     */
    private int currentIndex = RecyclerView.NO_POSITION;

    public LayerPopup(Context context, LayerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private void initLayerList() {
        binding.bgLayer.ivLayerVisibility.setImageResource(layerVisible ? R.mipmap.dbl_01_icon_layer_visible: R.mipmap.dbl_01_icon_layer_invisible);
        // reverseLayout set to true puts position 0 at the bottom and later layers above it.
        binding.rvLayer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
        // The adapter is rebuilt on every call from the layers last passed to updateLayers.
        adapter = new LayerAdapter(context, layers, R.layout.dbl_01_item_layer, new BaseRecylerAdapter.RecyclerItemBindListener<LayerInfo>() {
            @Override
            public void onItemBind(View itemView, int position, LayerInfo data) {
                if (listener != null) {
                    // Fires each time a row is bound and reports that row's current visibility,
                    // not only when the user changes it.
                    listener.onLayerVisibilityChanged(position, data.isVisible());
                }
            }
        });
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.RecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object data) {
                // The adapter's selection is updated and redrawn before the listener hears of it.
                // currentIndex is not changed here, so the next show restores the last index given
                // to updateLayers.
                adapter.selectPosition(position);
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onLayerSelected(position);
                }
            }
        });
        adapter.selectPosition(currentIndex);
        binding.rvLayer.setAdapter(adapter);
    }

    public int getContentHeight() {
        popupWindow.getContentView().measure(0,0);
        return popupWindow.getContentView().getMeasuredHeight();
    }

    public int getContentWidth() {
        popupWindow.getContentView().measure(0,0);
        return popupWindow.getContentView().getMeasuredWidth();
    }

    public void show(View anchor, boolean layerVisible) {
        // With no context nothing is built or shown.
        if (context == null) return;

        this.layerVisible = layerVisible;

        if (popupWindow == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.dbl_01_layout_board_layer, null, false);
            popupWindow = new PopupWindow(binding.getRoot(), WRAP_CONTENT, WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            binding.setOnClickListener(this::onClickCallback);
            binding.bgLayer.ivLayerVisibility.setOnClickListener(this::onClickCallback);
        }
        // Called outside the first-show block, so each show rebuilds the list with the latest
        // layers and flag.
        initLayerList();
        if (anchor == null) {
            anchor = popupWindow.getContentView();
        }
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        // Example: a screen width of 1080, a content width of 300 and 10dp as 30px give x = 750,
        // keeping the right edge 10dp in from the screen edge. y puts the popup's bottom 10dp
        // above the anchor's top.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                ScreenUtils.getScreenWidth() - getContentWidth() - SizeUtils.dp2px(10),
                anchorLocation[1] - getContentHeight() - SizeUtils.dp2px(10));
    }

    public void updateLayers(List<LayerInfo> layers, int currentIndex) {
        // Before the first show there is no list yet; show() builds it from these layers.
        this.layers = layers;
        this.currentIndex = currentIndex;
        if (adapter == null) return;
        // Replaces the adapter's items with the new list, then reselects the index and redraws.
        adapter.addAllAndClear(layers);
        adapter.selectPosition(currentIndex);
        adapter.notifyDataSetChanged();
    }

    public void onClickCallback(View v) {
        // Other clicks from the binding match neither branch and are ignored.
        if (v.getId() == R.id.iv_add_layer) {
            if (listener != null) listener.onAddLayer();
        } else if (v.getId() == R.id.iv_layer_visibility) {
            layerVisible = !layerVisible;
            binding.bgLayer.ivLayerVisibility.setImageResource(layerVisible
                    ? R.mipmap.dbl_01_icon_layer_visible: R.mipmap.dbl_01_icon_layer_invisible);
            if (listener != null) listener.onGlobalVisibilityChanged(layerVisible);
        }
    }

    public interface LayerListener {
        /**
         * 图层是否可见变化
         * @param position
         * @param visible
         */
        void onLayerVisibilityChanged(int position, boolean visible);

        /**
         * 可见开关变化
         * @param visible
         */
        void onGlobalVisibilityChanged(boolean visible);

        /**
         * 选择图层
         * @param position
         */
        void onLayerSelected(int position);

        /**
         * 添加图层
         */
        void onAddLayer();
    }
}
