/*
 * Publishes fixed int ids, in a dimension group and a string group, as compile-time constants,
 * with named aliases for some of the string ids. Neither the outer class nor either nested holder
 * can be instantiated.
 */
package com.garmin.android.framework.util;

/**
 * Placeholder class, allowing someone to utilize resource IDs from this library.
 */
public final class ResourceIds {
	
	/**
	 * Disallow instantiation.
	 */
	private ResourceIds() { }
	
	// region - Exposed (Public) Resource IDs
	
	public static final class DimenIds
	{
		/**
		 * As constant expressions these values are copied into callers when they compile, so a
		 * changed value reaches a caller only after it is rebuilt.
		 */
		public static final int DIMEN_ID_A = 2131886085;

		private DimenIds() {}
	}

	public static final class StringIds
	{
		/**
		 * The values rise strictly in declaration order, from STRING_ID_A through STRING_ID_AF and
		 * on through the unit ids below.
		 */
		public static final int STRING_ID_A = 2131689687;
		public static final int STRING_ID_B = 2131689698;
		public static final int STRING_ID_C = 2131689699;
		public static final int STRING_ID_D = 2131689700;
		public static final int STRING_ID_E = 2131689701;
		public static final int STRING_ID_F = 2131689702;

		public static final int STRING_ID_G = 2131689703;

		public static final int STRING_ID_H = 2131689704;
		public static final int STRING_ID_I = 2131689705;
		public static final int STRING_ID_J = 2131689758;
		public static final int STRING_ID_K = 2131689783;
		public static final int STRING_ID_L = 2131689807;
		public static final int STRING_ID_M = 2131689808;
		public static final int STRING_ID_N = 2131689809;
		public static final int STRING_ID_O = 2131689810;
		public static final int STRING_ID_P = 2131689813;
		public static final int STRING_ID_Q = 2131689829;

		public static final int STRING_ID_R = 2131689830;
		public static final int STRING_ID_S = 2131689831;
		public static final int STRING_ID_T = 2131689839;
		public static final int STRING_ID_U = 2131689842;
		public static final int STRING_ID_V = 2131689850;

		public static final int STRING_ID_W = 2131689856;
		public static final int STRING_ID_X = 2131689950;
		public static final int STRING_ID_Y = 2131689964;
		public static final int STRING_ID_Z = 2131689965;

		public static final int STRING_ID_AA = 2131689966;
		public static final int STRING_ID_AB = 2131689967;
		public static final int STRING_ID_AC = 2131689973;

		public static final int STRING_ID_AD = 2131689974;

		public static final int STRING_ID_AE = 2131690116;

		public static final int STRING_ID_AF = 2131690384;

		/**
		 * The eight compass points: the consecutive ids B to I, in the order of their names.
		 */
		public static final int EAST = STRING_ID_B;
		/**
		 * Each alias is the same constant as its lettered id, so NORTH and STRING_ID_C cannot both
		 * label cases in one switch.
		 */
		public static final int NORTH = STRING_ID_C;
		public static final int NORTH_EAST = STRING_ID_D;
		public static final int NORTH_WEST = STRING_ID_E;
		public static final int SOUTH = STRING_ID_F;
		public static final int SOUTH_EAST = STRING_ID_G;
		public static final int SOUTH_WEST = STRING_ID_H;
		public static final int WEST = STRING_ID_I;

		/**
		 * Unit names for speeds and distances, pinned in res/values/public.xml.
		 */
		public static final int METRIC_SPEED_UNIT = 2131690440;
		/**
		 * With METRIC_SPEED_UNIT, the ten unit ids are consecutive, each one above the previous,
		 * ending at 2131690449 for STATUTE_LONG_UNIT_VERBOSE.
		 */
		public static final int STATUTE_SPEED_UNIT = 2131690441;
		public static final int METRIC_SHORT_UNIT_BRIEF = 2131690442;
		public static final int METRIC_LONG_UNIT_BRIEF = 2131690443;
		public static final int STATUTE_SHORT_UNIT_BRIEF = 2131690444;
		public static final int STATUTE_LONG_UNIT_BRIEF = 2131690445;
		public static final int METRIC_SHORT_UNIT_VERBOSE = 2131690446;
		public static final int METRIC_LONG_UNIT_VERBOSE = 2131690447;
		public static final int STATUTE_SHORT_UNIT_VERBOSE = 2131690448;
		public static final int STATUTE_LONG_UNIT_VERBOSE = 2131690449;


		/**
		 * Private, like the DimenIds constructor, so these holders serve only their static fields.
		 */
		private StringIds() {}
	}

	// endregion
}
