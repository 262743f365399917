/*
 * A screen that takes a birthday typed as eight digits, checks it, and shows either an error
 * message or the position found by a background lookup task. Tapping the find button runs
 * judgeWhetherTrueBirthday, which returns one of the negative status codes. Each error code picks
 * a message for the result text view. Any other code starts FindSixBirthdayUsePaiFastTxtAsysncTask
 * with the raw input, and that task writes its answer into the same text view. The activity also
 * hosts a banner ad, removing the ad views when the ad is closed, and registers itself with
 * ActivityCollector for its lifetime.
 */
package com.example.magicalpai.find_birthday_inpai_activity;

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

import java.util.regex.Pattern;

public class EditTextOfFindBirthday extends AppCompatActivity implements View.OnClickListener,AdViewBannerListener {
    private Button ButtonFindBirthday_1;

    private EditText editInputBirthday_1;

    private TextView textViewOfEditTextOfBirthday;

    /**
     * Status codes returned by judgeWhetherTrueBirthday, one for each failed check in the order
     * the checks run; legalNum means every check passed.
     */
    private static final int noInput=-1;

    private static final int noAllNum=-2;

    private static final int noEightNum=-3;

    private static final int noFormatData=-4;

    private static final int noIn3000Year=-5;

    private static final int legalNum=-6;

    private static final int canNotFind=0;

    /**
     * Created in onCreate and read again in onAdClosed to find the banner layout it produced.
     */
    private BannerManager bannerManager = null;
    private LinearLayout layout = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Paired with removeActivity in onDestroy, so the collector holds this activity only while
        // it exists.
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text_of_birthday);

        if (getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }

        ImageView backOfBirthday=(ImageView)this.findViewById(R.id.back_of_birthday);
        backOfBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back opens MainInterface with a new intent; this activity is not finished
                // here.
                Intent intentBackUp=new Intent(EditTextOfFindBirthday.this, MainInterface.class);
                startActivity(intentBackUp);
            }
        });

        ButtonFindBirthday_1=(Button)this.findViewById(R.id.button_find_birthday_1);
        ButtonFindBirthday_1.setOnClickListener(this);
        editInputBirthday_1=(EditText)this.findViewById(R.id.edittext_input_birthday_1);
        textViewOfEditTextOfBirthday=(TextView)this.findViewById(R.id.textViewOfEditTextOfBirthday);

        this.layout = (LinearLayout)this.findViewById(R.id.banner_layout);

        // The banner is loaded, given a close button and a 15 refresh time, and bound to this
        // activity as its listener before its layout is attached.
        bannerManager = AdManager.createBannerAd();
        bannerManager.loadBannerAd(this, "YOUR_ADVIEW_APP_ID","YOUR_ADVIEW_POS_ID" , 5);
        bannerManager.setShowCloseBtn(true);
        bannerManager.setRefreshTime(15);
        bannerManager.setBannerListener(this);

        // The banner is attached only when the layout has a banner_layout container; without one
        // the ad loads but is not added to any view.
        if (layout != null) {
            layout.addView(bannerManager.getBannerLayout());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_find_birthday_1:
                String inputBirthday=editInputBirthday_1.getText().toString();
                // A new dialog is made on each click and handed to the task, which shows it before
                // the lookup and dismisses it afterward.
                ProgressDialog progressDialogOfEditTextOfBirthday=new ProgressDialog(EditTextOfFindBirthday.this);
                int situation=judgeWhetherTrueBirthday(inputBirthday);
                // Error codes only set a message. legalNum has no case of its own and reaches
                // default, so the search starts only after every check has passed.
                switch (situation){
                    case noInput:textViewOfEditTextOfBirthday.setText("你貌似还没有输入哦(￣_,￣ )");
                        break;
                    case noAllNum:textViewOfEditTextOfBirthday.setText("好像混进了了不得的字符呀┗|｀O′|┛ 嗷~~");
                        break;
                    case noEightNum:textViewOfEditTextOfBirthday.setText("输入不正确，客官再检查检查o(￣ヘ￣o＃)");
                        break;
                    case noFormatData:textViewOfEditTextOfBirthday.setText("这个这个貌似不是正确的日期格式呀(*￣(エ)￣)");
                        break;
                    case noIn3000Year:textViewOfEditTextOfBirthday.setText("只支持3000年以内的日期查询哦ㄟ( ▔, ▔ )ㄏ");
                        break;
                    // A fresh task is built for each search because an AsyncTask instance can be
                    // executed only once.
                    default:FindSixBirthdayUsePaiFastTxtAsysncTask findSixBirthdayUsePaiFastTxtAsysncTask=new FindSixBirthdayUsePaiFastTxtAsysncTask(progressDialogOfEditTextOfBirthday,textViewOfEditTextOfBirthday);
                        findSixBirthdayUsePaiFastTxtAsysncTask.execute(inputBirthday);
                        break;
                }
                break;
        }
    }

    /**
     * The order of checks matters, because each later check relies on the earlier ones. The empty
     * check comes first because "[0-9]*" also matches an empty string. Digits-only and length
     * eight must pass before judgeCorrectDate, since it cuts fixed substrings and parses them as
     * ints. For example, "2023ab01" returns noAllNum, "202301" returns noEightNum, "20230230"
     * returns noFormatData, "30010101" returns noIn3000Year, and "20000229" returns legalNum.
     */
    private static Integer judgeWhetherTrueBirthday(String inputBirthday){
        if (inputBirthday.equals("")) return noInput;

        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(inputBirthday).matches()) return noAllNum;

        if (inputBirthday.length()!=8) return noEightNum;

        if (!judgeCorrectDate(inputBirthday)) return noFormatData;

        String yearString=inputBirthday.substring(0, 4);
        int year=Integer.parseInt(yearString);

        // The year limit is checked last, so an invalid date such as "40001301" reports the format
        // error rather than the year.
        if (year>3000) return noIn3000Year;

        return legalNum;
    }

    /**
     * Expects exactly eight digits in yyyymmdd form; a shorter string throws when substring runs.
     * A year, month or day of zero leaves valid false. The leap-year rule is: divisible by 4 but
     * not by 100, or divisible by 400. So 2000 is a leap year and "20000229" is true, while 1900
     * is not and "19000229" is false. Months above 12 are rejected. Days are capped at 31 or 30
     * through the month tables, and February is capped at 29 or 28.
     */
    public static Boolean judgeCorrectDate(String inputBirthday){
        Boolean valid=false; // valid默认值为false，默认不合法
        String yearString=inputBirthday.substring(0, 4);
        String monthString=inputBirthday.substring(4, 6);
        String dayString=inputBirthday.substring(6, 8);
        int year=Integer.parseInt(yearString);
        int month=Integer.parseInt(monthString);
        int day=Integer.parseInt(dayString);
        if (year!=0 && month!=0 && day!=0){
            int[] bigMonth = { 1, 3, 5, 7, 8, 10, 12 };
            int[] smallMonth = { 4, 6, 9, 11 };
            // 判断闰年
            if (((year % 4 == 0) && (year % 100 != 0)
                    || (year % 400 == 0))) {// 闰年
                if (month > 12) {
                    valid = false;
                } else if (month == 2 && day > 29) {
                    valid = false;
                } else if (judgeIntInArray(bigMonth, month)
                        && day > 31) {
                    valid = false;
                } else if (judgeIntInArray(smallMonth, month)
                        && day > 30) {
                    valid = false;
                } else {
                    valid = true;
                }
            } else {// 非闰年
                if (month > 12) {
                    valid = false;
                } else if (month == 2 && day > 28) {
                    valid = false;
                } else if (judgeIntInArray(bigMonth, month)
                        && day > 31) {
                    valid = false;
                } else if (judgeIntInArray(smallMonth, month)
                        && day > 30) {
                    valid = false;
                } else {
                    valid = true;
                }
            }
        }
        return valid;
    }

    // 判断整形变量是否存在于整形数组当中
    public static Boolean judgeIntInArray(int[] monthArray, int month) {
        for (int i = 0; i < monthArray.length; i++) {
            if (monthArray[i]==month){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAdClicked() {
        Log.i("AdViewDemo", "onAdClicked");
    }

    @Override
    public void onAdClosed() {
        Log.i("AdViewDemo", "onAdClosedAd");
        if (bannerManager != null) {
            ViewGroup rootView = (ViewGroup) this.findViewById(android.R.id.content);
            for (int i = 0; i < rootView.getChildCount(); i++) {
                if (rootView.getChildAt(i) == bannerManager.getBannerLayout())
                    rootView.removeView(bannerManager.getBannerLayout());
            }
        }
        if (this.layout == null) {
            return;
        }
        this.layout.removeAllViews();
    }

    @Override
    public void onAdDisplayed() {
        Log.i("AdViewDemo", "onAdDisplayed");
    }

    @Override
    public void onAdFailedReceived(String s) {
        Log.i("AdViewDemo", "onAdRecieveFailed");
    }

    @Override
    public void onAdReceived() {
        Log.i("AdViewDemo", "onAdRecieved");
    }

    /**
     * Unregisters from ActivityCollector to match the addActivity call made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
