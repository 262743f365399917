/*
 * Launch gate for the privacy agreement. check compares the app's current version code with the
 * one stored through SPUtil and reads the stored acceptance flag. If the user never accepted or
 * the version changed, showPrivacy opens a PrivacyDialog; otherwise AdSpreadActivity starts at
 * once. In the dialog, two key phrases of the tips text are coloured, enlarged and made tappable
 * to open PrivacyInApp. The enter button saves acceptance with the current version and starts
 * AdSpreadActivity, while the exit button saves a refusal with the version and finishes this
 * activity.
 */
package com.example.magicalpai.privacy_view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.magicalpai.ActivityCollector;
import com.example.magicalpai.R;
import com.example.magicalpai.adview_package.AdSpreadActivity;

public class PrivacyViewMainActivity extends AppCompatActivity {
    private String SP_PRIVACY = "sp_privacy";//标识隐私开关
    private String SP_VERSION_CODE = "sp_version_code";//标识版本号
    private long currentVersionCode;
    private boolean isCheckPrivacy = false;
    private long versionCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //登记到ActivityCollector，便于统一结束这个窗口
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_main_activity);
        check();
    }

    private void check() {
        currentVersionCode = AppUtil.getAppVersionCode(this);
        // The 0L and false arguments are the defaults passed to SPUtil.get, and the casts expect
        // values of those types. Example: current version 3 with 0 read back gives 0 != 3, so the
        // dialog appears; after accepting, 3 and true are stored and the next launch skips it; an
        // update to version 4 gives 3 != 4 and asks again.
        versionCode = (long) SPUtil.get(this, SP_VERSION_CODE, 0L);
        isCheckPrivacy = (boolean) SPUtil.get(this, SP_PRIVACY, false);
        if (!isCheckPrivacy || versionCode != currentVersionCode) {
            showPrivacy();
        } else {
            //进入开屏广告页面
            Intent intentToAdSpreadActivity = new Intent(PrivacyViewMainActivity.this, AdSpreadActivity.class);
            startActivity(intentToAdSpreadActivity);
        }
    }

    private void showPrivacy() {
        PrivacyDialog dialog=new PrivacyDialog(PrivacyViewMainActivity.this);
        TextView tv_privacy_tips = (TextView) dialog.findViewById(R.id.tv_privacy_tips);
        TextView btn_exit = (TextView) dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = (TextView) dialog.findViewById(R.id.btn_enter);
        dialog.show();
        String tips = getResources().getString(R.string.privacy_tips);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // indexOf finds only the first occurrence. Both key strings must appear in tips, since a
        // -1 index would hand setSpan a negative start, which it rejects.
        int index1 = tips.indexOf(key1);

        SpannableString spannedString = new SpannableString(tips);

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));

        // The colour, size and click spans of each key phrase cover that phrase's range, so both
        // phrases are styled and tappable.
        spannedString.setSpan(colorSpan1, index1, index1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));

        // Size 18 with dip set to true, so the phrase scales with screen density.
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(18, true);

        spannedString.setSpan(sizeSpan1, index1, index1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(18, true);


        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(PrivacyViewMainActivity.this, PrivacyInApp.class);
                startActivity(intent);
            }

            // Neither span's updateDrawState calls super, so ClickableSpan does not apply its own
            // link colour. The blue ForegroundColorSpan therefore shows, and the underline is
            // turned off.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(clickableSpan1, index1, index1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(PrivacyViewMainActivity.this, PrivacyInApp.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        int index2 = tips.indexOf(key2);
        spannedString.setSpan(colorSpan2, index2, index2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedString.setSpan(sizeSpan2, index2, index2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedString.setSpan(clickableSpan2, index2, index2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // A transparent highlight hides the colour flashed when a phrase is tapped. The
        // LinkMovementMethod set next is what routes those taps to the ClickableSpans.
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT);

        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());

        tv_privacy_tips.setText(spannedString);

        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog width is 80% of the display width in pixels; for example, 1080 px gives 864.
        int width = (int) (display.getWidth() * 0.8);
        params.width = width;
        dialog.getWindow().setAttributes(params);
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Storing the current version with a false flag means check shows the dialog again
                // on the next launch.
                SPUtil.put(PrivacyViewMainActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(PrivacyViewMainActivity.this,SP_PRIVACY,false);
                PrivacyViewMainActivity.this.finish();

            }
        });

        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Storing true with the current version lets check skip the dialog until the
                // version code changes.
                SPUtil.put(PrivacyViewMainActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(PrivacyViewMainActivity.this,SP_PRIVACY,true);
                Intent intentToAdSpreadActivity = new Intent(PrivacyViewMainActivity.this, AdSpreadActivity.class);
                startActivity(intentToAdSpreadActivity);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        ActivityCollector.removeActivity(this);
    }
}
