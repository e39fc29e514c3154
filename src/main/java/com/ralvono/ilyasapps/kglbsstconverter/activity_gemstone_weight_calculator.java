/*
 * Converts a gemstone weight typed into any one of six fields into the other five, using carats as
 * the common pivot. onCreate binds the six fields and three buttons and clears the fields. It then
 * gives each field a GemstoneWeightTextWatcher tagged 0 to 5 in the order carats, grams, grains,
 * troy ounces, points, ratti, which is also the order of the static setFromX methods. Each
 * setFromX reduces its input to carats, multiplies by fixed per-carat factors and writes the
 * results through the shared formatter. buildSummaryText reads the fields back as one labelled
 * text block.
 */
package com.ralvono.ilyasapps.kglbsstconverter;

import app.converter.listeners.BaseActivity;
import app.converter.listeners.ClickListener;
import app.converter.listeners.GemstoneResultActions;
import app.converter.listeners.GemstoneWeightTextWatcher;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import java.text.DecimalFormat;

public class activity_gemstone_weight_calculator extends BaseActivity {

    /**
     * All are assigned in onCreate and stay null until it has run, so setFromX and
     * buildSummaryText depend on onCreate having run first.
     */
    public EditText caratsField, gramsField, grainsField, troyOuncesField, pointsField, rattiField;
    public Button resetButton, copyButton, shareButton;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean isUpdating = false;

    /**
     * Every setFromX uses this formatter. It keeps at most four fraction digits, drops trailing
     * zeros and uses no grouping, so 100.0 prints as 100 and 3.08647 as 3.0865. The decimal
     * separator follows the default locale.
     */
    public final DecimalFormat formatter = new DecimalFormat("#.####");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gemstone_weight_calculator);

        // Initialize views
        caratsField = findViewById(R.id.caratsField);
        gramsField = findViewById(R.id.gramsField);
        grainsField = findViewById(R.id.grainsField);
        troyOuncesField = findViewById(R.id.troyOuncesField);
        pointsField = findViewById(R.id.pointsField);
        rattiField = findViewById(R.id.rattiField);
        resetButton = findViewById(R.id.resetButton);
        copyButton = findViewById(R.id.copyButton);
        shareButton = findViewById(R.id.shareButton);

        // Reset values
        caratsField.setText("");
        // These clears run before any watcher is attached below, so they trigger no conversion.
        gramsField.setText("");
        grainsField.setText("");
        troyOuncesField.setText("");
        pointsField.setText("");
        rattiField.setText("");

        // TextWatchers
        caratsField.addTextChangedListener(new GemstoneWeightTextWatcher(activity_gemstone_weight_calculator.this, 0));
        // The tags run 0 to 5 in the same field order as the setFromX methods below.
        gramsField.addTextChangedListener(new GemstoneWeightTextWatcher(activity_gemstone_weight_calculator.this, 1));
        grainsField.addTextChangedListener(new GemstoneWeightTextWatcher(activity_gemstone_weight_calculator.this, 2));
        troyOuncesField.addTextChangedListener(new GemstoneWeightTextWatcher(activity_gemstone_weight_calculator.this, 3));
        pointsField.addTextChangedListener(new GemstoneWeightTextWatcher(activity_gemstone_weight_calculator.this, 4));
        rattiField.addTextChangedListener(new GemstoneWeightTextWatcher(activity_gemstone_weight_calculator.this, 5));

        // Action Buttons using Listeners
        resetButton.setOnClickListener(new ClickListener(activity_gemstone_weight_calculator.this, 4));
        // Copy and share use one listener class, told apart only by index 0 or 1. Reset goes
        // through the general ClickListener with index 4.
        copyButton.setOnClickListener(new GemstoneResultActions(activity_gemstone_weight_calculator.this, 0));
        shareButton.setOnClickListener(new GemstoneResultActions(activity_gemstone_weight_calculator.this, 1));

        showAdBanner(activity_gemstone_weight_calculator.this);
        analytics.EventLogger.logScreen(this, "gemstoneWeightCalculator");
    }

    // Build result text
    public final String buildSummaryText() {
        // Starts with a fixed heading, then appends one labelled line for each non-empty field.
        // The line uses the field text as it stands, typed or formatted by setFromX, not a
        // recomputed number. With every field empty, the result is just the heading and a blank
        // line.
        StringBuilder sb = new StringBuilder();
        sb.append("Gemstone Weight Conversion\n\n");

        if (!caratsField.getText().toString().isEmpty()) {
            sb.append("Carats: ")
                    .append(caratsField.getText().toString())
                    .append(" ct\n");
        }
        if (!gramsField.getText().toString().isEmpty()) {
            sb.append("Grams: ")
                    .append(gramsField.getText().toString())
                    .append(" g\n");
        }
        if (!grainsField.getText().toString().isEmpty()) {
            sb.append("Grains: ")
                    .append(grainsField.getText().toString())
                    .append(" gr\n");
        }
        if (!troyOuncesField.getText().toString().isEmpty()) {
            sb.append("Troy Ounces: ")
                    .append(troyOuncesField.getText().toString())
                    .append(" oz t\n");
        }
        if (!pointsField.getText().toString().isEmpty()) {
            sb.append("Points: ")
                    .append(pointsField.getText().toString())
                    .append(" pt\n");
        }
        if (!rattiField.getText().toString().isEmpty()) {
            sb.append("Ratti: ")
                    .append(rattiField.getText().toString())
                    .append(" rt\n");
        }

        return sb.toString();
    }

    // Update the other fields from Carats
    public static void setFromCarats(activity_gemstone_weight_calculator app, double c) {
        // Carats are the pivot, so the input is used directly: 1 ct gives 0.2 g, 3.08647 gr, 100
        // pt and 0.91 rt before formatting. The carats field itself is not written, so its text
        // and cursor stay as typed.
        double[] values = new double[]{c * 0.2, c * 3.08647, c * 0.00643015, c * 100,
                c * 0.91};

        // Each setText here fires the text watcher of the field it writes, because Android
        // notifies watchers of programmatic changes too.
        app.gramsField
                .setText(app.formatter.format(values[0]));
        app.grainsField.setText(app.formatter.format(values[1]));
        app.troyOuncesField
                .setText(app.formatter.format(values[2]));
        app.pointsField.setText(app.formatter.format(values[3]));
        app.rattiField.setText(app.formatter.format(values[4]));

    }
    // Update the other fields from Grams
    public static void setFromGrams(activity_gemstone_weight_calculator app, double grams) {
        // One carat is 0.2 g, so dividing gives carats. For example, 2 g gives c = 10, then
        // 30.8647 gr, 0.0643015 oz t, 1000 pt and 9.1 rt. values[0] is c itself, written to the
        // carats field.
        double c = grams / 0.2;
        double[] values = new double[]{c, c * 3.08647, c * 0.00643015, c * 100,
                c * 0.91};

        app.caratsField.setText(
                app.formatter.format(values[0]));
        app.grainsField.setText(app.formatter.format(values[1]));
        app.troyOuncesField
                .setText(app.formatter.format(values[2]));
        app.pointsField.setText(app.formatter.format(values[3]));
        app.rattiField.setText(app.formatter.format(values[4]));

    }

    // Update the other fields from Grains
    public static void setFromGrains(activity_gemstone_weight_calculator app, double grains) {
        // Grains become carats by dividing by the per-carat factor 3.08647. The values then follow
        // the setText order below: carats, grams, troy ounces, points, ratti.
        double c = grains / 3.08647;
        var values = new double[]{c, c * 0.2, c * 0.00643015, c * 100, c * 0.91};

        app.caratsField.setText(
                app.formatter.format(values[0]));
        app.gramsField.setText(
                app.formatter.format(values[1]));
        app.troyOuncesField
                .setText(
                        app.formatter.format(values[2]));
        app.pointsField.setText(
                app.formatter.format(values[3]));
        app.rattiField.setText(
                app.formatter.format(values[4]));

    }

    // Update the other fields from Troy Ounces
    public static void setFromTroyOunces(activity_gemstone_weight_calculator app, double ounces) {
        // Dividing by the small per-carat troy-ounce factor turns a small ounce amount into a
        // large carat count. A zero input gives zero in every field, since only the input is
        // divided.
        double c = ounces / 0.00643015;
        double[] values = new double[]{c, c * 0.2, c * 3.08647, c * 100,
                c * 0.91};

        app.caratsField.setText(
                app.formatter.format(values[0]));
        app.gramsField.setText(
                app.formatter.format(values[1]));
        app.grainsField.setText(
                app.formatter.format(values[2]));
        app.pointsField.setText(
                app.formatter.format(values[3]));
        app.rattiField.setText(
                app.formatter.format(values[4]));

    }
// Update the other fields from Points
    public static void setFromPoints(activity_gemstone_weight_calculator app, double pt) {
        // A carat is 100 points, so 50 pt gives c = 0.5, then 0.1 g and 0.455 rt. The points field
        // is the one skipped, so ratti takes the last slot.
        double c = pt/100 ;
        double[] values = new double[]{c, c*0.2, c*3.08647,  c*0.00643015, c*0.91};

        app.caratsField.setText(app.formatter.format(values[0]));
        app.gramsField.setText(app.formatter.format(values[1]));
        app.grainsField.setText(app.formatter.format(values[2]));
        app.troyOuncesField.setText(app.formatter.format(values[3]));
        app.rattiField.setText(app.formatter.format(values[4]));

    }

    // Update the other fields from Ratti
    public static void setFromRatti(activity_gemstone_weight_calculator app, double R) {
        // Ratti relate to carats by 0.91, so 0.91 rt gives c = 1 and then the same numbers as one
        // carat. Points take the last slot here because the ratti field is the one skipped.
        double c = R/0.91 ;
        double[] values = new double[]{c, c*0.2, c*3.08647,c*0.00643015, c*100};

        app.caratsField.setText(app.formatter.format(values[0]));
        app.gramsField.setText(app.formatter.format(values[1]));
        app.grainsField.setText(app.formatter.format(values[2]));
        app.troyOuncesField.setText(app.formatter.format(values[3]));
        app.pointsField.setText(app.formatter.format(values[4]));
    }
}
