/*
 * Simple start screen with a toolbar and two buttons, one opening BabyBorn and one opening the
 * birthday search input screen. It registers with ActivityCollector on creation, removes itself on
 * destruction, and turns the back key into a call to finishAll.
 */
package com.example.magicalpai.introduction_picture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.magicalpai.ActivityCollector;
import com.example.magicalpai.R;
import com.example.magicalpai.find_birthday_inpai_activity.EditTextOfFindBirthday;

public class PaiDisplayMain_reserve_provisionally extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_display_reserve_provisionally);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Only the title is hidden; no home button is set up on this toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Button buttonToNextActivity_FromPaiDisplay=(Button)findViewById(R.id.buttontonextactivity_frompaidisplay);
        buttonToNextActivity_FromPaiDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToBabyBornActivity = new Intent(PaiDisplayMain_reserve_provisionally.this, BabyBorn.class);
                startActivity(intentToBabyBornActivity);
            }
        });
        Button startsearch=(Button)findViewById(R.id.startsearch);
        startsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToEditTextOfBirthday = new Intent(PaiDisplayMain_reserve_provisionally.this, EditTextOfFindBirthday.class);
                startActivity(intentToEditTextOfBirthday);

            }
        });
    }
    /**
     * Overrides the activity's back handling even without the annotation; finishAll runs first,
     * then the default back behaviour for this activity.
     */
    public void onBackPressed(){
        ActivityCollector.finishAll();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call at the start of onCreate.
        ActivityCollector.removeActivity(this);
    }
}
