/*
 * Robolectric tests of copying and sharing on the Decoration page of MainActivity. Each test
 * starts a fresh activity, types "hi" into that page's input and expects its first output to read
 * "★hi★". The copy button and a double tap put a field's text on the clipboard with a toast. The
 * share button sends it to WhatsApp or, with that setting off, through the system chooser. With no
 * focused field or blank text, the tests expect no clip, no started activity and a toast.
 */
package com.dralelor.fancyText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import text.font.texto.decorations.whatsapp.free.R;

@RunWith(RobolectricTestRunner.class)
public class CopyShareTest {

    private MainActivity activity;
    private EditText input;
    private EditText output;
    private ClipboardManager clipboard;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Pager position 1 is the Decoration page; editText1 is its input and editText2 its first
        // output.
        View page = activity.mSectionsPagerAdapter.getItem(1).getView();
        input = (EditText) page.findViewById(R.id.editText1);
        output = (EditText) page.findViewById(R.id.editText2);
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Set only after the views are found, so the output is derived from this text before any
        // test reads it.
        input.setText("hi");
    }

    /**
     * Throws NullPointerException when nothing was copied, so tests that expect no copy check
     * hasPrimaryClip instead of calling this.
     */
    private String clip() {
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * The event is built from the current uptime as its down time, with its event time `time` ms
     * later, at (1,1) and with no meta state.
     */
    private void touch(View view, int action, long time) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + time, action, 1, 1, 0));
    }

    @Test
    public void doubleTapCopiesTheField() {
        // Down, up 10 ms later, then a second down at 100 ms: a second tap close enough to count
        // as a double tap, which is expected to copy the field.
        touch(output, MotionEvent.ACTION_DOWN, 0);
        touch(output, MotionEvent.ACTION_UP, 10);
        touch(output, MotionEvent.ACTION_DOWN, 100);

        assertEquals("★hi★", clip());
        assertEquals(activity.getString(R.string.txt_copied_clipboard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyTakesTheFocusedField() {
        // The copy button takes whichever field has focus, here the output rather than the input.
        output.requestFocus();
        activity.findViewById(R.id.btn_copy).performClick();

        assertEquals("★hi★", clip());
        assertEquals(activity.getString(R.string.txt_copied_clipboard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyWithNoFocusedOrBlankFieldCopiesNothing() {
        // Right after start-up no field is focused, so nothing is copied.
        activity.findViewById(R.id.btn_copy).performClick();
        assertFalse(clipboard.hasPrimaryClip());
        assertEquals(activity.getString(R.string.txt_no_text_to_copy), ShadowToast.getTextOfLatestToast());

        // A single space is expected to count as no text, just like an empty field.
        input.setText(" ");
        input.requestFocus();
        activity.findViewById(R.id.btn_copy).performClick();

        assertFalse(clipboard.hasPrimaryClip());
        assertEquals(activity.getString(R.string.txt_no_text_to_copy), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void touchingCopyGivesHapticFeedbackAndStillCopies() {
        output.requestFocus();
        View copy = activity.findViewById(R.id.btn_copy);
        // Real touch events rather than performClick, so the button sees ACTION_DOWN for the
        // haptic feedback and ACTION_UP for the click. View posts the click, so the looper is
        // idled before the clipboard is read.
        touch(copy, MotionEvent.ACTION_DOWN, 0);
        touch(copy, MotionEvent.ACTION_UP, 10);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(HapticFeedbackConstants.KEYBOARD_TAP, shadowOf(copy).lastHapticFeedbackPerformed());
        assertEquals("★hi★", clip());
    }

    @Test
    public void shareSendsTheFocusedTextToWhatsApp() {
        // With the default setting, share builds an ACTION_SEND aimed straight at the com.whatsapp
        // package, as AppConfig.shareImage does while sharingUsingWhatsApp is true.
        output.requestFocus();
        activity.findViewById(R.id.btn_share_whatsapp).performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("★hi★", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareGoesThroughTheChooserWithWhatsAppTurnedOff() {
        // AppConfig reads the WhatsApp setting once, when it is built, and otherwise changes it
        // only through setSharingUsingWhatsApp. So the test unchecks the box on the settings
        // screen instead of writing the preference directly.
        MainPreferencesActivity settings = Robolectric.setupActivity(MainPreferencesActivity.class);
        ((CheckBoxPreference) settings.findPreference(activity.getString(R.string.pref_key_sharing_using_whatsapp)))
                .setChecked(false);

        output.requestFocus();
        activity.findViewById(R.id.btn_share_whatsapp).performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        // Intent.createChooser wraps the send intent as EXTRA_INTENT of an ACTION_CHOOSER intent,
        // and the inner intent carries no package.
        assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
        Intent inner = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(inner.getPackage());
        assertEquals("★hi★", inner.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareWithNoFocusedOrBlankFieldStartsNothing() {
        // No focused field: no activity starts and the share toast shows.
        activity.findViewById(R.id.btn_share_whatsapp).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.txt_no_text_to_share), ShadowToast.getTextOfLatestToast());

        // An empty focused field gives the same result as no focus.
        input.setText("");
        input.requestFocus();
        activity.findViewById(R.id.btn_share_whatsapp).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.txt_no_text_to_share), ShadowToast.getTextOfLatestToast());
    }
}
