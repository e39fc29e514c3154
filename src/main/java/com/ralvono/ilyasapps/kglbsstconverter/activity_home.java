/*
 * Home screen that turns six cards into navigation entries. Each CardView found in the layout gets
 * its own HomeNavigationListener holding this activity and an index from 0 to 5, and that index
 * alone tells the listeners apart.
 */
package com.ralvono.ilyasapps.kglbsstconverter;

import app.converter.listeners.BaseActivity;
import app.converter.listeners.HomeNavigationListener;

import android.os.Bundle;

import androidx.cardview.widget.CardView;

public class activity_home extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Link CardViews
        CardView weight = findViewById(R.id.weight_conversion);
        CardView gemstone = findViewById(R.id.gemstone_conversion);

        CardView decimals = findViewById(R.id.decimals_conversion);
        CardView currency = findViewById(R.id.currency_conversion);

        CardView temperature = findViewById(R.id.temperature_conversion);
        CardView volume = findViewById(R.id.volume_conversion);

        // Click listeners via HomeNavigationListener
        weight.setOnClickListener(new HomeNavigationListener(this, 0));
        gemstone.setOnClickListener(new HomeNavigationListener(this, 1));
        decimals.setOnClickListener(new HomeNavigationListener(this, 2));

        currency.setOnClickListener(new HomeNavigationListener(this, 3));
        temperature.setOnClickListener(new HomeNavigationListener(this, 4));
        volume.setOnClickListener(new HomeNavigationListener(this, 5));
    }
}
