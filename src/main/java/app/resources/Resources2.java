/*
 * Groups int resource identifiers by kind into nested holder classes, none of which can be
 * instantiated. Every int field is a compile-time constant, so callers compile the value into
 * their own code and must be recompiled when a value here changes. StyleableRes differs from the
 * other groups: its scalar fields are small counters that restart at zero, and its arrays hold
 * identifiers, many of which also appear as Attr constants.
 */
package app.resources;

/**
 * Resource identifier constants.
 */
public final class Resources2 {

    /**
     * Private constructor, so the outer class serves only as a namespace for the nested groups.
     */
    private Resources2() {
    }

    /**
     * Values ascend in declaration order, and all but attr2 are also entries of the StyleableRes
     * arrays: attr1 is in the first array, attr13 and attr20 in the second, attr14 through attr19
     * in the third, attr4 through attr9 in the fourth, and attr3, attr10 to attr12 and attr21 in
     * the fifth.
     */
    public static final class Attr {
        public static final int attr1 = 2130968624;
        /**
         * The only Attr value that appears in none of the StyleableRes arrays.
         */
        public static final int attr2 = 2130968826;
        public static final int attr3 = 2130968927;
        public static final int attr4 = 2130968929;
        public static final int attr5 = 2130968930;
        public static final int attr6 = 2130968931;
        public static final int attr7 = 2130968932;
        public static final int attr8 = 2130968933;
        public static final int attr9 = 2130968934;
        public static final int attr10 = 2130968936;
        public static final int attr11 = 2130968937;
        public static final int attr12 = 2130968938;
        public static final int attr13 = 2130968986;
        public static final int attr14 = 2130968998;
        public static final int attr15 = 2130968999;
        public static final int attr16 = 2130969000;
        public static final int attr17 = 2130969047;
        public static final int attr18 = 2130969057;
        public static final int attr19 = 2130969058;
        public static final int attr20 = 2130969284;
        public static final int attr21 = 2130969387;

        private Attr() {
        }
    }

    /**
     * Four distinct identifiers in ascending order, with gaps between them, so none can be derived
     * from another by a fixed offset.
     */
    public static final class BoolRes {
        public static final int bool1 = 2131099882;
        public static final int bool2 = 2131099883;
        public static final int bool3 = 2131099898;
        public static final int bool4 = 2131099901;

        private BoolRes() {
        }
    }

    /**
     * Identifiers ascend but are not contiguous: dimen7 to dimen8 jumps by 42 (2131165298 to
     * 2131165340) and dimen20 to dimen21 by 2, so code must not compute one dimension identifier
     * by adding an offset to another.
     */
    public static final class DimenRes {
        public static final int dimen1 = 2131165292;
        public static final int dimen2 = 2131165293;
        public static final int dimen3 = 2131165294;
        public static final int dimen4 = 2131165295;
        public static final int dimen5 = 2131165296;
        public static final int dimen6 = 2131165297;
        public static final int dimen7 = 2131165298;
        public static final int dimen8 = 2131165340;
        public static final int dimen9 = 2131165341;
        public static final int dimen10 = 2131165342;
        public static final int dimen11 = 2131165343;
        public static final int dimen12 = 2131165344;
        public static final int dimen13 = 2131165345;
        public static final int dimen14 = 2131165346;
        public static final int dimen15 = 2131165347;
        public static final int dimen16 = 2131165348;
        public static final int dimen17 = 2131165349;
        public static final int dimen18 = 2131165350;
        public static final int dimen19 = 2131165351;
        public static final int dimen20 = 2131165352;
        public static final int dimen21 = 2131165354;
        public static final int dimen22 = 2131165355;

        private DimenRes() {
        }
    }

    /**
     * Identifiers ascend by one, except for a single gap of 2 between drawable8 and drawable9.
     */
    public static final class DrawableRes {
        public static final int drawable1 = 2131231272;
        public static final int drawable2 = 2131231273;
        public static final int drawable3 = 2131231274;
        public static final int drawable4 = 2131231275;
        public static final int drawable5 = 2131231276;
        public static final int drawable6 = 2131231277;
        public static final int drawable7 = 2131231278;
        public static final int drawable8 = 2131231279;
        public static final int drawable9 = 2131231281;
        public static final int drawable10 = 2131231282;
        public static final int drawable11 = 2131231283;
        public static final int drawable12 = 2131231284;

        private DrawableRes() {
        }
    }

    /**
     * Thirty-five distinct identifiers in ascending order with irregular gaps; because no two are
     * equal, they can serve as switch cases or map keys without collision.
     */
    public static final class IdRes {
        public static final int id1 = 2131296315;
        public static final int id2 = 2131296317;
        public static final int id3 = 2131296319;
        public static final int id4 = 2131296326;
        public static final int id5 = 2131296327;
        public static final int id6 = 2131296353;
        public static final int id7 = 2131296370;
        public static final int id8 = 2131296372;
        public static final int id9 = 2131296421;
        public static final int id10 = 2131296560;
        public static final int id11 = 2131296578;
        public static final int id12 = 2131296611;
        public static final int id13 = 2131296614;
        public static final int id14 = 2131296627;
        public static final int id15 = 2131296634;
        public static final int id16 = 2131296648;
        public static final int id17 = 2131296654;
        public static final int id18 = 2131296655;
        public static final int id19 = 2131296724;
        public static final int id20 = 2131296725;
        public static final int id21 = 2131296729;
        public static final int id22 = 2131296731;
        public static final int id23 = 2131296732;
        public static final int id24 = 2131296799;
        public static final int id25 = 2131296800;
        public static final int id26 = 2131296801;
        public static final int id27 = 2131296872;
        public static final int id28 = 2131296906;
        public static final int id29 = 2131296907;
        public static final int id30 = 2131296908;
        public static final int id31 = 2131296912;
        public static final int id32 = 2131296914;
        public static final int id33 = 2131296931;
        public static final int id34 = 2131296934;
        public static final int id35 = 2131296941;

        private IdRes() {
        }
    }

    public static final class IntegerRes {
        public static final int integer1 = 2131361816;

        private IntegerRes() {
        }
    }

    /**
     * The identifiers come in consecutive pairs (layout1 and layout2, layout3 and layout4, layout5
     * and layout6), with a gap between each pair.
     */
    public static final class LayoutRes {
        public static final int layout1 = 2131492990;
        public static final int layout2 = 2131492991;
        public static final int layout3 = 2131492999;
        public static final int layout4 = 2131493000;
        public static final int layout5 = 2131493004;
        public static final int layout6 = 2131493005;

        private LayoutRes() {
        }
    }

    public static final class MenuRes {
        public static final int menu1 = 2131690290;

        private MenuRes() {
        }
    }

    /**
     * Ascending but sparse; the largest step is 157, between string5 and string6.
     */
    public static final class StringRes {
        public static final int string1 = 2131755358;
        public static final int string2 = 2131755359;
        public static final int string3 = 2131755361;
        public static final int string4 = 2131755364;
        public static final int string5 = 2131755366;
        public static final int string6 = 2131755523;
        public static final int string7 = 2131755524;
        public static final int string8 = 2131755534;

        private StringRes() {
        }
    }

    /**
     * The scalar fields count up from zero in seven runs of 10, 12, 2, 5, 2, 7 and 7 values. These
     * lengths are exactly the lengths of the seven arrays below, in a different order. Values
     * repeat across runs, so two fields comparing equal does not mean they refer to the same array
     * entry.
     */
    public static final class StyleableRes {
        /**
         * First run, 0 to 9: ten values, the same count as the entries of styleableArray5.
         */
        public static final int styleable1 = 0;
        public static final int styleable2 = 1;
        public static final int styleable3 = 2;
        public static final int styleable4 = 3;
        public static final int styleable5 = 4;
        public static final int styleable6 = 5;
        public static final int styleable7 = 6;
        public static final int styleable8 = 7;
        public static final int styleable9 = 8;
        public static final int styleable10 = 9;
        /**
         * Second run, 0 to 11: twelve values, matching the length of styleableArray6.
         */
        public static final int styleable11 = 0;
        public static final int styleable12 = 1;
        public static final int styleable13 = 2;
        public static final int styleable14 = 3;
        public static final int styleable15 = 4;
        public static final int styleable16 = 5;
        public static final int styleable17 = 6;
        public static final int styleable18 = 7;
        public static final int styleable19 = 8;
        public static final int styleable20 = 9;
        public static final int styleable21 = 10;
        public static final int styleable22 = 11;
        /**
         * Run of two values, as many as styleableArray2 and styleableArray7 each hold.
         */
        public static final int styleable23 = 0;
        public static final int styleable24 = 1;
        /**
         * Run of five, 0 to 4, matching the length of styleableArray1.
         */
        public static final int styleable25 = 0;
        public static final int styleable26 = 1;
        public static final int styleable27 = 2;
        public static final int styleable28 = 3;
        public static final int styleable29 = 4;
        /**
         * Another run of two values.
         */
        public static final int styleable30 = 0;
        public static final int styleable31 = 1;
        /**
         * Run of seven, 0 to 6, as many as styleableArray3 and styleableArray4 each hold.
         */
        public static final int styleable32 = 0;
        public static final int styleable33 = 1;
        public static final int styleable34 = 2;
        public static final int styleable35 = 3;
        public static final int styleable36 = 4;
        public static final int styleable37 = 5;
        public static final int styleable38 = 6;
        /**
         * Final run of seven values.
         */
        public static final int styleable39 = 0;
        public static final int styleable40 = 1;
        public static final int styleable41 = 2;
        public static final int styleable42 = 3;
        public static final int styleable43 = 4;
        public static final int styleable44 = 5;
        public static final int styleable45 = 6;
        /**
         * Entries ascend, as in every array here. 2130968624 is attr1, while 2130968987 has no
         * Attr constant. If entries are reordered or removed, code reading this array by the
         * counters above reads a different entry.
         */
        public static final int[] styleableArray1 = {16843173, 16843551, 16844359, 2130968624, 2130968987};
        /**
         * Holds exactly attr13 and attr20.
         */
        public static final int[] styleableArray2 = {2130968986, 2130969284};
        /**
         * After its first entry come attr14 through attr19, in order.
         */
        public static final int[] styleableArray3 = {16842931, 2130968998, 2130968999, 2130969000, 2130969047,
                2130969057, 2130969058};
        /**
         * Holds attr4 through attr9, followed by 2130968935, which has no Attr constant.
         */
        public static final int[] styleableArray4 = {2130968929, 2130968930, 2130968931, 2130968932, 2130968933,
                2130968934, 2130968935};
        /**
         * Five smaller values, followed by attr3, attr10, attr11, attr12 and attr21.
         */
        public static final int[] styleableArray5 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968927,
                2130968936, 2130968937, 2130968938, 2130969387};
        /**
         * Twelve entries, none of which matches an Attr constant.
         */
        public static final int[] styleableArray6 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Shares its first entry, 16843173, with styleableArray1.
         */
        public static final int[] styleableArray7 = {16843173, 16844052};

        private StyleableRes() {
        }
    }
}
