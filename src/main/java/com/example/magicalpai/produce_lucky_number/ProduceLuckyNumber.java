/*
 * Runs the lucky-number screen, which hosts a banner ad and reveals a number on a button press.
 * The press picks a random offset into a raw digit resource and reads two characters there as the
 * lucky number. It writes that number and its 1-based position into the text views. It then starts
 * BackstageControlAnimationAsyncTask, which shows the GIF for a short pause before revealing them.
 * Most banner listener callbacks only log, and closing the ad removes the banner layout from the
 * screen.
 */
package com.example.magicalpai.produce_lucky_number;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

public class ProduceLuckyNumber extends AppCompatActivity implements View.OnClickListener, AdViewBannerListener {
    private LinearLayout layout = null;// 广告条容器
    private BannerManager bannerManager = null;// 广告条

    private GifImageView giftAnimation;
    private ImageView giftAnimationStatic;
    private TextView luckyNumberTextView;
    private TextView luckyNumberDetailExplain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produce_lucky_number);

        //初始化快游广告条
        layout = findViewById(R.id.banner_layout);
        // 获取广告条管理者
        bannerManager = AdManager.createBannerAd();
        //加载广告条
        bannerManager.loadBannerAd(this, "YOUR_APP_ID","YOUR_POS_ID",5);
        //是否显示关闭按钮; true-显示，false-不显示
        bannerManager.setShowCloseBtn(true);
        //设置广告条刷新的时间
        bannerManager.setRefreshTime(15);
        //设置广告条的回调监听
        bannerManager.setBannerListener(this);
        // The banner is added only if the layout has a banner_layout container; otherwise it is
        // loaded but never attached to this screen's views.
        if (layout != null)
        {
            //将广告条布局加入到自己的布局中
            layout.addView(bannerManager.getBannerLayout());
        }
        ImageView backOfLuckyNumber=findViewById(R.id.back_of_lucky_number);
        backOfLuckyNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back starts a new MainInterface instead of finishing this activity, so
                // this activity stays on the back stack.
                Intent intentBackUp=new Intent(ProduceLuckyNumber.this,MainInterface.class);
                startActivity(intentBackUp);
            }
        });

        giftAnimation=findViewById(R.id.gift_amination);
        giftAnimationStatic=findViewById(R.id.gift_animation_static);
        luckyNumberTextView=findViewById(R.id.lucky_number_textview);
        luckyNumberDetailExplain=findViewById(R.id.luckynumber_detail_explain);


        // The GIF and both texts start hidden; the static gift image keeps whatever visibility the
        // layout gives it.
        giftAnimation.setVisibility(View.INVISIBLE);
        luckyNumberTextView.setVisibility(View.INVISIBLE);
        luckyNumberDetailExplain.setVisibility(View.INVISIBLE);

        Button startProduceButton=findViewById(R.id.start_produce_button);
        startProduceButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.start_produce_button:{

                // Resetting to the animating state means a repeated press hides any earlier result
                // until the new task reveals the new one.
                giftAnimation.setVisibility(View.VISIBLE);
                giftAnimationStatic.setVisibility(View.INVISIBLE);
                luckyNumberTextView.setVisibility(View.INVISIBLE);
                luckyNumberDetailExplain.setVisibility(View.INVISIBLE);

                String[] luckyMessage=produce_lucky_number();

                luckyNumberTextView.setText(luckyMessage[0]);
                // For example, offset 41 with the characters "57" read there produces
                // "你生成了幸运数字57,它在圆周率中的位置为:第42位".
                luckyNumberDetailExplain.setText(String.format("你生成了幸运数字%s,它在圆周率中的位置为:第%s位",luckyMessage[0],luckyMessage[1]));

                BackstageControlAnimationAsyncTask backstageControlAnimation=new BackstageControlAnimationAsyncTask(giftAnimation, giftAnimationStatic,luckyNumberTextView,luckyNumberDetailExplain,ProduceLuckyNumber.this);
                // A new task is built on each press because an AsyncTask instance can execute only
                // once; doInBackground ignores the string argument.
                backstageControlAnimation.execute("后台计时二秒");


                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns {two-character number, position as text}, opening a new reader over the raw resource
     * on every call and closing it before returning.
     */
    public String[] produce_lucky_number(){
        String luckyNumber;
        String luckyNumberPositionString;
        String[] luckyMessage=new String[2];
        BufferedReader brrReadPai = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.pai_1000000)));
        // Offsets run from 0 to 999998, and skip moves that many characters in, so every character
        // in the resource counts toward the position.
        int luckyNumberPosition=new Random().nextInt(999999);
        try {
            brrReadPai.skip(luckyNumberPosition);
        }catch (IOException e){
            e.printStackTrace();
        }
        // If skip or read fails or reaches end of stream, any slot left unread keeps the char
        // value 0 and ends up in the number string.
        char[] charOfLuckyNumber=new char[2];

        try {
            brrReadPai.read(charOfLuckyNumber);
        }catch(IOException e){
            e.printStackTrace();
        }
        luckyNumber= String.valueOf(charOfLuckyNumber);
        // The position is 1-based, so offset 0 is reported as position 1 and offset 999998 as
        // 999999.
        luckyNumberPositionString=Integer.toString(luckyNumberPosition+1);
        luckyMessage[0]=luckyNumber;
        luckyMessage[1]=luckyNumberPositionString;
        try{
            brrReadPai.close();
        }catch(IOException e){
            e.printStackTrace();
        }

        return luckyMessage;
    }


    //-------------实现AdViewBannerListener广告监听器-------------//


    //广告被点击时调用
    @Override
    public void onAdClicked() {
        Log.i("AdViewDemo", "onAdClicked");
    }

    //广告被关闭时调用
    @Override
    public void onAdClosed() {
        Log.i("AdViewDemo", "onAdClosedAd");
        // Scans the direct children of the content root and removes the banner layout if it was
        // attached there directly.
        if(bannerManager != null)
        {
            ViewGroup rootView = findViewById(android.R.id.content);
            for (int i = 0; i < rootView.getChildCount(); i++)
            {
                if(rootView.getChildAt(i) == bannerManager.getBannerLayout())
                {
                    rootView.removeView(bannerManager.getBannerLayout());
                }
            }
        }
        // Clearing the container also covers the usual case, where the banner was added to
        // banner_layout in onCreate.
        if(layout == null) { return; }
        layout.removeAllViews();
    }

    //广告展示时调用
    @Override
    public void onAdDisplayed() {
        Log.i("AdViewDemo", "onAdDisplayed");
    }

    //广告请求失败时调用
    @Override
    public void onAdFailedReceived(String arg0) {
        Log.i("AdViewDemo", "onAdRecieveFailed");
    }

    //广告请求成功时调用
    @Override
    public void onAdReceived() {
        Log.i("AdViewDemo", "onAdRecieved");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the addActivity call at the start of onCreate, so the collector drops
        // the activity once it is destroyed.
        ActivityCollector.removeActivity(this);
    }
}
