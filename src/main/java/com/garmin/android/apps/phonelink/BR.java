/*
 * Gives each bindable property of the data-bound layouts its own int, so a change notification can
 * name a single property by number instead of by string.
 */
package com.garmin.android.apps.phonelink;

/**
 * The ids of the bindable properties of the app's data-bound layouts (see
 * DataBinderMapperImpl.PropertyNames); 0 stands for all properties.
 */
public class BR {
  public static final int _all = 0;
  /**
   * The ids are dense, running 1 through 38 in alphabetical order of name, each used once. Two
   * properties sharing an id could not be told apart in a notification, so a new property needs a
   * number not already taken here.
   */
  public static final int adapter = 1;
  public static final int addEmailClickListener = 2;
  public static final int addEmailEnabled = 3;
  public static final int cancelClickListener = 4;
  public static final int contactClickListener = 5;
  public static final int contactsAdapter = 6;
  public static final int continueClickListener = 7;
  public static final int continueEnabled = 8;
  public static final int deviceConnected = 9;
  public static final int dispatch = 10;
  public static final int doneClickListener = 11;
  public static final int email = 12;
  public static final int emailEditorActionListener = 13;
  public static final int emptyView = 14;
  public static final int firstTimeSetup = 15;
  public static final int handler = 16;
  public static final int installAppClickListener = 17;
  public static final int inviteesCount = 18;
  public static final int inviteesLongClickListener = 19;
  public static final int inviteesVisible = 20;
  public static final int inviteesVisibleClickListener = 21;
  public static final int invitesAdapter = 22;
  public static final int itemClickListener = 23;
  public static final int liveTrackPaused = 24;
  public static final int liveTrackRunning = 25;
  public static final int liveTrackStatus = 26;
  public static final int nextClickListener = 27;
  public static final int openLiveTrackClickListener = 28;
  public static final int sendEmailClickListener = 29;
  public static final int sessionName = 30;
  public static final int sessionUrl = 31;
  public static final int settingsClickListener = 32;
  public static final int shareLiveTrackClickListener = 33;
  public static final int startLiveTrackClickListener = 34;
  public static final int startLiveTrackEnabled = 35;
  public static final int stopLiveTrack = 36;
  public static final int stopLiveTrackClickListener = 37;
  /**
   * viewModel holds the highest id, 38, so the table has 39 entries counting _all.
   */
  public static final int viewModel = 38;
}
