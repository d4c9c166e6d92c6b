/*
 * Runs the premium upgrade screen. onCreate sets the layout, then initViews wires the labels, the
 * buy, exit and scroll buttons, and a one-shot layout check. When the superclass delivers product
 * details, showProductDetails hides the progress bar, reformats the price string and puts it under
 * the bold buy label. A buy click calls startPurchase. When a purchase is reported completed or
 * acknowledged, both the premium and ads-removed flags are saved and the screen closes with
 * RESULT_OK. The scroll buttons move the view by half its height, and onScrollChanged shows each
 * button only while there is room to move that way.
 */
package com.dranotia.planimeter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.AdFactory;
import ads.AdHandler;

import base.BaseActivity;

import app.locale.SkuDetailsInfo;

import com.dranotia.planimeter.views.ScrollViewExt;

import listeners.ScrollViewListener;

import resources.Ids;
import resources.Layouts;
import resources.Strings;

import settings.AppSettings;

public class PremiumActivity extends BaseActivity implements View.OnClickListener, ScrollViewListener
{
    //UI elements
    private Button buyButton;
    private RelativeLayout contentLayout;
    private ProgressBar progressBar;
    /**
     * Custom scroll view that reports every scroll change to onScrollChanged, which shows or hides
     * the two scroll buttons below.
     */
    private ScrollViewExt scrollView;
    private Button scrollUpButton;
    private Button scrollDownButton;

    /**
     * Must run after setContentView, because every view here comes from findViewById on the
     * inflated layout. The stored fields are used later by callbacks without null checks.
     */
    private void initViews()
    {
        //Initialize labels
        TextView titleLabel = findViewById(Ids.premium_title);
        TextView subtitleLabel = findViewById(Ids.premium_subtitle);
        String title = getString(Strings.premium_title);
        String subtitle = getString(Strings.premium_subtitle);
        titleLabel.setText(title);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(subtitle);
        // The span runs from 0 to the subtitle's full length, so the whole subtitle is bold.
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, subtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subtitleLabel.setText(stringBuilder);

        //Initialize preloader
        progressBar = findViewById(Ids.progress_bar);
        // SRC_IN tints the spinner drawable white while keeping its shape, and bringToFront draws
        // it above its siblings.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        progressBar.bringToFront();

        //Disable the automatic uppercase transformation of the button text
        buyButton = findViewById(Ids.buy_button);
        // A null transformation method shows the label exactly as written instead of upper-cased.
        buyButton.setTransformationMethod(null);
        contentLayout = findViewById(Ids.content_layout);

        //Create a click listener for the buy button
        buyButton.setOnClickListener(this);

        //Create a click listener for the exit button
        View exitButton = findViewById(Ids.exit_button);
        // The exit button gets its own method reference, so onClick never receives its id.
        exitButton.setOnClickListener(this::closeScreen);

        //Make controls more suitable for small screen
        scrollView = findViewById(Ids.scroll_view);
        scrollView.setScrollViewListener(this);
        scrollUpButton = findViewById(Ids.scroll_up_button);
        scrollDownButton = findViewById(Ids.scroll_down_button);
        scrollUpButton.setOnClickListener(this);
        scrollDownButton.setOnClickListener(this);

        //Hide the scroll down button if the content fits the scroll view
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // The listener removes itself first, so the check runs only on the first layout
                // pass.
                scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                View childView = findViewById(Ids.scroll_content);
                int childHeight = childView.getHeight();

                // Compares the visible height with the content plus padding, e.g. scroll view 800,
                // child 700 and padding 16+16: 800 >= 732, so the down button is hidden because
                // there is nothing to scroll to.
                if (scrollView.getHeight() >= (childHeight + scrollView.getPaddingTop() + scrollView.getPaddingBottom()))
                {
                    scrollDownButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void closeScreen(View view)
    {
        finish();
    }

    //Updates the button label to show the product price
    private void showProductDetails(SkuDetailsInfo details)
    {
        Log.d("Altimeter4", "obtainProductDetails");
        // The spinner and the buy button swap visibility once a price is known.
        progressBar.setVisibility(View.GONE);
        buyButton.setVisibility(View.VISIBLE);

        String price = details.getPriceCurrencyCode();
        // Splits wherever a digit meets a non-digit, e.g. "US$ 4.99" gives "US$ ", "4", ".", "99".
        // The loop below strips whitespace out of each part before they are rejoined.
        String[] sections = price.split("(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)");
        for (int i = 0; i < sections.length; i++)
        {
            sections[i] = sections[i].replaceAll("\\s+", "");
        }

        String updatedPrice = "";

        // Rejoins the sections. "," and "." attach with no space, and so does the section after a
        // trailing separator. Anything else gets one space, so "US$ 4.99" stays "US$ 4.99" and
        // "4,99 zł" stays "4,99 zł". If the first section was only whitespace, updatedPrice is
        // empty, lastIndexOf returns -1, which equals length - 1, so no leading space is added.
        for (int i = 0; i < sections.length; i++)
        {
            // Worked example for "€4,99", split into "€", "4", ",", "99": "€" starts the result,
            // "4" follows a non-separator and gets a space, "," attaches, and "99" follows a
            // trailing comma. The result is "€ 4,99".
            if (i == 0)
            {
                updatedPrice += sections[i];
            }
            else if (sections[i].equalsIgnoreCase(",") || sections[i].equalsIgnoreCase(".")
                    || updatedPrice.lastIndexOf(".") == updatedPrice.length() - 1
                    || updatedPrice.lastIndexOf(",") == updatedPrice.length() - 1
                    || updatedPrice.lastIndexOf(" ") == updatedPrice.length() - 1)
            {
                updatedPrice += sections[i];
            }
            else
            {
                updatedPrice += (" " + sections[i]);
            }
        }

        String buyText = getString(Strings.buy_premium);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(buyText);
        stringBuilder.append("\n");
        stringBuilder.append("(" + updatedPrice + ")");
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, buyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The range starts at the end of the buy label, so the newline and the bracketed price are
        // drawn at 60% size, while only the label is bold.
        stringBuilder.setSpan(new RelativeSizeSpan(0.6f), buyText.length(), stringBuilder.length(), 0);

        buyButton.setTransformationMethod(null);
        buyButton.setText(stringBuilder);
    }

    private void scrollDown()
    {
        // Moves by half the visible height, e.g. 800 px tall scrolls 400 px down; scrollUp uses
        // the same amount negated.
        scrollView.smoothScrollBy(0, scrollView.getHeight() / 2);
    }

    private void scrollUp()
    {
        scrollView.smoothScrollBy(0, -scrollView.getHeight() / 2);
    }

    @Override
    protected AdHandler createAdHandler()
    {
        // The ad handler for this screen comes from AdFactory, given this activity.
        return AdFactory.create(this);
    }

    @Override
    protected void onPurchaseCompleted()
    {
        // Both purchase callbacks save premium and ads-removed together and return RESULT_OK, so
        // the caller can react the same way to either.
        super.onPurchaseCompleted();
        AppSettings.setPremium(this, true);
        AppSettings.setAdsRemoved(this, true);

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy)
    {
        // maxScroll is the bottom of the last child and currentScroll is the bottom edge of the
        // visible area. For example, bottom 1200, height 800 and scrollY 400 leave 0, which hides
        // the down button.
        int maxScroll = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom();
        int currentScroll = scrollView.getHeight() + scrollView.getScrollY();

        // At the top (y is 0) there is nothing above, so the up button is hidden.
        if (y <= 0)
        {
            scrollUpButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            scrollUpButton.setVisibility(View.VISIBLE);
        }

        if ((maxScroll - currentScroll) <= 0)
        {
            scrollDownButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            scrollDownButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPurchaseAcknowledged()
    {
        super.onPurchaseAcknowledged();
        AppSettings.setPremium(this, true);
        AppSettings.setAdsRemoved(this, true);

        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onPremiumDetailsObtained(SkuDetailsInfo skuDetail)
    {
        // Premium and remove-ads details both go to showProductDetails; if both arrive, the later
        // one's price is the one left on the button.
        super.onPremiumDetailsObtained(skuDetail);
        Log.d("LaserLevel", "Obtained premium version details");
        showProductDetails(skuDetail);
    }

    @Override
    protected void onRemoveAdsDetailsObtained(SkuDetailsInfo skuDetails)
    {
        super.onRemoveAdsDetailsObtained(skuDetails);
        Log.d("LaserLevel", "obtainedRemoveAdsSkuDetails");

        showProductDetails(skuDetails);
    }

    @Override
    public void finish()
    {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view)
    {
        int key = view.getId();
        // Dispatches by view id; the exit button has its own listener, and any other id is
        // ignored.
        if (key == Ids.buy_button)
        {
            startPurchase();
        }
        else if (key == Ids.scroll_up_button)
        {
            scrollUp();
        }
        else if (key == Ids.scroll_down_button)
        {
            scrollDown();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // initActivity is called here in place of a direct super.onCreate. The layout must be set
        // before initViews looks up its views.
        super.initActivity(savedInstanceState, 2900);
        setContentView(Layouts.activity_premium);
        initViews();
    }
}
