// Small working stand-in for the colour-picker library's dialog builder (not served here).
package com.b.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Builds a dialog with a preview of the chosen colour over two rows of swatches: density hues and
 * density greys. A tap chooses a swatch; ok hands the choice to its listener.
 */
public class b {
    private final AlertDialog.Builder builder;
    private final Context context;
    private int color;
    private int density = 10;
    private com.b.a.h selectListener;
    private String okText;
    private a okListener;

    private b(Context context, int theme) {
        this.context = context;
        builder = new AlertDialog.Builder(context, theme);
    }

    public static b a(Context context, int theme) {
        return new b(context, theme);
    }

    public b a(String title) {
        builder.setTitle(title);
        return this;
    }

    public b a(int initialColor) {
        color = initialColor;
        return this;
    }

    /**
     * The wheel type is ignored in this stub, which always shows the same two rows of swatches,
     * unlike the library, which lays out its colour wheel by the type given.
     */
    public b a(com.b.a.f wheelType) {
        return this;
    }

    public b b(int density) {
        this.density = Math.max(2, density);
        return this;
    }

    public b a(com.b.a.h listener) {
        selectListener = listener;
        return this;
    }

    public b a(String text, a listener) {
        okText = text;
        okListener = listener;
        return this;
    }

    public b a(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog a() {
        final Integer[] colors = new Integer[density * 2];
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final View preview = new View(context);
        preview.setBackgroundColor(color);
        root.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 96);
        for (int row = 0; row < 2; row++) {
            LinearLayout line = new LinearLayout(context);
            root.addView(line, LinearLayout.LayoutParams.MATCH_PARENT, 96);
            for (int i = 0; i < density; i++) {
                int c = row == 0 ? Color.HSVToColor(new float[]{360f * i / density, 1f, 1f}) : Color.rgb(255 * i / (density - 1), 255 * i / (density - 1), 255 * i / (density - 1));
                colors[row * density + i] = c;
                View swatch = new View(context);
                swatch.setBackgroundColor(c);
                swatch.setOnClickListener(v -> {
                    color = c;
                    preview.setBackgroundColor(c);
                    selectListener.a(c);
                });
                line.addView(swatch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }
        builder.setView(root);
        builder.setPositiveButton(okText, (d, w) -> okListener.a(d, color, colors));
        return builder.create();
    }
}
