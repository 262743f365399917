/*
 * Screen that shows one story as a bundled HTML page, loading bu_la_he_story.html from the app
 * assets into its WebView; StoryAdapter opens it from cover 7.
 */
package com.example.magicalpai.interested_story;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.magicalpai.R;

public class NovelSeven extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novel_seven);
        WebView webViewOfNovel = findViewById(R.id.webview_novel);
        String url="file:////android_asset/bu_la_he_story.html";
        webViewOfNovel.loadUrl(url);
    }
}
