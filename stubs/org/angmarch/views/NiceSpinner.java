package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * Stand-in for the third-party spinner: shows the selected item's text; a tap lists the adapter's
 * items, and picking one selects it, shows it and tells the listener.
 */
public class NiceSpinner extends TextView {
    private ListAdapter adapter;
    private int selectedIndex = -1;
    private OnSpinnerItemSelectedListener listener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap opens an AlertDialog here, whereas the library's spinner drops a list popup down
        // below itself.
        setOnClickListener(view -> {
            if (adapter != null) {
                new AlertDialog.Builder(getContext()).setAdapter(adapter, (dialog, which) -> pick(which)).show();
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        this.selectedIndex = -1;
        setSelectedIndex(0);
    }

    /**
     * An index outside the list leaves the selection as it was.
     */
    public void setSelectedIndex(int index) {
        if (adapter != null && index >= 0 && index < adapter.getCount()) {
            selectedIndex = index;
            setText(String.valueOf(adapter.getItem(index)));
        }
    }

    public Object getSelectedItem() {
        return selectedIndex < 0 ? null : adapter.getItem(selectedIndex);
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * What a pick from the list does.
     */
    private void pick(int index) {
        setSelectedIndex(index);
        if (listener != null && index == selectedIndex) {
            listener.onItemSelected(this, this, index, index);
        }
    }
}
