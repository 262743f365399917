/*
 * A custom view that decodes one drawable resource into a bitmap when it is built and paints that
 * bitmap on every draw, unscaled, at the view's top-left corner with a black paint.
 */
package com.example.magicalpai.custom_control.paidisplay_use_drawerlayoutmain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.example.magicalpai.R;

public class FindBirthdayCustonButton  extends View {
    Path path;
    Paint mPaint;
    Bitmap mBitmap;
    public FindBirthdayCustonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Software layer rendering is set before anything is drawn, so this view is rendered by
        // the CPU and not by a hardware layer.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        //初始化
        mPaint = new Paint();

    /*设置Paint对象颜色为黑色*/
        mPaint.setColor(Color.BLACK);
        //在代码中找对应的资源ID
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pai_solvecase_cover);
    }

    //onDraw画图
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, 0, 0, mPaint);
    }
}
