package com.dravotor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.loopixo.lovephototovideomaker.R;

/**
 * A see-through screen, opened from the notification of the video being made, that shows a note
 * in a dialog; closing the dialog closes the screen.
 */
public class BlankScreenScreen extends Activity {
    View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_screen);
        rootView = findViewById(R.id.rootLayout);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_blank_screen);
        dialog.findViewById(R.id.btnOk).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.findViewById(R.id.btnClose).setOnClickListener(new DismissDialogListener2(this, dialog));
        dialog.setOnCancelListener(new BlankScreenCancelListener(this));
        dialog.setOnDismissListener(new BlankScreenDismissListener(this));
        dialog.show();
    }
}
