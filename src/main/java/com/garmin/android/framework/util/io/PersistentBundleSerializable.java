package com.garmin.android.framework.util.io;

import android.os.BaseBundle;
import android.os.Bundle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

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
		// The entries are put straight into the new Bundle's internal map, which the platform
		// declares in BaseBundle. Every value must have been Serializable when it was written.
		bundle = new Bundle();

		Field f = null;
		try {
			f = BaseBundle.class.getDeclaredField("mMap");
		} catch (SecurityException e1) {
			// Reflection failures are reported as an IOException without a cause.
			throw new IOException();
		} catch (NoSuchFieldException e1) {
			throw new IOException();
		}

		f.setAccessible(true);
		HashMap<String,Object> map  = (HashMap<String,Object>)stream.readObject();

		try {
			((Map<String,Object>)f.get(bundle)).putAll(map);
		} 
		catch (IllegalArgumentException e) {throw new IOException();} 
		catch (IllegalAccessException e) {throw new IOException();}
	}

	private void writeObject(ObjectOutputStream stream)throws IOException {

		Field f = null;

		try {
			f = BaseBundle.class.getDeclaredField("mMap");
		}
		catch (SecurityException e1) {
			throw new IOException();
		} 
		catch (NoSuchFieldException e1) {
			throw new IOException();
		}

		f.setAccessible(true);

		Map<String,Object> map;
		try {
			// bundle must be non-null. A null one throws NullPointerException, which is not caught
			// here. size() first unpacks entries a bundle read from a parcel still holds packed;
			// its map is empty until then.
			bundle.size();
			map = (Map<String,Object>)f.get(bundle);
		} catch (IllegalArgumentException e) {
			throw new IOException();
		} catch (IllegalAccessException e) {
			throw new IOException();
		}
		
		// A Bundle without a map is written as an empty map, so readObject always receives one.
		if(map == null){
			map = new HashMap<String,Object>();
		}
	
		// The platform's map is not a HashMap; a HashMap copy travels, as readObject expects.
		stream.writeObject(new HashMap<String,Object>(map));
	}

	public Bundle getBundle() {
		return bundle;
	}

}
