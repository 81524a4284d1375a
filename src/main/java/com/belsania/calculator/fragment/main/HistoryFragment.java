/*
 * Joins keypad events, the calculator view and the stored history on one screen. Digit, operator,
 * function and equals events from the bus go to the CalculatorView. Each equals that completes a
 * new calculation is saved as a History row. Every successful database write or delete reloads the
 * list, sorted with HistoryTimeComparator(false). Tapping a row stores it in selected and opens
 * HistoryActionDialog; its callbacks act on selected. onCreate() must run before onViewCreated()
 * and onResume(), since both use settings and database.
 */
package com.belsania.calculator.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.squareup.otto.Subscribe;

import com.belsania.calculator.R;
import com.belsania.calculator.adapter.CalculatorPagerAdapter;
import com.belsania.calculator.adapter.HistoryAdapter;
import com.belsania.calculator.adapter.HistoryTimeComparator;
import com.belsania.calculator.binding.CalculatorLayoutBinding;
import com.belsania.calculator.engine.AppPreferences;
import com.belsania.calculator.engine.ClipboardUtils;
import com.belsania.calculator.engine.DividerItemDecoration;
import com.belsania.calculator.engine.NoOpPageChangeListener;
import com.belsania.calculator.event.CalcAction;
import com.belsania.calculator.event.DigitEvent;
import com.belsania.calculator.event.EqualEvent;
import com.belsania.calculator.event.EventBus;
import com.belsania.calculator.event.OperatorEvent;
import com.belsania.calculator.fragment.dialog.HistoryActionDialog;
import com.belsania.calculator.fragment.dialog.HistoryNoteDialog;
import com.belsania.calculator.model.History;
import com.belsania.calculator.model.database.DatabaseHelper;
import com.belsania.calculator.ui.widget.CalculatorView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Collections;
import java.util.List;
import java.util.TimerTask;

/**
 * Shows the calculator, the keypad pager and the history list. It receives keypad events from
 * EventBus between onResume() and onPause().
 */
public class HistoryFragment
        extends Fragment
        implements HistoryAdapter.OnHistoryClickListener,
        HistoryActionDialog.ActionListener,
        HistoryNoteDialog.NoteListener {

    private CalculatorLayoutBinding mainBinding;

    private HistoryAdapter historyAdapter;

    /**
     * Set only when the host context implements HistoryListener; if it stays null, the one-time
     * swipe hint is skipped.
     */
    private HistoryListener listener;

    private AppPreferences settings;

    private DatabaseHelper database;

    /**
     * Row last tapped. The dialog callbacks act on it; it is never cleared here, so it stays set
     * after a delete.
     */
    private History selected;

    /**
     * Tracks the panel locally; togglePanel() is the only code here that changes the panel state.
     */
    private boolean panelExpanded = false;

    public static HistoryFragment newInstance() {

        Bundle args = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Saves the calculator state and unregisters. onResume() restores and registers again, so the two
     * must stay paired.
     */
    @Override
    public void onPause() {
        super.onPause();
        mainBinding.calculatorView.saveState();

        EventBus.unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_main,
                container,
                false
        );

        return mainBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HistoryFragment.HistoryListener) {
            listener = (HistoryFragment.HistoryListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the child fragment manager because the keypad pages are nested inside this
        // fragment.
        CalculatorPagerAdapter adapter = new CalculatorPagerAdapter(getChildFragmentManager(), 4);
        mainBinding.keyboardPager.setAdapter(adapter);

        // settings is created in onCreate(), which must run before this view setup.
        mainBinding.keyboardPager.setCurrentItem(settings.getKeyboardPosition());

        mainBinding.keyboardPager.addOnPageChangeListener(new NoOpPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // save the new current page
                settings.setKeyboardPosition(position);

                // The hint fires at most once: the flag is cleared right after the first page
                // change that reaches a non-null listener. With no listener, the flag stays set.
                if (settings.isSwipeInfo() && listener != null) {
                    listener.onKeyboardSwitchRequested();
                    settings.setSwipeInfo(false);
                }
            }
        });

        historyAdapter = new HistoryAdapter(getActivity(), this);

        mainBinding.historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        mainBinding.historyList.setAdapter(historyAdapter);
        mainBinding.historyList.addItemDecoration(new DividerItemDecoration(getActivity()));

        mainBinding.indicator.setViewPager(mainBinding.keyboardPager);

        // With dragging off, the slide bar click below is the only way the panel moves, which
        // keeps panelExpanded in step with it.
        mainBinding.slidingLayout.setTouchEnabled(false);

        view.findViewById(R.id.slide_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePanel();
            }
        });
    }

    @Override
    public void onHistoryClick(History history) {
        selected = history;

        // A new dialog is made for each tap, and this fragment is its listener, so each action
        // reads the selected row.
        HistoryActionDialog dialog = new HistoryActionDialog();
        dialog.setListener(this);

        dialog.showActions(getChildFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register the event bus
        EventBus.register(this);

        // Restores the state saved in onPause() before redrawing memory, calculation and result.
        CalculatorView cView = mainBinding.calculatorView;
        if (cView != null) {
            cView.restoreState();
            cView.showMemory();
            cView.showCalculation();
            cView.refreshResult(true);
        }
        // Reloaded on every resume, so changes made while paused appear.
        reloadHistories();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = AppPreferences.create(getContext());
        // Initialise the database
        database = new DatabaseHelper(getContext());
    }

    @Override
    public void onNoteSaved(String note) {
        if (selected != null) {
            // The in-memory object changes at once; the database write comes later, in the posted
            // task.
            selected.setNote(note);
            // The update is deferred by a Handler post and runs only if isAdded() still holds. selected
            // is read when the task runs, not when it was posted. TimerTask serves only as a
            // Runnable here.
            new Handler().post(new TimerTask() {
                @Override
                public void run() {
                    if (isAdded()) {
                        updateItem(selected);
                    }
                }
            });
        }
    }

    @Override
    public void onNoteRequested() {
        // Opens the note dialog 100 ms later, after the action dialog has run its dismiss()
        // following this callback. The dialog starts from the selected row's current note and
        // reports back to onNoteSaved().
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HistoryNoteDialog dialog = HistoryNoteDialog.newInstance(selected.getNote());
                dialog.setListener(HistoryFragment.this);
                dialog.show(getChildFragmentManager());
            }
        }, 100);

    }

    @Override
    public void onRecallRequested() {
        if (selected != null) {
            // Loads the saved calculation string back into the calculator view.
            mainBinding.calculatorView.setupCalculation(selected.getValue());
        }
    }

    @Override
    public void onShareRequested() {
        if (selected != null) {
            // The text is the note plus a newline, then the value; with an empty note it is the
            // value alone. Example: note "rent" and value "12+3=15" give "rent\n12+3=15".
            String data = !TextUtils.isEmpty(selected.getNote())
                    ? selected.getNote().concat("\n")
                    : "";

            data = data.concat(selected.getValue());

            ShareCompat.IntentBuilder shareBuilder = ShareCompat.IntentBuilder.from(getActivity());
            shareBuilder.setText(data);
            shareBuilder.setType("text/plain");
            shareBuilder.setChooserTitle(R.string.default_label_share);
            shareBuilder.startChooser();
        }
    }

    @Override
    public void onDeleteRequested() {
        if (selected != null) {
            deleteItem(selected);
        }
    }

    @Override
    public void onCopyRequested() {
        if (selected != null) {
            // Builds the same note-plus-value text as sharing, copies it to the clipboard and
            // confirms with a toast.
            String data = !TextUtils.isEmpty(selected.getNote())
                    ? selected.getNote().concat("\n")
                    : "";

            data = data.concat(selected.getValue());

            ClipboardUtils.copyToClipboard(getContext(), data);
            Toast.makeText(getContext(), R.string.copied, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onDigitPressed(DigitEvent event) {
        CalculatorView calculator = mainBinding.calculatorView;
        // The digit string is passed to the calculator unchanged as the next part of the operand.
        calculator.setOperand(event.getDigit());
    }

    @Subscribe
    public void onEqualPressed(EqualEvent equal) {
        CalculatorView calculator = mainBinding.calculatorView;

        // calcReady records whether the text already held "=" before this press. If it did, no row
        // is saved, so pressing equals again on a finished result adds no duplicate history row.
        boolean calcReady = calculator.getValueCalculation().contains("=");
        calculator.calculate(true);

        if (!TextUtils.isEmpty(calculator.getValueCalculation()) && !calcReady) {
            // The row is stamped with the current time and holds the text as it is after
            // calculate(); updateItem() stores it and reloads the list.
            History history = new History(System.currentTimeMillis(), calculator.getValueCalculation());
            updateItem(history);
        }
        calculator.showCalculation();
        calculator.refreshResult(true);
    }

    @Subscribe
    public void onFunctionPressed(CalcAction action) {
        CalculatorView calculator = mainBinding.calculatorView;
        calculator.setFunction(action);
    }

    @Subscribe
    public void onOperationPressed(OperatorEvent event) {
        CalculatorView calculator = mainBinding.calculatorView;
        calculator.setOperator(event.getOperator());
    }

    private void deleteItem(History item) {
        // The list is reloaded only when the database reports success; on failure the screen keeps
        // the old list.
        if (database.deleteHistory(item)) {
            reloadHistories();
        }
    }

    private void updateItem(History item) {
        if (database.setHistory(item)) {
            reloadHistories();
        }
    }

    private void reloadHistories() {
        // A null result leaves the adapter's current items in place.
        List<History> items = database.getHistories();

        if (items != null) {
            // Sorted in place by time, using the comparator's false setting, before the list is
            // handed to the adapter.
            Collections.sort(items, new HistoryTimeComparator(false));
            historyAdapter.setItems(items);
        }
    }

    public boolean isPanelExpanded() {
        return panelExpanded;
    }

    public void togglePanel() {
        // The arrow icon follows the state: expand_less while expanded, expand_more while
        // collapsed.
        if (!isPanelExpanded()) {
            mainBinding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            mainBinding.expandButton.setImageResource(R.drawable.ic_expand_less);
            panelExpanded = true;
        } else {
            mainBinding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            mainBinding.expandButton.setImageResource(R.drawable.ic_expand_more);
            panelExpanded = false;
        }
    }

    public interface HistoryListener {
        void onKeyboardSwitchRequested();
    }
}
