/*
 * Fills sixteen output fields with the text typed in the first field, each followed by one suffix
 * from the Art string array. The base class inflates the layout and binds the shared fields and
 * listeners. This class binds editText4 and editText17, which the base does not bind, and puts a
 * watcher on the input that rebuilds every output after each edit through set_style and the shared
 * builder sb.
 */
package com.dralelor.fancyText.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import text.font.texto.decorations.whatsapp.free.R;

public class ArtFragment extends BaseFragment {

    private EditText edt4;
    private EditText edt17;
    private String[] style;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_art;
    }

    @Override
    protected int getBackgroundColor() {
        return R.color.green_light;
    }

    @Override
    protected void initWidgets(View view) {
        // Must run first: it assigns edt1 and the other shared fields and creates onTouchListener
        // and onFocusChangeListener, which are attached to edt4 and edt17 below.
        super.initWidgets(view);
        // The array must hold at least sixteen entries, since the watcher reads indexes 0 to 15
        // and a shorter array throws on the first edit.
        style = getResources().getStringArray(R.array.Art);
        edt4 = (EditText) view.findViewById(R.id.editText4);
        edt17 = (EditText) view.findViewById(R.id.editText17);

        edt1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each pair relies on order: set_style replaces sb, and the next setText must read
                // it before the following call replaces it again. Writing the outputs does not
                // re-trigger this watcher, which is attached only to edt1.
                set_style(edt1.getText().toString(), style[0], 0);
                edt2.setText(sb);

                set_style(edt1.getText().toString(), style[1], 1);
                edt3.setText(sb);

                set_style(edt1.getText().toString(), style[2], 2);
                edt4.setText(sb);

                set_style(edt1.getText().toString(), style[3], 3);
                edt5.setText(sb);

                set_style(edt1.getText().toString(), style[4], 4);
                edt6.setText(sb);

                set_style(edt1.getText().toString(), style[5], 5);
                edt7.setText(sb);

                set_style(edt1.getText().toString(), style[6], 6);
                edt8.setText(sb);

                set_style(edt1.getText().toString(), style[7], 7);
                edt9.setText(sb);

                set_style(edt1.getText().toString(), style[8], 8);
                edt10.setText(sb);

                set_style(edt1.getText().toString(), style[9], 9);
                edt11.setText(sb);

                set_style(edt1.getText().toString(), style[10], 10);
                edt12.setText(sb);

                set_style(edt1.getText().toString(), style[11], 11);
                edt13.setText(sb);

                set_style(edt1.getText().toString(), style[12], 12);
                edt14.setText(sb);

                set_style(edt1.getText().toString(), style[13], 13);
                edt15.setText(sb);

                set_style(edt1.getText().toString(), style[14], 14);
                edt16.setText(sb);

                set_style(edt1.getText().toString(), style[15], 15);
                edt17.setText(sb);

            }

        });

        // Gives the two fields bound here the same double-tap copy and focus forwarding that the
        // base gives the others.
        edt4.setOnTouchListener(onTouchListener);
        edt4.setOnFocusChangeListener(onFocusChangeListener);

        edt17.setOnTouchListener(onTouchListener);
        edt17.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void set_style(String mString, String mStyle, int m) {

        // A fresh builder on each call, so no earlier output leaks in. The result is the text
        // followed by the suffix: "hi" with "X" gives "hiX", and empty input gives just the
        // suffix.
        sb = new StringBuilder();

        sb.append(mString);
        sb.append(mStyle);

    }

}
