/*
 * Robolectric tests of MainActivity's start-up and navigation. They cover the English title and
 * three tabs, and the copy and share buttons. They also check that the ad slot holds one banner,
 * which stays hidden until its ad loads. Tabs and pager are expected to stay in step and to set
 * the window background to each page's colour. Back or the close item first shows a loaded
 * interstitial and leaves only on the next press, and start-up asks for push registration once.
 */
package com.dralelor.fancyText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import text.font.texto.decorations.whatsapp.free.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTitleTabsPagerButtonsAndAdSlot() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ActionBar actionBar = activity.getSupportActionBar();

        // English text, because AppConfig.getLanguage falls back to the default locale's language
        // when none is stored.
        assertEquals("Fancy Text", actionBar.getTitle());
        assertEquals(3, actionBar.getTabCount());
        assertEquals("FANCY", actionBar.getTabAt(0).getText());
        assertEquals("DECORATION", actionBar.getTabAt(1).getText());
        assertEquals("ART", actionBar.getTabAt(2).getText());
        assertEquals(3, activity.mViewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_copy).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_share_whatsapp).getVisibility());
        // The banner is the one child expected in the fr_admob frame.
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.fr_admob)).getChildCount());
    }

    @Test
    public void tabSelectsPageAndBackgroundAndSwipeSelectsTab() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ActionBar actionBar = activity.getSupportActionBar();

        // A tab click is expected to move the pager and set the window background to that page's
        // colour, purple for page 1.
        actionBar.selectTab(actionBar.getTabAt(1));
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertEquals(activity.getResources().getColor(R.color.purple),
                ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());

        // The other direction: moving the pager selects tab 2 and gives it green_light.
        activity.mViewPager.setCurrentItem(2);
        assertEquals(2, actionBar.getSelectedNavigationIndex());
        assertEquals(activity.getResources().getColor(R.color.green_light),
                ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
    }

    @Test
    public void bannerIsHiddenUntilItsAdLoads() {
        // Only create() runs, so the load that AdView.loadAd posts to the main looper has not run
        // yet. Idling the looper delivers onAdLoaded, after which the banner is expected to be
        // visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        View banner = ((FrameLayout) controller.get().findViewById(R.id.fr_admob)).getChildAt(0);
        assertEquals(View.GONE, banner.getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void firstBackShowsLoadedInterstitialAndNextLeaves() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // After setup the posted interstitial load has run and isLoaded is true, so the first back
        // shows the ad dialog instead of finishing. InterstitialAd.show clears loaded, and the
        // second back is expected to finish.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeItemGoesTheSameWayAsBack() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // The close menu item is expected to take the same two steps as back.
        shadowOf(activity).clickMenuItem(R.id.action_close);
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(activity).clickMenuItem(R.id.action_close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startRegistersForPushMessages() {
        Robolectric.setupActivity(MainActivity.class);

        // ServerUtilities.registerWithGCM writes one info log under this tag, so exactly one entry
        // means registration was asked for once.
        assertEquals(1, ShadowLog.getLogsForTag("ServerUtilities").size());
    }
}
