/*
 * Screen where the user types an ID and gets back a position looked up in a bundled data file,
 * with a banner ad shown in a container below. A click on the find button passes the trimmed text
 * to a new FindIdUsePaiFastTxtAsysncTask, together with a progress dialog and the result TextView,
 * and the task fills that TextView when it finishes. The banner is created and attached in
 * onCreate, and this activity, registered as its listener, removes it again in onAdClosed.
 */
package com.example.magicalpai.find_id_inpai_activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.magicalpai.ActivityCollector;
import com.example.magicalpai.R;
import com.example.magicalpai.introduction_picture.MainInterface;
import com.kuaiyou.open.AdManager;
import com.kuaiyou.open.BannerManager;
import com.kuaiyou.open.interfaces.AdViewBannerListener;

/**
 * Serves as its own click listener for the find button and as the banner's callback listener, so
 * both are wired by passing this.
 */
public class EditTextOfFindId extends AppCompatActivity implements View.OnClickListener, AdViewBannerListener {
    private EditText editInputId;
    private TextView textViewOfEditTextOfFindId;
    private LinearLayout layout = null;
    /**
     * Created in onCreate and read again in onAdClosed, which checks it for null because the
     * callback path does not rely on onCreate having set it.
     */
    private BannerManager bannerManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and removed in onDestroy, so the collector holds this
        // activity for its whole lifetime.
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text_of_find_id);
        // The action bar can be absent under some themes, so it is hidden only when present; the
        // layout's own back image takes its place.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ImageView backOfId = (ImageView) findViewById(R.id.back_of_id);
        backOfId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回键使用显式启动，返回主界面
                Intent intentBackUp = new Intent(EditTextOfFindId.this, MainInterface.class);
                // This starts a new MainInterface on top of the stack rather than finishing this
                // screen, so the find screen stays beneath it.
                startActivity(intentBackUp);
            }
        });
        Button buttonFindId = (Button) findViewById(R.id.button_find_id);
        buttonFindId.setOnClickListener(this);
        editInputId = (EditText) findViewById(R.id.edittext_input_id);
        textViewOfEditTextOfFindId = (TextView) findViewById(R.id.textViewOfEditTextOfFindId);
        layout = (LinearLayout) findViewById(R.id.banner_layout);
        // The manager must exist before its banner layout can be attached further down;
        // registering this activity as listener routes the close event to onAdClosed.
        bannerManager = AdManager.createBannerAd();
        /**
         * 加载条幅广告
         * context 要传activity
         */
        bannerManager.loadBannerAd(EditTextOfFindId.this, "", "", 5);
        /**
         * 显示关闭按钮
         */
        bannerManager.setShowCloseBtn(true);
        /**
         * 设置刷新时间（秒）
         */
        bannerManager.setRefreshTime(15);
        bannerManager.setBannerListener(EditTextOfFindId.this);

        // When the inflated layout has no banner container, the ad is still loaded but never
        // attached to the screen.
        if (layout != null) {
            layout.addView(bannerManager.getBannerLayout());
        }
    }

    //按钮点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_find_id:
                // The emptiness test runs on the untrimmed text, so only a completely empty field
                // clears the result; anything else is trimmed and searched.
                String inputId = editInputId.getText().toString();
                //创建一个弹窗显示进度
                ProgressDialog progressDialogOfEditTextOfFindId = new ProgressDialog(this);
                //正则表达式匹配判断编辑框内容是否为空
                if (!inputId.matches("")) {
                    // Trimming drops spaces around the ID so that a line in the data file can
                    // still match it exactly.
                    inputId = inputId.trim();
                    //创建异步任务实例并启动
                    FindIdUsePaiFastTxtAsysncTask findIdUsePaiFastTxtAsysncTask = new FindIdUsePaiFastTxtAsysncTask(progressDialogOfEditTextOfFindId, textViewOfEditTextOfFindId);
                    // An AsyncTask can run only once, so each click builds a new task; the dialog
                    // made for this click is shown in onPreExecute and dismissed in onPostExecute,
                    // and the file scan runs off the main thread.
                    findIdUsePaiFastTxtAsysncTask.execute(inputId);
                } else {
                    // Empty input clears any earlier result instead of starting a search.
                    textViewOfEditTextOfFindId.setText("");
                }
                break;
            default:
                break;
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
            // then empties the banner container, so the closed ad leaves no space behind.
            ViewGroup mViewGroup = (ViewGroup)
                    findViewById(android.R.id.content);
            for (int j = 0; j < mViewGroup.getChildCount(); j++) {
                if (mViewGroup.getChildAt(j) == bannerManager.getBannerLayout()) {
                    mViewGroup.removeView(bannerManager.getBannerLayout());
                }
            }
        }
        // layout is null when the inflated view has no banner container, and then there is nothing
        // left to clear.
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

    @Override
    protected void onDestroy() {
        // Pairs with the addActivity call at the start of onCreate.
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
