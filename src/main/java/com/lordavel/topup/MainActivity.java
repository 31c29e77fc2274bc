/*
 * Launches the app and places a single HomeFragment into the homeContainer view, which then drives
 * every other screen.
 */
package com.lordavel.topup;

import android.os.Bundle;

import com.lordavel.topup.fragments.HomeFragment;

/** The launcher: it shows the home screen. */
public class MainActivity extends g.i {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Skipping the add when state is restored keeps a recreated activity from stacking a
        // second HomeFragment over the restored one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.homeContainer, new HomeFragment()).commit();
        }
    }
}
