/*
 * Searches the raw pi data resource for a six-character birthday by reading it one character at a
 * time. A six-character window starts with the first six characters, which is position 1. Each
 * further character drops the window's first character and appends the new one, adding 1 to the
 * position. The task returns the 1-based start position of the first window that equals the input,
 * or 0 if the stream ends with no match. A progress dialog is shown on the UI thread before the
 * scan and dismissed after it, and the result is written into the supplied text view.
 */
package com.example.magicalpai.find_birthday_inpai_activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.TextView;

import com.example.magicalpai.MyApplication;
import com.example.magicalpai.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class FindSixBirthdayUseBufferedReaderAndAsysncTask_reserve_provisionally extends AsyncTask<String,Integer,Integer> {
    private ProgressDialog progressDialogOfEditTextOfBirthday;

    private TextView  textViewOfEditTextOfBirthday;

    public FindSixBirthdayUseBufferedReaderAndAsysncTask_reserve_provisionally(ProgressDialog progressDialogOfEditTextOfBirthday, TextView  textViewOfEditTextOfBirthday){
        this.progressDialogOfEditTextOfBirthday=progressDialogOfEditTextOfBirthday;
        this.textViewOfEditTextOfBirthday=textViewOfEditTextOfBirthday;
    }

    @Override
    protected void onPreExecute() {
        progressDialogOfEditTextOfBirthday.setCanceledOnTouchOutside(false);
        progressDialogOfEditTextOfBirthday.show();
    }

    @Override
    protected Integer doInBackground(String... inputBirthdayArray) {
        String inputBirthday=inputBirthdayArray[0];
        System.out.println("input_Birthday:"+inputBirthday);
        BufferedReader brrReadPai =new BufferedReader(
                new InputStreamReader(
                        MyApplication.getContext().getResources().openRawResource(R.raw.birthdaytoposition_txt_data)
                )
        );

        // One read fills the starting window. The reader is closed on every return path below.
        char[] intialSixBirthday=new char[6];
        int readEveryChar=0;
        try {
            brrReadPai.read(intialSixBirthday);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String intialSixBirthdayOfString=new String(intialSixBirthday);
        if (intialSixBirthdayOfString.equals(inputBirthday)) {
            System.out.println("你输入的生日在第1位");
            try {
                brrReadPai.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return 1;
        }
        try {
            readEveryChar=brrReadPai.read();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 逐字符滑动六位窗口，与输入比较
        String nextSixBirthdayOfString=intialSixBirthdayOfString;
        int theNumberOfBirthday=1;
        while(readEveryChar!=-1){
            theNumberOfBirthday++;
            // Subtracting 48, the character code of '0', turns a digit character into its int
            // value, which is then appended as text. For example, if the window is "141592" and
            // '6' is read, the window becomes "415926" at position 2.
            nextSixBirthdayOfString=nextSixBirthdayOfString.substring(1)+(readEveryChar-48);
            if (nextSixBirthdayOfString.equals(inputBirthday)){
                System.out.println("你输入的生日在第"+theNumberOfBirthday+"位");
                try {
                    brrReadPai.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return theNumberOfBirthday;
            }
            try {
                readEveryChar=brrReadPai.read();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            brrReadPai.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    protected void onPostExecute(Integer theNumberOfBirthday) {
        progressDialogOfEditTextOfBirthday.dismiss();
        String theNumberOfBirthdayString=theNumberOfBirthday.toString();
        textViewOfEditTextOfBirthday.setText("你的生日在圆周率中的位置为：第 "+theNumberOfBirthdayString+" 位。");
    }
}
