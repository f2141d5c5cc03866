/*
 * Supplies the layout, clipboard copy and focus forwarding shared by the style fragments, each of
 * which names a layout and a background and extends initWidgets. onCreateView inflates the layout,
 * tints it and calls initWidgets. That method binds the common fields, picks the clipboard API by
 * SDK level and builds one touch listener and one focus listener shared by every output field. A
 * touch first records the touched field's text, then feeds the gesture detector, whose double tap
 * copies that recorded text and shows a toast. Subclasses write their results through the shared
 * sb builder.
 */
package com.dralelor.fancyText.fragments;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import text.font.texto.decorations.whatsapp.free.R;

public abstract class BaseFragment extends Fragment {
    /**
     * There is no edt4 here; subclasses that use editText4 bind it themselves.
     */
    protected EditText edt1, edt2, edt3, edt5, edt6, edt7, edt8, edt9;
    protected EditText edt10, edt11, edt12, edt13, edt14, edt15, edt16;

    @SuppressWarnings("deprecation")
    // We are overring some functionality depending on the phone version.
    protected ClipboardManager myClipboard;
    private android.text.ClipboardManager myClipboardLegacy; // ClipboardManager only exists on API Honeycomb and onwards
    /**
     * Set by updateClip on each touch on newer devices and read by copyToClipBoard, so a copy
     * takes whichever field was touched last.
     */
    protected ClipData myClip;
    /**
     * Filled only on the legacy path of updateClip; on newer devices it stays null, and copying
     * uses myClip instead.
     */
    protected String currentText;

    /**
     * Scratch result shared with subclasses: each style call replaces it, and the caller must read
     * it before the next call.
     */
    protected StringBuilder sb;

    protected GestureDetector gestureDetector;

    protected View.OnFocusChangeListener onFocusChangeListener;
    protected View.OnTouchListener onTouchListener;

    protected abstract int getLayoutResource();

    protected abstract int getBackgroundColor();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the container attaches the view itself. initWidgets then runs
        // against this view, which is why subclasses can look up their extra ids in it.
        View view = inflater.inflate(getLayoutResource(), container, false);
        view.setBackgroundResource(getBackgroundColor());
        initWidgets(view);

        return view;
    }

    /**
     * Read at callback time, so it may be set before or after the view is created; while it is
     * null, focus changes are not forwarded.
     */
    protected View.OnFocusChangeListener onItemFocusedChangedListener;

    public void setOnItemFocusedChangedListener(View.OnFocusChangeListener onItemFocusedChangedListener) {
        this.onItemFocusedChangedListener = onItemFocusedChangedListener;
    }

    protected void initWidgets(View view) {
        edt1 = (EditText) view.findViewById(R.id.editText1);
        edt2 = (EditText) view.findViewById(R.id.editText2);
        edt3 = (EditText) view.findViewById(R.id.editText3);
        edt5 = (EditText) view.findViewById(R.id.editText5);
        edt6 = (EditText) view.findViewById(R.id.editText6);
        edt7 = (EditText) view.findViewById(R.id.editText7);
        edt8 = (EditText) view.findViewById(R.id.editText8);
        edt9 = (EditText) view.findViewById(R.id.editText9);
        edt10 = (EditText) view.findViewById(R.id.editText10);
        edt11 = (EditText) view.findViewById(R.id.editText11);
        edt12 = (EditText) view.findViewById(R.id.editText12);
        edt13 = (EditText) view.findViewById(R.id.editText13);
        edt14 = (EditText) view.findViewById(R.id.editText14);
        edt15 = (EditText) view.findViewById(R.id.editText15);
        edt16 = (EditText) view.findViewById(R.id.editText16);

        // Verify the Android version so we can use the correct clipboard
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // Exactly one of the two clipboard fields is set. copyToClipBoard repeats the same SDK
            // test, so it always uses the one set here.
            myClipboard = (ClipboardManager) getActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
        } else {
            myClipboardLegacy = (android.text.ClipboardManager) getActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
        }

        onFocusChangeListener = new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Only gaining focus is forwarded; losing focus is ignored.
                if (hasFocus && onItemFocusedChangedListener != null) {
                    onItemFocusedChangedListener.onFocusChange(v, hasFocus);
                }

            }
        };

        gestureDetector = new GestureDetector(
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // Double click event
                        return copyToClipBoard(currentText);
                    }

                });

        onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Recording the text before the detector runs means the clip already holds this
                // field's text when onDoubleTap fires on the second tap.
                updateClip((EditText) v);

                // Returning the detector's result leaves the touch to the EditText unless the
                // detector consumed it, so normal cursor handling continues.
                return gestureDetector.onTouchEvent(event);
            }
        };


        // Set all the touch and focus listeners.
        edt1.setOnFocusChangeListener(onFocusChangeListener);

        // The input field edt1 gets only focus forwarding, so double tapping it copies nothing;
        // every output field gets both listeners.
        edt2.setOnTouchListener(onTouchListener);
        edt2.setOnFocusChangeListener(onFocusChangeListener);

        edt3.setOnTouchListener(onTouchListener);
        edt3.setOnFocusChangeListener(onFocusChangeListener);

        edt5.setOnTouchListener(onTouchListener);
        edt5.setOnFocusChangeListener(onFocusChangeListener);

        edt6.setOnTouchListener(onTouchListener);
        edt6.setOnFocusChangeListener(onFocusChangeListener);

        edt7.setOnTouchListener(onTouchListener);
        edt7.setOnFocusChangeListener(onFocusChangeListener);

        edt8.setOnTouchListener(onTouchListener);
        edt8.setOnFocusChangeListener(onFocusChangeListener);

        edt9.setOnTouchListener(onTouchListener);
        edt9.setOnFocusChangeListener(onFocusChangeListener);

        edt10.setOnTouchListener(onTouchListener);
        edt10.setOnFocusChangeListener(onFocusChangeListener);

        edt11.setOnTouchListener(onTouchListener);
        edt11.setOnFocusChangeListener(onFocusChangeListener);

        edt12.setOnTouchListener(onTouchListener);
        edt12.setOnFocusChangeListener(onFocusChangeListener);

        edt13.setOnTouchListener(onTouchListener);
        edt13.setOnFocusChangeListener(onFocusChangeListener);

        edt14.setOnTouchListener(onTouchListener);
        edt14.setOnFocusChangeListener(onFocusChangeListener);

        edt15.setOnTouchListener(onTouchListener);
        edt15.setOnFocusChangeListener(onFocusChangeListener);

        edt16.setOnTouchListener(onTouchListener);
        edt16.setOnFocusChangeListener(onFocusChangeListener);
    }

    @SuppressLint("NewApi")
    private boolean copyToClipBoard(String ctext) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // A double tap reaches here only through onTouchListener, which has already called
            // updateClip, so myClip or currentText holds the touched field's text.
            myClipboard.setPrimaryClip(myClip);
        } else {
            myClipboardLegacy.setText(ctext);
        }

        Toast.makeText(getActivity(), R.string.txt_copied_clipboard, Toast.LENGTH_SHORT)
                .show();
        // Returning true marks the double tap as consumed by the detector.
        return true;

    }

    // Remember the text of the touched EditText for copying
    @SuppressLint("NewApi")
    protected void updateClip(EditText edt) {
        // Update the clip depending on the android version
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // Built on every touch, not only on a double tap, so the clip always follows the most
            // recently touched field.
            myClip = ClipData.newPlainText("text", edt.getText());
        } else {
            currentText = edt.getText().toString();
        }

    }
}
