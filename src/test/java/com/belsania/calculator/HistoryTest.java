/*
 * Drives the history panel through the real UI and checks it against DatabaseHelper. startWithRows
 * types two calculations with key presses. act clicks a row, checks the five actions of its dialog
 * and picks one by position. settle pumps frames, because the sliding panel only moves when
 * computeScroll runs. DatabaseHelper and HistoryTimeComparator are also tested directly.
 */
package com.belsania.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsania.calculator.adapter.HistoryTimeComparator;
import com.belsania.calculator.model.History;
import com.belsania.calculator.model.database.DatabaseHelper;
import com.belsania.calculator.ui.activity.MainActivity;
import com.belsania.calculator.ui.activity.SettingActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private static MainActivity startWithRows() {
        MainActivity activity = AppLauncher.start().get();
        // Keys are matched by label through AppLauncher.press, so × and = must be the exact texts
        // on the keypad.
        for (String key : "1 2 + 3 = = 4 × 5 =".split(" ")) {
            AppLauncher.press(activity.getWindow().getDecorView(), key);
        }
        return activity;
    }

    private static List<String> row(MainActivity activity, int position) {
        // Returns the shown texts of one row in view order, e.g. note, expression, then result.
        View list = activity.findViewById(R.id.history);
        return AppLauncher.shownTexts(((ViewGroup) list).getChildAt(position));
    }

    /**
     * Clicks the row, then the action at its place in the action dialog.
     */
    private static void act(MainActivity activity, int position, int action) {
        ((ViewGroup) activity.findViewById(R.id.history)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Note", "Copy", "Share", "Recall", "Delete"),
                AppLauncher.shownTexts(dialog.getWindow().getDecorView()));
        ListView list = dialog.findViewById(R.id.list);
        // The child view and its index are passed as both position and id, as a real tap would
        // pass them.
        list.performItemClick(list.getChildAt(action), action, action);
        // Advances 150 ms of clock time so posted or delayed work from the click finishes before
        // the dialog is checked as closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertFalse(dialog.isShowing());
    }

    /**
     * setPanelState animates; each frame's draw calls computeScroll.
     */
    private static PanelState settle(MainActivity activity) {
        SlidingUpPanelLayout panel = activity.findViewById(R.id.sliding_layout);
        // Up to 100 frames of 16 ms, about 1.6 seconds, which is enough for the panel animation to
        // settle.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            panel.computeScroll();
        }
        return panel.getPanelState();
    }

    private static int icon(MainActivity activity) {
        // Reads the drawable resource the expand icon was created from, to tell expand_less from
        // expand_more.
        return shadowOf(((ImageView) activity.findViewById(R.id.expland)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void equalStoresOneRowPerResultShownNewestFirst() {
        MainActivity activity = startWithRows();

        // Only two rows, although equal was pressed three times: the repeated equal on 12+3 stores
        // nothing.
        assertEquals(2, new DatabaseHelper(activity).getHistories().size());
        // Newest first: the later 4×5 row is at position 0, and each row shows its expression,
        // then its result prefixed with =.
        assertEquals(Arrays.asList("4×5", "=20"), row(activity, 0));
        assertEquals(Arrays.asList("12+3", "=15"), row(activity, 1));
    }

    @Test
    public void barTogglesPanelAndBackCollapsesItFirst() {
        MainActivity activity = AppLauncher.start().get();

        activity.findViewById(R.id.slide_bar).performClick();
        assertEquals(PanelState.EXPANDED, settle(activity));
        assertEquals(R.drawable.ic_expand_less, icon(activity));

        // The first back press only collapses the open panel and keeps the activity. The second
        // back press finishes it.
        activity.onBackPressed();
        assertEquals(PanelState.COLLAPSED, settle(activity));
        assertEquals(R.drawable.ic_expand_more, icon(activity));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowActionsNoteCopyShareRecallDelete() {
        MainActivity activity = startWithRows();
        DatabaseHelper database = new DatabaseHelper(activity);
        // The panel is expanded first because row() reads through shownTexts, which gets nothing
        // from hidden views.
        activity.findViewById(R.id.slide_bar).performClick();
        settle(activity);

        // Action 0 is Note. Saving lunch puts the note above the row's expression, and reopening
        // Note shows it prefilled.
        act(activity, 1, 0);
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.input_note)).setText("lunch");
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("lunch", "12+3", "=15"), row(activity, 1));
        act(activity, 1, 0);
        note = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("lunch", ((EditText) note.findViewById(R.id.input_note)).getText().toString());
        note.dismiss();

        // Index 0 of getHistories is the 12+3 row, while the panel shows it at position 1, so the
        // database order and the panel order differ.
        History history = database.getHistories().get(0);
        assertEquals("lunch", history.getNote());
        // Copy and Share both send the note, a newline, then the expression with its result.
        String text = "lunch\n12+3=15";
        act(activity, 1, 1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        act(activity, 1, 2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));

        // Recall puts the full expression in the calculation line and the result in the display.
        act(activity, 1, 3);
        assertEquals("12+3=15", ((TextView) activity.findViewById(R.id.calculation)).getText().toString());
        assertEquals("15", ((TextView) activity.findViewById(R.id.result_number)).getText().toString());

        // Deleting the 4×5 row at position 0 moves the 12+3 row up to position 0.
        act(activity, 0, 4);
        assertEquals(1, database.getHistories().size());
        assertEquals(Arrays.asList("lunch", "12+3", "=15"), row(activity, 0));
    }

    @Test
    public void settingsHistoryEntryClearsTable() {
        ActivityController<MainActivity> main = AppLauncher.start();
        MainActivity activity = main.get();
        for (String key : "1 + 2 =".split(" ")) {
            AppLauncher.press(activity.getWindow().getDecorView(), key);
        }
        shadowOf(activity).clickMenuItem(R.id.settings);
        // MainActivity is paused and stopped, as when leaving for settings, so that the later
        // restart brings it back.
        main.pause().stop();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        PreferenceFragment fragment = (PreferenceFragment) settings.get().getFragmentManager().findFragmentById(R.id.container);
        ListView list = fragment.getView().findViewById(android.R.id.list);
        // Position 8 of the preference list is the clear-history entry, and its confirmation
        // dialog is identified by its text.
        list.performItemClick(null, 8, 8);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppLauncher.shownTexts(dialog.getWindow().getDecorView()).contains("Delete all history entries?"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, new DatabaseHelper(activity).getHistories().size());
        settings.pause().stop().destroy();
        main.restart().resume();
        // The shown list must be empty after the restart, not just the table.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.history)).getChildCount());
    }

    @Test
    public void databaseHelperSetsUpdatesDeletesAndClears() {
        DatabaseHelper database = new DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication());
        History first = new History(1, "1+1=2");
        History second = new History(2, "2+2=4");
        // Calling setHistory on an existing row updates it instead of adding one, so after the
        // note change there are still two rows.
        assertTrue(database.setHistory(first));
        database.setHistory(second);
        first.setNote("a");
        database.setHistory(first);

        List<History> rows = database.getHistories();
        assertEquals(2, rows.size());
        assertEquals("1+1=2", rows.get(0).getValue());
        assertEquals("a", rows.get(0).getNote());
        // Rows come back in ascending time order, so the time-1 row is first.
        assertEquals(2, rows.get(1).getTime());

        assertTrue(database.deleteHistory(first));
        assertEquals("2+2=4", database.getHistories().get(0).getValue());
        assertEquals(1, database.getHistories().size());
        database.clearAllHistories();
        assertTrue(database.getHistories().isEmpty());
    }

    @Test
    public void timeComparatorOrdersNewestFirstUnlessAscending() {
        List<History> rows = Arrays.asList(new History(2, "b"), new History(3, "c"), new History(1, "a"));
        rows.sort(new HistoryTimeComparator(false));
        assertEquals("cba", rows.get(0).getValue() + rows.get(1).getValue() + rows.get(2).getValue());
        rows.sort(new HistoryTimeComparator(true));
        assertEquals("abc", rows.get(0).getValue() + rows.get(1).getValue() + rows.get(2).getValue());
        // Equal times compare as 0 whatever the values, so ties are left to the order of the
        // stable sort.
        assertEquals(0, new HistoryTimeComparator(false).compare(rows.get(0), new History(1, "d")));
    }
}
