/*
 * Turns the typed text into styled variants by swapping each lowercase letter for a replacement
 * chosen by its alphabet position. set_style takes one character per letter from an
 * AppConstants.UNICODE string; set_Pattern takes one string per letter from a row of
 * AppConstants.Pattern. The input watcher calls them in order and copies the shared builder sb
 * into each output. This fragment binds no extra fields, so only the fields bound by the base are
 * filled.
 */
package com.dralelor.fancyText.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dralelor.fancyText.utils.AppConstants;

import text.font.texto.decorations.whatsapp.free.R;

public class FancyFragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_fancy;
    }

    @Override
    protected int getBackgroundColor() {
        return R.color.blue;
    }

    @Override
    protected void initWidgets(View view) {
        // Runs first so that edt1 and the output fields exist before the watcher is attached.
        super.initWidgets(view);
        edt1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                set_style(edt1.getText().toString(), AppConstants.UNICODE[0], 0);
                edt2.setText(sb);

                set_style(edt1.getText().toString(), AppConstants.UNICODE[1], 1);
                edt3.setText(sb);

                set_style(edt1.getText().toString(), AppConstants.UNICODE[2], 2);

                // Pattern rows 1 to 12 feed edt5 to edt16; these calls never read row 0.
                set_Pattern(edt1.getText().toString(), AppConstants.Pattern, 1);
                edt5.setText(sb);

                set_Pattern(edt1.getText().toString(), AppConstants.Pattern, 2);
                edt6.setText(sb);

                set_Pattern(edt1.getText().toString(), AppConstants.Pattern, 3);
                edt7.setText(sb);

                set_Pattern(edt1.getText().toString(), AppConstants.Pattern, 4);
                edt8.setText(sb);

                set_Pattern(edt1.getText().toString(), AppConstants.Pattern, 5);
                edt9.setText(sb);

                set_Pattern(edt1.getText().toString(), AppConstants.Pattern, 6);
                edt10.setText(sb);

                set_Pattern(edt1.getText().toString(), AppConstants.Pattern, 7);
                edt11.setText(sb);

                set_Pattern(edt1.getText().toString(), AppConstants.Pattern, 8);
                edt12.setText(sb);

                set_Pattern(edt1.getText().toString(), AppConstants.Pattern, 9);
                edt13.setText(sb);

                set_Pattern(edt1.getText().toString(), AppConstants.Pattern, 10);
                edt14.setText(sb);

                set_Pattern(edt1.getText().toString(), AppConstants.Pattern, 11);
                edt15.setText(sb);

                set_Pattern(edt1.getText().toString(), AppConstants.Pattern, 12);
                edt16.setText(sb);

            }

        });
    }

    /**
     * Each row must hold at least 26 entries, one for each letter a to z, or a letter near the end
     * of the alphabet throws.
     */
    private void set_Pattern(String mString, String[][] Pattern, int m) {
        sb = new StringBuilder();

        // Replace each lowercase letter by its entry in the chosen pattern
        for (int i = 0; i < mString.length(); i++) {
            char c = mString.charAt(i);
            // Only a to z match. Uppercase letters, digits, spaces and other characters give -1
            // and pass through unchanged: "ab 1" yields Pattern[m][0], Pattern[m][1], then " 1".
            int pos = "abcdefghijklmnopqrstuvwxyz".indexOf(c);
            if (pos > -1) {
                sb.append(Pattern[m][pos]);
            } else {
                sb.append(c);
            }
        }
    }

    private void set_style(String mString, String mStyle, int m) {
        sb = new StringBuilder();

        // Indexes 0 to 3 substitute each letter; higher indexes wrap it instead.
        if (m < 4) {
            // Replace each lowercase letter by the style character at its alphabet position
            for (int i = 0; i < mString.length(); i++) {
                char c = mString.charAt(i);
                int pos = "abcdefghijklmnopqrstuvwxyz".indexOf(c);
                if (pos > -1) {
                    // charAt reads a single UTF-16 unit, so mStyle must hold exactly one char per
                    // letter in alphabet order and be at least 26 chars long.
                    sb.append(mStyle.charAt(pos));
                } else {
                    sb.append(c);
                }
            }
        } else {
            // Wrap each lowercase letter in the style character at its alphabet position
            for (int i = 0; i < mString.length(); i++) {
                char c = mString.charAt(i);
                int pos = "abcdefghijklmnopqrstuvwxyz".indexOf(c);
                if (pos > -1) {
                    // Wrapping keeps the letter: "a" becomes the style char, then "a", then the
                    // same char again, so each letter grows to three chars.
                    sb.append(mStyle.charAt(pos));
                    sb.append(c);
                    sb.append(mStyle.charAt(pos));
                } else {
                    sb.append(c);
                }
            }
        }
    }


}
