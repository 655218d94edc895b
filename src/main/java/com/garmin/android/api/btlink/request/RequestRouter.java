/*
 * Maps an HTTP host and path to a RequestHandler2 through an ordered list of routes, each holding
 * a host, a path prefix and a handler, with a primary and a fallback handler behind them. Routes
 * are tried in the order they were added, and the first match wins. findHandler is the lookup
 * ProxyConnection uses and returns null when nothing matches. resolve also accepts routes without
 * a host and never returns null.
 */
package com.garmin.android.api.btlink.request;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class RequestRouter
{
    /**
     * Last resort of resolve: answers with plain text naming the method, host and path, with no
     * status line or headers.
     */
    private final static RequestHandler2 NOT_FOUND_HANDLER = new RequestHandler2()
    {
        @Override
        public InputStream handle(Context context, HttpRequest host) throws Exception
        {
            return new ByteArrayInputStream(
                String.format("No handler for method %s on host %s at path %s",
                    host.getMethod(), host.getHost(), host.getPath()).getBytes());
        }
    };

    private final ArrayList<Route> routes = new ArrayList<Route>();
    private RequestHandler2 primaryHandler = null;
    private RequestHandler2 fallbackHandler = null;
    /**
     * Chooses between primaryHandler and fallbackHandler in resolve, and between route lookup and
     * fallbackHandler in findHandler.
     */
    private boolean matchRoutes = true;

    public RequestRouter setMatchRoutes(boolean matchRoutes)
    {
        this.matchRoutes = matchRoutes;
        return this;
    }

    public RequestHandler2 resolve(HttpRequest request)
    {
        String path = request.getPath();
        String host = request.getHost();
        RequestHandler2 handler = null;

        //find specific handler value.
        Route findRoute = null;

        Iterator<Route> it = routes.iterator();

        while (it.hasNext())
        {
            Route route = it.next();
            if (route.host != null && route.host.equals(host))
            {
                findRoute = route;
            }

            if (route.host == null)
            {
                findRoute = route;//a route without host matches any host
            }

            if (findRoute == null)
            {
                continue;
            }

            // A route matches on an exact path, or, when its prefix is longer than one character,
            // on the prefix of a path at least two characters longer. So '/api' matches '/api/v1'
            // (4 < 6) but not '/api/' (4 < 4 fails), and '/' only matches '/'.
            if (findRoute.pathPrefix.equals(path))
            {
                break;
            }

            int prefixLength = findRoute.pathPrefix.length();
            if (prefixLength > 1 && prefixLength < path.length() - 1)
            {
                if (path.substring(0, prefixLength).equals(findRoute.pathPrefix))
                {
                    break;
                }
            }
            // A candidate whose path fails is dropped, so the next route starts clean.
            findRoute = null;
        }

        if (findRoute != null)
        {
            handler = findRoute.handler;
        }

        RequestHandler2 mainHandler = null;
        if (matchRoutes)
        {
            mainHandler = primaryHandler;
        }
        else
        {
            mainHandler = fallbackHandler;
        }

        // With no route, the primary or fallback handler (chosen by matchRoutes) is used, then
        // NOT_FOUND_HANDLER, so the result is never null.
        if (handler == null)
        {
            if (mainHandler != null)
            {
                handler = mainHandler;
            }
            else
            {
                handler = NOT_FOUND_HANDLER;
            }
        }
        return handler;
    }
    
    /**
     * Only routes whose non-null host equals host count here, and they are matched by path as in
     * resolve; no match returns null. With matchRoutes off it returns fallbackHandler, which may
     * also be null.
     */
    public RequestHandler2 findHandler(String host, String path) 
    {
    	RequestHandler2 handler = null;
    	
    	if (matchRoutes)
    	{
    		Route findRoute = null;
            Iterator<Route> it = routes.iterator();

            while (it.hasNext())
            {
                Route route = (Route)it.next();
                // Exact comparison: a host sent with a port, such as 'h:8080', needs a route
                // registered with that port.
                if (route.host != null && route.host.equals(host))
                {
                    findRoute = route;
                }

                if (findRoute == null)
                {
                    continue;
                }

                if (findRoute.pathPrefix.equals(path))
                {
                    break;
                }

                int prefixLength = findRoute.pathPrefix.length();
                if (prefixLength > 1 && prefixLength < path.length() - 1)
                {
                    if (path.substring(0, prefixLength).equals(findRoute.pathPrefix))
                    {
                        break;
                    }
                }
                findRoute = null;
            }

            if (findRoute != null)
            {
                handler = findRoute.handler;
            }    		
    		
    	}
    	else
    	{
    		handler = fallbackHandler;
    	}
    	
    	
    	return handler;    	
    }

    public RequestHandler2 getFallbackHandler()
    {
        return fallbackHandler;
    }

    /**
     * Routes are appended, so an earlier route with the same host and prefix always shadows a
     * later one.
     */
    public RequestRouter addRoute( String pathPrefix, String host, RequestHandler2 handler)
    {
        Route route = new Route();
        route.pathPrefix = pathPrefix;
        route.host = host;
        route.handler = handler;
        routes.add(route);
		return this;
    }

    public RequestRouter setFallbackHandler(RequestHandler2 handler)
    {
        fallbackHandler = handler;
        return this;
    }

    public RequestRouter setPrimaryHandler(RequestHandler2 handler)
    {
        primaryHandler = handler;
        return this;
    }

    static class Route
    {
        /**
         * A null host matches any host in resolve and no host in findHandler.
         */
        String host;
        String pathPrefix;
        RequestHandler2 handler;
    }
}
