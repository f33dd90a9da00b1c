package tv.tok.net;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import tv.tok.utils.IOUtils;
import tv.tok.utils.MD5Utils;

/**
 * GETs of the social panel, with an optional disk cache (in the app's cache folder, one file per
 * address). A cached copy younger than maxAgeInCacheWithoutRequesting is used without asking the
 * network; otherwise the network is asked (when allowed) and its answer cached; when that fails a
 * cached copy younger than maxAgeInCache still serves.
 */
public class HttpClient {

	private static final int TIMEOUT_MILLIS = 20000;

	public static class Options {
		public boolean useCache = false;
		public boolean useNetwork = true;
		public long maxAgeInCacheWithoutRequesting = 0;
		public long maxAgeInCache = 0;
	}

	public static InputStream request(Context context, String url) throws IOException, InterruptedException {
		return request(context, url, new Options());
	}

	/**
	 * The body at the address, or null when the network may not be asked and the cache has no
	 * usable copy. A thread interrupted before the network is asked stops with
	 * InterruptedException.
	 */
	public static InputStream request(Context context, String url, Options options)
			throws IOException, InterruptedException {
		File cached = null;
		long age = Long.MAX_VALUE;
		if (options.useCache) {
			File dir = new File(context.getCacheDir(), "toktv-http");
			dir.mkdirs();
			cached = new File(dir, MD5Utils.compute(url));
			if (cached.exists()) {
				age = System.currentTimeMillis() - cached.lastModified();
			}
			if (age < options.maxAgeInCacheWithoutRequesting) {
				return new FileInputStream(cached);
			}
		}
		IOException failure = null;
		if (options.useNetwork) {
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}
			try {
				byte[] body = fetch(url);
				if (cached != null) {
					try {
						FileOutputStream out = new FileOutputStream(cached);
						try {
							out.write(body);
						} finally {
							IOUtils.safeClose(out);
						}
					} catch (IOException e) {
						cached.delete();
					}
				}
				return new ByteArrayInputStream(body);
			} catch (IOException e) {
				failure = e;
			}
		}
		if (cached != null && age < options.maxAgeInCache) {
			return new FileInputStream(cached);
		}
		if (failure != null) {
			throw failure;
		}
		return null;
	}

	private static byte[] fetch(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT_MILLIS);
		connection.setReadTimeout(TIMEOUT_MILLIS);
		InputStream in = null;
		try {
			int code = connection.getResponseCode();
			if (code < 200 || code >= 300) {
				throw new IOException("HTTP " + code + " for " + url);
			}
			in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			IOUtils.pour(in, body);
			return body.toByteArray();
		} finally {
			IOUtils.safeClose(in);
			connection.disconnect();
		}
	}
}
