/*
 * Looks up a birthday's position in the raw data resource on a background thread, reading it line
 * by line. Each line is split on double quotes. The second piece is compared with the input, and
 * on the first exact match the fourth piece is parsed as the position and returned. If no line
 * matches before the end of the stream, the task returns 0 (canNotFind). onPostExecute dismisses
 * the progress dialog and turns that 0 into a not-found message, or shows the position otherwise.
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

public class FindSixBirthdayUsePaiFastTxtAsysncTask extends AsyncTask<String,Integer,Integer> {
    private ProgressDialog progressDialogOfEditTextOfBirthday;

    private TextView  textViewOfEditTextOfBirthday;

    /**
     * Zero stands for "not found", so the position stored in the data is expected to be positive.
     */
    private static final int canNotFind=0;

    public FindSixBirthdayUsePaiFastTxtAsysncTask(ProgressDialog progressDialogOfEditTextOfBirthday, TextView  textViewOfEditTextOfBirthday){
        this.progressDialogOfEditTextOfBirthday=progressDialogOfEditTextOfBirthday;
        this.textViewOfEditTextOfBirthday=textViewOfEditTextOfBirthday;
    }

    @Override
    protected void onPreExecute() {
        progressDialogOfEditTextOfBirthday.setCanceledOnTouchOutside(false);
        progressDialogOfEditTextOfBirthday.setMessage("全力计算中(ง •̀_•́)ง、(ง •̀_•́)ง~~");
        progressDialogOfEditTextOfBirthday.show();
    }

    @Override
    protected Integer doInBackground(String... inputBirthdayArray) {
        String inputBirthday=inputBirthdayArray[0];
        BufferedReader brrReadPai =new BufferedReader(
                new InputStreamReader(
                        MyApplication.getContext().getResources().openRawResource(R.raw.birthdaytoposition_txt_data)
                )
        );
        String everyLine;
        while (true){
            everyLine=null;
            try {
                everyLine=brrReadPai.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A null line means the end of the stream. It also covers a failed read, because
            // everyLine is reset to null before each attempt.
            if (everyLine==null) break;

            // 每行以引号分隔：第2段为生日，第4段为其位置
            String everyLineArray[] = everyLine.split("\"");

            // For example, the line "19990101":"12345" splits into "", "19990101", ":" and
            // "12345", so index 1 is the key and index 3 is the position.
            String contrastString=everyLineArray[1];

            if (inputBirthday.equals(contrastString)){
                int theNumberOfBirthday=Integer.valueOf(everyLineArray[3]);
                try {
                    brrReadPai.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return theNumberOfBirthday;
            }
        }
        try {
            brrReadPai.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return canNotFind;
    }

    @Override
    protected void onPostExecute(Integer theNumberOfBirthday) {
        progressDialogOfEditTextOfBirthday.dismiss();
        // The result is compared with canNotFind through equals on the boxed Integer, which
        // compares by value.
        if (theNumberOfBirthday.equals(canNotFind)) {
            textViewOfEditTextOfBirthday.setText("非常抱歉，你的生日在圆周率前20亿中无法找到(；′⌒`)");
            return;
        }
        String theNumberOfBirthdayString=theNumberOfBirthday.toString();
        textViewOfEditTextOfBirthday.setText("你的生日在圆周率中的位置为：第 "+theNumberOfBirthdayString+" 位。");
    }
}
