/*
 * Holds named char constants from the Unicode Private Use Area. Each field is named after its own
 * code point, so a name can be checked against its escape value. What a code point shows depends
 * on the font that renders it, so these constants display as icons only with a font that maps
 * them.
 */
package com.garmin.android.framework.util.text;

/**
 * The IconGlyphs class contains private-use character constants.
 */
public class IconGlyphs {

	/**
	 * The code points are not contiguous; for example, E08A to E08D have no constant, so a new
	 * field must be given a name that matches its escape value.
	 */
	public static final char GLYPH_E080 = '\ue080';

	public static final char GLYPH_E081 = '\ue081';

	public static final char GLYPH_E082 = '\ue082';

	public static final char GLYPH_E083 = '\ue083';

	public static final char GLYPH_E084 = '\ue084';

	public static final char GLYPH_E085 = '\ue085';

	public static final char GLYPH_E086 = '\ue086';

	public static final char GLYPH_E087 = '\ue087';

	public static final char GLYPH_E088 = '\ue088';

	public static final char GLYPH_E089 = '\ue089';

	public static final char GLYPH_E08E = '\ue08e';

	public static final char GLYPH_E090 = '\ue090';

	public static final char GLYPH_E093 = '\ue093';

	public static final char GLYPH_E097 = '\ue097';

	public static final char GLYPH_E09B = '\ue09b';

	public static final char GLYPH_E09D = '\ue09d';

	public static final char GLYPH_E09E = '\ue09e';

	public static final char GLYPH_E09F = '\ue09f';

	public static final char GLYPH_E0AA = '\ue0aa';

	public static final char GLYPH_E0AC = '\ue0ac';

	public static final char GLYPH_E0B5 = '\ue0b5';

	public static final char GLYPH_E0B7 = '\ue0b7';

	public static final char GLYPH_E0B8 = '\ue0b8';

	public static final char GLYPH_E0B9 = '\ue0b9';

	public static final char GLYPH_E0BA = '\ue0ba';

	public static final char GLYPH_E0BB = '\ue0bb';

}
