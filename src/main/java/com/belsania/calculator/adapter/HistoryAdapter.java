/*
 * Lists saved calculations in a RecyclerView. setItems copies the entries, reloads the number
 * formatter's settings and asks for a full rebind; each bound row splits its stored value at the
 * equals sign into a formatted expression and result and shows the note if there is one. Tapping a
 * row hands its History to the listener given at construction.
 */
package com.belsania.calculator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belsania.calculator.R;
import com.belsania.calculator.binding.HistoryItemBinding;
import com.belsania.calculator.engine.NumberFormatter;
import com.belsania.calculator.engine.NumberUtils;
import com.belsania.calculator.model.History;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<BindingViewHolder<HistoryItemBinding>> {
    private List<History> items = new ArrayList<>();
    private OnHistoryClickListener listener;
    private NumberFormatter formatter;

    public interface OnHistoryClickListener {
        void onHistoryClick(History item);
    }

    public HistoryAdapter(Context context, OnHistoryClickListener listener) {
        this.listener = listener;
        this.formatter = new NumberFormatter(context);
    }

    /**
     * Settings are reloaded before the notify so rows rebound after it use the current formatting.
     */
    private void refresh() {
        formatter.reloadSettings();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<HistoryItemBinding> holder, int position) {
        final History history = items.get(position);
        final HistoryItemBinding binding = holder.getBinding();

        final String[] parts = NumberUtils.splitOnEquals(history.getValue());
        // Texts are set only when the split yields exactly two parts; the right part is shown with
        // a leading '='.
        if (parts.length == 2) {
            binding.valueText.setText(formatter.formatExpression(parts[0].trim()));
            binding.resultText.setText("=".concat(formatter.formatOperand(parts[1], true)));
        }

        if (!TextUtils.isEmpty(history.getNote())) {
            binding.nameLabel.setText(history.getNote());
            binding.nameLabel.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility because a recycled row may still carry an earlier
            // item's label state.
            binding.nameLabel.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind, capturing this row's History rather than its
        // position.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHistoryClick(history);
            }
        });
    }

    public void setItems(List<History> items) {
        // Copies into the adapter's own list, so later edits to the caller's list don't show until
        // setItems runs again.
        this.items.clear();
        this.items.addAll(items);
        refresh();
    }

    @Override
    public BindingViewHolder<HistoryItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final HistoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_history, parent, false);
        return new BindingViewHolder<>(binding);
    }
}
