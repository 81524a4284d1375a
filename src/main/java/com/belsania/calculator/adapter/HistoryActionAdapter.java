/*
 * Shows a list of labelled actions, each row a text view whose left icon comes from the matching
 * entry of a parallel array of drawable ids. Row views are reused through a holder kept in the
 * view's tag.
 */
package com.belsania.calculator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belsania.calculator.R;

public class HistoryActionAdapter extends ArrayAdapter<String> {
    private Context context;
    private String[] actions;
    private int[] iconResIds;

    /**
     * actions and iconResIds are read at the same index, so iconResIds needs at least as many
     * entries as actions; layoutId reaches only the superclass, since getView inflates its own row
     * layout.
     */
    public HistoryActionAdapter(Context context, int layoutId, String[] actions, int[] iconResIds) {
        super(context, layoutId, actions);
        this.context = context;
        this.actions = actions;
        this.iconResIds = iconResIds;
    }

    @Override
    public int getCount() {
        return actions.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on every call but is replaced by the tagged one when a row is
        // reused.
        ActionViewHolder viewHolder = new ActionViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.view_hisory_action, parent, false);

            viewHolder.label = (TextView) convertView.findViewById(R.id.action);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ActionViewHolder) convertView.getTag();
        }

        viewHolder.label.setText(actions[position]);
        // The icon goes on the left; 0 for the other three sides means no drawable there.
        viewHolder.label.setCompoundDrawablesWithIntrinsicBounds(iconResIds[position], 0, 0, 0);

        return convertView;
    }

    static class ActionViewHolder {
        TextView label;
    }
}
