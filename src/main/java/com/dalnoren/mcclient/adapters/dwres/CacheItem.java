package com.dalnoren.mcclient.adapters.dwres;

import android.util.Log;

import com.dalnoren.mcclient.adapters.dwres.expire.ExpirationConfigI;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a downloaded resource kept in cache.
 * <p>
 * An instance of this class holds the resource information and can be
 * converted to and from a jSon String representation (see toString() and
 * the constructor with String parameter).
 * <p>
 * This class also tells whether the resource is considered expired or not,
 * according to its expiration configuration.
 */
public class CacheItem {

	/**
	 * Length of the body of the request.
	 */
	private long length;
	
	/**
	 * Encoding of the body of the request.
	 */
	private String encoding;
	
	/**
	 * Expiration policy used for caching the downloaded data.
	 */
	private ExpirationConfigI expiration;
	
	/**
	 * Moment at which this resource was last accessed.
	 */
	private Date lastAccess;
	
	/**
	 * Identifier of the space, if any, this resource can be used in.
	 */
	private String spaceIdentifier;
	
	/**
	 * Date corresponding to the last modification of the downloaded resource.
	 */
	private Date lastModification;
	
	/**
	 * Mime type of the downloaded resource.
	 */
	private String mimeType;
	
	/**
	 * Name of the file the body of this response is stored at.
	 */
	private String resourceFileName;
	
	/**
	 * The field names used in the JSon representation of an instance of this 
	 * class, for jSon-based representations.
	 */
	private static final String CACHE_ITEM_ENCODING = "encoding";
	/**
	 * These keys make up the stored format. Changing one means items stored under the old key read
	 * back as null or 0.
	 */
	private static final String CACHE_ITEM_FILENAME = "filename";
	private static final String CACHE_ITEM_SPACE_ID = "spaceId";
	private static final String CACHE_ITEM_LAST_ACCESS = "last_access";
	private static final String CACHE_ITEM_EXPIRATION = "expiration";
	private static final String CACHE_ITEM_EXPIRATION_CLASS = "expirationClass";
	private static final String CACHE_ITEM_LAST_MOD = "last_mod";
	private static final String CACHE_ITEM_LENGTH = "length";
	private static final String CACHE_ITEM_MIME = "mime";
	
	
	/**
	 * Public, simple constructor. Properties need to be populated manually.
	 */
	public CacheItem() {
	}
	
	/**
	 * Constructor which builds a new CacheItem from its String representation. 
	 * <p>
	 * This is the inverse of the toString() method.
	 */
	public CacheItem(String serializedForm) {
		
		// Every field except expiration is optional. A missing or mistyped string reads as null
		// and a missing number reads as 0.
		try {
			JSONObject obj = new JSONObject(serializedForm);
						
			this.encoding = getJSonString(obj, CACHE_ITEM_ENCODING);
			this.spaceIdentifier = getJSonString(obj, CACHE_ITEM_SPACE_ID);
			// A missing timestamp becomes new Date(0), which is the epoch, and not null.
			this.lastAccess = new Date(getJSonLong(obj, CACHE_ITEM_LAST_ACCESS));
			this.lastModification = new Date(getJSonLong(obj, CACHE_ITEM_LAST_MOD));
			this.length = getJSonLong(obj, CACHE_ITEM_LENGTH);
			this.mimeType = getJSonString(obj, CACHE_ITEM_MIME);
			this.resourceFileName = getJSonString(obj, CACHE_ITEM_FILENAME);
			
			// The expiration object is the only required field. If it or its class name is
			// missing, the constructor throws IllegalArgumentException.
			JSONObject expObj = obj.getJSONObject(CACHE_ITEM_EXPIRATION);
			String expireClassName = expObj.getString(CACHE_ITEM_EXPIRATION_CLASS);
			// The stored class name must name an ExpirationConfigI with a public no-argument
			// constructor. Renaming or moving that class makes earlier entries fail to load. A
			// class that is not an ExpirationConfigI raises ClassCastException, which is not
			// turned into IllegalArgumentException.
			Class<? extends ExpirationConfigI> expireClass = Class.forName(expireClassName).asSubclass(ExpirationConfigI.class); 
			this.expiration = expireClass.newInstance();
			// setJSON receives the whole nested object, including the expirationClass entry.
			this.expiration.setJSON(expObj);
			
		} catch (JSONException e) {
			// The message carries the full serialized input.
			throw new IllegalArgumentException(serializedForm);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(serializedForm);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(serializedForm);
		} catch (InstantiationException e) {
			throw new IllegalArgumentException(serializedForm);
		}
		
	}
	
	/**
	 * Returns null when the key is absent. A null field passed to put() removes the key, so a null
	 * string reads back as null here.
	 */
	private String getJSonString(JSONObject obj, String key) {
		String value = null;
		try {
			value = obj.getString(key);
		} catch (JSONException e) {
			//ignore exception here
		}
		return value;
	}
	
	/**
	 * Returns 0 when the key is absent or not numeric.
	 */
	private long getJSonLong(JSONObject obj, String key) {
		long value = 0;
		try {
			value = obj.getLong(key);
		} catch (JSONException e) {
			//ignore exception here
		}
		return value;
	}
	
	
	/**
	 * Gets the file name of the stored data.
	 */
	public String getResourceFileName() {
		return resourceFileName;
	}
	
	/**
	 * Sets the file name of the stored data.
	 */
	public void setResourceFileName(String resourceFileName) {
		this.resourceFileName = resourceFileName;
	}
	
	/**
	 * Gets the content type of the request information.
	 */
	public String getMimeType() {
		return mimeType;
	}
	
	/**
	 * Sets the content type of the request information.
	 */
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
	
	/**
	 * Gets the encoding of the request body.
	 */
	public String getEncoding() {
		return encoding;
	}
	
	/**
	 * Sets the encoding of the request body.
	 */
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
	
	/**
	 * Gets the size of the request body in bytes.
	 */
	public long getLength() {
		return length;
	}
	
	/**
	 * Sets the size of the request body in bytes.
	 */
	public void setLength(long length) {
		this.length = length;
	}
	
	/**
	 * Gets the date of last modification of the resource.
	 */
	public Date getLastModification() {
		return lastModification;
	}
	
	/**
	 * Sets the date of last modification of the resource.
	 */
	public void setLastModification(Date lastModification) {
		this.lastModification = lastModification;
	}
	
	/**
	 * Gets the identifier of the space this resource is valid for.
	 */
	public String getSpaceIdentifier() {
		return spaceIdentifier;
	}
	
	/**
	 * Sets the identifier of the space this resource is valid for.
	 */
	public void setSpaceIdentifier(String spaceIdentifier) {
		this.spaceIdentifier = spaceIdentifier;
	}
	
	/**
	 * Gets the date of last access to this resource.
	 */
	public Date getLastAccess() {
		return lastAccess;
	}
	
	/**
	 * Sets the date of last access to this resource.
	 */
	public void setLastAccess(Date lastAccess) {
		this.lastAccess = lastAccess;
	}
	
	/**
	 * Gets the expiration configuration for this cached item.
	 */
	public ExpirationConfigI getExpiration() {
		return expiration;
	}
	
	/**
	 * Sets the expiration configuration for this cached item.
	 */
	public void setExpiration(ExpirationConfigI expiration) {
		this.expiration = expiration;
	}
	
	/**
	 * Whether this resource has expired according to the configuration set
	 * in the expiration object that applies to this resource.
	 */
	public boolean hasExpired() {
		// An item with no expiration configuration never expires.
		return expiration != null? expiration.hasExpired(this) : false;
	}
	
	/**
	 * Converts this resource to a String jSon representation. See also
	 * constructor with String parameter.
	 */
	@Override
	public String toString() {
		JSONObject obj = new JSONObject();
		try {
			obj.put(CACHE_ITEM_LENGTH, length);
			obj.put(CACHE_ITEM_ENCODING, encoding);
			// Serializing needs expiration, lastAccess and lastModification to be non-null, or a
			// NullPointerException is thrown.
			JSONObject exp = expiration.getJSON();
			// The class name is stored inside the expiration object so the String constructor can
			// recreate the same type.
			exp.put(CACHE_ITEM_EXPIRATION_CLASS, expiration.getClass().getName());
			obj.put(CACHE_ITEM_EXPIRATION, exp);
			obj.put(CACHE_ITEM_SPACE_ID, spaceIdentifier);
			obj.put(CACHE_ITEM_LAST_ACCESS, this.lastAccess.getTime());
			obj.put(CACHE_ITEM_LAST_MOD, this.lastModification.getTime());
			obj.put(CACHE_ITEM_MIME, this.mimeType);
			obj.put(CACHE_ITEM_FILENAME, this.resourceFileName);
		} catch (JSONException e) {
			Log.e("CacheItem", "Invalid format for jSon object", e);
			throw new IllegalArgumentException(e);
		}
		return obj.toString();
	}
	
}
