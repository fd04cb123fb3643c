/*
 * Callback tied to a single sticker. It removes that sticker from the screen's list and container,
 * passes edit mode to whichever sticker is selected, and moves a sticker to the end of the list
 * when asked to bring it to front.
 */
package com.dravotor.activity;

import com.dravotor.sticker.StickerCallback;
import com.dravotor.sticker.StickerView;

class StickerEventListenerAlt implements StickerCallback {
    final VideoTextAndStickerScreen screen;
    private final StickerView sticker;

    StickerEventListenerAlt(VideoTextAndStickerScreen videoTextAndStickerScreen, StickerView stickerView) {
        this.screen = videoTextAndStickerScreen;
        this.sticker = stickerView;
    }

    @Override
    public void removeSticker() {
        this.screen.stickers.remove(this.sticker);
        this.screen.stickerContainer.removeView(this.sticker);
    }

    @Override
    public void selectSticker(StickerView stickerView) {
        // Needs a current sticker already set, since that sticker leaves edit mode first.
        this.screen.currentSticker.setInEdit(false);
        this.screen.currentSticker = stickerView;
        this.screen.currentSticker.setInEdit(true);
    }

    // Moves the sticker to the end of the list
    @Override
    public void bringStickerToFront(StickerView stickerView) {
        // The index size() - 1 is computed before removal, so it equals the list's size after
        // removal and the add appends. For example, [A, B, C] moving B: target 2, remove(1) leaves
        // [A, C], and add(2, B) gives [A, C, B].
        int stickerIndex = this.screen.stickers.indexOf(stickerView);
        if (stickerIndex != this.screen.stickers.size() - 1) {
            this.screen.stickers.add(this.screen.stickers.size() - 1, this.screen.stickers.remove(stickerIndex));
        }
    }
}
