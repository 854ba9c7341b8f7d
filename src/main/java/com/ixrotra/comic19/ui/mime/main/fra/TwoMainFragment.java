/*
 * Shows a ranking screen: the top three comics in header slots and the rest in a one-column list,
 * with panels that open per-ranking screens. onResume calls showImg while nothing is loaded;
 * showImg queries the comic DAO on an IO thread and, back on the main thread, refills imgList and
 * calls showRanking. showRanking splits imgList into imgListOne and imgListTwo and binds the
 * header views. Header image clicks read imgList directly, while list-row clicks read imgListTwo,
 * so both rely on the same loaded order.
 */
package com.ixrotra.comic19.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.smqnw.sdvtyb.R;
import com.brarefen.basecore.AdHelper;
import com.brarefen.basecore.AdPosition;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.TranslateFunction;
import com.ixrotra.comic19.adapter.ComicLinlayoutAdapter;
import com.ixrotra.comic19.dao.DatabaseManager;
import com.ixrotra.comic19.databinding.FraMainTwoBinding;
import com.ixrotra.comic19.entitys.ComicEntity;
import com.ixrotra.comic19.ui.mime.more.ComicMoreActivity;
import com.ixrotra.comic19.ui.mime.show.ComicShowActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, TranslateFunction> {

    /**
     * Built in initView around imgList; after a load showRanking hands it imgListTwo, so its row
     * positions index that list.
     */
    private ComicLinlayoutAdapter comicLinlayoutAdapter;
    /**
     * Filled only on the main thread by showImg and empty until the first query returns, which
     * both onResume and the header click guards check.
     */
    private List<ComicEntity> imgList;
    /**
     * Both are set by showRanking as subList views backed by imgList: imgListOne covers indexes 0
     * to 2 and imgListTwo covers index 3 onward.
     */
    private List<ComicEntity> imgListOne;
    private List<ComicEntity> imgListTwo;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    /**
     * The DAO query runs on the IO scheduler and the result arrives on the main thread, so
     * imgList, the adapter and the views are only touched from the UI thread; the emitter sends a
     * single onNext and no onComplete.
     */
    private void showImg() {
        Observable.create(new ObservableOnSubscribe<List<ComicEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ComicEntity>> emitter) throws Exception {
                emitter.onNext(DatabaseManager.getInstance(mContext).getComicDao().queryComics(50));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ComicEntity>>() {
                    @Override
                    public void accept(List<ComicEntity> imgList) throws Exception {
                        // Clears and refills in place, keeping the same list object that initView
                        // passed to the adapter.
                        TwoMainFragment.this.imgList.clear();
                        TwoMainFragment.this.imgList.addAll(imgList);
                        // The adapter first receives the full list; showRanking then hands it only
                        // the entries from index 3 on.
                        comicLinlayoutAdapter.addAllAndClear(TwoMainFragment.this.imgList);
                        showRanking();
                    }
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        comicLinlayoutAdapter.setOnItemClickLitener(new BaseRecylerAdapter.RecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                // Position indexes imgListTwo, not imgList: row 0 is the fourth-ranked comic, so
                // position p maps to imgList index p + 3.
                ComicShowActivity.start(mContext, imgListTwo.get(position));
            }
        });
    }

    @Override
    public void initView() {

        imgList = new ArrayList<>();
        comicLinlayoutAdapter = new ComicLinlayoutAdapter(
                mContext, (ArrayList<ComicEntity>) imgList, R.layout.item_imageandtitle, 0);
        // A vertical grid with one span lays the rows out as a single column.
        binding.rvFraTwo.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        binding.rvFraTwo.setAdapter(comicLinlayoutAdapter);
    }

    @Override
    public void onClickCallback(View v) {

        // The three header images open the items at imgList indexes 0 to 2. This is the same order
        // showRanking uses for the top slots; before the list has loaded they open nothing.
        switch (v.getId()) {
            case R.id.iv_one_bg:
                if (imgList.size() > 0) ComicShowActivity.start(mContext, imgList.get(0));
                break;
            case R.id.iv_two_bg:
                if (imgList.size() > 1) ComicShowActivity.start(mContext, imgList.get(1));
                break;
            case R.id.iv_three_bg:
                if (imgList.size() > 2) ComicShowActivity.start(mContext, imgList.get(2));
                break;

            case R.id.constraintLayout:
                // Each ranking panel passes a ranking name as the key; ComicMoreActivity uses that
                // key as its toolbar title.
                ComicMoreActivity.start(mContext, "热血榜");
                break;
            case R.id.constraintLayout1:
                ComicMoreActivity.start(mContext, "战争榜");
                break;
            case R.id.constraintLayout2:
                ComicMoreActivity.start(mContext, "悬疑榜");
                break;
            case R.id.constraintLayout3:
                ComicMoreActivity.start(mContext, "搞笑榜");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while nothing is loaded, so returning from a detail screen keeps the
        // current list and skips the query; the ad call below still runs on every resume.
        if (imgList == null || imgList.size() == 0)
            showImg();

        AdHelper.getInstance().showAd(getActivity(), AdPosition.MAIN_TWO);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    public void showRanking() {
        // Reads indexes 0 to 2, so this expects imgList to hold at least three entries.
        imgListOne = imgList.subList(0, 3);

        // With 10 loaded comics, for example, imgListTwo covers indexes 3 to 9, giving seven list
        // rows.
        imgListTwo = imgList.subList(3, imgList.size());
        comicLinlayoutAdapter.addAllAndClear(imgListTwo);

        // Each header cover loads at high priority with DiskCacheStrategy.ALL, which caches both
        // the source and the transformed image on disk; the placeholder shows while loading and
        // the error drawable on failure.
        Glide.with(mContext).load(imgListOne.get(0).getImgUrl()).priority(Priority.HIGH)
                .placeholder(R.mipmap.loading)
                .error(R.drawable.ic_base_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivTwoTop1);

        Glide.with(mContext).load(imgListOne.get(1).getImgUrl()).priority(Priority.HIGH)
                .placeholder(R.mipmap.loading)
                .error(R.drawable.ic_base_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivTwoTop2);

        Glide.with(mContext).load(imgListOne.get(2).getImgUrl()).priority(Priority.HIGH)
                .placeholder(R.mipmap.loading)
                .error(R.drawable.ic_base_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivTwoTop3);

        binding.tvTwoTop1title.setText(imgListOne.get(0).getTitle());
        binding.tvTwoTop2title.setText(imgListOne.get(1).getTitle());
        binding.tvTwoTop3title.setText(imgListOne.get(2).getTitle());

        // String concatenation turns the score into text and appends the unit suffix.
        binding.tvTwoTop1score.setText(imgListOne.get(0).getScore() + "分");
        binding.tvTwoTop2score.setText(imgListOne.get(1).getScore() + "分");
        binding.tvTwoTop3score.setText(imgListOne.get(2).getScore() + "分");
    }
}
