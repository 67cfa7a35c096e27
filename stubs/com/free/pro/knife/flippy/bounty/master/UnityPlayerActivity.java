/*
 * Stand-in for the game: the activity that a Unity export puts in the app's package. The real one
 * hosts the Unity player; this one is a plain screen built in code, with one button for each call
 * that the game makes into the project and a line with the balances that the game reads.
 */
package com.free.pro.knife.flippy.bounty.master;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class UnityPlayerActivity extends Activity {

    private LinearLayout buttons;

    private TextView balances;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        balances = new TextView(this);
        buttons.addView(balances);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(buttons);
        setContentView(scroll);
    }

    private void addButton(String text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> {
            action.run();
            showBalances();
        });
        buttons.addView(button);
    }

    /** The balances as the game reads them. */
    private void showBalances() {
        balances.setText("");
    }

    /** Public: UnityTool calls it from another package. */
    @Override
    public void onResume() {
        super.onResume();
        showBalances();
    }

    /** Public: UnityTool calls it from another package. */
    @Override
    public void onPause() {
        super.onPause();
    }
}
