/*
 * Privacy page: when the activity is created, a WebView in its layout loads the user agreement
 * HTML file bundled in the app's assets.
 */
package com.example.magicalpai.privacy_view;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.magicalpai.R;

/*
    *
    * 内部应用的隐私政策
    * */
public class PrivacyInApp extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_in_app);
        WebView webView=findViewById(R.id.privacy_in_app);
        webView.loadUrl("file:////android_asset/user_agreement.html");
    }
}
