/*
 * Holds back the reveal of a lucky number so the gift animation can play first. The task sleeps
 * about 900 ms on a background thread. Then, on the UI thread, it hides both gift images and shows
 * the number and its explanation with a scale animation. The activity sets the texts before
 * starting the task, so this class only changes visibility and animation.
 */
package com.example.magicalpai.produce_lucky_number;

import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.magicalpai.R;

import pl.droidsonroids.gif.GifImageView;

public class BackstageControlAnimationAsyncTask extends AsyncTask<String,Integer,Integer> {



    private GifImageView giftAnimation;
    private ImageView giftAnimationStatic;
    private TextView luckyNumberTextView;
    private TextView luckyNumberDetailExplain;
    private ProduceLuckyNumber produceLuckyNumber;

    public BackstageControlAnimationAsyncTask(GifImageView gifImageView, ImageView giftAnimationStatic, TextView luckyNumber, TextView luckyNumberDetailExplain,ProduceLuckyNumber produceLuckyNumber) {
        this.giftAnimation = gifImageView;
        this.giftAnimationStatic = giftAnimationStatic;
        this.luckyNumberTextView = luckyNumber;
        this.luckyNumberDetailExplain=luckyNumberDetailExplain;
        this.produceLuckyNumber=produceLuckyNumber;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Integer doInBackground(String... inputString) {


        try {
            // Sleeping here keeps the UI thread free while the GIF plays; an interrupt is only
            // printed, and the task still returns and reveals the views.
            Thread.sleep(900);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 1;
    }
    @Override
    protected void onPostExecute(Integer theNumber){
        giftAnimation.setVisibility(View.INVISIBLE);
        giftAnimationStatic.setVisibility(View.INVISIBLE);
        luckyNumberTextView.setVisibility(View.VISIBLE);
        // The activity serves as the Context for loading the animation resource, and each text
        // view gets its own loaded Animation instance.
        Animation scaleAnimation= AnimationUtils.loadAnimation(produceLuckyNumber,R.anim.scale_animation);
        luckyNumberTextView.startAnimation(scaleAnimation);
        luckyNumberDetailExplain.setVisibility(View.VISIBLE);
        luckyNumberDetailExplain.startAnimation(AnimationUtils.loadAnimation(produceLuckyNumber,R.anim.scale_animation));
    }
}
