// Working replacement for android-smart-image-view's SmartImageView (not served by any registry
// reachable here): an ImageView whose setImageUrl downloads the picture off the main thread and
// shows it on the main thread. A url that can't be loaded leaves the view as it was.
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SmartImageView extends ImageView {

	public SmartImageView(Context context) {
		super(context);
	}

	public SmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setImageUrl(final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap resim;
				try {
					HttpURLConnection baglanti = (HttpURLConnection) new URL(url).openConnection();
					InputStream girdi = baglanti.getInputStream();
					resim = BitmapFactory.decodeStream(girdi);
					girdi.close();
					baglanti.disconnect();
				} catch (Exception e) {
					Log.e("SmartImageView", url + ": " + e);
					return;
				}
				if (resim == null)
					return;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						setImageBitmap(resim);
					}
				});
			}
		}).start();
	}
}
