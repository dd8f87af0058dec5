/*
 * A single Robolectric test follows the launch chain. uygulamayiBaslat builds each activity from
 * the pending intent and idles the main looper so deferred work runs. It then takes the next
 * started intent until none is left. Finally it renders the last activity's decor view and hands
 * it to yazilar for a depth-first walk.
 */
package com.CalreVex.Allah99isim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, follows each activity it starts in turn, then writes a
 * picture of the screen that shows to target/ekran.png and prints that screen's visible texts.
 * Run with: mvn test -Dtest=Baslat
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class Baslat {

	@Test
	public void uygulamayiBaslat() throws Exception {
		Application uygulama = RuntimeEnvironment.getApplication();
		Intent intent = uygulama.getPackageManager().getLaunchIntentForPackage(uygulama.getPackageName());
		Activity ekran = null;
		while (intent != null) {
			ekran = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			// Idling before reading the next intent means activities started from posted work are
			// followed too.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("started " + ekran.getClass().getSimpleName());
			intent = shadowOf(uygulama).getNextStartedActivity();
		}
		View kok = ekran.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes the draw
		// produce real pixels.
		Bitmap resim = Bitmap.createBitmap(kok.getWidth(), kok.getHeight(), Bitmap.Config.ARGB_8888);
		kok.draw(new Canvas(resim));
		try (FileOutputStream dosya = new FileOutputStream("target/ekran.png")) {
			resim.compress(Bitmap.CompressFormat.PNG, 100, dosya);
		}
		System.out.println("screen " + ekran.getClass().getSimpleName() + " (target/ekran.png):");
		yazilar(kok);
	}

	private static void yazilar(View v) {
		// A hidden view is skipped together with its whole subtree, and an empty TextView prints
		// nothing.
		if (!v.isShown())
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println("  " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				yazilar(((ViewGroup) v).getChildAt(i));
	}
}
