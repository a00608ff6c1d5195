/*
 * Shows a result dialog from a given layout that cannot be closed by touching outside it. For the
 * two known result layouts, both buttons share one click handler, which dismisses the dialog and
 * then either recreates or finishes the owner activity.
 */
package alnotra.pool.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import alnotra.pool.R;

/**
 * After game play, the result of game showed by a dialog
 *
 */
public class MyDialogForClick extends AlertDialog implements View.OnClickListener {

    /**
     * The layout id is only stored here and is inflated later in onCreate.
     */
    public MyDialogForClick(Context context, int resID) {
        super(context, R.style.dialog);
        this.resID = resID;
    }

    public int resID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resID);
        setCanceledOnTouchOutside(false);
        // Any other layout gets no button listeners, so this class handles none of its clicks.
        if (resID == R.layout.result) {
            Button btn = findViewById(R.id.button2);
            btn.setOnClickListener(this);
            Button btn1 = findViewById(R.id.button1);
            btn1.setOnClickListener(this);
        } else if (resID == R.layout.result1) {
            Button btn = findViewById(R.id.button22);
            btn.setOnClickListener(this);
            Button btn1 = findViewById(R.id.button12);
            btn1.setOnClickListener(this);

        }
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before its owner activity is recreated or finished.
        dismiss();
        // button1 and button12 recreate the activity; any other clicked button finishes it.
        if (v.getId() == R.id.button1 || v.getId() == R.id.button12) {
            getOwnerActivity().recreate();
        } else {
            getOwnerActivity().finish();
        }
    }


}
