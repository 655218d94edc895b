/*
 * Gives each static content service a default host and a China host, and leaves it to callers to
 * pick the field that fits their region.
 */
package com.garmin.connectenvironment;

public enum StaticEnvironment {
	GARMIN("static.garmin.com", "static.garmin.cn"),
	GARMIN_SERVICES("services.garmin.com", "services.garmin.cn"),
	GARMIN_ATP_GATEWAY("connect.garmin.com", "connect.garmin.cn"),
	GARMIN_ATP_GATEWAY_TEST("connecttest.garmin.com", "connecttest.garmin.cn"),
	GARMIN_VIDEO("connectvideo.garmin.com", "connectvideo.garmin.cn");
	
	public String hostName;
	public String hostNameChina;
	
	private StaticEnvironment(String hostName, String hostNameChina) {
		this.hostName = hostName;
		this.hostNameChina = hostNameChina;
	}
}
