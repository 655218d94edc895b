package com.garmin.android.library.mobileauth.model;

import org.jetbrains.annotations.NotNull;

import com.garmin.connectenvironment.ConnectEnvironment;

import kotlin.Metadata;

@Metadata(
   mv = {1, 7, 1},
   k = 1,
   xi = 48,
   d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\u0014\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u001f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bj\u0002\b\u000bj\u0002\b\fj\u0002\b\rj\u0002\b\u000ej\u0002\b\u000fj\u0002\b\u0010j\u0002\b\u0011j\u0002\b\u0012j\u0002\b\u0013j\u0002\b\u0014j\u0002\b\u0015j\u0002\b\u0016\u00a8\u0006\u0017"},
   d2 = {"Lcom/garmin/android/library/mobileauth/model/GarminEnvironment;", "", "hostSSO", "", "hostConnectAPI", "hostITServiceGateway", "(Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "getHostConnectAPI", "()Ljava/lang/String;", "getHostITServiceGateway", "getHostSSO", "PROD", "CHINA", "CHINA_TEST", "TEST", "STAGE", "DEMO", "PINK", "BLUE", "RED", "AQUA", "MANGO", "JADE", "networking-core_release"}
)
public enum GarminEnvironment {
   PROD("https://" + ConnectEnvironment.PROD.ssoHost, "https://" + ConnectEnvironment.PROD.hostName, ITServicesGatewayEnvironment.PROD.getServicesBaseURL()),
   CHINA("https://" + ConnectEnvironment.CHINA.ssoHost, "https://" + ConnectEnvironment.CHINA.hostName, ITServicesGatewayEnvironment.CHINA.getServicesBaseURL()),
   CHINA_TEST("https://" + ConnectEnvironment.CHINA_TEST.ssoHost, "https://" + ConnectEnvironment.CHINA_TEST.hostName, ITServicesGatewayEnvironment.CHINA_TEST.getServicesBaseURL()),
   TEST("https://" + ConnectEnvironment.TEST.ssoHost, "https://" + ConnectEnvironment.TEST.hostName, ITServicesGatewayEnvironment.TEST.getServicesBaseURL()),
   STAGE("https://" + ConnectEnvironment.STAGE.ssoHost, "https://" + ConnectEnvironment.STAGE.hostName, ITServicesGatewayEnvironment.STAGE.getServicesBaseURL()),
   DEMO("https://" + ConnectEnvironment.DEMO.ssoHost, "https://" + ConnectEnvironment.DEMO.hostName, ITServicesGatewayEnvironment.DEMO.getServicesBaseURL()),
   PINK("https://" + ConnectEnvironment.PINK.ssoHost, "https://" + ConnectEnvironment.PINK.hostName, ITServicesGatewayEnvironment.PINK.getServicesBaseURL()),
   BLUE("https://" + ConnectEnvironment.BLUE.ssoHost, "https://" + ConnectEnvironment.BLUE.hostName, ITServicesGatewayEnvironment.BLUE.getServicesBaseURL()),
   RED("https://" + ConnectEnvironment.RED.ssoHost, "https://" + ConnectEnvironment.RED.hostName, ITServicesGatewayEnvironment.RED.getServicesBaseURL()),
   AQUA("https://" + ConnectEnvironment.AQUA.ssoHost, "https://" + ConnectEnvironment.AQUA.hostName, ITServicesGatewayEnvironment.AQUA.getServicesBaseURL()),
   MANGO("https://" + ConnectEnvironment.MANGO.ssoHost, "https://" + ConnectEnvironment.MANGO.hostName, ITServicesGatewayEnvironment.MANGO.getServicesBaseURL()),
   JADE("https://" + ConnectEnvironment.JADE.ssoHost, "https://" + ConnectEnvironment.JADE.hostName, ITServicesGatewayEnvironment.JADE.getServicesBaseURL());

   @NotNull
   private final String hostSSO;
   @NotNull
   private final String hostConnectAPI;
   @NotNull
   private final String hostITServiceGateway;

   private GarminEnvironment(String hostSSO, String hostConnectAPI, String hostITServiceGateway) {
      this.hostSSO = hostSSO;
      this.hostConnectAPI = hostConnectAPI;
      this.hostITServiceGateway = hostITServiceGateway;
   }

   @NotNull
   public final String getHostConnectAPI() {
      return this.hostConnectAPI;
   }

   @NotNull
   public final String getHostITServiceGateway() {
      return this.hostITServiceGateway;
   }

   @NotNull
   public final String getHostSSO() {
      return this.hostSSO;
   }
}
