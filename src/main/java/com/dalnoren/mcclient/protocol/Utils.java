/*
 * Stream and string helpers for the protocol client. They copy or read whole streams, read one
 * byte line, replace and split on literal substrings, strip tags, check for null or empty values,
 * copy system properties into a table and test an email address. The byte and string readStream
 * overloads build on writeStream and on the Reader variant.
 */
package com.dalnoren.mcclient.protocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.Collection;
import java.util.Hashtable;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

public class Utils {

	public static final int STREAMS_TMP_BUFFER_SIZE = 1024;

	public static String		PLATFORM_NAME						= "ANDROID";

	/**
	 * Copies in 1024-byte chunks until read returns -1, then flushes. It closes neither stream.
	 */
	public static void writeStream(InputStream in, OutputStream out)
			throws IOException {
		int readed;
		byte[] buffer = new byte[STREAMS_TMP_BUFFER_SIZE];
		while ((readed = in.read(buffer)) != -1) {
			out.write(buffer, 0, readed);
		}
		out.flush();

	}

	public static byte[] readStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Utils.writeStream(in, out);
		return out.toByteArray();
	}

	public static String readStream(InputStream is, String enc)
			throws IOException {
		return readStream(new InputStreamReader(is, enc));
	}
	
    public static String readStream(Reader in) throws IOException {
            StringBuffer result = new StringBuffer();
            int readed;
            char[] buffer = new char[STREAMS_TMP_BUFFER_SIZE];
            while ((readed = in.read(buffer)) != -1) {
                    result.append(buffer, 0, readed) ;
            }
            return result.toString();
    }


	/**
	 * Reads one byte at a time and casts each byte to char, so only single-byte text comes out
	 * intact. A '\r' before '\n' stays in the result. End of stream returns null even when bytes
	 * came first, so "ab" followed by end of stream gives null.
	 */
	public static String readLine(InputStream input) throws IOException {
		int data;
		StringBuffer buf = new StringBuffer();
		while ((data = input.read()) != '\n' && data != -1) {
			buf.append((char) data);
		}
		return (data == -1 ? null : buf.toString());
	}

	public static boolean isSpace(char car) {
		return car == '\r' || car == '\n' || car == ' ' || car == '\t';
	}

	/**
	 * Replaces literal, non-overlapping matches from left to right: replacing "aa" with "b" in
	 * "aaa" gives "ba".
	 */
	public static String replaceString(String src, String toReplace,
			String replaced) {
		StringBuffer result = new StringBuffer();
		int init = 0;
		int end = -1;
		while ((end = src.indexOf(toReplace, init)) != -1) {
			result.append(src.substring(init, end)).append(replaced);
			init = end + toReplace.length();
		}
		result.append(src.substring(init));
		return result.toString();
	}

	public static String[] splitString(String text, char separator) {
		return splitString(text, "" + separator);
	}

	/**
	 * The first pass counts separators to size the array, and the second pass fills it. "a,,b"
	 * split on "," gives ["a","","b"], a trailing separator yields a final "", and empty text
	 * gives [""].
	 */
	public static String[] splitString(String text, String separator) {
		int count = 1;
		int index = 0;
		while ((index = text.indexOf(separator, index)) != -1) {
			index += separator.length();
			++count;
		}

		String[] result = new String[count];

		count = 0;
		index = 0;

		int next = 0;
		while ((next = text.indexOf(separator, index)) != -1) {
			result[count] = text.substring(index, next);
			index = next + separator.length();
			++count;
		}

		result[count] = text.substring(index);

		return result;
	}

	 /**
	  * A missing property is stored as "", because a Hashtable rejects null values.
	  */
	 public static void addSystemProperties(Hashtable<String, String> table, String[] names)
	    {
	        for (int i = 0; i < names.length; i++) {
	            String value = System.getProperty(names[i]);
	            if (value == null) {
	                value = "";
	            }
	            table.put(names[i], value);
	        }
	    }
	
	public static boolean isStringVoid(CharSequence string) {
		return string == null || string.length() == 0;
	}
	
	public static boolean isCollectionVoid(Collection collection) {
		return collection == null || collection.size() == 0;
	}
	
	/**
	 * Replaces each "<...>" with one space, so "a<b>c" becomes "a c". A '<' with no later '>'
	 * stops the loop and leaves the rest of the text unchanged.
	 */
	public static String removeTags(String cadena)
	{
		int izdaTag;
		int derTag;
		while ((izdaTag=cadena.indexOf('<'))>=0)
		{
			if ((derTag=cadena.indexOf('>', izdaTag))<0)
				break;
			cadena=cadena.substring(0, izdaTag)+ ' ' + cadena.substring(derTag+1);
		}
		return cadena;
	}
	
	public static boolean isEmail(String mailAddress) {
		boolean validity = true;
		try {
		    int atIndex = mailAddress.indexOf("@");
		    int pointIndex = mailAddress.lastIndexOf(".");
		    int sep = pointIndex - atIndex;
		    if ((atIndex < 1) || (sep < 2) || ((pointIndex + 1) == mailAddress.length())) {
		        validity = false;
		    }
			
			InternetAddress mail = new InternetAddress(mailAddress);
			mail.validate();
		} catch (AddressException e) {
			validity = false;
		}
		return validity;
	}

}
