/*
 * Robolectric tests for the premium purchase screen, reached the way a user reaches it:
 * MainActivity's menu item starts an intent, and build() turns that intent into a PremiumActivity
 * controller. The tests drive the screen through the main looper. idle() delivers the posted
 * billing answers that swap the spinner for a priced buy button. A paid purchase sets AppSettings
 * flags that later MainActivity and SettingsActivity instances read back, and tap() moves the
 * scroll arrows by advancing the clock and finishing the scroll by hand. setUp resets the
 * singletons before each test, and the tests expect a free user from that point.
 */
package com.dranotia.planimeter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.dranotia.planimeter.AppTestHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.stream.IntStream;

import app.locale.SkuDetailsInfo;
import resources.Ids;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestHelper.resetSingletons();
    }

    /** Chooses Premium in the main screen's menu, as a user does, and builds the screen it starts. */
    private ActivityController<PremiumActivity> build() {
        // A fully set-up MainActivity is needed for its menu handling to start the intent; the
        // target is checked before building from it, so the premium screen gets whatever extras
        // MainActivity adds.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(Ids.action_premium));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), intent.getComponent().getClassName());
        // Returned unstarted so a caller can stop at create() and look at the screen before the
        // billing answers are idled.
        return Robolectric.buildActivity(PremiumActivity.class, intent);
    }

    /** setup() also runs the billing answers already posted. */
    private PremiumActivity open() {
        return build().setup().get();
    }

    /** Taps an arrow and lets the smooth scroll run to its end (Robolectric draws no frames). */
    private static void tap(View arrow, ScrollView scroll) {
        arrow.performClick();
        // One second of looper time lets the smooth scroll's posted steps run; computeScroll then
        // applies the scroller's final offset, because no frames are drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scroll.computeScroll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String buyText(Activity activity) {
        return ((TextView) activity.findViewById(Ids.buy_button)).getText().toString();
    }

    @Test
    public void spinnerShowsUntilDetailsThenBuyButtonShowsPrice() {
        // Only create() runs, so the billing callbacks posted during creation are still queued and
        // the loading state can be checked before idle() delivers them.
        PremiumActivity premium = build().create().get();
        assertEquals(View.VISIBLE, premium.findViewById(Ids.progress_bar).getVisibility());
        assertEquals(View.INVISIBLE, premium.findViewById(Ids.buy_button).getVisibility());
        idle();
        assertEquals(View.GONE, premium.findViewById(Ids.progress_bar).getVisibility());
        assertEquals(View.VISIBLE, premium.findViewById(Ids.buy_button).getVisibility());
        assertEquals("Buy Premium\n($ 4.99)", buyText(premium));
    }

    @Test
    public void priceTextKeepsOneSpaceBetweenAmountAndCurrency() {
        PremiumActivity premium = open();
        // Each pair is a raw formatted price and the expected bracketed text. "€1.234,56" has no
        // space, so one is inserted between symbol and amount, giving "(€ 1.234,56)"; "US$ 4.99"
        // and "4,99 zł" already have exactly one space and come out unchanged.
        String[][] cases = {{"US$ 4.99", "(US$ 4.99)"}, {"4,99 zł", "(4,99 zł)"}, {"€1.234,56", "(€ 1.234,56)"}, {"Rp 1.500.000", "(Rp 1.500.000)"}};
        for (String[] c : cases) {
            // Calling the callback directly bypasses billing, so only the formatting is tested;
            // reusing one activity shows the text is rewritten on every call.
            premium.onPremiumDetailsObtained(new SkuDetailsInfo(new ProductDetails("premium", "P", "P", "P", c[0])));
            assertEquals("Buy Premium\n" + c[1], buyText(premium));
        }
    }

    @Test
    public void unpaidBuyStoresNothingAndStays() {
        PremiumActivity premium = open();
        // Without setPurchasesPaid the purchase is not paid, so after idling both flags stay false
        // and the screen stays open.
        premium.findViewById(Ids.buy_button).performClick();
        idle();
        assertFalse(AppSettings.isPremium(premium));
        assertFalse(AppSettings.isAdsRemoved(premium));
        assertFalse(premium.isFinishing());
    }

    @Test
    public void paidBuyStoresPremiumClosesAndNextStartHasNoAdAndThemeEnabled() {
        PremiumActivity premium = open();
        // From here the billing client reports purchases as paid, so the click below completes a
        // purchase.
        BillingClient.setPurchasesPaid(true);
        premium.findViewById(Ids.buy_button).performClick();
        idle();
        assertTrue(AppSettings.isPremium(premium));
        assertTrue(AppSettings.isAdsRemoved(premium));
        assertEquals(Activity.RESULT_OK, shadowOf(premium).getResultCode());
        assertTrue(premium.isFinishing());

        // Dialogs shown so far are counted so that a fresh MainActivity can be checked for opening
        // none of its own, such as an ad, over 20 seconds of looper time.
        int dialogs = ShadowDialog.getShownDialogs().size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(View.GONE, main.findViewById(Ids.loading_screen).getVisibility());
        // SettingsActivity's content holds the preference ListView as its first child; every row
        // being enabled shows that premium unlocked the premium-only rows.
        ViewGroup settings = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(android.R.id.content);
        ListAdapter rows = ((ListView) settings.getChildAt(0)).getAdapter();
        assertTrue(IntStream.range(0, rows.getCount()).allMatch(rows::isEnabled));
    }

    @Test
    @Config(qualifiers = "w320dp-h320dp")
    public void arrowsScrollOnShortScreenAndHideAtEnds() {
        PremiumActivity premium = open();
        ScrollView scroll = premium.findViewById(Ids.scroll_view);
        View up = premium.findViewById(Ids.scroll_up_button);
        View down = premium.findViewById(Ids.scroll_down_button);
        assertEquals(View.INVISIBLE, up.getVisibility());
        assertEquals(View.VISIBLE, down.getVisibility());
        tap(down, scroll);
        assertTrue(scroll.getScrollY() > 0);
        assertEquals(View.VISIBLE, up.getVisibility());
        // Up to ten taps may be needed to reach the bottom; the loop stops as soon as the down
        // arrow hides, and the assertions after it fail if ten taps were not enough.
        for (int i = 0; i < 10 && down.getVisibility() == View.VISIBLE; i++) {
            tap(down, scroll);
        }
        assertEquals(View.INVISIBLE, down.getVisibility());
        // At the bottom, the offset equals the content height minus the viewport height, which is
        // the ScrollView's largest scroll.
        assertEquals(scroll.getChildAt(0).getHeight() - scroll.getHeight(), scroll.getScrollY());
        for (int i = 0; i < 10 && up.getVisibility() == View.VISIBLE; i++) {
            tap(up, scroll);
        }
        assertEquals(0, scroll.getScrollY());
        assertEquals(View.VISIBLE, down.getVisibility());

        premium.findViewById(Ids.exit_button).performClick();
        assertTrue(premium.isFinishing());

        // A 1000dp height makes the next screen tall enough for all the content, so it opens
        // without a down arrow.
        RuntimeEnvironment.setQualifiers("h1000dp");
        PremiumActivity tall = open();
        assertEquals(View.INVISIBLE, tall.findViewById(Ids.scroll_down_button).getVisibility());
    }

    @Test
    public void interstitialShowsAfter2900msForFreeUserOnly() {
        PremiumActivity premium = open();
        // 2850 ms is just short of the 2900 ms delay; the dialog count is taken there, and 100 ms
        // more, to 2950 ms, must add exactly one dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2850));
        int dialogs = ShadowDialog.getShownDialogs().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Once premium is stored, a newly opened screen shows no dialog in 20 seconds of looper
        // time.
        AppSettings.setPremium(premium, true);
        dialogs = ShadowDialog.getShownDialogs().size();
        open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
