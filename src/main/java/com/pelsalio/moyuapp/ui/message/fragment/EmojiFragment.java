/*
 * Builds a seven-column grid of emoji with a delete key in the last cell. A tap edits whichever
 * EditText was passed to setEditText, and taps do nothing until that call has been made. An emoji
 * replaces the current selection, which is an insert at the cursor when start equals end. The
 * delete cell sends a DEL key press to the field instead.
 */
package com.pelsalio.moyuapp.ui.message.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A page of emoji: a tap types the emoji into the bound input at its cursor, the last cell deletes.
 */
public class EmojiFragment extends Fragment {
    /**
     * A tapped cell is compared with this value to tell the delete key from an emoji.
     */
    private static final String DELETE = "⌫";
    private static final String[] EMOJI = {
            "😀", "😁", "😂", "🤣", "😊", "😍", "😘", "😜", "🤔", "😎", "😭", "😡", "😱", "😴",
            "🥰", "😏", "🙄", "😳", "🤗", "👍", "👏", "🙏", "💪", "🌹", "💋", "❤️", "💔", DELETE};
    private EditText editText;

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(getActivity());
        // The 28 cells fill exactly four rows of seven.
        grid.setNumColumns(7);
        grid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, EMOJI) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(24);
                return tv;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (editText == null) return;
            if (DELETE.equals(EMOJI[position])) {
                // Only a key-down event is dispatched, and no matching key-up follows.
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                // getSelectionStart and getSelectionEnd return -1 when the field has no cursor.
                // Clamping them to 0 inserts at the start of the text instead of passing a
                // negative index.
                int start = Math.max(editText.getSelectionStart(), 0);
                int end = Math.max(editText.getSelectionEnd(), 0);
                // Ordering the two ends lets a selection made backwards still be replaced. For
                // example, start 5 and end 2 replace the range 2 to 5.
                editText.getText().replace(Math.min(start, end), Math.max(start, end), EMOJI[position]);
            }
        });
        return grid;
    }
}
