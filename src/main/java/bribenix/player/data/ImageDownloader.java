package bribenix.player.data;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Loads an image address into an ImageView. A failed load leaves the view as it is.
 */
public class ImageDownloader {
	/**
	 * NO_ASYNC_TASK loads on the calling thread; NO_DOWNLOADED_DRAWABLE loads in the background and
	 * shows whatever arrives; CORRECT also loads in the background but drops a result once the view
	 * was given a newer address.
	 */
	public enum Mode { NO_ASYNC_TASK, NO_DOWNLOADED_DRAWABLE, CORRECT }

	private Mode mode = Mode.NO_ASYNC_TASK;
	private final Map<ImageView, String> newest = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void download(final String url, final ImageView view) {
		newest.put(view, url);
		final Mode m = mode;
		if (m == Mode.NO_ASYNC_TASK) {
			Bitmap bitmap = load(url);
			if (bitmap != null) view.setImageBitmap(bitmap);
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				final Bitmap bitmap = load(url);
				handler.post(new Runnable() {
					public void run() {
						if (bitmap != null && (m != Mode.CORRECT || url.equals(newest.get(view)))) view.setImageBitmap(bitmap);
					}
				});
			}
		}).start();
	}

	private static Bitmap load(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
