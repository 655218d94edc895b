/*
 * Holds integer resource ids and styleable data as compile-time constants, grouped by resource
 * kind in nested holder classes. Every holder, like the outer class, has a private constructor and
 * only static fields, so nothing is instantiated. Styleables pairs int arrays of attribute ids
 * with index constants. Several array entries repeat values declared in Attrs; for example,
 * styleableAttrsG begins with the values of attrId3 to attrId8.
 */
package res;

public final class Resources2 {
	/**
	 * Private, so the class only serves as a namespace for its nested holders.
	 */
	private Resources2() {
	}

	/**
	 * These ints are static final and set from literals, so javac inlines them into referencing
	 * classes; changing a value means recompiling those classes as well.
	 */
	public static final class Attrs {
		/**
		 * This value also appears as the fourth entry of styleableAttrsA.
		 */
		public static final int attrId1 = 2130968624;
		public static final int attrId2 = 2130968927;
		public static final int attrId3 = 2130968929;
		public static final int attrId4 = 2130968930;
		public static final int attrId5 = 2130968931;
		public static final int attrId6 = 2130968932;
		public static final int attrId7 = 2130968933;
		public static final int attrId8 = 2130968934;
		public static final int attrId9 = 2130968936;
		public static final int attrId10 = 2130968937;
		public static final int attrId11 = 2130968938;
		public static final int attrId12 = 2130969387;

		/**
		 * Each nested holder's private constructor blocks instantiation the same way.
		 */
		private Attrs() {
		}
	}


	/**
	 * Values rise in declaration order but with gaps, e.g. colorId2 to colorId3 jumps by 15.
	 */
	public static final class Colors {
		public static final int colorId1 = 2131099882;
		public static final int colorId2 = 2131099883;
		public static final int colorId3 = 2131099898;
		public static final int colorId4 = 2131099901;

		private Colors() {
		}
	}


	/**
	 * Ids run consecutively from dimenId1 to dimenId7, then jump by 42 to dimenId8; dimenId21
	 * skips one value after dimenId20.
	 */
	public static final class Dimens {
		public static final int dimenId1 = 2131165292;
		public static final int dimenId2 = 2131165293;
		public static final int dimenId3 = 2131165294;
		public static final int dimenId4 = 2131165295;
		public static final int dimenId5 = 2131165296;
		public static final int dimenId6 = 2131165297;
		public static final int dimenId7 = 2131165298;
		public static final int dimenId8 = 2131165340;
		public static final int dimenId9 = 2131165341;
		public static final int dimenId10 = 2131165342;
		public static final int dimenId11 = 2131165343;
		public static final int dimenId12 = 2131165344;
		public static final int dimenId13 = 2131165345;
		public static final int dimenId14 = 2131165346;
		public static final int dimenId15 = 2131165347;
		public static final int dimenId16 = 2131165348;
		public static final int dimenId17 = 2131165349;
		public static final int dimenId18 = 2131165350;
		public static final int dimenId19 = 2131165351;
		public static final int dimenId20 = 2131165352;
		public static final int dimenId21 = 2131165354;
		public static final int dimenId22 = 2131165355;

		private Dimens() {
		}
	}


	/**
	 * drawableId9 skips one value after drawableId8, the only gap in this group.
	 */
	public static final class Drawables {
		public static final int drawableId1 = 2131231272;
		public static final int drawableId2 = 2131231273;
		public static final int drawableId3 = 2131231274;
		public static final int drawableId4 = 2131231275;
		public static final int drawableId5 = 2131231276;
		public static final int drawableId6 = 2131231277;
		public static final int drawableId7 = 2131231278;
		public static final int drawableId8 = 2131231279;
		public static final int drawableId9 = 2131231281;
		public static final int drawableId10 = 2131231282;
		public static final int drawableId11 = 2131231283;
		public static final int drawableId12 = 2131231284;

		private Drawables() {
		}
	}


	/**
	 * viewIdUpperA and viewIdUpperB are declared first but hold larger values than every numbered
	 * view id, including viewId26.
	 */
	public static final class Views {
		public static final int viewIdUpperA = 2131296931;
		public static final int viewIdUpperB = 2131296934;
		public static final int viewId1 = 2131296315;
		public static final int viewId2 = 2131296317;
		public static final int viewId3 = 2131296319;
		public static final int viewId4 = 2131296326;
		public static final int viewId5 = 2131296327;
		public static final int viewId6 = 2131296353;
		public static final int viewId7 = 2131296370;
		public static final int viewId8 = 2131296421;
		public static final int viewId9 = 2131296578;
		public static final int viewId10 = 2131296611;
		public static final int viewId11 = 2131296614;
		public static final int viewId12 = 2131296627;
		public static final int viewId13 = 2131296634;
		public static final int viewId14 = 2131296654;
		public static final int viewId15 = 2131296655;
		public static final int viewId16 = 2131296725;
		public static final int viewId17 = 2131296729;
		public static final int viewId18 = 2131296731;
		public static final int viewId19 = 2131296732;
		public static final int viewId20 = 2131296800;
		public static final int viewId21 = 2131296801;
		public static final int viewId22 = 2131296906;
		public static final int viewId23 = 2131296907;
		public static final int viewId24 = 2131296908;
		public static final int viewId25 = 2131296912;
		public static final int viewId26 = 2131296914;

		private Views() {
		}
	}


	public static final class Integers {
		public static final int integerId1 = 2131361816;

		private Integers() {
		}
	}


	/**
	 * The layout ids come in three pairs of consecutive values.
	 */
	public static final class Layouts {
		public static final int layoutId1 = 2131492990;
		public static final int layoutId2 = 2131492991;
		public static final int layoutId3 = 2131492999;
		public static final int layoutId4 = 2131493000;
		public static final int layoutId5 = 2131493004;
		public static final int layoutId6 = 2131493005;

		private Layouts() {
		}
	}


	public static final class Strings {
		public static final int stringId1 = 2131690290;

		private Strings() {
		}
	}


	public static final class Styles {
		public static final int styleId1 = 2131755358;
		public static final int styleId2 = 2131755359;
		public static final int styleId3 = 2131755361;
		public static final int styleId4 = 2131755364;
		public static final int styleId5 = 2131755366;
		public static final int styleId6 = 2131755523;
		public static final int styleId7 = 2131755524;

		private Styles() {
		}
	}


	/**
	 * Index constants are positions inside the int arrays below; each run restarts at 0, so
	 * several names share a value.
	 */
	public static final class Styleables {
		/**
		 * styleableIndexA to styleableIndexL run from 0 to 11, the same count as the twelve
		 * entries of styleableAttrsZ.
		 */
		public static final int styleableIndexA = 0;
		public static final int styleableIndexB = 1;
		public static final int styleableIndexC = 2;
		public static final int styleableIndexD = 3;
		public static final int styleableIndexE = 4;
		public static final int styleableIndexF = 5;
		public static final int styleableIndexG = 6;
		public static final int styleableIndexH = 7;
		public static final int styleableIndexI = 8;
		public static final int styleableIndexJ = 9;
		public static final int styleableIndexK = 10;
		public static final int styleableIndexL = 11;
		/**
		 * styleableIndexN and styleableIndexO run from 0 to 1, the same count as the two entries
		 * of styleableAttrsM.
		 */
		public static final int styleableIndexN = 0;
		public static final int styleableIndexO = 1;
		/**
		 * styleableIndexLowerB to styleableIndexLowerF run from 0 to 4, the same count as the five
		 * entries of styleableAttrsA.
		 */
		public static final int styleableIndexLowerB = 0;
		public static final int styleableIndexLowerC = 1;
		public static final int styleableIndexLowerD = 2;
		public static final int styleableIndexLowerE = 3;
		public static final int styleableIndexLowerF = 4;
		/**
		 * styleableIndexLowerH to styleableIndexLowerN run from 0 to 6, the same count as the
		 * seven entries of styleableAttrsG.
		 */
		public static final int styleableIndexLowerH = 0;
		public static final int styleableIndexLowerI = 1;
		public static final int styleableIndexLowerJ = 2;
		public static final int styleableIndexLowerK = 3;
		public static final int styleableIndexLowerL = 4;
		public static final int styleableIndexLowerM = 5;
		public static final int styleableIndexLowerN = 6;
		/**
		 * styleableIndexLowerP to styleableIndexLowerY run from 0 to 9, the same count as the ten
		 * entries of styleableAttrsO.
		 */
		public static final int styleableIndexLowerP = 0;
		public static final int styleableIndexLowerQ = 1;
		public static final int styleableIndexLowerR = 2;
		public static final int styleableIndexLowerS = 3;
		public static final int styleableIndexLowerT = 4;
		public static final int styleableIndexLowerU = 5;
		public static final int styleableIndexLowerV = 6;
		public static final int styleableIndexLowerW = 7;
		public static final int styleableIndexLowerX = 8;
		public static final int styleableIndexLowerY = 9;
		/**
		 * Holds attrId1's value as its fourth entry; its last value has no Attrs constant.
		 */
		public static final int[] styleableAttrsA = new int[]{
				16843173,
				16843551,
				16844359,
				2130968624,
				2130968987
		};
		/**
		 * Entries are attrId3 to attrId8 in order, followed by 2130968935, which Attrs does not
		 * declare.
		 */
		public static final int[] styleableAttrsG = new int[]{
				2130968929,
				2130968930,
				2130968931,
				2130968932,
				2130968933,
				2130968934,
				2130968935
		};
		/**
		 * The first five entries are not among the Attrs values; the remaining five are attrId2
		 * and attrId9 to attrId12, in that order.
		 */
		public static final int[] styleableAttrsO = new int[]{
				16844082,
				16844083,
				16844095,
				16844143,
				16844144,
				2130968927,
				2130968936,
				2130968937,
				2130968938,
				2130969387
		};
		/**
		 * None of its twelve values appears in Attrs.
		 */
		public static final int[] styleableAttrsZ = new int[]{
				16843165,
				16843166,
				16843169,
				16843170,
				16843171,
				16843172,
				16843265,
				16843275,
				16844048,
				16844049,
				16844050,
				16844051
		};
		/**
		 * Its first value is also the first entry of styleableAttrsA.
		 */
		public static final int[] styleableAttrsM = new int[]{
				16843173,
				16844052
		};

		private Styleables() {
		}
	}
}
