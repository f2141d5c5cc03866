/*
 * Robolectric tests of what each page writes into its output fields when "Hey zo 7" is typed.
 * Fancy maps only lowercase letters through AppConstants and leaves the rest. Decoration puts the
 * same string before and after the text. Art appends a string after it.
 */
package com.dralelor.fancyText;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.dralelor.fancyText.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import text.font.texto.decorations.whatsapp.free.R;

@RunWith(RobolectricTestRunner.class)
public class TextPagesTest {

    /**
     * Mixes an uppercase letter, the last letter z, a space and a digit, to check what passes
     * unchanged. Its lowercase letters sit at indices e=4, y=24, z=25 and o=14.
     */
    private static final String TEXT = "Hey zo 7";

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /** Selects the page's tab, types the text into its input and returns the page. */
    private View type(int position) {
        activity.getSupportActionBar().setSelectedNavigationItem(position);
        View page = activity.mSectionsPagerAdapter.getItem(position).getView();
        ((EditText) page.findViewById(R.id.editText1)).setText(TEXT);
        return page;
    }

    private static String field(View page, int number) {
        // Ids are found by name at run time, so number 2 gives editText2. A number the page lacks
        // returns 0, and findViewById then yields null, which fails on getText.
        int id = page.getResources().getIdentifier("editText" + number, "id", page.getContext().getPackageName());
        return ((EditText) page.findViewById(id)).getText().toString();
    }

    @Test
    public void fancyPageSwapsLettersAndPassesOtherCharacters() {
        View page = type(0);

        // Fields 2 and 3 use the circled and fullwidth rows of UNICODE: e at index 4 becomes
        // U+24D0+4 = U+24D4, while H, the space and 7 stay as they are.
        assertEquals("Hⓔⓨ ⓩⓞ 7", field(page, 2));
        assertEquals("Hｅｙ ｚｏ 7", field(page, 3));
        // Pattern rows 1 to 12 fill fields 5 to 16: bold goes to field 5 and underline, row 12, to
        // field 16. Row 0, small capitals, is not checked here.
        for (int row = 1; row <= 12; row++) {
            String[] letters = AppConstants.Pattern[row];
            assertEquals("row " + row, "H" + letters[4] + letters[24] + " " + letters[25] + letters[14] + " 7",
                    field(page, row + 4));
        }
        // Bold e is U+1D41A+4 = U+1D41E, written as the surrogate pair D835 DC1E.
        assertEquals("H\uD835\uDC1E\uD835\uDC32 \uD835\uDC33\uD835\uDC28 7", field(page, 5));
        // In script, e and o come from the Letterlike Symbols block as single units U+212F and
        // U+2134, while y and z are surrogate pairs.
        assertEquals("H\u212F\uD835\uDCCE \uD835\uDCCF\u2134 7", field(page, 8));
    }

    @Test
    public void decorationPageWrapsTextInEachDecoration() {
        View page = type(1);
        String[] decorations = activity.getResources().getStringArray(R.array.Decorate);

        // The first 16 decorations fill fields 2 to 17; field 17 takes decorations[15], which the
        // next line pins to a single quote.
        for (int i = 0; i < 16; i++) {
            assertEquals(decorations[i] + TEXT + decorations[i], field(page, i + 2));
        }
        assertEquals("'" + TEXT + "'", field(page, 17));
    }

    @Test
    public void artPageAppendsEachArt() {
        View page = type(2);
        String[] arts = activity.getResources().getStringArray(R.array.Art);

        for (int i = 0; i < 16; i++) {
            assertEquals(TEXT + arts[i], field(page, i + 2));
        }
        // Field 3 holds arts[1], a space followed by the shrug; the backslash is doubled only for
        // Java.
        assertEquals(TEXT + " ¯\\_(ツ)_/¯", field(page, 3));
    }
}
