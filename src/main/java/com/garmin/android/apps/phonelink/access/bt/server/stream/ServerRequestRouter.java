/*
 * Maps request paths that arrive over a stream connection to handler objects. The base
 * RequestHandler is built from a context and the connection's input and output streams, and this
 * subclass only supplies the responder it uses. That responder is a RequestRouter holding one
 * route per path, each registered with the same "device" argument. The router is built the first
 * time createResponder runs and is then cached in a field, so each instance builds its table once.
 * Any path not in the table goes to the fallback handler.
 */
package com.garmin.android.apps.phonelink.access.bt.server.stream;

import android.content.Context;

import com.garmin.android.api.btlink.request.RequestHandler;
import com.garmin.android.api.btlink.request.RequestRouter;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.AccountTokenRefreshHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.AuthInfoHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.CiqHealthCheckHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.CiqRemoteLaunchHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.CiqSetupHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.CiqUserAlertHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.ConsentStateHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.ConsentUpdateHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.DefaultRequestHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.EmptyOkHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.FindDestinationHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.GetAccountTokensHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.GpxUploadHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.LiveTrackAddRecipientHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.LiveTrackCheckHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.LiveTrackStartHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.LiveTrackStopHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.NotificationActionHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.ParkingSpotHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.SaveLocationsHandler;
import com.garmin.android.apps.phonelink.access.bt.server.handlers.SmartNotificationSyncHandler;

import java.io.InputStream;
import java.io.OutputStream;

public class ServerRequestRouter extends RequestHandler {

	/**
	 * Null until createResponder first runs; after that it holds the route table, so later calls
	 * reuse it instead of building a new one.
	 */
	private RequestRouter router = null;

	/**
	 * Passes everything straight to the base class; no routes are set up here, because the table
	 * is built on demand in createResponder.
	 */
	public ServerRequestRouter(Context context, InputStream input, OutputStream output) {
		super(context, input, output);
	}

	@Override
	protected RequestRouter createResponder() {
		// Only the first call builds the table; every later call skips this block and returns the
		// cached router.
		if (router == null) {
			// addRoute returns the router, so the whole table is built as one chained expression,
			// with a new handler object for each path. setFallbackHandler ends the chain, and its
			// result is what is stored in the field.
			router = new RequestRouter()
						.addRoute("/parking-spot", "device", new ParkingSpotHandler())
						.addRoute("/find-destination", "device", new FindDestinationHandler())
						.addRoute("/save-locations", "device", new SaveLocationsHandler())
						.addRoute("/auth-info", "device", new AuthInfoHandler())
						.addRoute("/route-share", "device", new GpxUploadHandler())
						.addRoute("/get-account-tokens", "device", new GetAccountTokensHandler())
						.addRoute("/refresh-account-tokens", "device", new AccountTokenRefreshHandler())
						.addRoute("/update-account-tokens", "device", new EmptyOkHandler())
						.addRoute("/handle-notifications-handshake", "device", new SmartNotificationSyncHandler())
						.addRoute("/smart-notifications-action", "device", new NotificationActionHandler())
						.addRoute("/live-track-start", "device", new LiveTrackStartHandler())
						.addRoute("/live-track-stop", "device", new LiveTrackStopHandler())
						.addRoute("/live-track-check", "device", new LiveTrackCheckHandler())
						.addRoute("/live-track-setup", "device", new LiveTrackAddRecipientHandler())
						.addRoute("/ciq-user-alert", "device", new CiqUserAlertHandler())
						.addRoute("/ciq-setup", "device", new CiqSetupHandler())
						.addRoute("/ciq-remote-launch", "device", new CiqRemoteLaunchHandler())
						.addRoute("/ciq-health-check", "device", new CiqHealthCheckHandler())
						.addRoute("/create-user-consent", "device", new ConsentUpdateHandler())
						.addRoute("/check-user-consent", "device", new ConsentStateHandler())
						.setFallbackHandler(new DefaultRequestHandler());
		}

		// After the first call, this returns the same instance every time.
		return router;
	}
}
