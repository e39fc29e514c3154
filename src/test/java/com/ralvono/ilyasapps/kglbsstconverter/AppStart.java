/*
 * Reads src/main/AndroidManifest.xml with the JDK's DOM parser relative to the working directory,
 * so the test must run from the module root. It then starts the found activity through Robolectric
 * with native graphics, so that drawing the decor view gives real pixels.
 */
package com.ralvono.ilyasapps.kglbsstconverter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The start: does Android's part for the app. It creates, starts and resumes the activity that the
 * manifest names as MAIN/LAUNCHER and saves what its window shows as target/screen.png.
 * Run with: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Sends Robolectric's log output to standard out so the app's Log calls appear in the test
        // output.
        ShadowLog.stream = System.out;
        Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getDocumentElement();
        NodeList activities = manifest.getElementsByTagName("activity");
        String launcher = null;
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            // Only the first category of each activity is checked, and when several activities
            // match, the last one in the file is kept.
            if (activity.getElementsByTagName("category").getLength() > 0
                    && "android.intent.category.LAUNCHER".equals(((Element) activity.getElementsByTagName("category").item(0)).getAttribute("android:name"))) {
                launcher = activity.getAttribute("android:name");
            }
        }
        // A name starting with a dot is relative to the manifest's package attribute, so .Main
        // under package a.b becomes a.b.Main; a full name is used as it is. If nothing matched,
        // launcher is null and this line throws NullPointerException.
        String name = launcher.startsWith(".") ? manifest.getAttribute("package") + launcher : launcher;
        @SuppressWarnings("unchecked")
        Activity started = Robolectric.buildActivity((Class<Activity>) Class.forName(name)).setup().get();
        View window = started.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // PNG is lossless, so quality 100 has no effect; FileOutputStream does not create folders,
        // so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + name + "; its screen is in target/screen.png");
    }
}
