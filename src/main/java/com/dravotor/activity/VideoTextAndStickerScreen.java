/*
 * Puts styled text stickers on one of the chosen photos and saves the result. The photo is taken
 * from MyApplication's selected images at the index in the extra "position". The text dialog edits
 * a preview TextView: its tabs open font, colour, size and shadow panels, and applyText redraws
 * the preview with the current font, style, underline flag and gradient. A finished text becomes a
 * bitmap through getBitmapFromView and trimBitmap, and addTextSticker lays it over the photo.
 * Saving inverts the photo view's matrix so that createResultBitmap can draw the stickers onto the
 * photo at full resolution.
 */
package com.dravotor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dravotor.adapter.ColorAdapter;
import com.dravotor.adapter.FontStyleAdapter;
import com.dravotor.sticker.StickerView;
import com.exampleqwe.foldergallery.MyApplication;
import com.loopixo.lovephototovideomaker.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Writes text on one chosen photo (extra "position"): the text dialog styles a text that becomes a
 * sticker to move, select and delete; saving draws the stickers into a JPEG whose path goes back
 * as "ImgPath".
 */
public class VideoTextAndStickerScreen extends AppCompatActivity {
    /**
     * Static, so its bitmap outlives this screen instance.
     */
    static Bitmap textBitmap;
    Context context;
    /**
     * The same preferences file is read by ColorAdapter and FontStyleAdapter to highlight the last
     * chosen colour and font.
     */
    public SharedPreferences preferences;
    public TextView previewText;
    EditText textInput;
    View textInputPanel;
    Dialog textDialog;
    public String currentText;
    public Typeface textFont;
    /**
     * textStyle is a Typeface style (0 to 2); textEffect holds Paint flags, so far only
     * UNDERLINE_TEXT_FLAG.
     */
    public int textStyle;
    public int textEffect;
    int textSize;
    public int fontIndex;
    /**
     * 0 means no gradient colour chosen; applyText adds a shader only when it is non-zero.
     */
    int selectedColor;
    int shadowColor = Color.BLACK;
    /**
     * Asset paths, in the order shown by the font list and FontStyleAdapter; an index into this
     * list goes to applyFont.
     */
    final ArrayList<String> fontList = new ArrayList<>(Arrays.asList("fonts/serif.ttf", "fonts/serif_italic.ttf", "fonts/mono_bold.ttf", "fonts/app_font.ttf"));
    final ArrayList<Integer> colorList = new ArrayList<>(Arrays.asList(Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA));
    FontStyleAdapter fontStyleAdapter;
    ColorAdapter colorAdapter;
    RecyclerView fontRecycler, colorRecycler;
    TextView textTab, fontTab, colorTab, sizeTab, strokeTab, colorButton;
    View fontPanel, colorPanel, sizePanel, shadowPanel, textStylePanel;
    // The style tool is the first tab; the other option buttons and panels are the font, size and
    // shadow tabs and panels.
    View textStyleButton, optionButtonOne, optionButtonTwo, optionButtonThree, optionPanelOne, optionPanelTwo, optionPanelThree;
    /**
     * Kept in the order added, which is also the order createResultBitmap draws them in, so later
     * stickers cover earlier ones.
     */
    final ArrayList<StickerView> stickers = new ArrayList<>();
    RelativeLayout stickerContainer;
    /**
     * The sticker in edit mode; at most one is in edit at a time, and addTextSticker takes edit
     * from the previous one.
     */
    StickerView currentSticker;
    int imagePosition;
    String savedImagePath;
    private Bitmap photo;
    private ImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_sticker);
        context = this;
        preferences = getSharedPreferences("text_sticker", MODE_PRIVATE);
        // Defaults to 0, the first selected image, when the extra is missing.
        imagePosition = getIntent().getIntExtra("position", 0);
        photo = BitmapFactory.decodeFile(MyApplication.getInstance().getSelectedImages().get(imagePosition));
        photoView = findViewById(R.id.photoView);
        photoView.setImageBitmap(photo);
        photoView.setOnTouchListener(new GestureTouchListener(this, new GestureDetector(this, new DoubleTapIgnoreGestureListener(this))));
        stickerContainer = findViewById(R.id.stickerContainer);
        findViewById(R.id.addTextButton).setOnClickListener(v -> showTextDialog());
        findViewById(R.id.saveButton).setOnClickListener(new EditCloseClickListener(this));
    }

    /** Opens a fresh text dialog: the input shows, the tools wait for a text. */
    private void showTextDialog() {
        // A new dialog every time, so each text starts from fresh views and listeners.
        Dialog d = textDialog = new Dialog(this, R.style.AppTheme);
        d.setContentView(R.layout.dialog_text_sticker);
        d.setOnKeyListener(new StickerKeyListener(this));
        // Resets the style for the new text: no font, normal style, no underline, no gradient,
        // size 30.
        currentText = "";
        textFont = null;
        textStyle = textEffect = selectedColor = 0;
        textSize = 30;
        previewText = d.findViewById(R.id.previewText);
        textInput = d.findViewById(R.id.textInput);
        textInputPanel = d.findViewById(R.id.textInputPanel);
        textStylePanel = d.findViewById(R.id.textStylePanel);
        // The font panel is the font RecyclerView itself; hiding the panel hides the list.
        fontPanel = fontRecycler = d.findViewById(R.id.fontRecycler);
        colorPanel = d.findViewById(R.id.colorPanel);
        colorRecycler = d.findViewById(R.id.colorRecycler);
        sizePanel = d.findViewById(R.id.sizeSeekBar);
        shadowPanel = d.findViewById(R.id.shadowPanel);
        textStyleButton = textTab = d.findViewById(R.id.textTab);
        optionButtonOne = fontTab = d.findViewById(R.id.fontTab);
        colorTab = d.findViewById(R.id.colorTab);
        optionButtonTwo = sizeTab = d.findViewById(R.id.sizeTab);
        optionButtonThree = strokeTab = d.findViewById(R.id.strokeTab);
        colorButton = d.findViewById(R.id.colorButton);
        // The option panels alias the font, size and shadow panels.
        optionPanelOne = fontPanel;
        optionPanelTwo = sizePanel;
        optionPanelThree = shadowPanel;
        d.findViewById(R.id.doneButton).setOnClickListener(new DoneTextClickListener(this));
        textTab.setOnClickListener(new TextStyleClickListener(this, textTab, fontTab, sizeTab, strokeTab, colorButton));
        fontTab.setOnClickListener(new FontStyleTabListener(this, fontTab, textTab, colorTab, sizeTab, strokeTab));
        colorTab.setOnClickListener(new ColorTabListener(this, colorTab, textTab, fontTab, sizeTab, strokeTab));
        sizeTab.setOnClickListener(new SizeTabListener(this, sizeTab, textTab, fontTab, colorTab, strokeTab));
        strokeTab.setOnClickListener(v -> {
            // Shadow options open only once there is text and the input panel is closed (GONE);
            // otherwise the user is asked to add text first.
            if (previewText.getText().toString().equals("") || textInputPanel.getVisibility() != View.GONE) {
                Toast.makeText(context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
                return;
            }
            // Toggles the shadow panel; the open tab is highlighted, the other tabs are reset and
            // the other panels are hidden, so only one panel shows at a time.
            boolean open = shadowPanel.getVisibility() == View.GONE;
            shadowPanel.setVisibility(open ? View.VISIBLE : View.GONE);
            strokeTab.setBackgroundColor(open ? getResources().getColor(R.color.colorPrimaryDarkShadow) : Color.TRANSPARENT);
            strokeTab.setTextColor(getResources().getColor(open ? R.color.white : R.color.text_color));
            for (TextView tab : new TextView[]{textTab, fontTab, colorTab, sizeTab}) {
                tab.setBackgroundColor(Color.TRANSPARENT);
                tab.setTextColor(getResources().getColor(R.color.text_color));
            }
            fontPanel.setVisibility(View.GONE);
            colorPanel.setVisibility(View.GONE);
            sizePanel.setVisibility(View.GONE);
        });
        colorButton.setOnClickListener(new ColorPickerClickListener(this, colorButton, textTab, fontTab, sizeTab, strokeTab));
        d.findViewById(R.id.shaderButton).setOnClickListener(new ShaderPickerClickListener(this));
        ((SeekBar) sizePanel).setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));
        ((SeekBar) d.findViewById(R.id.shadowSeekBar)).setOnSeekBarChangeListener(new ShadowSeekBarListener(this));
        ((SeekBar) d.findViewById(R.id.strokeSeekBar)).setOnSeekBarChangeListener(new StrokeSeekBarListener(this));
        // Normal, bold and italic are the Typeface styles 0..2; then underline, then the font list.
        ViewGroup styles = (ViewGroup) textStylePanel;
        for (int i = 0; i < styles.getChildCount(); i++) {
            // Each child's index picks its action; for example, child 1 sets bold and child 3
            // flips underline.
            final int style = i;
            styles.getChildAt(i).setOnClickListener(v -> {
                if (style == 4) {
                    showFontList();
                    return;
                }
                if (style == 3) {
                    // XOR toggles underline: a first tap adds the flag, a second tap removes it.
                    textEffect ^= Paint.UNDERLINE_TEXT_FLAG;
                } else {
                    textStyle = style;
                }
                // Redraws the preview right away with the current text and styles.
                applyText(currentText, textFont, textStyle, textEffect);
            });
        }
        d.findViewById(R.id.saveTextButton).setOnClickListener(new TextSaveClickListener(this));
        d.findViewById(R.id.discardButton).setOnClickListener(new DiscardClickListener(this));
        d.show();
    }

    private void showFontList() {
        Dialog dialog = new Dialog(this);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, fontList));
        // The tapped row's index goes to applyFont through the listener, which also receives the
        // dialog.
        list.setOnItemClickListener(new FontItemClickListener(this, dialog));
        dialog.setContentView(list);
        dialog.show();
    }

    /** Shows the text in the preview with the font, style, effect (paint flags) and shader colour. */
    public void applyText(String text, Typeface font, int style, int effect) {
        previewText.setTypeface(font, style);
        // & binds tighter than |, so this removes the old underline and ORs in effect, keeping all
        // other flags; effect 0 therefore removes underline.
        previewText.setPaintFlags(previewText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG | effect);
        if (selectedColor != 0) {
            // Vertical gradient from the text colour to selectedColor over one line height,
            // mirrored for any further lines.
            previewText.getPaint().setShader(new LinearGradient(0, 0, 0, previewText.getLineHeight(), previewText.getCurrentTextColor(), selectedColor, Shader.TileMode.MIRROR));
        }
        previewText.setText(text);
    }

    public void applyFont(int index) {
        // Loads the font from assets on every call, with no cache.
        textFont = Typeface.createFromAsset(getAssets(), fontList.get(index));
        applyText(currentText, textFont, textStyle, textEffect);
    }

    /** Lays the bitmap over the photo as a new sticker, which becomes the selected one. */
    void addTextSticker(Bitmap bitmap) {
        StickerView sticker = new StickerView(this);
        sticker.setBitmap(bitmap);
        sticker.setCallback(new StickerEventListener(this, sticker));
        // Fills the whole container, so sticker coordinates are in the same space as the photo
        // view.
        stickerContainer.addView(sticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        stickers.add(sticker);
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = sticker;
        sticker.setInEdit(true);
    }

    /** Cuts the fully transparent rows and columns off the bitmap's edges. */
    Bitmap trimBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Reads every pixel once into an int array; the buffer's memory grows with w * h.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Starts with an empty box (left past the right edge, right at -1) that grows to hold each
        // non-transparent pixel.
        int left = w, top = h, right = -1, bottom = -1;
        for (int i = 0; i < pixels.length; i++) {
            if (Color.alpha(pixels[i]) != 0) {
                left = Math.min(left, i % w);
                right = Math.max(right, i % w);
                top = Math.min(top, i / w);
                // Pixels are read row by row, so the last opaque pixel's row is the bottom and
                // needs no min/max.
                bottom = i / w;
            }
        }
        // A fully transparent bitmap is returned as it is. Otherwise, for example, opaque pixels
        // in columns 3..7 and rows 2..4 give a 5 x 3 crop at (3, 2).
        return right < 0 ? bitmap : Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /** The photo at its own size with the stickers drawn where they show on screen. */
    Bitmap createResultBitmap() {
        // Copies into a mutable ARGB_8888 bitmap so that the canvas can draw on it without
        // changing the displayed photo.
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Matrix toPhoto = new Matrix();
        // The inverse of the view's image matrix maps screen positions to photo pixels; for
        // example, a photo shown at half size gets stickers drawn at twice their screen size.
        photoView.getImageMatrix().invert(toPhoto);
        canvas.concat(toPhoto);
        for (StickerView sticker : stickers) {
            sticker.drawSticker(canvas);
        }
        return result;
    }

    /** Saves the photo with its stickers and hands it back. */
    void finishEditing() {
        // Saving runs in a background task, not on the UI thread.
        new SaveImageTask(this).execute();
    }

    static void closeInput(View view) {
        // Posted to the view, so the keyboard is hidden on the view's own thread after pending
        // layout.
        view.post(new HideKeyboardRunnable(view));
    }

    /** Draws the view at its own measured size into a new bitmap. */
    static Bitmap getBitmapFromView(View view) {
        // UNSPECIFIED lets the view take its natural size, and layout must come before draw. A
        // view that measures 0 in either direction makes createBitmap throw.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
