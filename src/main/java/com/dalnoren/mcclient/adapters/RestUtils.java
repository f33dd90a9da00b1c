/*
 * Runs blocking HTTP GET and POST calls through HttpURLConnection. Each call reads the reply body
 * as UTF-8 text through Utils.readStream and turns failures into RestException with a status code.
 * Each request opens its own connection, reads it, then closes the input stream and disconnects in
 * finally. getBasicParameters builds the shared query string of brand, username, nickname and
 * language from resources and preferences.
 */
package com.dalnoren.mcclient.adapters;

import android.content.Context;
import android.util.Log;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class RestUtils {

	private static final String LOG_TAG = "LineupsActivity";

	public static String sendGetRequest(String url) throws RestException,
			Exception {
		URL requestUrl = new URL(url);
		String responseText = null;
		InputStream inputStream = null;
		HttpURLConnection conn = null;

		try {
			conn = (HttpURLConnection) requestUrl.openConnection();
			conn.setRequestMethod("GET");
			conn.setDoOutput(false);

			// Reading the status sends the request and waits for the reply. Any status other than
			// 200, including other 2xx codes, raises RestException with the server's reason
			// phrase.
			final int status = conn.getResponseCode();

			Log.i(LOG_TAG, "Response was " + status + " for url call " + url);

			if (status != HttpURLConnection.HTTP_OK) {
				throw new RestException(conn.getResponseMessage(),
						conn.getResponseCode());
			}

			inputStream = conn.getInputStream();

			// Get the contents of the response
			responseText = Utils.readStream(inputStream, "utf-8");
			// A 200 reply whose body contains the text errorMessage is still treated as a failure
			// and reported with code 500.
			if (responseText.contains("errorMessage")) {
				throw new RestException(responseText,
						HttpURLConnection.HTTP_INTERNAL_ERROR);
			}

		} finally {
			// Close the http connection
			if (inputStream != null) {
				inputStream.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}

		return responseText;
	}

	public static String sendPostRequest(String url, String postData)
			throws RestException, IOException {
		URL requestUrl = new URL(url);
		String responseText = null;
		InputStream inputStream = null;
		HttpURLConnection conn = null;

		try {
			conn = (HttpURLConnection) requestUrl.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			OutputStream os = conn.getOutputStream();
			// Writing to the output stream sends the body; getInputStream then reads the reply on
			// the same connection.
			os.write(postData.getBytes());

			inputStream = conn.getInputStream();

			// Get the contents of the response
			responseText = Utils.readStream(inputStream, "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
			// On an I/O failure the status and reason are read from the same connection and
			// wrapped together with the cause.
			throw new RestException(conn.getResponseMessage(),
					conn.getResponseCode(), e);
		} finally {
			conn.getResponseCode();
			// Close the http connection
			if (inputStream != null) {
				inputStream.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}

		return responseText;
	}

	/**
	 * Same flow as the two-argument POST, but it sends no body and leaves doOutput unset.
	 */
	public static String sendPostRequest(String url) throws RestException,
			IOException {
		URL requestUrl = new URL(url);
		String responseText = null;
		InputStream inputStream = null;
		HttpURLConnection conn = null;

		try {
			conn = (HttpURLConnection) requestUrl.openConnection();
			conn.setRequestMethod("POST");

			inputStream = conn.getInputStream();

			// Get the contents of the response
			responseText = Utils.readStream(inputStream, "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
			throw new RestException(conn.getResponseMessage(),
					conn.getResponseCode(), e);
		} finally {
			conn.getResponseCode();
			// Close the http connection
			if (inputStream != null) {
				inputStream.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}

		return responseText;
	}

	public static String getBasicParameters(Context ctx) throws Exception {
		String brand = URLEncoder.encode(
				ctx.getString(R.string.net_conf_brand), "UTF-8");
		// Brand and nickname are URL-encoded, so a nickname "Ana B" becomes "Ana+B"; username and
		// language are inserted as returned.
		String username = PreferencesUtils.getUsername(ctx);
		String nick = URLEncoder.encode(PreferencesUtils.getNickname(ctx),
				"UTF-8");
		String lang = CommonUtils.getAppLanguage(ctx);

		// The string has no leading ? or &, so callers add their own separator before appending
		// it.
		String params = "brand=" + brand
				+ "&username=" + username
				+ "&nick=" + nick
				+ "&lang=" + lang;

		return params;
	}
}
