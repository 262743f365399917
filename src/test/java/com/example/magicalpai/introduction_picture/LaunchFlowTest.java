/*
 * Robolectric tests for start-up and the main screen. launch starts whatever activity the manifest
 * marks as launcher, so the consent gate is reached as on a device. ShadowDialog.getLatestDialog
 * returns the dialog it raised, and nextStarted reads an intent an activity fired without running
 * the target. Preferences written through SPUtil persist across launches within one test, which is
 * how the skipped dialog and the new-version case are checked.
 */
package com.example.magicalpai.introduction_picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.magicalpai.R;
import com.example.magicalpai.adview_package.AdSpreadActivity;
import com.example.magicalpai.custom_control.paidisplay_use_drawerlayoutmain.FindBirthdayCustonButton;
import com.example.magicalpai.find_birthday_inpai_activity.EditTextOfFindBirthday;
import com.example.magicalpai.find_id_inpai_activity.EditTextOfFindId;
import com.example.magicalpai.interested_story.InterestedStoryInterface;
import com.example.magicalpai.privacy_view.PrivacyInApp;
import com.example.magicalpai.privacy_view.SPUtil;
import com.example.magicalpai.produce_lucky_number.ProduceLuckyNumber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs 1 to 8: the consent gate, splash, main screen, navigation, exit and reserve screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * The same application context serves the SPUtil reads and the package-manager lookups.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the app as the launcher does, from the manifest's launcher intent. */
    private Activity launch() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk the started
        // intents in order. With none left it returns null, and this helper then throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void enterStoresConsentAndReachesMainThroughSplash_laterLaunchSkipsDialog() throws Exception {
        Activity gate = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Enter must store consent as true and the installed version code, which the test package
        // reports as 1.
        dialog.findViewById(R.id.btn_enter).performClick();
        assertEquals(true, SPUtil.get(context, "sp_privacy", false));
        assertEquals(1L, SPUtil.get(context, "sp_version_code", 0L));
        Intent splash = shadowOf(gate).getNextStartedActivity();
        assertEquals(AdSpreadActivity.class.getName(), splash.getComponent().getClassName());

        // The splash is built from the intent the gate fired. Idling runs the ad failure posted in
        // onCreate, which starts the main screen and finishes the splash.
        Activity ad = Robolectric.buildActivity(AdSpreadActivity.class, splash).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainInterface.class.getName(), nextStarted(ad));
        assertTrue(ad.isFinishing());

        Activity again = launch();
        // On the second launch the stored consent and the unchanged version code mean no new
        // dialog, so the latest dialog is still the first one and the gate goes straight to the
        // splash.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(AdSpreadActivity.class.getName(), nextStarted(again));
    }

    @Test
    public void exitStoresRefusalAndFinishes() throws Exception {
        Activity gate = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        // A default of true makes the check prove that false was actually written.
        assertEquals(false, SPUtil.get(context, "sp_privacy", true));
        assertEquals(1L, SPUtil.get(context, "sp_version_code", 0L));
        assertTrue(gate.isFinishing());
        // Refusing must start nothing.
        assertEquals(null, shadowOf(gate).getNextStartedActivity());
    }

    @Test
    public void newVersionCodeAsksAgain() throws Exception {
        launch();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.btn_enter).performClick();
        // Raising the installed version code to 2 makes the stored 1 stale, so the next launch
        // must show a fresh dialog.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).setLongVersionCode(2);
        launch();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachKeyPhraseIsBlueLargerAndOpensPrivacyPage() throws Exception {
        Activity gate = launch();
        TextView tips = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_tips);
        Spanned text = (Spanned) tips.getText();
        // For each key phrase, the span covering it must be blue and of size 18, with exactly one
        // clickable span that opens PrivacyInApp.
        for (int key : new int[]{R.string.privacy_tips_key1, R.string.privacy_tips_key2}) {
            String phrase = context.getString(key);
            int start = text.toString().indexOf(phrase);
            int end = start + phrase.length();
            assertEquals(context.getColor(R.color.colorBlue), text.getSpans(start, end, ForegroundColorSpan.class)[0].getForegroundColor());
            assertEquals(18, text.getSpans(start, end, AbsoluteSizeSpan.class)[0].getSize());
            ClickableSpan[] links = text.getSpans(start, end, ClickableSpan.class);
            assertEquals(1, links.length);
            links[0].onClick(tips);
            assertEquals(PrivacyInApp.class.getName(), nextStarted(gate));
        }
    }

    @Test
    public void introLineIsTypedOutToTheEnd() throws Exception {
        MainInterface main = Robolectric.buildActivity(MainInterface.class).setup().get();
        TextView line = main.findViewById(R.id.textView4);
        long deadline = System.currentTimeMillis() + 20000;
        // Every polled state must be a prefix of explainText, so the text grows only from the
        // start. The loop allows 20 seconds for the full line.
        while (!line.getText().toString().equals(main.explainText) && System.currentTimeMillis() < deadline) {
            assertTrue(main.explainText.startsWith(line.getText().toString()));
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(main.explainText, line.getText().toString());
    }

    @Test
    public void coverViewKeepsItsLayoutId() {
        MainInterface main = Robolectric.buildActivity(MainInterface.class).setup().get();
        // The custom view class must survive inflation under this id.
        assertTrue(main.findViewById(R.id.find_birthday_cover) instanceof FindBirthdayCustonButton);
    }

    @Test
    public void homeIconOpensDrawer() {
        MainInterface main = Robolectric.buildActivity(MainInterface.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout_main);
        // clickMenuItem with android.R.id.home acts like a tap on the toolbar's home icon.
        assertTrue(shadowOf(main).clickMenuItem(android.R.id.home));
        for (int frame = 0; frame < 200 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Each pass advances the clock by one 16 ms frame, for at most 200 frames or 3.2
            // seconds. computeScroll steps the drawer's slide, standing in for a draw pass.
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void eachOfTheElevenButtonsOpensItsScreen() {
        MainInterface main = Robolectric.buildActivity(MainInterface.class).setup().get();
        // Eleven buttons: drawer entries and homepage buttons, several of which lead to the same
        // screen.
        Object[][] targets = {
                {R.id.button_to_edittextoffindbirthday, EditTextOfFindBirthday.class},
                {R.id.button_of_find_birghday_homepage, EditTextOfFindBirthday.class},
                {R.id.button_to_edittextoffindid, EditTextOfFindId.class},
                {R.id.button_of_find_idnumber_homepage, EditTextOfFindId.class},
                {R.id.button_to_produce_lucky_number, ProduceLuckyNumber.class},
                {R.id.button_of_produce_luckynumber, ProduceLuckyNumber.class},
                {R.id.button_to_pai_story, InterestedStoryInterface.class},
                {R.id.button_of_funny_story, InterestedStoryInterface.class},
                {R.id.button_of_explorepi, BabyBorn.class},
                {R.id.button_to_privacy_in_app, PrivacyInApp.class},
                {R.id.button_of_privacy, PrivacyInApp.class}};
        for (Object[] target : targets) {
            // Each click queues one intent, and nextStarted takes it, so each row checks only its
            // own click.
            main.findViewById((Integer) target[0]).performClick();
            assertEquals(((Class<?>) target[1]).getName(), nextStarted(main));
        }
    }

    @Test
    public void backAsksAndExitClosesEveryRegisteredScreen() {
        // BabyBorn is built first so that it is registered in ActivityCollector. The exit must
        // then finish it along with the main screen.
        Activity explore = Robolectric.buildActivity(BabyBorn.class).setup().get();
        MainInterface main = Robolectric.buildActivity(MainInterface.class).setup().get();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only dismisses the dialog, so the main screen must stay open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertTrue(explore.isFinishing());
    }

    @Test
    public void reserveScreenOpensExploreAndSearch_backClosesAll() {
        PaiDisplayMain_reserve_provisionally reserve = Robolectric.buildActivity(PaiDisplayMain_reserve_provisionally.class).setup().get();
        reserve.findViewById(R.id.buttontonextactivity_frompaidisplay).performClick();
        assertEquals(BabyBorn.class.getName(), nextStarted(reserve));
        reserve.findViewById(R.id.startsearch).performClick();
        assertEquals(EditTextOfFindBirthday.class.getName(), nextStarted(reserve));
        // Back on this screen must finish it.
        reserve.onBackPressed();
        assertTrue(reserve.isFinishing());
    }
}
