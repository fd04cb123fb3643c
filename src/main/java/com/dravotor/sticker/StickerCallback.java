package com.dravotor.sticker;

/**
 * What a sticker tells its screen: it was deleted, tapped, or should come to the front.
 */
public interface StickerCallback {
    void removeSticker();

    void selectSticker(StickerView stickerView);

    void bringStickerToFront(StickerView stickerView);
}
