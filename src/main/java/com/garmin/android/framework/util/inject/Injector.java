package com.garmin.android.framework.util.inject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.inject.Provider;

/**
 * Lightweight IoC (Inversion of Control) injector.  This injector can be used
 * to inject mock versions of classes when testing.  New object instances are
 * created when accessed and singleton object instances are created on demand
 * and cached for subsequent access.
 * 
 */
public class Injector {
    /**
     * Modules installed before the first getInjector() are configured when the instance is built.
     * Later ones are merged into the existing instance by install().
     */
    private static final Collection<InjectModule> modules = new LinkedList<InjectModule>();
    private final Map<Class<?>, Provider<?>> factories = new HashMap<Class<?>, Provider<?>>();
    private final Map<Class<?>, Provider<?>> singletons = new HashMap<Class<?>, Provider<?>>();
    private final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();
    /**
     * volatile so the double-checked creation in getInjector() publishes a fully built injector.
     */
    private static volatile Injector instance;
  
    /**
     * Modules are applied in order, so a later module's binding for a class overrides an earlier
     * one.
     */
    private Injector(Collection<InjectModule> modsToInstall) {
        // Load all the injector modules.
        for (InjectModule module : modsToInstall) {
            module.configure();

            factories.putAll(module.getFactories());
            singletons.putAll(module.getSingletons());
        }
    }

    /**
     * Reset all loaded modules.
     */
    public static void reset() {
        // This only drops references. The next getInjector() builds a fresh injector from the
        // modules installed after this call.
        modules.clear();
        instance = null;
    }

    public static Injector getInjector() {
        if (instance == null) {
            synchronized (Injector.class) {
                if (instance == null) {
                    instance = new Injector(modules);
                }
            }
        }
        return instance;
    }

    /**
     * Get an instance of the specified class, required to have been registered
     * with the injector.
     * 
     * @param <T> Specific generic class implementation to retrieve
     * @param baseClass Base class of the instance to retrieve
     * @return Instance of the specified class
     */
    public static <T> T get(Class<T> baseClass) {
        return getInjector().resolve(baseClass);
    }
    
    /**
     * Install a new module to the injector.
     * 
     * @param mods Injection modules to be installed
     */
    public static void install(InjectModule... mods) {
    	// The modules are recorded for future injectors. If an injector already exists, they are
    	// also configured and merged into it right away.
    	Collections.addAll(modules, mods);
    	Injector inst = Injector.instance;
    	if (inst != null) {
    		for (InjectModule mod : mods) {
    			// Add the mods to already loaded injector.
    			mod.configure();
    			inst.factories.putAll(mod.getFactories());
    			inst.singletons.putAll(mod.getSingletons());
    		}
    	}
    }
    
    public static <T> T getSingleton(Class<T> baseClass) {
        return getInjector().resolveSingleton(baseClass);
    }

    /**
     * Resolves the instance for the requested class.  The first time that an
     * object is retrieved for this class it is obtained from its registered
     * singleton provider.  Subsequent calls to retrieve this class reference
     * will return this instance.
     * 
     * @param <T> Object class type
     * @param requestedClass Class to find an instance of
     * @return Object created for the specified class
     */
    public synchronized <T> T resolveSingleton(Class<T> requestedClass) {
        // Results are cached per requested class. A provider that returned null is asked again on
        // the next call.
        T instance = (T) instances.get(requestedClass);
        
        if (instance == null) {
            // Retrieve and instantiate the singleton object.
            Provider<?> provider = singletons.get(requestedClass);
            if (provider == null) {
            	// Classes bound with bindImplementation or bindInstance are not found here,
            	// because they live in the factory map.
            	throw new UnsupportedOperationException("Could not get instance of class " + requestedClass
            			+ ", please register one when instantiating an injector.");
            }
            instance = (T) provider.get(); 

            instances.put(requestedClass, instance);
        }
        return instance;
    }

    /**
     * Resolves the instance for the requested class.  Every time that an
     * object is retrieved for this class it is obtained from its registered
     * provider.
     * 
     * @param <T> Base class of the object to return
     * @param baseClass Base class of the object to return
     * @return Instance of the specified class
     */
    @SuppressWarnings("unchecked")
    public <T> T resolve(Class<T> baseClass) {
    	// Only factory bindings are searched, so singleton bindings are not visible through
    	// resolve().
    	Provider<?> provider = factories.get(baseClass);
    	if (provider == null) {
    		throw new UnsupportedOperationException("Could not get instance of class " + baseClass
    				+ ", please register one when instantiating an injector.");
    	}
        return (T)provider.get();
    }
    
}
