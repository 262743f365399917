/*
 * Robolectric tests for the feature screens. Each test builds a screen, drives it with typed text
 * and clicks, and checks texts, visibility, started intents or loaded URLs. The searches and the
 * lucky number finish away from the main thread, so the helpers poll. They sleep and idle the main
 * looper until the result view changes or a deadline passes. readAsset maps a loaded file URL back
 * to an asset path so page contents can be checked.
 */
package com.example.magicalpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.magicalpai.find_birthday_inpai_activity.EditTextOfFindBirthday;
import com.example.magicalpai.find_id_inpai_activity.EditTextOfFindId;
import com.example.magicalpai.interested_story.InterestedStoryInterface;
import com.example.magicalpai.interested_story.NovelThree;
import com.example.magicalpai.introduction_picture.MainInterface;
import com.example.magicalpai.privacy_view.PrivacyInApp;
import com.example.magicalpai.produce_lucky_number.ProduceLuckyNumber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs 9 to 15: the searches, lucky number, stories, privacy page, banners and back icons. */
@RunWith(RobolectricTestRunner.class)
public class FeatureScreensTest {

    /** Polls the main looper until the view's text differs from before; the lookups run off it. */
    private static String awaitChange(TextView view, String before) throws InterruptedException {
        // If the text never changes, the loop stops after 30 seconds and returns the old text, so
        // the assertion fails instead of hanging.
        long deadline = System.currentTimeMillis() + 30000;
        while (view.getText().toString().equals(before) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // Sleeping gives the worker thread time. idle then runs whatever has been posted to
            // the main looper, which lets results from other threads reach the view.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getText().toString();
    }

    private static String search(Activity screen, int input, int button, int result, String text) throws InterruptedException {
        TextView shown = screen.findViewById(result);
        // The text is captured before typing because awaitChange waits for a difference. A case
        // whose expected text equals what is already shown waits the full 30 seconds before it
        // passes.
        String before = shown.getText().toString();
        ((EditText) screen.findViewById(input)).setText(text);
        screen.findViewById(button).performClick();
        return awaitChange(shown, before);
    }

    private static String readAsset(Activity activity, String url) throws Exception {
        try (InputStream page = activity.getAssets().open(url.substring(url.indexOf("android_asset/") + 14))) {
            return new String(page.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void birthdaySearchRejectsEachBadInputAndFindsDates() throws Exception {
        Activity screen = Robolectric.buildActivity(EditTextOfFindBirthday.class).setup().get();
        // Each row pairs an input with its exact message. Consecutive messages differ, which
        // awaitChange needs. The rows cover an empty input, a letter O among digits, seven digits,
        // February 30, year 3001, a date found at position 244 and a date not found.
        String[][] cases = {
                {"", "你貌似还没有输入哦(￣_,￣ )"},
                {"2019O914", "好像混进了了不得的字符呀┗|｀O′|┛ 嗷~~"},
                {"2019091", "输入不正确，客官再检查检查o(￣ヘ￣o＃)"},
                {"20190230", "这个这个貌似不是正确的日期格式呀(*￣(エ)￣)"},
                {"30010101", "只支持3000年以内的日期查询哦ㄟ( ▔, ▔ )ㄏ"},
                {"20190914", "你的生日在圆周率中的位置为：第 244 位。"},
                {"19900101", "非常抱歉，你的生日在圆周率前20亿中无法找到(；′⌒`)"}};
        for (String[] c : cases) {
            // The input is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], search(screen, R.id.edittext_input_birthday_1, R.id.button_find_birthday_1, R.id.textViewOfEditTextOfBirthday, c[0]));
        }
    }

    @Test
    public void dateRulesFollowTheCalendar() {
        // Gregorian leap rules: 2000 is divisible by 400 and so is a leap year; 1900 is divisible
        // by 100 but not by 400 and so is not; 2024 is divisible by 4 and so is. The remaining
        // rows check April's 30 days, December 31, month 13 and day 0.
        assertTrue(EditTextOfFindBirthday.judgeCorrectDate("20000229"));
        assertFalse(EditTextOfFindBirthday.judgeCorrectDate("19000229"));
        assertTrue(EditTextOfFindBirthday.judgeCorrectDate("20240229"));
        assertFalse(EditTextOfFindBirthday.judgeCorrectDate("20230431"));
        assertTrue(EditTextOfFindBirthday.judgeCorrectDate("20231231"));
        assertFalse(EditTextOfFindBirthday.judgeCorrectDate("20231301"));
        assertFalse(EditTextOfFindBirthday.judgeCorrectDate("20230100"));
    }

    @Test
    public void idSearchTrimsFindsClearsAndReportsMissing() throws Exception {
        Activity screen = Robolectric.buildActivity(EditTextOfFindId.class).setup().get();
        // The spaces around 999999 must be ignored, and the expected text ends at the number.
        assertEquals("你的身份证后六位在圆周率中的位置为：第 762",
                search(screen, R.id.edittext_input_id, R.id.button_find_id, R.id.textViewOfEditTextOfFindId, " 999999 "));
        // An empty input is expected to clear the result to "".
        assertEquals("", search(screen, R.id.edittext_input_id, R.id.button_find_id, R.id.textViewOfEditTextOfFindId, ""));
        // An X in the six characters ends in the not-found message rather than an input error.
        assertEquals("出了点小问题没有找到 (；′⌒`)",
                search(screen, R.id.edittext_input_id, R.id.button_find_id, R.id.textViewOfEditTextOfFindId, "12345X"));
    }

    @Test
    public void luckyNumberIsTheDigitsAtItsPosition() throws Exception {
        ProduceLuckyNumber screen = Robolectric.buildActivity(ProduceLuckyNumber.class).setup().get();
        TextView number = screen.findViewById(R.id.lucky_number_textview);
        screen.findViewById(R.id.start_produce_button).performClick();
        long deadline = System.currentTimeMillis() + 10000;
        // The result counts as arrived once the number view turns visible; the loop gives up after
        // 10 seconds.
        while (number.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, number.getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.gift_amination).getVisibility());
        String explain = ((TextView) screen.findViewById(R.id.luckynumber_detail_explain)).getText().toString();
        Matcher position = Pattern.compile("第(\\d+)位").matcher(explain);
        assertTrue(explain, position.find());
        // The position in the text is 1-based, hence the minus one.
        int start = Integer.parseInt(position.group(1)) - 1;
        // The raw file holds a million ASCII digits of pi after the decimal point. The shown
        // number must be the two digits that start at the stated position, so position 1 gives
        // "14".
        try (InputStream digits = screen.getResources().openRawResource(R.raw.pai_1000000)) {
            String pi = new String(digits.readAllBytes(), StandardCharsets.US_ASCII);
            assertEquals(1000000, pi.length());
            assertTrue(pi.startsWith("14159265358979"));
            assertEquals(pi.substring(start, start + 2), number.getText().toString());
        }
    }

    @Test
    public void storyGridHasEightCardsAndTheThirdOpensItsPage() throws Exception {
        Activity stories = Robolectric.buildActivity(InterestedStoryInterface.class).setup().get();
        // Idling lets the grid lay out its cards; without a layout pass,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = stories.findViewById(R.id.recycler_view);
        assertEquals(8, grid.getAdapter().getItemCount());
        // Adapter position 2 is the third card.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(NovelThree.class.getName(), shadowOf(stories).getNextStartedActivity().getComponent().getClassName());

        Activity story = Robolectric.buildActivity(NovelThree.class).setup().get();
        // The shadow records the last URL passed to the WebView, and readAsset maps it back to the
        // file.
        String url = shadowOf((WebView) story.findViewById(R.id.webview_novel)).getLastLoadedUrl();
        assertTrue(readAsset(story, url).contains("<h2>祖冲之与圆周率的故事</h2>"));
    }

    @Test
    public void privacyPageLoadsTheUserAgreement() throws Exception {
        Activity page = Robolectric.buildActivity(PrivacyInApp.class).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.privacy_in_app)).getLastLoadedUrl();
        // The URL is compared exactly, so it must have four slashes.
        assertEquals("file:////android_asset/user_agreement.html", url);
        assertTrue(readAsset(page, url).contains("隐私政策"));
    }

    @Test
    public void closingTheBannerRemovesIt() {
        for (Class<? extends Activity> type : new Class[]{EditTextOfFindBirthday.class, EditTextOfFindId.class,
                ProduceLuckyNumber.class, InterestedStoryInterface.class}) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            // BannerManager posts its load failure, so idling delivers it before the check. The
            // banner must still be in place after the failure.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup bannerLayout = screen.findViewById(R.id.banner_layout);
            assertEquals(type.getName(), 1, bannerLayout.getChildCount());
            ((ViewGroup) bannerLayout.getChildAt(0)).getChildAt(0).performClick();
            assertEquals(type.getName(), 0, bannerLayout.getChildCount());
        }
    }

    @Test
    public void backIconReturnsToMainScreen() {
        // Each row pairs a screen with the id of its back icon.
        Object[][] screens = {{EditTextOfFindBirthday.class, R.id.back_of_birthday},
                {EditTextOfFindId.class, R.id.back_of_id}, {ProduceLuckyNumber.class, R.id.back_of_lucky_number}};
        for (Object[] s : screens) {
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
            screen.findViewById((Integer) s[1]).performClick();
            assertEquals(MainInterface.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
