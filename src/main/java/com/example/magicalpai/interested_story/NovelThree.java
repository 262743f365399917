/*
 * Screen that shows one story as a bundled HTML page, loading its asset file into a WebView;
 * StoryAdapter opens it from cover 3.
 */
package com.example.magicalpai.interested_story;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.magicalpai.R;

public class NovelThree extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novel_three);
        WebView webViewOfNovel = findViewById(R.id.webview_novel);
        String url="file:////android_asset/祖冲之与圆周率的故事.html";
        webViewOfNovel.loadUrl(url);
    }
}
