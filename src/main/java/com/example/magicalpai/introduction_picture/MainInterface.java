/*
 * Main screen of the app: it shows a rotating image, types out the explanation text one character
 * at a time, and lets the user open the other feature screens from buttons and a side drawer. A
 * background thread writes ever longer prefixes of explainText into the shared displayExplainText
 * field and posts an empty DISPLAY_TEXT message after each one. The main-thread handler then
 * copies the field's current value into textView4. The toolbar's home button opens the drawer, and
 * the back key asks for confirmation before calling ActivityCollector.finishAll; the activity
 * registers with ActivityCollector in onCreate and removes itself in onDestroy.
 */
package com.example.magicalpai.introduction_picture;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.magicalpai.ActivityCollector;
import com.example.magicalpai.R;
import com.example.magicalpai.find_birthday_inpai_activity.EditTextOfFindBirthday;
import com.example.magicalpai.find_id_inpai_activity.EditTextOfFindId;
import com.example.magicalpai.interested_story.InterestedStoryInterface;
import com.example.magicalpai.privacy_view.PrivacyInApp;
import com.example.magicalpai.produce_lucky_number.ProduceLuckyNumber;

public class MainInterface extends AppCompatActivity {
    private DrawerLayout mDrawerLayout;
    /**
     * Target of the typing effect; it is assigned in onCreate before the typing thread starts, so
     * the handler never receives a message while it is still null.
     */
    private TextView textView4;
    String explainText = "      圆周率，即圆周长与直径之比——3.1415926535——仅仅是个开始，它包含万物。  " ;
    /**
     * Prefix of explainText most recently written by the typing thread; the handler reads it when
     * each message is handled, so it shows whatever prefix is current at that moment rather than
     * the one from when the message was sent.
     */
    String displayExplainText = "";
    public static final int DISPLAY_TEXT = 1;
    /**
     * Bound to the main looper so handleMessage runs on the UI thread, the only thread allowed to
     * change textView4; the messages carry no text, only the what code.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) //要附加主线程
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Any other what code falls through the switch and is ignored.
                case DISPLAY_TEXT:
                    textView4.setText(displayExplainText);
                    break;
            }
        }
    };
    public static final String APPID="YOUR_APP_ID";
    public static final String SPREADPOSID="YOUR_SPREAD_POS_ID";
    public static final String BANNERPOSID="YOUR_BANNER_POS_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before anything else so that finishAll from the exit dialog covers this
        // activity; the registration is undone in onDestroy.
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_display_use_drawer_layout_main);
        textView4 = findViewById(R.id.textView4);
        Toolbar toolbar1 = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar1);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ImageView paidisplay_rotated_imageview = (ImageView) findViewById(R.id.paidisplay_rotated_imageview);
        //导入动画
        Animation paisdisplay_roteted_imageview_animation = AnimationUtils.loadAnimation(this,R.anim.paidisplay_roteted_imageview_animation);
        paidisplay_rotated_imageview.startAnimation(paisdisplay_roteted_imageview_animation);
        //逐字显示说明文字
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                // One pass per character: pass i publishes substring(0, i + 1), so pass 0 shows
                // the first character and the last pass shows the whole text. Because the 90 ms
                // pause comes before each message, the first character appears after about 90 ms
                // and the full text after about 90 ms times explainText.length().
                for(int i=0;i<explainText.length();i++) {
                    displayExplainText=explainText.substring(0,i+1);
                    try
                    {
                        Thread.sleep(90);
                    }
                    catch (Exception e)
                    {
                        // An interrupted sleep is only logged; the loop goes on and still posts
                        // this step's message.
                        e.printStackTrace();
                    }
                    Message message = new Message();

                    message.what = DISPLAY_TEXT;

                    //将Message对象发送出去
                    handler.sendMessage(message);
                }
            }
        });
        thread.start();
        //导入已有控件
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_main);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //添加home键
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Replaces the default up arrow with the list icon; onOptionsItemSelected turns taps
            // on it into opening the drawer.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_list);
        }
        //生日小程序
        //生日小程序的返回
        Button button_to_EditTextOfFindBirthday=(Button)findViewById(R.id.button_to_edittextoffindbirthday);
        // This listener and the next start the same screen from two different buttons, and the
        // same pairing repeats for each feature below, so changing a target means changing both
        // listeners.
        button_to_EditTextOfFindBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToEditTextOfBirthday = new Intent(MainInterface.this, EditTextOfFindBirthday.class);
                startActivity(intentToEditTextOfBirthday);
            }
        });
        //以下按钮为主界面的入口
        Button buttonOfFindBirghdayHomepage = (Button) findViewById(R.id.button_of_find_birghday_homepage);
        buttonOfFindBirghdayHomepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToEditTextOfBirthday = new Intent(MainInterface.this, EditTextOfFindBirthday.class);
                startActivity(intentToEditTextOfBirthday);
            }
        });
        //圆周率小程序的返回
        Button button_to_EditTextOfFindId=(Button)findViewById(R.id.button_to_edittextoffindid);
        button_to_EditTextOfFindId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToEditTextOfFindId = new Intent(MainInterface.this, EditTextOfFindId.class);
                startActivity(intentToEditTextOfFindId);
            }
        });
        //以下按钮为主界面的入口
        Button buttonOfFindIdnumberHomepage = (Button) findViewById(R.id.button_of_find_idnumber_homepage);
        buttonOfFindIdnumberHomepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToEditTextOfFindId = new Intent(MainInterface.this, EditTextOfFindId.class);
                startActivity(intentToEditTextOfFindId);
            }
        });
        //幸运数字的返回
        Button button_to_produce_lucky_number=findViewById(R.id.button_to_produce_lucky_number);
        button_to_produce_lucky_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToProduceLuckyNumber = new Intent(MainInterface.this, ProduceLuckyNumber.class);
                startActivity(intentToProduceLuckyNumber);
            }
        });
        //下面的按钮都是进入幸运数字的入口
        Button buttonOfProduceLuckynumber=(Button)findViewById(R.id.button_of_produce_luckynumber);
        buttonOfProduceLuckynumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToProduceLuckyNumber = new Intent(MainInterface.this, ProduceLuckyNumber.class);
                startActivity(intentToProduceLuckyNumber);
            }
        });
        //圆周率的基本故事
        Button buttonToPaiStory=findViewById(R.id.button_to_pai_story);
        buttonToPaiStory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToPaiStory = new Intent(MainInterface.this, InterestedStoryInterface.class);
                startActivity(intentToPaiStory);
            }
        });
        //有乐子的圆周率故事
        Button buttonOfFunnyStory=(Button)findViewById(R.id.button_of_funny_story);
        buttonOfFunnyStory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToPaiStory = new Intent(MainInterface.this, InterestedStoryInterface.class);
                startActivity(intentToPaiStory);
            }
        });
        //进入探索圆周率的入口
        Button buttonOfExplorepi=(Button)findViewById(R.id.button_of_explorepi);
        // Only this one button leads to BabyBorn, a class from this same package.
        buttonOfExplorepi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToBabyBorn = new Intent(MainInterface.this, BabyBorn.class);
                startActivity(intentToBabyBorn);
            }
        });
        //进入查看隐私政策
        Button buttonToPrivacyInApp=findViewById(R.id.button_to_privacy_in_app);
        buttonToPrivacyInApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToPrivacyInApp = new Intent(MainInterface.this, PrivacyInApp.class);
                startActivity(intentToPrivacyInApp);
            }
        });
        // Second entry to the privacy screen, paired with the button above.
        Button buttonOfPrivacy=(Button)findViewById(R.id.button_of_privacy);
        buttonOfPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToPrivacyInApp = new Intent(MainInterface.this, PrivacyInApp.class);
                startActivity(intentToPrivacyInApp);
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is acted on; it opens the drawer from the start edge, which is the
        // left in left-to-right layouts.
        switch (item.getItemId()) {
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            default:
        }
        // True is returned for every item, so no selection is passed on to the superclass.
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Each back press builds and shows a new dialog, and both of its buttons share the
        // listener field below.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            //创建退出对话框
            AlertDialog isExit = new AlertDialog.Builder(this).create();
            //设置对话框布局
            LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog_layout, null);
            isExit.setView(view);
            //设置对话框标题
            isExit.setTitle("应用提示");
            //设置对话框消息
            isExit.setMessage("您确定要退出吗?");
            // 添加选择按钮并注册监听
            isExit.setButton(AlertDialog.BUTTON_POSITIVE,"退出",listener);
            isExit.setButton(AlertDialog.BUTTON_NEGATIVE,"再看看",listener);
            //显示对话框
            isExit.show();
        }
        // False is returned for every key code, whether or not the dialog was shown, and the
        // superclass is never consulted.
        return false;
    }
    /**
     * Initialized when the activity is constructed, so it is already set by the time onKeyDown
     * passes it to setButton. AlertDialog dismisses itself after a button tap, so the negative
     * case needs no code.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener(){
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch(which)
            {
                case AlertDialog.BUTTON_POSITIVE:
                    //退出整个应用程序
                    ActivityCollector.finishAll();
                    break;
                case AlertDialog.BUTTON_NEGATIVE:
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made at the start of onCreate.
        ActivityCollector.removeActivity(this);
    }
}
