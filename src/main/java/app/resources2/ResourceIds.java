/*
 * Groups int resource identifiers into one nested holder class per resource kind. Every holder has
 * a private constructor, so none can be instantiated from outside. The int fields are compile-time
 * constants, so javac copies their values into any class that reads them, and a changed value only
 * reaches such classes after they are recompiled. Within each holder, constants are numbered by
 * declaration order and their values rise strictly, but the values are not contiguous. Styleable
 * pairs attribute arrays with constants that give positions within those arrays.
 */
package app.resources2;

/**
 * This class contains resource ids.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * Each of these twelve values also appears in a Styleable array: ATTR_0 in ATTRS_1, ATTR_2
     * through ATTR_7 in ATTRS_2, and ATTR_1 with ATTR_8 through ATTR_11 in ATTRS_3.
     */
    public static final class Attr {
        private Attr() {

        }
        public static final int ATTR_0 = 2130968624;
        public static final int ATTR_1 = 2130968927;
        public static final int ATTR_2 = 2130968929;
        public static final int ATTR_3 = 2130968930;
        public static final int ATTR_4 = 2130968931;
        public static final int ATTR_5 = 2130968932;
        public static final int ATTR_6 = 2130968933;
        public static final int ATTR_7 = 2130968934;
        public static final int ATTR_8 = 2130968936;
        public static final int ATTR_9 = 2130968937;
        public static final int ATTR_10 = 2130968938;
        public static final int ATTR_11 = 2130969387;
    }

    /**
     * Suffixes count positions only: BOOL_2 and BOOL_3 are neighbours, yet their values differ by
     * three.
     */
    public static final class Bool {
        private Bool() {

        }
        public static final int BOOL_0 = 2131099882;
        public static final int BOOL_1 = 2131099883;
        public static final int BOOL_2 = 2131099898;
        public static final int BOOL_3 = 2131099901;
    }

    /**
     * The values jump from 2131165298 at DIMEN_6 to 2131165340 at DIMEN_7, and 2131165353 is
     * skipped between DIMEN_19 and DIMEN_20, so a suffix cannot be computed from a value.
     */
    public static final class Dimen {
        private Dimen() {

        }
        public static final int DIMEN_0 = 2131165292;
        public static final int DIMEN_1 = 2131165293;
        public static final int DIMEN_2 = 2131165294;
        public static final int DIMEN_3 = 2131165295;
        public static final int DIMEN_4 = 2131165296;
        public static final int DIMEN_5 = 2131165297;
        public static final int DIMEN_6 = 2131165298;
        public static final int DIMEN_7 = 2131165340;
        public static final int DIMEN_8 = 2131165341;
        public static final int DIMEN_9 = 2131165342;
        public static final int DIMEN_10 = 2131165343;
        public static final int DIMEN_11 = 2131165344;
        public static final int DIMEN_12 = 2131165345;
        public static final int DIMEN_13 = 2131165346;
        public static final int DIMEN_14 = 2131165347;
        public static final int DIMEN_15 = 2131165348;
        public static final int DIMEN_16 = 2131165349;
        public static final int DIMEN_17 = 2131165350;
        public static final int DIMEN_18 = 2131165351;
        public static final int DIMEN_19 = 2131165352;
        public static final int DIMEN_20 = 2131165354;
        public static final int DIMEN_21 = 2131165355;
    }

    /**
     * The class is named Drawable2, but its constants use the DRAWABLE_ prefix; one value is
     * skipped after DRAWABLE_7, so DRAWABLE_8 is 2131231281.
     */
    public static final class Drawable2 {
        private Drawable2() {
        }
        public static final int DRAWABLE_0 = 2131231272;
        public static final int DRAWABLE_1 = 2131231273;
        public static final int DRAWABLE_2 = 2131231274;
        public static final int DRAWABLE_3 = 2131231275;
        public static final int DRAWABLE_4 = 2131231276;
        public static final int DRAWABLE_5 = 2131231277;
        public static final int DRAWABLE_6 = 2131231278;
        public static final int DRAWABLE_7 = 2131231279;
        public static final int DRAWABLE_8 = 2131231281;
        public static final int DRAWABLE_9 = 2131231282;
        public static final int DRAWABLE_10 = 2131231283;
        public static final int DRAWABLE_11 = 2131231284;
    }

    /**
     * Twenty-eight identifiers rise in order with irregular gaps; a new constant must not reuse an
     * existing value, or two names would be indistinguishable wherever ids are compared.
     */
    public static final class Id {
        private Id() {

        }
        public static final int ID_0 = 2131296315;
        public static final int ID_1 = 2131296317;
        public static final int ID_2 = 2131296319;
        public static final int ID_3 = 2131296326;
        public static final int ID_4 = 2131296327;
        public static final int ID_5 = 2131296353;
        public static final int ID_6 = 2131296370;
        public static final int ID_7 = 2131296421;
        public static final int ID_8 = 2131296578;
        public static final int ID_9 = 2131296611;
        public static final int ID_10 = 2131296614;
        public static final int ID_11 = 2131296627;
        public static final int ID_12 = 2131296634;
        public static final int ID_13 = 2131296654;
        public static final int ID_14 = 2131296655;
        public static final int ID_15 = 2131296725;
        public static final int ID_16 = 2131296729;
        public static final int ID_17 = 2131296731;
        public static final int ID_18 = 2131296732;
        public static final int ID_19 = 2131296800;
        public static final int ID_20 = 2131296801;
        public static final int ID_21 = 2131296906;
        public static final int ID_22 = 2131296907;
        public static final int ID_23 = 2131296908;
        public static final int ID_24 = 2131296912;
        public static final int ID_25 = 2131296914;
        public static final int ID_26 = 2131296931;
        public static final int ID_27 = 2131296934;
    }

    /**
     * Inside ResourceIds the simple name Integer means this nested class, so code here that needs
     * java.lang.Integer must use the qualified name.
     */
    public static final class Integer {
        private Integer() {

        }
        public static final int INTEGER_0 = 2131361816;
    }

    /**
     * LAYOUT_2 follows LAYOUT_1 after a gap of eight values, another case where suffixes count
     * positions only.
     */
    public static final class Layout2 {
        private Layout2() {

        }
        public static final int LAYOUT_0 = 2131492990;
        public static final int LAYOUT_1 = 2131492991;
        public static final int LAYOUT_2 = 2131492999;
        public static final int LAYOUT_3 = 2131493000;
        public static final int LAYOUT_4 = 2131493004;
        public static final int LAYOUT_5 = 2131493005;
    }

    public static final class Raw {
        private Raw() {

        }
        public static final int RAW_0 = 2131690290;
    }

    public static final class Style {
        private Style() {

        }
        public static final int STYLE_0 = 2131755358;
        public static final int STYLE_1 = 2131755359;
        public static final int STYLE_2 = 2131755361;
        public static final int STYLE_3 = 2131755364;
        public static final int STYLE_4 = 2131755366;
        public static final int STYLE_5 = 2131755523;
        public static final int STYLE_6 = 2131755524;
    }

    /**
     * Each ATTRS_k array lists identifiers in ascending numeric order, and each INDEX_k_n constant
     * equals n, the position of an entry in ATTRS_k. Inserting, removing or reordering an entry
     * shifts later positions, so the matching INDEX constants must be renumbered with it. Unlike
     * the int fields, the arrays are not compile-time constants and are read from this class at
     * run time.
     */
    public static final class Styleable {
        private Styleable() {

        }
        /**
         * Five entries, reached by INDEX_1_0 to INDEX_1_4; position 3 holds the same value as
         * Attr.ATTR_0.
         */
        public static final int[] ATTRS_1 = new int[]{16843173, 16843551, 16844359, 2130968624, 2130968987};
        public static final int INDEX_1_0 = 0;
        public static final int INDEX_1_1 = 1;
        public static final int INDEX_1_2 = 2;
        public static final int INDEX_1_3 = 3;
        public static final int INDEX_1_4 = 4;
        /**
         * Positions 0 to 5 hold the values of Attr.ATTR_2 through Attr.ATTR_7; the value at
         * position 6 has no Attr constant.
         */
        public static final int[] ATTRS_2 = new int[]{2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935};
        public static final int INDEX_2_0 = 0;
        public static final int INDEX_2_1 = 1;
        public static final int INDEX_2_2 = 2;
        public static final int INDEX_2_3 = 3;
        public static final int INDEX_2_4 = 4;
        public static final int INDEX_2_5 = 5;
        public static final int INDEX_2_6 = 6;
        /**
         * Positions 5 to 9 hold Attr.ATTR_1 and Attr.ATTR_8 through ATTR_11, after five smaller
         * values that are not in Attr.
         */
        public static final int[] ATTRS_3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968927, 2130968936, 2130968937, 2130968938, 2130969387};
        public static final int INDEX_3_0 = 0;
        public static final int INDEX_3_1 = 1;
        public static final int INDEX_3_2 = 2;
        public static final int INDEX_3_3 = 3;
        public static final int INDEX_3_4 = 4;
        public static final int INDEX_3_5 = 5;
        public static final int INDEX_3_6 = 6;
        public static final int INDEX_3_7 = 7;
        public static final int INDEX_3_8 = 8;
        public static final int INDEX_3_9 = 9;
        /**
         * Twelve entries, none of them named in Attr; INDEX_4_11 is the last valid position.
         */
        public static final int[] ATTRS_4 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int INDEX_4_0 = 0;
        public static final int INDEX_4_1 = 1;
        public static final int INDEX_4_2 = 2;
        public static final int INDEX_4_3 = 3;
        public static final int INDEX_4_4 = 4;
        public static final int INDEX_4_5 = 5;
        public static final int INDEX_4_6 = 6;
        public static final int INDEX_4_7 = 7;
        public static final int INDEX_4_8 = 8;
        public static final int INDEX_4_9 = 9;
        public static final int INDEX_4_10 = 10;
        public static final int INDEX_4_11 = 11;
        /**
         * The first entry equals the first entry of ATTRS_1, but it is read with INDEX_5_0 here
         * and INDEX_1_0 there.
         */
        public static final int[] ATTRS_5 = new int[]{16843173, 16844052};
        public static final int INDEX_5_0 = 0;
        public static final int INDEX_5_1 = 1;
    }
}
