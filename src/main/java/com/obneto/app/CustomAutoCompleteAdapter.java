/*
 * Renders autocomplete suggestions in white and colours the first case-insensitive match of a
 * filter string in each item. The filter is fixed at construction in a final field, so each new
 * query needs a new adapter.
 */
package com.obneto.app;

import android.content.Context;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAutoCompleteAdapter extends ArrayAdapter<String> {
    public final LayoutInflater inflater;
    public final int layoutResource;
    public final Context context;
    public final String filterText;
    public final int textColor, highlightColor;

    public CustomAutoCompleteAdapter(final Context context, final int layoutResource, final String filterText, final ArrayList<String> objects) {
        super(context, layoutResource, objects);
        this.layoutResource = layoutResource;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.filterText = filterText;
        this.textColor = context.getResources().getColor(android.R.color.white);
        this.highlightColor = context.getResources().getColor(android.R.color.holo_red_dark);
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows are reused as they are, so every style set below has to be set or cleared
        // on each call.
        if (view == null)
            view = inflater.inflate(layoutResource, parent, false);

        view.setBackgroundColor(context.getResources().getColor(R.color.transp));

        final TextView autoCompleteTextView = view.findViewById(R.id.customAutoCompleteTextView);
        final String item = getItem(position);
        if (item != null) {
            if (autoCompleteTextView != null) {
                // An empty filter is contained in every item, so each row takes this branch with a
                // zero-length span.
                if (item.toLowerCase().contains(filterText.toLowerCase())) {

                    // For item "Movies HD" and filter "hd", startPos is 7 and endPos is 9,
                    // covering "HD".
                    final int startPos = (item.toLowerCase().indexOf(filterText.toLowerCase()));
                    final int endPos = startPos + filterText.length();

                    autoCompleteTextView.setText(item);
                    autoCompleteTextView.setTextColor(textColor);
                    autoCompleteTextView.setHighlightColor(highlightColor);

                    TextPaint paint = autoCompleteTextView.getPaint();
                    // Fake bold is set on the view's own paint, so it stays on a recycled row
                    // until the else branch turns it off.
                    paint.setFakeBoldText(true);
                    // The text is set again as SPANNABLE so getText can be cast to Spannable for
                    // the highlight span.
                    autoCompleteTextView.setText(item, TextView.BufferType.SPANNABLE);

                    final Spannable spannable = (Spannable) autoCompleteTextView.getText();

                    spannable.setSpan(new ForegroundColorSpan(highlightColor), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    autoCompleteTextView.getPaint().setFakeBoldText(false);
                    autoCompleteTextView.setText(item);
                    autoCompleteTextView.setTextColor(textColor);
                }

            }
        }

        return view;
    }

}
