/*
 * Loads classes by name as subtypes of a given type and creates instances through their
 * no-argument constructors. When a class is missing or cannot be instantiated, it logs and returns
 * null.
 */
package com.dalnoren.mcclient.util;

import android.util.Log;

public class ClassUtils {
	
	public static <T> Class<? extends T> loadClass(String className, Class<T> targetClass) {
		
		return loadClass(Thread.currentThread().getContextClassLoader(), className, targetClass);
	}
	
	public static <T> Class<? extends T> loadClass(ClassLoader classLoader, String className, Class<T> targetClass) {
		
		Class<? extends T> result = null;
		
		try {
			Class<?> persistenceClass = classLoader.loadClass(className);
			// asSubclass throws ClassCastException when the loaded class is not a subtype of
			// targetClass, and that exception is not caught here.
			result = persistenceClass.asSubclass(targetClass); 
					
		} catch (ClassNotFoundException e) {
			Log.e("", "Couldn't find class.", e);
		}
		
		return result;
	}
	
	public static <T> T instantiateClass(Class<T> clazz) {
		T result;
		try {
			// Needs an accessible no-argument constructor. Any failure, including a null clazz
			// passed on from loadClass, is logged and yields null.
			result = clazz.newInstance();
		} catch (Exception e) {
			Log.e("", "Couldn't find class.", e);
			result = null;
		}
		
		return result;
	}
	
	public static <T> T instantiateClass(String className, Class<T> targetClass) {
		
		return instantiateClass(Thread.currentThread().getContextClassLoader(), className, targetClass);
	}

	public static <T> T instantiateClass(ClassLoader classLoader, String className, Class<T> targetClass) {

		Class<? extends T> persistenceClass = loadClass(classLoader, className, targetClass);
		T result = instantiateClass(persistenceClass);
		
		return result;
	}
	
}
