package com.dalnoren.mcclient.MyMadrid.shout.integrationbridge;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the network request manager used by the integration bridge. This class is used to do
 * HTTP requests on the native Android side on behalf of a Javascript application.
 *
 * This API is strictly limited to text data requests for JSON or other text data formats.
 * Binary data transfers (using either GET or POST) are not supported by this mechanism.
 * 
 * <p>
 * Note: dependency on org.json library is used (native with Android).
 * </p>
 */
public class BridgeNetworkManager {
	
	/**
	 * Logging tag used in Android (shows in logcat).
	 */
	private static final String TAG = "BridgeNetworkManager";
	
	////////////////////////////////////////////////////////////////////////////
	// MEMBER VARIABLES
	////////////////////////////////////////////////////////////////////////////

	/**
	 * This represents the limit of the number of times to retry a request.
	 */
	private static final int MAX_RETRIES = 0;
	
	/**
	 * An enumeration of data types that this network manager can convert to for class response
	 * callback. This affects how the response data is put into the success response string.
	 */
	private enum DATATYPE {
		/**
		 * A JSON object should be returned.
		 */
		json,
		
		/**
		 * Plain text should be returned.
		 */
		text
	};

	/**
	 * The different supported HTTP method types for requests.
	 */
	private enum METHOD_TYPE {
		/**
		 * HTTP GET request type.
		 */
		GET,
		
		/**
		 * HTTP POST request type.
		 */
		POST
	}

	// Constants used for error status codes. These ints are what's sent to the JS callback handler
	// for translation to an appropriate Javascript type. The values follow the iOS URL loading
	// error codes.
	
	private static final int ERROR_STATUS_REQUEST_CANCELLED = -999;
	private static final int ERROR_STATUS_BAD_URL = -1000;
	private static final int ERROR_STATUS_TIMEOUT = -1001;
	private static final int ERROR_STATUS_CANNOT_FIND_HOST = -1003;
	private static final int ERROR_STATUS_CANNOT_CONNECT = -1004;
	private static final int ERROR_STATUS_NETWORK_CONNECTION_LOST = -1005;
	private static final int ERROR_STATUS_NO_INTERNET_CONNECTION = -1009;
	private static final int ERROR_STATE_BAD_SERVER_RESPONSE = -1011;
	private static final int ERROR_STATUS_REDIRECT_NO_LOCATION = -1010;
	private static final int ERROR_STATUS_SSL_CERT_UNTRUSTED = -1202;

	/**
	 * List of content types that are supported for POST messages.
	 */
	private static final List<String> SUPPORTED_POST_CONTENT_TYPES = 
			Arrays.asList(new String[] {"application/x-www-form-urlencoded; charset=UTF-8"});
	
	/**
	 * Socket factory and hostname verifier applied to this manager's HTTPS connections when SSL
	 * errors are ignored (null otherwise).
	 */
	private SSLSocketFactory trustAllSocketFactory = null;
	private HostnameVerifier trustAllHostnameVerifier = null;
	
	/**
	 * Constructor.
	 * 
	 * @param ignoreSslErrors if true then any error that has to do with accepting CA certs that
	 *                        may be self-signed are accepted. 
	 */
	@SuppressLint("TrulyRandom")
	public BridgeNetworkManager(boolean ignoreSslErrors) {
        try {
            Class<?> cookieManagerClass = Class.forName("java.net.CookieManager");
            if (CookieHandler.getDefault() == null) {
	            CookieHandler.setDefault((CookieManager) cookieManagerClass.newInstance());
            }
        } catch (Exception e) {
        	// no cookie handling support
        }
        
		if (ignoreSslErrors) {
			// Create a trust manager that does not validate certificate chains
			TrustManager[] trustAllCerts = new TrustManager[] {
					new X509TrustManager() {
						public java.security.cert.X509Certificate[] getAcceptedIssuers() {
							return null;
						}
						public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
						}
						public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
						}
					}
				};
	
			try {
				SSLContext sc = SSLContext.getInstance("SSL");
				sc.init(null, trustAllCerts, new java.security.SecureRandom());
				trustAllSocketFactory = sc.getSocketFactory();
				trustAllHostnameVerifier = new HostnameVerifier() {
					public boolean verify(String hostname, SSLSession session) {
						return true;
					}
				};
			}
			catch (NoSuchAlgorithmException nsaex) {
				Log.w(TAG, "unable to ignore ssl errors", nsaex);
			}
			catch (KeyManagementException kmex) {
				Log.w(TAG, "unable to ignore ssl errors", kmex);
			}
		}
	}
	
	/**
     * Perform a network request (GET or POST) using the incoming <code>request</code> 
     * parameters. This function is the main workhorse of this class.
     * 
     * @param request a JSON object (from the JS side) that contains values that we use to
     * 				construct a Java HttpUrlConnection.
     * 
     * @return the success or failure response for the request
	 */
	public BridgeNetworkResponse makeNetworkRequest(JSONObject request) {
		// the transaction id is needed for nearly everything (so grab it first)
		String transactionId = null;
		try {
			transactionId = request.getString("transactionId");
		}
		catch (JSONException ex) {
			return getFailureResponse(ERROR_STATUS_REQUEST_CANCELLED, "parsererror", 
									  "unable to read param 'transactionId': " + ex.getMessage(), "");
		}
		
		if (Log.isLoggable(TAG, Log.DEBUG))
			Log.d(TAG, MessageFormat.format("transactionId: {0}", transactionId));
		
		// start with url; must be valid param (exception if not)
		String url = null;
		try {
			url = request.getString("url");
		}
		catch (JSONException ex) {
			return getFailureResponse(ERROR_STATUS_REQUEST_CANCELLED, "parsererror", 
									  "unable to read param 'url': " + ex.getMessage(), transactionId);
		}
		
		if (Log.isLoggable(TAG, Log.DEBUG))
			Log.d(TAG, MessageFormat.format("url: {0}", url));
		
		// next get method type
		METHOD_TYPE methodType = METHOD_TYPE.GET; // get default first
		if (request.has("method") || request.has("type")) {
			try {
				String nextVal = request.has("method") ? request.getString("method") : request.getString("type");
				methodType = METHOD_TYPE.valueOf(nextVal);
			}
			catch (JSONException jex) {
				return getFailureResponse(ERROR_STATUS_REQUEST_CANCELLED, "parsererror", 
										  "unable to read param 'method': " + jex.getMessage(), transactionId);
			}
			catch (Exception ex) { // IllegalArgument
				String msg = MessageFormat.format("unknown 'method' type (exception: {0}), must be one of: {1}", 
												  ex.getMessage(), METHOD_TYPE.values()); 
				return getFailureResponse(ERROR_STATUS_REQUEST_CANCELLED, "abort", msg, transactionId);
			}
		}
		
		if (Log.isLoggable(TAG, Log.DEBUG))
			Log.d(TAG, MessageFormat.format("method: {0}", methodType));
		
		// get content type
		String contentType = null;
		try {
			contentType = request.getString("contentType");
		}
		catch (JSONException jex) {
			return getFailureResponse(ERROR_STATUS_REQUEST_CANCELLED, "parsererror", 
					  				  "unable to read param 'contentType': " + jex.getMessage(), transactionId);
		}
		if (methodType == METHOD_TYPE.POST) {
			// guard here on content type
			if (!SUPPORTED_POST_CONTENT_TYPES.contains(contentType)) {
				String msg = MessageFormat.format("unsupported POST contentType. Supported types are: {0}", 
												  SUPPORTED_POST_CONTENT_TYPES);
				return getFailureResponse(ERROR_STATUS_REQUEST_CANCELLED, "parsererror", msg, transactionId);
			}
		}
		
		if (Log.isLoggable(TAG, Log.DEBUG))
			Log.d(TAG, MessageFormat.format("contentType: {0}", contentType));
		
		// process name values map
		Map<String, String> nameValueMap = new HashMap<String, String>();
		StringBuilder urlBuf = new StringBuilder();
		urlBuf.append(url);
		try {
			// get data (query string) params and build map
			if (request.has("data")) {
				if (Log.isLoggable(TAG, Log.DEBUG) && methodType == METHOD_TYPE.POST)
					Log.d(TAG, "NAME/VALUE's");
	
				JSONObject objData = request.getJSONObject("data");
				JSONArray jsonNames = objData.names();
				if (jsonNames != null) {
					boolean isFirst = true;
					for (int i = 0; i < jsonNames.length(); i++) {
						String name = jsonNames.getString(i);
						String value = objData.getString(name);
	
						switch (methodType) {
							case GET: {
								if (isFirst) {
									urlBuf.append("?");
									isFirst = false;
								}
								else {
									urlBuf.append("&");
								}
								
								urlBuf.append(getUTF8EncodedValue(name));
								urlBuf.append("=");
								urlBuf.append(getUTF8EncodedValue(value));
								break;
							}
							case POST: {
								nameValueMap.put(name, value);
								if (Log.isLoggable(TAG, Log.DEBUG))
									Log.d(TAG, MessageFormat.format("\t{0} / {1}", name, value));
								break;
							}
						}
					}
	
					if (methodType == METHOD_TYPE.GET) {
						url = urlBuf.toString();
						if (Log.isLoggable(TAG, Log.DEBUG))
							Log.d(TAG, MessageFormat.format("modified url: {0}", url));
					}
				}
			}
		}
		catch (JSONException jex) {
			return getFailureResponse(ERROR_STATUS_REQUEST_CANCELLED, "parsererror", 
					  				  "unable to parse param 'data': " + jex.getMessage(), transactionId);
		}
		
		// process the dataType (if it is valid)
		DATATYPE dataType = DATATYPE.text;
		if (request.has("dataType")) {
			try {
				String nextVal = request.getString("dataType");
				dataType = DATATYPE.valueOf(nextVal);
			}
			catch (JSONException jex) {
				return getFailureResponse(ERROR_STATUS_REQUEST_CANCELLED, "parsererror", 
										  "unable to read param 'dataType': " + jex.getMessage(), transactionId);
			}
			catch (Exception ex) {
				String msg = MessageFormat.format("unknown 'dataType' type (exception: {0}), must be one of: {1}", 
												  ex.getMessage(), DATATYPE.values()); 
				return getFailureResponse(ERROR_STATUS_REQUEST_CANCELLED, "abort", msg, transactionId);
			}
		}
		
		if (Log.isLoggable(TAG, Log.DEBUG))
			Log.d(TAG, MessageFormat.format("dataType: {0}", dataType));
		
		// get request headers (if there are any)
		Map<String, String> headersMap = new HashMap<String, String>();
		try {
			if (request.has("headers")) {
				if (Log.isLoggable(TAG, Log.VERBOSE))
					Log.v(TAG, "HEADERS");
	
				JSONObject objHeaders = request.getJSONObject("headers");
				JSONArray jsonNames = objHeaders.names();
				if (jsonNames != null) {
					for (int i = 0; i < jsonNames.length(); i++) {
						String headerName = jsonNames.getString(i);
						String headerValue = objHeaders.getString(headerName);
						if (Log.isLoggable(TAG, Log.VERBOSE))
							Log.v(TAG, MessageFormat.format("\t{0} / {1}", headerName, headerValue));
	
						headersMap.put(headerName, headerValue);
					}
				}
			}
		}
		catch (JSONException jex) {
			return getFailureResponse(ERROR_STATUS_REQUEST_CANCELLED, "parsererror", 
					  				  "unable to parse param 'headers': " + jex.getMessage(), transactionId);
		}
		

		// grab timeout
		int timeoutMS = 30000;
		if (request.has("timeout")) {
			try {
				timeoutMS = request.getInt("timeout");
			}
			catch (JSONException ex) {
				// swallow
			}
		}
		
		if (Log.isLoggable(TAG, Log.DEBUG))
			Log.d(TAG, MessageFormat.format("timeoutS: {0}", timeoutMS));

		return makeRequest(url, methodType, nameValueMap, headersMap, contentType, timeoutMS, dataType, transactionId);
	}
	
    /**
     * Perform a network request (GET or POST) and build the response for it. Redirects
     * (301, 302, 307) are followed by calling this method again with the new location.
     * 
     * @param urlStr the URL of the request
     * @param methodType the type of method this request will be (ie POST, GET)
     * @param nameValueMap the map of name-value pairs that make up the data in the request
     * @param headersMap the request headers
     * @param contentType type of data in the request
     * @param timeoutMS amount of time (in milli seconds)
     * @param dataType the datatype (JSON or TEXT) of the response
     * @param transactionId the id the client library uses to identify the request
     * @return a valid BridgeNetworkResponse object (see definitions above)
     */
    private BridgeNetworkResponse makeRequest(String urlStr, METHOD_TYPE methodType, 
    										  Map<String, String> nameValueMap, 
    										  Map<String, String> headersMap, 
    										  String contentType, 
    										  int timeoutMS, 
    										  DATATYPE dataType, 
    										  String transactionId) {
		URL url = null;
		try {
			if (urlStr.startsWith("http")) {
				url = new URL(urlStr);
			}
			else {
				url = new URL("https://" + urlStr);
			}
		}
		catch (MalformedURLException ex) {
			return getFailureResponse(ERROR_STATUS_BAD_URL, "abort", ex.getMessage(), transactionId);
		}

		if (Log.isLoggable(TAG, Log.DEBUG))
			Log.d(TAG, MessageFormat.format("full url: {0}", url));
		
		// attempt to make the request (will attempt to retry on IOException failures per value of 
		// MAX_RETRIES
		int attCount = 0;
		HttpURLConnection connection = null;
		BridgeNetworkResponse response = null;
		String responseStr = null;
		int statusCode = 0;
		StringBuilder headerNamesBuf = new StringBuilder();
        while (true) {
        	try {
        		// open new connection each request or retry
        		connection = (HttpURLConnection) url.openConnection();
        		if (connection instanceof HttpsURLConnection && trustAllSocketFactory != null) {
        			((HttpsURLConnection) connection).setSSLSocketFactory(trustAllSocketFactory);
        			((HttpsURLConnection) connection).setHostnameVerifier(trustAllHostnameVerifier);
        		}
        		
        		// process method type
        		switch (methodType) {
					case GET: {
						try {
							connection.setRequestMethod("GET");
						}
						catch (ProtocolException pe) {
							Log.e(TAG, "unable to perform GET operation", pe);
						}
						break;
					}
					case POST: {
						try {
							connection.setRequestMethod("POST");
						}
						catch (ProtocolException pe) {
							Log.e(TAG, "unable to perform POST operation", pe);
						}
						
						// force this and mandatory for POST!!
						connection.setDoInput(true);
						connection.setDoOutput(true);

						break;
					}
        		}
        		
        		connection.setConnectTimeout(timeoutMS);
        		connection.setReadTimeout(timeoutMS);

        		// attach any request headers, if they were specified
        		if (headersMap != null) {
        			for (String key : headersMap.keySet()) {
        				String val = headersMap.get(key);
        				connection.setRequestProperty(key, val);
        			}
        		}

        		connection.setRequestProperty("Content-Type", contentType);
        		
        		// ask the server to close the connection after the response
        		connection.setRequestProperty("connection", "close");
        		
        		String responseMsg = null;
        		try {
	        		switch (methodType) {
	        			case GET: {
	        				responseStr = doGet(connection);
	        				break;
	        			}
	        			case POST: {
	        				responseStr = doPost(connection, nameValueMap, contentType);
	        				break;
	        			}
	        		}
	        		
	        		statusCode = connection.getResponseCode();
    	    		if (Log.isLoggable(TAG, Log.DEBUG))
    	    			Log.d(TAG, MessageFormat.format("statusCode: {0,number,#}", statusCode));
	        		
	    			responseMsg = connection.getResponseMessage();
	    			
	        		if (statusCode == 301 || statusCode == 302 || statusCode == 307) {
	        			String location = connection.getHeaderField("Location");
	        			if (location != null) {
	    		    		if (Log.isLoggable(TAG, Log.DEBUG))
	    		    			Log.d(TAG, MessageFormat.format("received http redirect, Location: {0}", location));
	    		    		
	        				return makeRequest(location, methodType, nameValueMap, headersMap, contentType, timeoutMS, dataType, transactionId);
	        			}
	        			else {
	        				return getFailureResponse(ERROR_STATUS_REDIRECT_NO_LOCATION, "error",
	        										  "redirect; no Location header", transactionId);
	        			}
	        		}
	        		else if ((statusCode >= 200 && statusCode < 300) || statusCode == 304) {
	        			// SUCCESS -- represent the response headers in Javascript, the values of
	        			//            each header name are separated by commas
	        			Map<String, List<String>> rhMap = connection.getHeaderFields();
	    	    		headerNamesBuf.append("{");
	        			boolean headerNamesFirst = true;
	        			for (Map.Entry<String, List<String>> entry : rhMap.entrySet()) {
	        				String name = entry.getKey();
	        				
	        				if (!headerNamesFirst)
	        					headerNamesBuf.append(", ");
	        				headerNamesFirst = false;
	        					
	        				headerNamesBuf.append("'").append(escapeJsString(name)).append("': '");
	        				
	        				// header values are separated by commas
	        			    List<String> values = entry.getValue();
	        			    StringBuilder responseHeaderBuf = new StringBuilder();
	        			    boolean isFirst = true;
	        			    for (String nextValue : values) {
	        			    	if (!isFirst)
	        			    		responseHeaderBuf.append(",");
	        			    	isFirst = false;
	        			    	responseHeaderBuf.append(escapeJsString(nextValue));
	        			    }
	        			    
	        			    responseHeaderBuf.append("'");
	
	        			    headerNamesBuf.append(responseHeaderBuf.toString());
	        			}
	
	        			headerNamesBuf.append("}");
    	    			
    	    			if (Log.isLoggable(TAG, Log.DEBUG))
    	    				Log.d(TAG, MessageFormat.format("RESPONSE HEADERS: {0}", headerNamesBuf.toString()));
	        			
	        			break; // return success response at end of method
	        		}
	        		else {
	        	    	attCount++;
		        		if (statusCode != -1 || attCount > MAX_RETRIES) {
		        			Log.w(TAG, MessageFormat.format("got unsuccessful statusCode and no more retries: {0,number,#}, message: {1}", statusCode, responseMsg));
		        			return getFailureResponse(statusCode, "error", responseMsg, transactionId);
		        		}
		        		else {
		        			// in the process of retrying, please ...
		        			// ... shutdown the current connection and sleep a penny's worth of milliseconds
		        			connection.disconnect();
		        			long msDelay = attCount * 3 * 100;
		        			try {Thread.sleep(msDelay);} catch (InterruptedException ex) {};
		        		}
	        		}
        		}
        		catch (HttpStatusCodeException hex) {
	        		if (++attCount > MAX_RETRIES) {
	        			return getFailureResponse(hex.code, "error", "unsuccessful http response code", transactionId);
	        		}
	        		else {
	        			// in the process of retrying, please ...
	        			// ... shutdown the current connection and sleep a penny's worth of milliseconds
	        			connection.disconnect();
	        			long msDelay = attCount * 3 * 100;
	        			try {Thread.sleep(msDelay);} catch (InterruptedException ex) {};
	        		}
        		}
        	}
        	catch (IOException ioe) {
        		if (++attCount > MAX_RETRIES || isIoExceptionA401(ioe)) {
        			return getFailureResponse(ioe, transactionId);
        		}
        		else {
        			// in the process of retrying, please ...
        			// ... shutdown the current connection and sleep a penny's worth of milliseconds
        			connection.disconnect();
        			long msDelay = attCount * 3 * 100;
        			try {Thread.sleep(msDelay);} catch (InterruptedException ex) {};
        		}
        	}
        	catch (ArrayIndexOutOfBoundsException ex2) {
        		// reported as a bad server response
        		return getFailureResponse(ERROR_STATE_BAD_SERVER_RESPONSE, "error", ex2.getMessage(), transactionId);
        	}
        	finally {
	        	// be sure to close things down (swallow exception)
	    		if (connection != null) {
	    			try {
	    				connection.disconnect();
	    			}
	    			catch (Exception ex) {
	    				// swallow
	    			}
	    		}
        	}
        }
		
		// must be done successful (this series of code is done out of the above loop for parsing 
		// simplicity)
		StringBuilder responseBuf = new StringBuilder();
		responseBuf.append("{"); // object start

		// construct response object first (every response gets this)
		switch (dataType) {
			case json: {
				responseBuf.append("    response: ");
				if (TextUtils.isEmpty(responseStr)) {
					responseStr = "null";
				}
				responseBuf.append(responseStr);
				break;
			}
			case text: {
				if (TextUtils.isEmpty(responseStr)) {
					responseBuf.append("    response: null");
				}
				else {
					// be sure to escape "'" characters
					responseBuf.append("    response: '").append(escapeJsString(responseStr)).append("'");
				}
				break;
			}
		}
		
		responseBuf.append("    , transactionId: '").append(transactionId).append("'");

		// type and status will always be pre-defined text values: "success" | "notmodified" | "nocontent" | "error" | "timeout" | "parsererror"
		responseBuf.append("    , status: " + statusCode);
		responseBuf.append("    , textStatus: 'success'");

		responseBuf.append("    , getResponseHeader: function(headerName) {");

		// build up the object in the response (take map in string form and
	    // create new object on JS side for lookup via getResponseHeader())
		responseBuf.append("          var headerNames = ").append(headerNamesBuf.toString()).append(";");
		responseBuf.append("          return headerNames[headerName];");
		responseBuf.append("      }");
		responseBuf.append("}"); // object end

		if (Log.isLoggable(TAG, Log.VERBOSE))
			Log.v(TAG, MessageFormat.format("SUCCESS RESPONSE:\n{0}", responseBuf.toString()));
 
		// apparently it is a success from reading the request
		response = new BridgeNetworkResponse(true, responseBuf.toString());
		return response;
    }

	/**
	 * Do a GET request on the passed in <code>connection</code> object. This is blocking.
	 * 
	 * @param connection the connection to read the response from
	 * @return the response data as a string
	 * @throws IOException
	 */
	private String doGet(HttpURLConnection connection) throws IOException {
		// prepare buffer to hold incoming stream
		StringBuilder getBuf = new StringBuilder();
		
		BufferedReader rd = null;
		String getStr = "";
		if (connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
			return getStr;
		}
		rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		String line;
		while ((line = rd.readLine()) != null) {
			getBuf.append(line);
		}
		rd.close(); rd = null;
		
		if (Log.isLoggable(TAG, Log.VERBOSE))
			Log.v(TAG, MessageFormat.format("NET RESPONSE (GET):\n{0}", getBuf.toString()));
		
		getStr = getBuf.toString();
		return getStr;
	}
	
	/**
	 * Do a POST request on the passed in <code>connection</code>. This is blocking. This is a
	 * POST-specific request handler and must be invoked when a POST request is what's needed.
	 * 
	 * @param connection the connection to write the request to and read the response from
	 * @param nameValueMap the map of parameters (param name: value,...) needed for this type of HTTP request
	 * @param contentType this is the (Java) content type for the data that will be POST-ed
	 * @return the POST data as a string (note: null only in error).
	 * @throws IOException
	 * @throws HttpStatusCodeException if an unsuccessful HTTP response code was retrieved from the request
	 */
	private String doPost(HttpURLConnection connection, 
						  Map<String, String> nameValueMap, 
						  String contentType) throws IOException, HttpStatusCodeException {
			/*
			for each name/value pair, append URL REST query-string-param
				(aka. "name1=value1&name2=value2&.. nameN=valueN")
			
			Each value is UTF-8 URL encoded.
			 */
		
			String urlParameters = null;
			if (SUPPORTED_POST_CONTENT_TYPES.get(0).equals(contentType)) {
				StringBuilder queryStrParamsBuf = new StringBuilder();
				boolean isFirst = true;
				for (String nextName : nameValueMap.keySet()) {
					if (!isFirst) {
						queryStrParamsBuf.append("&");
					}
					isFirst = false;
					queryStrParamsBuf.append(nextName).append("=");
					queryStrParamsBuf.append(getUTF8EncodedValue(nameValueMap.get(nextName))); 
				}
				
				urlParameters= queryStrParamsBuf.toString();

				// outbound data stream to server -- it must be UTF-8 encoded
				connection.getOutputStream().write(urlParameters.getBytes("UTF-8"));
			}
			
			connection.getOutputStream().flush();
			connection.getOutputStream().close();
		
			// MUST get response code in order for HTTP POST!!
			int responseCode = connection.getResponseCode();
			if (responseCode < HttpURLConnection.HTTP_OK || responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
				throw new HttpStatusCodeException(responseCode);
			}

			// try to retrieve the response
			InputStream is = connection.getInputStream();
	        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
	        StringBuilder sb = new StringBuilder();
	        String line = null;
	        String postStr = null;
	        try {
		        while ((line = reader.readLine()) != null) {
	                sb.append(line);
		        }
		        postStr = sb.toString();  // NOTE: null in case of error
	        }
	        catch (NullPointerException npex) { /* swallow */ }
	        catch (OutOfMemoryError oomex) { /* swallow */ }
			
			if (Log.isLoggable(TAG, Log.VERBOSE))
				Log.v(TAG, MessageFormat.format("NET RESPONSE (POST):\n{0}", postStr));

			return postStr;
	}
	
	////////////////////////////////////////////////////////////////////////////
	// UTILITY METHODS
	////////////////////////////////////////////////////////////////////////////

    /**
     * Get all information about what the network request did. This method maps the native
     * Java network errors (by their message) to iOS network error values.
     * 
     * @param ioException the exception containing the network request failure information
     * @param transactionId the identifier of the request that was made that is now in error
     * @return the JSON representation of the error network request
     */
	private BridgeNetworkResponse getFailureResponse(IOException ioException, String transactionId) {
		String originalErrorMsg = (ioException == null) ? "<null>" : ioException.getMessage();
		if (originalErrorMsg == null) {
			originalErrorMsg = "<null>";
		}
		
		String httpStatus = "error"; 
		int statusCode = ERROR_STATUS_REQUEST_CANCELLED; // used for any unnamed error
		
		// return more specific errors
		if (isIoExceptionA401(ioException)) {
			statusCode = HttpURLConnection.HTTP_UNAUTHORIZED;
		}
		
		// network is unreachable (no connection available to support further processing)
		else if (originalErrorMsg.contains("ENETUNREACH") || originalErrorMsg.contains("ENETDOWN") ||
				 originalErrorMsg.contains("etwork is unreachable")) {
			statusCode = ERROR_STATUS_NO_INTERNET_CONNECTION;
		}

		// timeout
		else if (originalErrorMsg.contains("ETIMEDOUT") || originalErrorMsg.contains("onnection timed out")) {
			statusCode = ERROR_STATUS_TIMEOUT;
			httpStatus = "timeout"; 
		}
		
		// connection reset (connection was established but is now irrecoverably bad (so report as connection was lost))
		else if (originalErrorMsg.contains("ECONNRESET") || originalErrorMsg.contains("onnection reset by peer") || 
				 originalErrorMsg.contains("ocket closed")) {
			statusCode = ERROR_STATUS_NETWORK_CONNECTION_LOST;
		}
		
		// connection refused
		else if (originalErrorMsg.contains("ECONNREFUSED")) {
			statusCode = ERROR_STATUS_CANNOT_CONNECT;
		}
		
		// could not resolve host (IP not found for host)
		else if (originalErrorMsg.contains("nable to resolve host") || originalErrorMsg.contains("ouldn't find the URL")) {
			statusCode = ERROR_STATUS_CANNOT_FIND_HOST;
		}
		
		// ssl cert issue (for now, only cert not trusted issues will be delivered)
		else if (originalErrorMsg.contains("rust anchor for certification path not found")) {
			statusCode = ERROR_STATUS_SSL_CERT_UNTRUSTED;
		}
			
		// unknown errors are only logged at debug level
		else {
    		if (Log.isLoggable(TAG, Log.DEBUG))
    			Log.d(TAG, "unknown IOException message type: " + originalErrorMsg);
		}

		return getFailureResponse(statusCode, httpStatus, originalErrorMsg, transactionId);
	}

    /**
     * Build the JSON string that represents the error of a failed request for the Javascript side.
     * 
     * @param httpStatusCode the status code (HTTP status or iOS URL loading error code)
     * @param httpStatus "error", "timeout", "parsererror", "abort" or some other description that
     * 				    summaries what type of error occured
     * @param errorMessage the message of the error, this is generally the 
     * 					   {@link IOException#getMessage()} value
     * @param transactionId the identifier of the error-ed out request
     * @return the failure response containing the JSON string of the error
     */
	private BridgeNetworkResponse getFailureResponse(Integer httpStatusCode, 
													 String httpStatus, 
													 String errorMessage, 
													 String transactionId) {
		// create the JSON object in the form of a jqXHR object
		StringBuilder buf = new StringBuilder();
		buf.append("{"); // define start

		buf.append("\"transactionId\": \"").append(transactionId).append("\"");

		if (httpStatusCode != null)
			buf.append(", \"status\":").append(httpStatusCode);
		if (httpStatus != null)
			buf.append(", \"textStatus\":\"").append(httpStatus).append("\"");
		if (errorMessage != null)
			buf.append(", \"errorThrown\":\"").append(errorMessage.replaceAll("\"", "'")).append("\"");

		buf.append("}"); // define end

		if (Log.isLoggable(TAG, Log.VERBOSE))
			Log.v(TAG, MessageFormat.format("ERROR RESPONSE:\n{0}", buf.toString()));
		
		BridgeNetworkResponse response = new BridgeNetworkResponse(false, buf.toString());
		return response;
	}
	
	/**
	 * Reports back if the exception is a <code>401 Authorization</code> exception.
	 * 
	 * @param ex - input exception
	 * @return true if an IOException has a message of "Received authentication challenge is null" 
	 * 		   or "No authentication challenges found" false otherwise.
	 */
	private boolean isIoExceptionA401(IOException ex) {
		boolean isIoExceptionA401 = false;
		if (ex != null && ex.getMessage() != null) {
			String message = ex.getMessage();
			if ("Received authentication challenge is null".equals(message) ||
				"No authentication challenges found".equals(message)) {
				isIoExceptionA401 = true;
			}
		}
		
		return isIoExceptionA401;
	}

	private static String escapeJsString(String str) {
		return String.valueOf(str).replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r")
				.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
	}

	/**
	 * Simple call to {@link URLEncoder#encode(String, String)} using UTF-8 encoding parameter; note 
	 * that this method purposely swallows the {@link UnsupportedEncodingException} (the input is
	 * then returned unencoded).
	 * 
	 * @param param the input string to be UTF-8 encoded
	 * @return encoded string (much like the Javascript version).
	 */
	private String getUTF8EncodedValue(String param) {
		try {
			param = URLEncoder.encode(param, "UTF-8");
		}
		catch (UnsupportedEncodingException uex) {
			// swallow (UTF-8 is always supported, so this is not expected to occur)
		}

		return param;
	}

	class BridgeNetworkResponse {
		public boolean success;
		public String response;
		
		public BridgeNetworkResponse(boolean success, String response) {
			this.success = success;
			this.response = response;
		}		
	}
	
	/**
	 * Exception used internally (not thrown to outside clients) that is generated when a non-200
	 * HTTP response code is returned. This triggers a failure of the current network request that 
	 * is active.
	 */
	class HttpStatusCodeException extends Exception {

		private static final long serialVersionUID = 1L;

		/**
		 * Discrete Java conversion of HTTP status code (like 301 or 404, etc...).
		 */
		public int code;
		
		/**
		 * Main (and only) constructor that forces an integer (HTTP status code) to be passed in.
		 * 
		 * @param code the integer value of the HTTP status (like 404), this should be a non-successful
		 * 			   value for a response (like 500 or 401) -- it would never be for a response that
		 *             was a success (like 200)
		 */
		public HttpStatusCodeException(int code) {
			this.code = code;
		}

	}
}
