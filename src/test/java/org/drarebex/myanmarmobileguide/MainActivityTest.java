/*
 * Robolectric tests of MainActivity's home screen. Each one builds a fresh activity and checks the
 * tile layout, the guide dialog each tile opens, and the WebView clients behind that dialog. They
 * also check the Close button and when interstitial placeholders appear. tiles() fixes the tile
 * order that every index-based table below relies on, and open() clicks a tile and returns the
 * most recently shown AlertDialog.
 */
package org.drarebex.myanmarmobileguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new test-class instance for every test method, so each test starts from its
     * own fully set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Index i here must match images[i] and guides[i] below; even indexes are the left column and
     * odd ones the right.
     */
    private ImageView[] tiles() {
        return new ImageView[] {activity.imgviber, activity.imgfb, activity.imgandroid,
                activity.imgios, activity.imgmmapps, activity.imggames};
    }

    /**
     * Returns whatever AlertDialog was shown last, so a click that opened none would hand back an
     * earlier dialog or null.
     */
    private AlertDialog open(ImageView tile) {
        tile.performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void launchShowsBackgroundTilesInTwoColumnsAndBannerAtBottom() {
        assertEquals(R.drawable.bg, shadowOf(activity.rl.getBackground()).getCreatedFromResId());
        int[] images = {R.drawable.viber, R.drawable.fb, R.drawable.android, R.drawable.ios,
                R.drawable.mmapps, R.drawable.games};
        int w = activity.width, h = activity.height;
        // Integer division throughout: with w = 480 and h = 800, tile 3 (odd, second row) expects
        // width 160, height 133, left margin 240 + 36 = 276 and top margin 2 * 160 = 320.
        for (int i = 0; i < 6; i++) {
            ImageView tile = tiles()[i];
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) tile.getLayoutParams();
            assertEquals(images[i], shadowOf(tile.getDrawable()).getCreatedFromResId());
            assertEquals(w / 3, p.width);
            assertEquals(h / 6, p.height);
            assertEquals(i % 2 == 0 ? w / 10 : w / 2 + w / 13, p.leftMargin);
            assertEquals((i / 2 + 1) * (h / 5), p.topMargin);
        }
        RelativeLayout.LayoutParams ad = (RelativeLayout.LayoutParams) activity.adView.getLayoutParams();
        // RelativeLayout.TRUE in the ALIGN_PARENT_BOTTOM slot is how the layout pins the banner to
        // its parent's bottom edge.
        assertEquals(RelativeLayout.TRUE, ad.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // "Ad" is the text the AdView stub sets in loadAd, so this also proves loadAd was called.
        assertEquals("Ad", activity.adView.getText().toString());
        assertTrue(activity.adView.isShown());
    }

    @Test
    public void eachTileOpensItsGuideInADialog() {
        String[][] guides = {{"Viber Guide", "viber"}, {"Facebook Guide", "facebook"},
                {"Android Guide", "android"}, {"iOs Guide", "iOS"},
                {"Myanmar Apps Guide", "apps"}, {"Games Guide", "games"}};
        // Earlier dialogs are never closed; the URL check reads activity.mWebView as it stands
        // right after each click.
        for (int i = 0; i < 6; i++) {
            AlertDialog dialog = open(tiles()[i]);
            assertTrue(dialog.isShowing());
            assertEquals(guides[i][0], shadowOf(dialog).getTitle());
            assertEquals("http://blog.example/search/label/" + guides[i][1],
                    shadowOf(activity.mWebView).getLastLoadedUrl());
        }
    }

    @Test
    public void followedLinkLoadsInTheSameWebView() {
        open(activity.imgfb);
        WebView web = activity.mWebView;
        // Calling the client directly stands in for tapping a link; true means the client took the
        // link and loaded it into this same view.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://blog.example/p/1"));
        assertEquals("http://blog.example/p/1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void progressBarUnderThePageShowsBelow100AndHidesAt100() {
        open(activity.imgandroid);
        WebView web = activity.mWebView;
        // Child index 1 places the bar right after the first child of the web view's parent.
        assertSame(activity.progressBar, ((ViewGroup) web.getParent()).getChildAt(1));
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // 100 comes first so that the later 40 proves a hidden bar comes back.
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        chrome.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
    }

    @Test
    public void closeDismissesTheGuide() {
        AlertDialog dialog = open(activity.imgios);
        Button close = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        // The button's dismiss goes through the main looper, so the looper must run before
        // isShowing is read.
        shadowMainLooper().idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.imgios.isShown());
    }

    @Test
    public void interstitialIsShownOnlyAfterATap() {
        // This idle runs the load that the InterstitialAd stub posted at launch, so an ad is ready
        // yet nothing may be shown before a tap.
        shadowMainLooper().idle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        open(activity.imggames);
        // The ad loaded at launch shows at once, beside the guide.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        shadowMainLooper().idle();
        // The ad requested by the tap shows when it arrives.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }
}
