package com.garmin.android.framework.util.inject;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Interface for IoC Injector module.
 * 
 */
public abstract class InjectModule {
    /**
     * Providers registered by configure(). The Injector copies them into its own maps, and a later
     * binding for the same class replaces the earlier one.
     */
    private final Map<Class<?>, Provider<?>> factories = new HashMap<Class<?>, Provider<?>>();
    /**
     * Providers here are only consulted by Injector.getSingleton, never by Injector.get.
     */
    private final Map<Class<?>, Provider<?>> singletons = new HashMap<Class<?>, Provider<?>>();

    public abstract void configure();
   
    /**
     * Binds a concrete class which implements an inferred base class.
     * <code>
     * <p><b>Example</b></p>
     * <p>Suppose you have two classes implementing IFoo interface:</p>
     * <p>public class EvilFoo implements IFoo {}</p>
     * <p>public class GoodFoo implements IFoo {}</p>
     * <p>Now you want them both singletons but only one of them (EvilFoo) used for whatever reason in tests, you can achieve so by:</p>
     * <p>
     * protected void configure() {<br />
     * &nbsp;&nbsp;//Bind EvilFoo instance to Iterface IFoo in tests.<br />
     * &nbsp;&nbsp;bindInstance(IFoo.class, new Provider&lt;IFoo&gt;() {<br />
     * &nbsp;&nbsp;&nbsp;&nbsp;@Override<br />
     * &nbsp;&nbsp;&nbsp;&nbsp;public IFoo get() {<br />
     * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;return EvilFoo.getMock();<br />
     * &nbsp;&nbsp;&nbsp;&nbsp;}<br />
     * &nbsp;&nbsp;});<br />
     * <p>
     * &nbsp;&nbsp;//Bind EvilFoo and GoodFoo as singeltons.<br />
     * &nbsp;&nbsp;bindSingleton(EvilFoo.class, EvilFoo.getInstance());<br />
     * &nbsp;&nbsp;bindSingleton(GoodFoo.class, GoodFoo.getInstance());<br />
     * &nbsp;&nbsp;
     * }
     * </p>
     * 
     * <code>
     */
    protected <T> void bindImplementation(Class<T> iface, final Class<? extends T> impl) {
    	// Each get() builds a fresh impl through its no-argument constructor. Any reflective
    	// failure surfaces as an unchecked RuntimeException naming impl.
    	Provider<T> provider = new Provider<T>() {
            @Override
            public T get() {
            	try {
            		return impl.newInstance();
            	}catch(Exception e) {
            		throw new RuntimeException("Fail to new instance of type: " + impl.getName(), e);
            	}
            }
        };
        factories.put(iface, provider);
    }
    
    /**
     * This is registered as a factory, yet every get() returns this same instance.
     */
    protected <T> void bindInstance(Class<T> type, final T instance) {
        Provider<T> provider = new Provider<T>() {
            @Override
            public T get() {
                return instance;
            }
        };
        factories.put(type, provider);
    }
    
    protected <T> void bindSingleton(Class<T> type, final T instance) {
        Provider<T> provider = new Provider<T>() {
            @Override
            public T get() {
                return instance;
            }
        };
        singletons.put(type, provider);
    }

    /**
     * The Injector calls this provider once per class, on the first getSingleton, and caches the
     * result from then on.
     */
    protected <T> void bindSingletonProvider(Class<T> type, Provider<T> instanceProvider) {
        singletons.put(type, instanceProvider);
    }
    
    /**
     * Returns the live map, so the Injector sees whatever configure() has put in.
     */
    Map<Class<?>, Provider<?>> getFactories() {
        return factories;
    }
    
    Map<Class<?>, Provider<?>> getSingletons() {
        return singletons;
    }

}
