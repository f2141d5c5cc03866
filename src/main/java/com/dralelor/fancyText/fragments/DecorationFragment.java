/*
 * Shows sixteen decorated versions of the typed text, each wrapped on both sides by one string
 * from the Decorate array. As in the other style fragments, the base binds the shared fields and
 * listeners, and editText4 and editText17 are bound here. A watcher on the input rebuilds every
 * output after each edit by calling set_style and copying the shared builder sb into the matching
 * field.
 */
package com.dralelor.fancyText.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import text.font.texto.decorations.whatsapp.free.R;

public class DecorationFragment extends BaseFragment {
    private String[] style;
    private EditText edt4;
    private EditText edt17;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_decorate;
    }

    @Override
    protected int getBackgroundColor() {
        return R.color.purple;
    }

    @Override
    protected void initWidgets(View view) {
        // Called first because it sets edt1 and the listeners used below; without it they would be
        // null.
        super.initWidgets(view);
        // Needs at least sixteen entries: the watcher reads indexes 0 to 15 on every edit, and a
        // shorter array throws there.
        style = getResources().getStringArray(R.array.Decorate);
        edt4 = (EditText) view.findViewById(R.id.editText4);
        edt17 = (EditText) view.findViewById(R.id.editText17);

        edt1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // All sixteen outputs are rebuilt on every change, even one of a single character.
                // Each setText must directly follow its set_style because sb is replaced on every
                // call.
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


        // These two fields are bound here rather than in the base, so the shared copy and focus
        // listeners must be attached to them explicitly.
        edt4.setOnTouchListener(onTouchListener);
        edt4.setOnFocusChangeListener(onFocusChangeListener);

        edt17.setOnTouchListener(onTouchListener);
        edt17.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void set_style(String mString, String mStyle, int m) {

        // The same string goes on both sides: "hi" with "*" gives "*hi*", and empty input gives
        // "**". The index argument does not affect the result.
        sb = new StringBuilder();
        sb.append(mStyle);
        sb.append(mString);
        sb.append(mStyle);

    }

}
