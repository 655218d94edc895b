package com.garmin.android.framework.util.io;

import android.os.Bundle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Serializable wrapper for a Bundle. The Bundle field is transient, and its entries travel as a
 * single HashMap.
 */
public class PersistentBundleSerializable implements Serializable {

	private static final long serialVersionUID = 1L;

	transient Bundle bundle;
	
	public PersistentBundleSerializable(){}
	public PersistentBundleSerializable(Bundle bundle) {
		this.bundle = bundle;
	}

	private void readObject(java.io.ObjectInputStream stream)
	throws IOException, ClassNotFoundException {
		// The map is read straight into the new Bundle's internal field. Every value must have
		// been Serializable when it was written.
		bundle = new Bundle();

		Field f = null;
		try {
			f = Bundle.class.getDeclaredField("mMap");
		} catch (SecurityException e1) {
			// Reflection failures are reported as an IOException without a cause.
			throw new IOException();
		} catch (NoSuchFieldException e1) {
			throw new IOException();
		}

		f.setAccessible(true);
		HashMap<String,Object> map  = (HashMap<String,Object>)stream.readObject();

		try {
			f.set(bundle, map);
		} 
		catch (IllegalArgumentException e) {throw new IOException();} 
		catch (IllegalAccessException e) {throw new IOException();}
	}

	private void writeObject(ObjectOutputStream stream)throws IOException {

		Field f = null;

		try {
			f = Bundle.class.getDeclaredField("mMap");
		}
		catch (SecurityException e1) {
			throw new IOException();
		} 
		catch (NoSuchFieldException e1) {
			throw new IOException();
		}

		f.setAccessible(true);

		HashMap<String,Object> map;
		try {
			// bundle must be non-null. Field.get on a null instance throws NullPointerException,
			// which is not caught here.
			map = (HashMap<String,Object>)f.get(bundle);
		} catch (IllegalArgumentException e) {
			throw new IOException();
		} catch (IllegalAccessException e) {
			throw new IOException();
		}
		
		// A Bundle without a map is written as an empty map, so readObject always receives one.
		if(map == null){
			map = new HashMap<String,Object>();
		}
	
		stream.writeObject(map);
	}

	public Bundle getBundle() {
		return bundle;
	}

}
