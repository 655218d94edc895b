/*
 * Lists the server environments the app can target, giving each one a sign-on host and an API
 * host, which callers read directly from the public fields.
 */
package com.garmin.connectenvironment;

public enum ConnectEnvironment {
	PROD("sso.garmin.com", "connectapi.garmin.com"),
	CHINA("sso.garmin.cn", "connectapi.garmin.cn"),
	/**
	 * Uses the same two hosts as CHINA, so the two constants differ only by name and ordinal.
	 */
	CHINA_TEST("sso.garmin.cn", "connectapi.garmin.cn"),
	TEST("ssotest.garmin.com", "connectapitest.garmin.com"),
	STAGE("ssostg.garmin.com", "connectapistg.garmin.com"),
	DEMO("ssotest.garmin.com", "connectapidemo.garmin.com"),
	PINK("ssotest.garmin.com", "connectapipink.garmin.com"),
	BLUE("ssotest.garmin.com", "connectapiblue.garmin.com"),
	RED("ssotest.garmin.com", "connectapired.garmin.com"),
	AQUA("ssotest.garmin.com", "connectapiaqua.garmin.com"),
	MANGO("ssotest.garmin.com", "connectapimango.garmin.com"),
	JADE("ssotest.garmin.com", "connectapijade.garmin.com");
	
	public String ssoHost;
	public String hostName;
	
	private ConnectEnvironment(String ssoHost, String hostName) {
		this.ssoHost = ssoHost;
		this.hostName = hostName;
	}
}
