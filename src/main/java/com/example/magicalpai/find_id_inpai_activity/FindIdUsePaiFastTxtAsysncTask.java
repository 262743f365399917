/*
 * Background search that looks up an ID in a bundled raw text file and shows the matching position
 * in a TextView. onPreExecute shows the given progress dialog; doInBackground scans the file line
 * by line off the main thread and returns the position, or 0 when no line matches; onPostExecute
 * dismisses the dialog and writes either the position or a not-found message.
 */
package com.example.magicalpai.find_id_inpai_activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.TextView;

import com.example.magicalpai.MyApplication;
import com.example.magicalpai.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Takes one String ID, publishes no progress, and returns the found position as an Integer.
 */
public class FindIdUsePaiFastTxtAsysncTask extends AsyncTask<String, Integer, Integer> {
    private ProgressDialog progressDialogOfEditTextOfFindId;
    private TextView textViewOfEditTextOfFindId;

    public FindIdUsePaiFastTxtAsysncTask(ProgressDialog progressDialogOfEditTextOfFindId,
                                         TextView textViewOfEditTextOfFindId) {
        this.progressDialogOfEditTextOfFindId = progressDialogOfEditTextOfFindId;
        this.textViewOfEditTextOfFindId = textViewOfEditTextOfFindId;
    }

    @Override
    protected void onPreExecute() {
        // An outside tap cannot dismiss the dialog, so it stays up until onPostExecute closes it.
        progressDialogOfEditTextOfFindId.setCanceledOnTouchOutside(false);
        progressDialogOfEditTextOfFindId.setMessage("");
        progressDialogOfEditTextOfFindId.show();
    }

    @Override
    protected Integer doInBackground(String... inputIdArray) {
        // Only the first argument is read; the find screen calls execute with exactly one ID.
        String inputId = inputIdArray[0];
        /*
         * 在后台线程中执行
         * 利用缓冲流一行一行读取数据后，与输入的数据对比，从而匹配出id对应圆周率的位置
         * brrReadPai是封装Pai的流
         * */
        BufferedReader brrReadPai =
                new BufferedReader(new InputStreamReader(MyApplication.getContext().getResources().
                        openRawResource(R.raw.idtoposition_txt_data)));
        String everyLine;
        while (true) {
            everyLine = null;
            try {
                // A read error is only logged; everyLine stays null, so the loop ends as if the
                // file had ended and 0 is returned.
                everyLine = brrReadPai.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (everyLine == null) {
                break;
            } else {
                // Each line is split on double quotes, putting the ID in the second piece and the
                // position in the fourth: a line such as "123456":"789" splits into an empty
                // piece, 123456, a colon and 789.
                String[] everyLineArray = everyLine.split("\"");
                String contrastString = everyLineArray[1];
                //将身份证id和数据源中的每一个数对比
                if (inputId.equals(contrastString)) {
                    // The first line whose ID matches exactly wins, and the reader is closed
                    // before this early return.
                    int theNumberOfId = Integer.valueOf(everyLineArray[3]);
                    try {
                        brrReadPai.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return theNumberOfId;
                }
            }
        }
        try {
            brrReadPai.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 0 is the not-found value that onPostExecute tests for.
        return 0;
    }

    @Override
    protected void onPostExecute(Integer theNumberOfId) {
        //取消弹框
        progressDialogOfEditTextOfFindId.dismiss();
        //判断是否找到匹配id
        if (theNumberOfId.equals(0)) {
            textViewOfEditTextOfFindId.setText("出了点小问题没有找到 (；′⌒`)");
            return;
        }
        //把位置变成字符串
        String theNumberOfIdString = theNumberOfId.toString();
        textViewOfEditTextOfFindId.setText("你的身份证后六位在圆周率中的位置为：" + "第 " +
                theNumberOfIdString + "");
    }

}
