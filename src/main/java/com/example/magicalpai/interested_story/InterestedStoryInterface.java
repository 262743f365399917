/*
 * Screen showing a two-column grid of story cards with a banner ad in a container below. The fixed
 * array of covers is copied into the list handed to StoryAdapter, which draws each card and opens
 * the matching story screen on a tap. The banner is built in onCreate and attached when a
 * container exists, and this activity, as the banner's listener, removes it again in onAdClosed.
 */
package com.example.magicalpai.interested_story;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.magicalpai.R;
import com.kuaiyou.open.AdManager;
import com.kuaiyou.open.BannerManager;
import com.kuaiyou.open.interfaces.AdViewBannerListener;

import java.util.ArrayList;
import java.util.List;

public class InterestedStoryInterface extends AppCompatActivity implements AdViewBannerListener {
    private DrawerLayout mDrawerLayout;
    /**
     * The first constructor argument of each cover is the number StoryAdapter switches on, so
     * covers 1 to 8 open NovelOne to NovelEight; a cover with any other number opens nothing.
     */
    private StoryCover[] storyCovers = {new StoryCover(1, "", R.drawable.mountain_and_alcohol),
            new StoryCover(2, "圆周率与外星人", R.drawable.alien_cover),
            new StoryCover(3, "祖冲之与圆周率的故事", R.drawable.zhucz_cover),
            new StoryCover(4, "历史上求圆周率的故事", R.drawable.count_pai_cover),
            new StoryCover(5, "", R.drawable.pai_and_law_cover),
            new StoryCover(6, "", R.drawable.pai_solvecase_cover),
            new StoryCover(7, "", R.drawable.bu_la_he_cover),
            new StoryCover(8, "", R.drawable.susu_cover)};
    /**
     * StoryAdapter keeps this same list object rather than a copy, so what it shows follows the
     * list's contents.
     */
    private List<StoryCover> storyList = new ArrayList<>();

    private StoryAdapter adapter;
    private LinearLayout layout = null;
    private BannerManager bannerManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interested_story_interface);
        // Null when the layout has no banner container; onCreate and onAdClosed both check it
        // before use.
        layout = (LinearLayout) findViewById(R.id.banner_layout);
        //故事集合
        initStories();
        //卡片布局
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Two cards per row; initStories has already filled the list, so the adapter sees all
        // eight covers on its first layout pass.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StoryAdapter(storyList, this);
        recyclerView.setAdapter(adapter);
        /**
         * 加载条幅广告
         * context 要传activity
         */
        bannerManager = AdManager.createBannerAd();
        // Same banner setup as the find-ID screen: load the ad, show a close button, set the
        // refresh time, then register this activity for callbacks.
        bannerManager.loadBannerAd(InterestedStoryInterface.this, "", "",
                5);
        /**
         * 显示关闭按钮
         */
        bannerManager.setShowCloseBtn(true);
        /**
         * 设置刷新时间（秒）
         **/
        bannerManager.setRefreshTime(15);
        bannerManager.setBannerListener(InterestedStoryInterface.this);
        if (layout != null) {
            layout.addView(bannerManager.getBannerLayout());
        }
    }

    //故事集
    private void initStories() {
        // Clearing first stops a repeated call from adding every cover a second time.
        storyList.clear();
        for (int i = 0; i < storyCovers.length; i++) {
            storyList.add(storyCovers[i]);
        }
    }
    /**
     * 条幅事件回调监听实现
     */
    @Override
    public void onAdClicked() {
        Log.i("AdViewDemo", "onAdClicked");
    }

    @Override
    public void onAdClosed() {
        Log.i("AdViewDemo", "");
        // 从父容器中删掉此banner
        if (bannerManager != null) {
            // Removes the banner view when it is a direct child of the activity's content root,
            // then the banner container is emptied below.
            ViewGroup mViewGroup = (ViewGroup)
                    findViewById(android.R.id.content);
            for (int j = 0; j < mViewGroup.getChildCount(); j++) {
                if (mViewGroup.getChildAt(j) == bannerManager.getBannerLayout()) {
                    mViewGroup.removeView(bannerManager.getBannerLayout());
                }
            }
        }
        // Without a banner container there is nothing more to remove.
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
    }

    @Override
    public void onAdDisplayed() {
        Log.i("AdViewDemo", "onAdDisplayed");
    }


    @Override
    public void onAdFailedReceived(String errorMessage) {
        Log.i("AdViewDemo", "onAdRecieveFailed");
    }

    @Override
    public void onAdReceived() {
        Log.i("AdViewDemo", "onAdRecieved");
    }
}
