/*
 * Handles a click on the colour tab of the text editor by toggling the colour panel and making it
 * the only editing panel open. The click is refused unless the preview text is non-empty and the
 * text input panel is GONE. Opening shades the colour tab and whitens its label, and closing
 * restores both. In either case the size, shadow and font panels are hidden, the four other labels
 * and tab backgrounds are reset, and a fresh ColorAdapter over screen.colorList is bound to the
 * horizontal colour strip.
 */
package com.dravotor.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.loopixo.lovephototovideomaker.R;
import com.dravotor.adapter.ColorAdapter;

class ColorTabListener implements View.OnClickListener {
    final VideoTextAndStickerScreen screen;
    /**
     * Label of the colour tab itself: white only while the colour panel is open, and text_color
     * once it closes; the other four labels passed in are reset on every accepted click.
     */
    private final TextView selectedTab;
    private final TextView tabTwo;
    private final TextView tabThree;
    private final TextView tabFour;
    private final TextView tabFive;

    ColorTabListener(VideoTextAndStickerScreen videoTextAndStickerScreen, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.screen = videoTextAndStickerScreen;
        this.selectedTab = textView;
        this.tabTwo = textView2;
        this.tabThree = textView3;
        this.tabFour = textView4;
        this.tabFive = textView5;
    }

    public void onClick(View v) {
        // Only GONE lets the click through, so an INVISIBLE input panel still counts as showing;
        // the toast is then the only effect and no panel changes.
        if (this.screen.previewText.getText().toString().equalsIgnoreCase("") || this.screen.textInputPanel.getVisibility() != View.GONE) {
            Toast.makeText(this.screen.context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // The panel's own visibility picks the branch, so successive clicks alternate between open
        // and closed.
        if (this.screen.colorPanel.getVisibility() == View.GONE) {
            this.screen.colorPanel.startAnimation(AnimationUtils.loadAnimation(this.screen.getApplicationContext(), R.anim.push_up_out));
            this.screen.colorPanel.startAnimation(AnimationUtils.loadAnimation(this.screen.getApplicationContext(), R.anim.push_up_in));
            this.screen.colorPanel.setVisibility(View.VISIBLE);
            this.screen.colorTab.setBackgroundColor(this.screen.getResources().getColor(R.color.colorPrimaryDarkShadow));
            this.selectedTab.setTextColor(this.screen.getResources().getColor(R.color.white));
        } else {
            this.screen.colorTab.setBackgroundColor(Color.TRANSPARENT);
            this.selectedTab.setTextColor(this.screen.getResources().getColor(R.color.text_color));
            this.screen.colorPanel.startAnimation(AnimationUtils.loadAnimation(this.screen.getApplicationContext(), R.anim.push_up_in));
            this.screen.colorPanel.startAnimation(AnimationUtils.loadAnimation(this.screen.getApplicationContext(), R.anim.push_up_out));
            this.screen.colorPanel.setVisibility(View.GONE);
        }
        // Runs after either branch, so a click that closes the colour panel also leaves the size,
        // shadow and font panels hidden.
        this.screen.sizePanel.setVisibility(View.GONE);
        this.screen.shadowPanel.setVisibility(View.GONE);
        this.screen.fontPanel.setVisibility(View.GONE);
        this.tabTwo.setTextColor(this.screen.getResources().getColor(R.color.text_color));
        this.tabThree.setTextColor(this.screen.getResources().getColor(R.color.text_color));
        this.tabFour.setTextColor(this.screen.getResources().getColor(R.color.text_color));
        this.tabFive.setTextColor(this.screen.getResources().getColor(R.color.text_color));
        this.screen.textTab.setBackgroundColor(Color.TRANSPARENT);
        this.screen.strokeTab.setBackgroundColor(Color.TRANSPARENT);
        this.screen.fontTab.setBackgroundColor(Color.TRANSPARENT);
        this.screen.sizeTab.setBackgroundColor(Color.TRANSPARENT);
        // Built and bound on every accepted click, closing included; the new adapter replaces
        // screen.colorAdapter, whose preferences the text save and discard handlers clear.
        this.screen.colorAdapter = new ColorAdapter(this.screen, this.screen.colorList);
        LinearLayoutManager layoutManagerColor = new LinearLayoutManager(this.screen.context, LinearLayoutManager.HORIZONTAL, false);
        this.screen.colorRecycler.setLayoutManager(layoutManagerColor);
        this.screen.colorRecycler.setAdapter(this.screen.colorAdapter);
    }
}
