/*
 * Handles a click on the font-style tab of the text editor by toggling the font panel and making
 * it the only editing panel open. The click is refused unless the preview text is non-empty and
 * the text input panel is GONE. Opening gives the font tab a shaded background and a white label,
 * and closing restores both. Either way the size, shadow and colour panels are hidden, the four
 * other labels return to text_color, the other tab backgrounds turn transparent, and a new
 * FontStyleAdapter over screen.fontList fills the horizontal font strip.
 */
package com.dravotor.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.loopixo.lovephototovideomaker.R;
import com.dravotor.adapter.FontStyleAdapter;

class FontStyleTabListener implements View.OnClickListener {
    final VideoTextAndStickerScreen screen;
    /**
     * Label of the font tab itself: the only one of the five turned white, and only while the font
     * panel is open.
     */
    private final TextView selectedTab;
    private final TextView tabTwo;
    private final TextView tabThree;
    private final TextView tabFour;
    private final TextView tabFive;

    FontStyleTabListener(VideoTextAndStickerScreen videoTextAndStickerScreen, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.screen = videoTextAndStickerScreen;
        this.selectedTab = textView;
        this.tabTwo = textView2;
        this.tabThree = textView3;
        this.tabFour = textView4;
        this.tabFive = textView5;
    }

    public void onClick(View v) {
        // Any visibility other than GONE counts as the input panel still showing, INVISIBLE
        // included; in that case the toast is shown and nothing else changes.
        if (this.screen.previewText.getText().toString().equalsIgnoreCase("") || this.screen.textInputPanel.getVisibility() != View.GONE) {
            Toast.makeText(this.screen.context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // Branching on the panel's current visibility makes successive clicks alternate between
        // opening and closing.
        if (this.screen.fontPanel.getVisibility() == View.GONE) {
            this.screen.fontPanel.startAnimation(AnimationUtils.loadAnimation(this.screen.getApplicationContext(), R.anim.push_up_out));
            this.screen.fontPanel.startAnimation(AnimationUtils.loadAnimation(this.screen.getApplicationContext(), R.anim.push_up_in));
            this.screen.fontPanel.setVisibility(View.VISIBLE);
            this.screen.fontTab.setBackgroundColor(this.screen.getResources().getColor(R.color.colorPrimaryDarkShadow));
            this.selectedTab.setTextColor(this.screen.getResources().getColor(R.color.white));
        } else {
            this.screen.fontPanel.startAnimation(AnimationUtils.loadAnimation(this.screen.getApplicationContext(), R.anim.push_up_in));
            this.screen.fontPanel.startAnimation(AnimationUtils.loadAnimation(this.screen.getApplicationContext(), R.anim.push_up_out));
            this.screen.fontPanel.setVisibility(View.GONE);
            this.screen.fontTab.setBackgroundColor(Color.TRANSPARENT);
            this.selectedTab.setTextColor(this.screen.getResources().getColor(R.color.text_color));
        }
        // Runs whichever branch was taken, so a click that closes the font panel also leaves the
        // other three panels hidden.
        this.screen.sizePanel.setVisibility(View.GONE);
        this.screen.shadowPanel.setVisibility(View.GONE);
        this.screen.colorPanel.setVisibility(View.GONE);
        this.tabTwo.setTextColor(this.screen.getResources().getColor(R.color.text_color));
        this.tabThree.setTextColor(this.screen.getResources().getColor(R.color.text_color));
        this.tabFour.setTextColor(this.screen.getResources().getColor(R.color.text_color));
        this.tabFive.setTextColor(this.screen.getResources().getColor(R.color.text_color));
        this.screen.textTab.setBackgroundColor(Color.TRANSPARENT);
        this.screen.strokeTab.setBackgroundColor(Color.TRANSPARENT);
        this.screen.colorTab.setBackgroundColor(Color.TRANSPARENT);
        this.screen.sizeTab.setBackgroundColor(Color.TRANSPARENT);
        // Rebuilt on every accepted click, closing included; the new adapter replaces
        // screen.fontStyleAdapter, whose preferences the text save and discard handlers clear.
        this.screen.fontStyleAdapter = new FontStyleAdapter(this.screen, this.screen.fontList);
        LinearLayoutManager layoutManagerStyle = new LinearLayoutManager(this.screen, LinearLayoutManager.HORIZONTAL, false);
        this.screen.fontRecycler.setLayoutManager(layoutManagerStyle);
        this.screen.fontRecycler.setAdapter(this.screen.fontStyleAdapter);
    }
}
