package com.dralelor.fancyText;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import text.font.texto.decorations.whatsapp.free.R;

/**
 * The host's part, not a test: starts MainActivity, types the text of the system property "text"
 * into each page's input and prints the page's title and its output fields.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() {
        String text = System.getProperty("text", "hello world");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int position = 0; position < 3; position++) {
            activity.getSupportActionBar().setSelectedNavigationItem(position);
            View page = activity.mSectionsPagerAdapter.getItem(position).getView();
            ((EditText) page.findViewById(R.id.editText1)).setText(text);
            System.out.println("== " + activity.mSectionsPagerAdapter.getPageTitle(position) + " ==");
            for (int number = 2; number <= 17; number++) {
                EditText field = (EditText) page.findViewById(activity.getResources()
                        .getIdentifier("editText" + number, "id", activity.getPackageName()));
                if (field != null) {
                    System.out.println(number + ": " + field.getText());
                }
            }
        }
    }
}
