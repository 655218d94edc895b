package com.garmin.android.library.mobileauth.model;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(
   mv = {1, 7, 1},
   k = 1,
   xi = 48,
   d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\u0010\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\nj\u0002\b\u000bj\u0002\b\fj\u0002\b\rj\u0002\b\u000ej\u0002\b\u000fj\u0002\b\u0010j\u0002\b\u0011j\u0002\b\u0012\u00a8\u0006\u0013"},
   d2 = {"Lcom/garmin/android/library/mobileauth/model/ITServicesGatewayEnvironment;", "", "servicesBaseURL", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getServicesBaseURL", "()Ljava/lang/String;", "PROD", "CHINA", "CHINA_TEST", "TEST", "STAGE", "DEMO", "PINK", "BLUE", "RED", "AQUA", "MANGO", "JADE", "networking-core_release"}
)
public enum ITServicesGatewayEnvironment {
   PROD("https://services.company.example"),
   CHINA("https://services.company-cn.example"),
   CHINA_TEST("https://services.company-cn.example"),
   TEST("https://servicestest.company.example"),
   STAGE("https://servicesstg.company.example"),
   DEMO("https://servicestest.company.example"),
   PINK("https://servicestest.company.example"),
   BLUE("https://servicestest.company.example"),
   RED("https://servicestest.company.example"),
   AQUA("https://servicestest.company.example"),
   MANGO("https://servicestest.company.example"),
   JADE("https://servicestest.company.example");

   @NotNull
   private final String servicesBaseURL;

   private ITServicesGatewayEnvironment(String servicesBaseURL) {
      this.servicesBaseURL = servicesBaseURL;
   }

   @NotNull
   public final String getServicesBaseURL() {
      return this.servicesBaseURL;
   }
}
