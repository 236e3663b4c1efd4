/*
 * Drives MainActivity under Robolectric as a user would: each test starts the activity, types into
 * fields by resource id, taps views, answers alert dialogs, and then checks shown texts, stored
 * preferences and database rows. Settings are preset or checked straight in the runsystemconfig
 * preferences file. click and press idle the main looper after each tap, so queued work such as a
 * page change has finished before the next lookup. The expected results fit a simple rule: each
 * player gets half the score difference with every other player, so 30,10,0,-40 gives 60,20,0,-80.
 */
package com.garroza.fangpaofa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garroza.db.DBManager;
import com.garroza.domain.Bureau;
import com.garroza.domain.GarrozaRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Each job through MainActivity, as a person taps it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each array names the same field for players one to four in column order; the helpers index
     * them by player, and three-player checks pass only three texts.
     */
    private static final int[] SCORES = {R.id.scoreone, R.id.scoretwo, R.id.scorethree, R.id.scorefour};
    private static final int[] RESULTS = {R.id.resultone, R.id.resulttwo, R.id.resultthree, R.id.resultfour};
    private static final int[] HITBIRDS = {R.id.hitbirdoneet, R.id.hitbirdtwoet, R.id.hitbirdthreeet, R.id.hitbirdfouret};
    private static final int[] DRAGBIRDS = {R.id.dragbirdoneet, R.id.dragbirdtwoet, R.id.dragbirdthreeet, R.id.dragbirdfouret};
    private static final int[] DRAGRESULTS = {R.id.dragbirdresultone, R.id.dragbirdresulttwo, R.id.dragbirdresultthree, R.id.dragbirdresultfour};

    private MainActivity activity;

    /**
     * Runs before each test; without this reset getInstance would return the instance made in an
     * earlier test. If the private field is renamed, getDeclaredField throws and every test fails.
     */
    @Before
    public void freshDatabase() throws Exception {
        // DBManager keeps one static instance; each test has a fresh application and database.
        Field instance = DBManager.class.getDeclaredField("dbmanager");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static SharedPreferences prefs() {
        // commit writes at once, so a value preset here is seen by the next start() or count.
        return RuntimeEnvironment.getApplication().getSharedPreferences("runsystemconfig", Context.MODE_PRIVATE);
    }

    private void start() {
        // setup runs create, start, resume and the first layout, so onCreate has already shown the
        // calculator page when a test looks up its fields.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // showPage commits its fragment transaction without running it; idling the looper runs it,
        // so the new page's views can be found.
        ShadowLooper.idleMainLooper();
    }

    private void type(int[] ids, String... texts) {
        // Only as many fields as texts are set, from player one on; the others keep their text.
        for (int i = 0; i < texts.length; i++) {
            ((TextView) activity.findViewById(ids[i])).setText(texts[i]);
        }
    }

    private String[] texts(int[] ids, int count) {
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            texts[i] = ((TextView) activity.findViewById(ids[i])).getText().toString();
        }
        return texts;
    }

    private void assertTexts(int[] ids, String... expected) {
        // Joining both sides with "/" makes a failure show every column at once; only the first
        // expected.length ids are read.
        assertEquals(String.join("/", expected), String.join("/", texts(ids, expected.length)));
    }

    private AlertDialog alert(String message) {
        // Takes the last dialog shown, so each call checks the dialog raised by the latest tap.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void count(String... scores) {
        type(SCORES, scores);
        click(R.id.count);
    }

    private void turnOnDragBird() {
        // Two shares is what the drag-bird box needs, so the tap turns it on without an alert;
        // going back to the calculator then shows the drag-bird column.
        prefs().edit().putInt("sharetimes", 2).commit();
        click(R.id.settingpage);
        click(R.id.someonedragbirdchk);
        click(R.id.countpage);
    }

    @Test
    public void startShowsCalculatorAndEachTabOpensItsPage() {
        start();
        assertEquals("计算", ((TextView) activity.findViewById(R.id.countpage)).getText());
        assertEquals("成绩", ((TextView) activity.findViewById(R.id.recordpage)).getText());
        assertEquals("设置", ((TextView) activity.findViewById(R.id.settingpage)).getText());
        assertEquals("反馈", ((TextView) activity.findViewById(R.id.feedbackpage)).getText());
        assertNotNull(activity.findViewById(R.id.scoreone));
        // Tapping the tab of the page already shown leaves it there.
        click(R.id.countpage);
        assertNotNull(activity.findViewById(R.id.scoreone));
        click(R.id.recordpage);
        assertNotNull(activity.findViewById(R.id.recordlist));
        // The calculator's views leave the activity when its page is replaced, so the lookup finds
        // nothing.
        assertEquals(null, activity.findViewById(R.id.scoreone));
        click(R.id.settingpage);
        // The second tap is a no-op: showPage returns when the page is already added.
        click(R.id.settingpage);
        assertNotNull(activity.findViewById(R.id.shownamechk));
        click(R.id.feedbackpage);
        assertNotNull(activity.findViewById(R.id.openwebsite));
        click(R.id.settingpage);
        assertNotNull(activity.findViewById(R.id.shownamechk));
        click(R.id.feedbackpage);
        assertNotNull(activity.findViewById(R.id.openwebsite));
        click(R.id.countpage);
        assertNotNull(activity.findViewById(R.id.scoreone));
    }

    @Test
    public void fourPlayerCountRoundsAndMultipliesByHitBirds() {
        start();
        count("30", "10", "0", "-40");
        assertTexts(RESULTS, "60.0", "20.0", "0.0", "-80.0");

        // Rounded to tens by absolute value: 25 to 30, -24 to -20.
        count("25", "-24", "0", "4");
        assertTexts(RESULTS, "55.0", "-45.0", "-5.0", "-5.0");

        prefs().edit().putBoolean("hitbirdconfig", true).commit();
        type(HITBIRDS, "1", "0", "2", "0");
        // Each pair's half difference is multiplied by (1+birds) of both players: -39 rounds to
        // -40, and players one and three settle 15*(2*3) = 90.
        count("30", "10", "0", "-39");
        assertTexts(RESULTS, "180.0", "20.0", "-45.0", "-155.0");

        // 鸟不对鸟: the pair's birds are added, not multiplied.
        prefs().edit().putBoolean("birdnofacebird", true).commit();
        // With birds added, that pair's factor is 1+1+2 = 4, so they settle 60 and player one gets
        // 20+60+70 = 150.
        count("30", "10", "0", "-41");
        assertTexts(RESULTS, "150.0", "20.0", "-15.0", "-155.0");
    }

    @Test
    public void badScoresAlert() {
        start();
        // An empty score stops the count before any result is written.
        count("30", "10", "0", "");
        alert("请输入全部胡子数再进行计算");
        assertTexts(RESULTS, "", "", "", "");

        // A lone minus sign is not a number, and this case clears every score field.
        count("30", "-", "0", "-40");
        alert("非法内容,必须输入数字");
        assertTexts(SCORES, "", "", "", "");

        count("30", "10", "+0", "-40");
        alert("非法输入,输入内容请不要包含+号");
        assertTexts(SCORES, "", "", "", "");
    }

    @Test
    public void threePlayerModeHidesFourthColumnAndIsRemembered() {
        start();
        click(R.id.changethreeversion);
        assertEquals(View.GONE, activity.findViewById(R.id.scorefour).getVisibility());
        assertEquals("切换四人版", ((TextView) activity.findViewById(R.id.changethreeversion)).getText());
        // Three players with a total of 40: (3*30-40)/2 = 25, (30-40)/2 = -5, -40/2 = -20.
        count("30", "10", "0");
        assertTexts(RESULTS, "25.0", "-5.0", "-20.0");

        // A second start builds a new activity, which reads the stored three-player mode and hides
        // the fourth column again.
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.scorefour).getVisibility());
        click(R.id.changethreeversion);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scorefour).getVisibility());
        assertFalse(prefs().getBoolean("threeversionconfig", true));
    }

    @Test
    public void fullHundredReminderAsksFirst() {
        prefs().edit().putBoolean("hundredremindconfig", true).commit();
        start();
        count("30", "10", "0", "-40");
        // With the reminder on and nobody at 100, the count waits for the dialog.
        assertTexts(RESULTS, "", "", "", "");
        press(alert("目前还没有人胡子数满100，是否要计算结果?"), DialogInterface.BUTTON_POSITIVE);
        assertTexts(RESULTS, "60.0", "20.0", "0.0", "-80.0");

        count("30", "10", "0", "-30");
        AlertDialog dialog = alert("目前还没有人胡子数满100，是否要计算结果?");
        assertEquals("清空数据", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // The negative button empties the scores and writes no results.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTexts(SCORES, "", "", "", "");
        assertTexts(RESULTS, "", "", "", "");

        // Somebody at 100: no question.
        count("100", "10", "0", "-40");
        // Total 70: (4*100-70)/2 = 165, and so on down to (-160-70)/2 = -115.
        assertTexts(RESULTS, "165.0", "-15.0", "-35.0", "-115.0");
    }

    @Test
    public void sameScoresAsLastRoundAskFirst() {
        start();
        count("30", "10", "0", "-40");
        ((TextView) activity.findViewById(R.id.eachhu)).setText("1");
        count("30", "10", "0", "-40");
        AlertDialog dialog = alert("与上一局的胡子数一致，是否计算结果?");
        // Until the dialog is answered, the previous round's results stay on screen.
        assertTexts(RESULTS, "60.0", "20.0", "0.0", "-80.0");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTexts(RESULTS, "120.0", "40.0", "0.0", "-160.0");
    }

    @Test
    public void clearEmptiesTheRound() {
        start();
        type(HITBIRDS, "1", "1", "1", "1");
        count("30", "10", "0", "-40");
        click(R.id.clear);
        assertTexts(SCORES, "", "", "", "");
        assertTexts(RESULTS, "", "", "", "");
        assertTexts(HITBIRDS, "", "", "", "");
    }

    @Test
    public void halfFilledRoundSurvivesAnotherTab() {
        start();
        type(SCORES, "30", "10");
        type(DRAGBIRDS, "2");
        click(R.id.feedbackpage);
        click(R.id.countpage);
        // The typed texts are still there after the page has been replaced and shown again.
        assertTexts(SCORES, "30", "10", "", "");
        assertTexts(DRAGBIRDS, "2");
    }

    @Test
    public void savedRoundsAreListedDeletedAndCleared() {
        // datasaveconfig makes each count store the round; shownameconfig shows the name row,
        // where player one's name is typed.
        prefs().edit().putBoolean("datasaveconfig", true).putBoolean("shownameconfig", true).commit();
        start();
        type(new int[] {R.id.playone}, "张三");
        count("30", "10", "0", "-40");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        count("50", "10", "0", "-40");

        click(R.id.recordpage);
        ListView list = (ListView) activity.findViewById(R.id.recordlist);
        // The adapter holds one entry per round, not per player.
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).populateItems();
        View row = list.getChildAt(0);
        assertEquals("第1局", ((TextView) row.findViewById(R.id.bureauid)).getText().toString());
        assertEquals("张三", ((TextView) row.findViewById(R.id.playone)).getText().toString());
        assertEquals("60.0", ((TextView) row.findViewById(R.id.resultone)).getText().toString());
        assertEquals("-80.0", ((TextView) row.findViewById(R.id.resultfour)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.namelayout).getVisibility());
        // The bird columns are hidden because hitbirdconfig was never turned on.
        assertEquals(View.GONE, row.findViewById(R.id.hitbirdlayout).getVisibility());

        // The row's delete button removes that round from both the list and the database.
        row.findViewById(R.id.deletebtn).performClick();
        assertEquals("删除成绩成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, DBManager.getInstance(activity).queryAll().size());

        click(R.id.clearrecord);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, DBManager.getInstance(activity).queryAll().size());

        // Records are grouped by round, whatever the number of players stored.
        DBManager.getInstance(activity).add(Arrays.asList(new GarrozaRecord(), new GarrozaRecord(), new GarrozaRecord()), new Bureau());
        DBManager.getInstance(activity).add(Arrays.asList(new GarrozaRecord(), new GarrozaRecord(), new GarrozaRecord(), new GarrozaRecord()), new Bureau());
        assertEquals(2, DBManager.getInstance(activity).queryAll().size());
        // After the clear, the three-player round added first is at index 0.
        assertEquals(3, DBManager.getInstance(activity).queryAll().get(0).size());
    }

    @Test
    public void settingsAreStoredAndRestored() {
        start();
        click(R.id.settingpage);
        // Order matters: someonehitbirdchk is clicked before birdnofacebird, which would otherwise
        // raise an alert and stay off.
        int[] boxes = {R.id.shownamechk, R.id.keepscreenonchk, R.id.hundredchk, R.id.someonehitbirdchk,
                R.id.birdnofacebird, R.id.datasavechk, R.id.everybirdmoneychk};
        String[] keys = {"shownameconfig", "keepscreenonconfig", "hundredremindconfig", "hitbirdconfig",
                "birdnofacebird", "datasaveconfig", "everybirdmoney"};
        for (int box : boxes) {
            click(box);
        }
        for (String key : keys) {
            // Passing the key as the message names the setting that failed.
            assertTrue(key, prefs().getBoolean(key, false));
        }
        click(R.id.countpage);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.namelayout).getVisibility());
        click(R.id.settingpage);
        for (int box : boxes) {
            assertTrue(((CheckBox) activity.findViewById(box)).isChecked());
        }

        // Turning 打鸟 off also turns 鸟不对鸟 off.
        click(R.id.someonehitbirdchk);
        assertFalse(prefs().getBoolean("birdnofacebird", true));
        assertFalse(((CheckBox) activity.findViewById(R.id.birdnofacebird)).isChecked());
    }

    @Test
    public void birdNoFaceBirdNeedsHitBird() {
        start();
        click(R.id.settingpage);
        click(R.id.birdnofacebird);
        alert("使用该功能必须先勾上打鸟功能");
        assertFalse(((CheckBox) activity.findViewById(R.id.birdnofacebird)).isChecked());
        // The refused box is unchecked and nothing is stored.
        assertFalse(prefs().getBoolean("birdnofacebird", false));
    }

    @Test
    public void dragBirdNeedsTwoShares() {
        start();
        click(R.id.settingpage);
        click(R.id.someonedragbirdchk);
        alert("摇一摇手机，成功分享2次后可免费使用本功能。");
        assertFalse(((CheckBox) activity.findViewById(R.id.someonedragbirdchk)).isChecked());
        // With fewer than two shares, the box is refused and not stored.
        assertFalse(prefs().getBoolean("somedragbirddconfig", false));

        prefs().edit().putInt("sharetimes", 2).commit();
        click(R.id.someonedragbirdchk);
        assertTrue(((CheckBox) activity.findViewById(R.id.someonedragbirdchk)).isChecked());
        assertTrue(prefs().getBoolean("somedragbirddconfig", false));
    }

    @Test
    public void keepScreenOnFlagsTheWindow() {
        start();
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        prefs().edit().putBoolean("keepscreenonconfig", true).commit();
        // The flag is read at start, so a new activity is needed to see the stored setting.
        start();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void dragBirdsSettleByHuziRank() {
        start();
        turnOnDragBird();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dragbirdlayout).getVisibility());
        type(DRAGBIRDS, "1", "0", "2", "0");
        count("30", "10", "0", "-40");
        // A higher score wins from each lower one the birds of both players: A wins 1 from B, 3
        // from C and 1 from D, so 5; each drag result is added to the base result, so 60+5 = 65.
        assertTexts(DRAGRESULTS, "5", "1", "-3", "-3");
        assertTexts(RESULTS, "65.0", "21.0", "-3.0", "-83.0");

        // A=B: the tied top pair exchange nothing.
        count("30", "30", "10", "0");
        // A=B now: A gets 3+1 = 4, B gets 2+0 = 2, and C wins 2 from D, so -5+2 = -3.
        assertTexts(DRAGRESULTS, "4", "2", "-3", "-3");

        // A lone minus sign counts as no drag birds, and is saved as 0.
        prefs().edit().putBoolean("datasaveconfig", true).commit();
        type(DRAGBIRDS, "-", "-", "-", "-");
        count("30", "10", "0", "-40");
        assertTexts(DRAGRESULTS, "0", "0", "0", "0");
        // get(0) is this round, the first stored since saving was turned on.
        for (GarrozaRecord record : DBManager.getInstance(activity).queryAll().get(0)) {
            assertEquals("0", record.getDragbird());
        }
    }

    @Test
    public void dragBirdsWithTopAndBottomPairsTied() {
        start();
        turnOnDragBird();
        type(DRAGBIRDS, "1", "0", "2", "0");
        count("30", "30", "10", "10");
        // Only the pairs across the tie settle: C loses 3 to A and 2 to B, D loses 1 to A; base
        // results are 20,20,-20,-20.
        assertTexts(DRAGRESULTS, "4", "2", "-5", "-1");
        assertTexts(RESULTS, "24.0", "22.0", "-25.0", "-21.0");
    }

    @Test
    public void threePlayerDragBirdsAfterAFourPlayerRound() {
        start();
        turnOnDragBird();
        // This round puts 100 in the fourth score, which would outrank everyone if it still
        // counted.
        count("30", "10", "0", "100");
        click(R.id.changethreeversion);
        type(DRAGBIRDS, "1", "0", "0");
        count("50", "20", "-10");
        // Only three players settle: A wins 1 from B and 1 from C; base results 45,0,-45 give
        // 47,-1,-46.
        assertTexts(DRAGRESULTS, "2", "-1", "-1");
        assertTexts(RESULTS, "47.0", "-1.0", "-46.0");
    }

    @Test
    public void feedbackLinkOpensTheSiteInTheSystemBrowser() {
        start();
        click(R.id.feedbackpage);
        click(R.id.openwebsite);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.game-site.example", intent.getDataString());
        // The first tap names a browser activity outright, and Robolectric starts it without
        // resolving it.
        assertEquals("com.android.browser.BrowserActivity", intent.getComponent().getClassName());

        // Without that browser, the site opens in whichever browser the device has.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.game-site.example"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, new android.content.pm.ResolveInfo());
        click(R.id.openwebsite);
        assertEquals(null, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void qrCodeScreenShowsTheBitmapAndCloses() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowQrCodeActivity.class).putExtra("QRCode", bitmap);
        ShowQrCodeActivity qr = Robolectric.buildActivity(ShowQrCodeActivity.class, intent).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr_image)).getDrawable();
        // sameAs compares size, config and pixels, not identity.
        assertTrue(bitmap.sameAs(shown.getBitmap()));
        qr.findViewById(R.id.finishQrcode).performClick();
        assertTrue(qr.isFinishing());

        // Started with no bitmap, it still pauses and closes.
        Robolectric.buildActivity(ShowQrCodeActivity.class).setup().pause().stop().destroy();
    }
}
