package com.example.magicalpai.privacy_view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.example.magicalpai.R;

/**
 * The consent dialog. The layout is set here, so its views can be looked up before show().
 */
public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
    }
}
