/*
 * Holds, per constant, six language-code strings, one per legal document (app EULA, ToU, privacy,
 * LiveTrack EULA, LiveTrack privacy, activity-tracking disclaimer), plus a flag drawable id and an
 * English and a native country name. Each constant passes nine positional arguments to the single
 * constructor, which stores them in fields that are then only read back through plain getters.
 * fromOsLocale is the one lookup: it turns a java.util.Locale into a constant by matching the
 * locale's country against constant names, falling back to US. Callers then read whichever code
 * they need from the returned constant; the ToU code can be null.
 */
package com.garmin.android.lib.legal;

import java.util.Locale;

/**
 * Constant names are either a bare country code such as DE or a country code plus an underscore
 * and a language tag such as CH_fr. Only the bare form can come back from fromOsLocale, because
 * the lookup compares name() with the locale's country.
 */
public enum LocaleEnum {
//	Country Code	App EULA code	Garmin ToU code	Garmin Privacy code	Livetrack EULA Code	Livetrack Privacy Code	Activity Tracking Disclaimer Code
	US( "en-US",	"en-US",				"en-US",					"en",				"en",					"en-US",					LegalResources.Drawables.FLAG_US, "United States", "United States" ),
	/**
	 * AE_ar passes null as its second argument, so getGarminTouLanguageCode returns null for it.
	 * Its disclaimer code is en-US even though its other codes are Arabic. Being suffixed, it is
	 * never returned by fromOsLocale.
	 */
	AE_ar( "ar",	null,					"ar-AE",					"ar",				"ar",					"en-US",					LegalResources.Drawables.FLAG_AE, "United Arab Emirates", "دولة الإمارات العربية المتحدة" ),
	AE_en( "en-GB",	null,					"en-AU",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_AE, "United Arab Emirates", "United Arab Emirates" ),
	AL( "en-GB",	null,					"en-AU",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_AL, "Albania", "Albania" ),
	AM( "en-GB",	null,					"en-AU",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_AM, "Armenia", "Armenia" ),
	AO( "pt-PT",	null,					"pt-PT",					"pt",				"pt",					"pt-PT",					LegalResources.Drawables.FLAG_AO, "Angola", "Angola" ),
	AR( "es",		"es-AR",				"es-AR",					"es",				"es",					"es-US",					LegalResources.Drawables.FLAG_AR, "Argentina", "Argentina" ),
	AT( "de",		"de-AT",				"de-AT",					"de",				"de",					"de-AT",					LegalResources.Drawables.FLAG_AT, "Austria", "Österreich" ),
	AU( "en-GB",	"en-AU",				"en-AU",					"en-GB",			"en-GB",				"en-AU",					LegalResources.Drawables.FLAG_AU, "Australia", "Australia" ),
	AW( "nl",		null,					"nl-NL",					"nl",				"nl",					"nl-NL",					LegalResources.Drawables.FLAG_AW, "Aruba", "Aruba" ),
	AZ( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_AZ, "Azerbaijan", "Azerbaijan" ),
	BA( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_BA, "Bosnia Herzegovina", "Bosnia Herzegovin" ),
	/**
	 * BE_de, BE_fr and BE_nl pass the same flag id and the same English name. Only their codes and
	 * native names, which carry the language in parentheses, tell them apart.
	 */
	BE_de( "de",	null,					"de-DE",					"de",				"de",					"de-DE",					LegalResources.Drawables.FLAG_BE, "Belgium", "Belgien (Deutsch)" ), 
	BE_fr( "fr",	"fr-BE",				"fr-BE",					"fr",				"fr",					"fr-BE",					LegalResources.Drawables.FLAG_BE, "Belgium", "Belgique (Français)" ), 
	BE_nl( "nl",	"nl-BE",				"nl-BE",					"nl",				"nl",					"nl-BE",					LegalResources.Drawables.FLAG_BE, "Belgium", "België (Nederlands)" ), 
	BG( "bg",		null,					"bg-BG",					"bg",				"bg",					"bg-BG",					LegalResources.Drawables.FLAG_BG, "Bulgaria", "България" ),
	BH_ar( "ar",	null,					"ar-BH",					"ar",				"ar",					"en-US",					LegalResources.Drawables.FLAG_BH, "Bahrain", "البحرين" ),
	BH_en( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_BH, "Bahrain", "Bahrain" ),
	BO( "es",		null,					"es-ES",					"es",				"es",					"es-US",					LegalResources.Drawables.FLAG_BO, "Bolivia", "Bolivia" ),
	/**
	 * BR shows that the columns differ in precision for one constant: pt-BR for the app EULA, ToU
	 * and privacy codes, but bare pt for both LiveTrack codes.
	 */
	BR( "pt-BR",	"pt-BR",				"pt-BR",					"pt",				"pt",					"pt-BR",					LegalResources.Drawables.FLAG_BR, "Brazil", "Brasil" ),
	BW( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_BW, "Botswana", "Botswana" ),
	BY( "ru",		null,					"ru-RU",					"ru",				"ru",					"ru-RU",					LegalResources.Drawables.FLAG_BY, "Belarus", "Белоруссия" ),
	BZ( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_BZ, "Belize", "Belize" ),
	CA_en( "en-GB",	"en-CA",				"en-CA",					"en-GB",			"en-GB",				"en-CA",					LegalResources.Drawables.FLAG_CA, "Canada", "Canada (English)" ),
	CA_fr( "fr",	null,					"fr-FR",					"fr",				"fr",					"fr-FR",					LegalResources.Drawables.FLAG_CA, "Canada", "Canada (Français)" ),
	CH_de( "de",	null,					"de-DE",					"de",				"de",					"de-DE",					LegalResources.Drawables.FLAG_CH, "Switzerland", "Schweiz (Deutsch)" ), 
	CH_fr( "fr",	null,					"fr-FR",					"fr",				"fr",					"fr-FR",					LegalResources.Drawables.FLAG_CH, "Switzerland", "Suisse (Français)" ), 
	CH_it( "it",	null,					"it-IT",					"it",				"it",					"it-IT",					LegalResources.Drawables.FLAG_CH, "Switzerland", "Svizzera (Italiano)" ), 
	CI( "fr",		null,					"fr-FR",					"fr",				"fr",					"fr-FR",					LegalResources.Drawables.FLAG_CI, "Ivory Coast", "Côte d'Ivoire" ),
	CL( "es",		"es-CL",				"es-CL",					"es",				"es",					"es-US",					LegalResources.Drawables.FLAG_CL, "Chile", "Chile" ),
	CM_en( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_CM, "Cameroon", "Cameroon (English)" ), 
	CM_fr( "fr",	null,					"fr-FR",					"fr",				"fr",					"fr-FR",					LegalResources.Drawables.FLAG_CM, "Cameroon", "Cameroun (Français)" ), 
	/**
	 * Codes for one constant do not share one format. CN stores zh-hans as appEulaCode, zh-CN as
	 * garminPrivacyCode and as the disclaimer code, and zh_CN, with an underscore, in both
	 * LiveTrack fields. Each value therefore has to be used exactly as stored, and no field can be
	 * derived from another.
	 */
	CN( "zh-hans",	null,					"zh-CN",					"zh_CN",			"zh_CN",				"zh-CN",					LegalResources.Drawables.FLAG_CN, "China", "中国 (中文)" ),
	CO( "es",		null,					"es-ES",					"es",				"es",					"es-US",					LegalResources.Drawables.FLAG_CO, "Colombia", "Colombia" ),
	CR( "es",		null,					"es-ES",					"es",				"es",					"es-US",					LegalResources.Drawables.FLAG_CR, "Costa Rica", "Costa Rica" ),
	CW_en( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_CW, "Curacao", "Curaçao (English)" ),
	CW_nl( "nl",	null,					"nl-NL",					"nl",				"nl",					"nl-NL",					LegalResources.Drawables.FLAG_CW, "Curacao", "Curaçao (Nederlands)" ),
	CY_el( "el",	null,					"el-GR",					"el",				"el",					"el-GR",					LegalResources.Drawables.FLAG_CY, "Cyprus", "Κύπρος (ελληνικά)" ), 
	CY_tr( "tr",	null,					"tr-TR",					"tr",				"tr",					"tr-TR",					LegalResources.Drawables.FLAG_CY, "Cyprus", "Kıbrıs (Türkçe)" ), 
	CZ( "cs",		null,					"cs-CZ",					"cs",				"cs",					"cs-CZ",					LegalResources.Drawables.FLAG_CZ, "Czech Republic", "Česká republika" ),
	DE( "de",		"de-DE",				"de-DE",					"de",				"de",					"de-DE",					LegalResources.Drawables.FLAG_DE, "Germany", "Deutschland" ),
	DK( "da",		"da-DK",				"da-DK",					"da",				"da",					"da-DK",					LegalResources.Drawables.FLAG_DK, "Denmark", "Danmark" ),
	DO( "es",		null,					"es-ES",					"es",				"es",					"es-US",					LegalResources.Drawables.FLAG_DO, "Dominican Republic", "República Dominicana" ),
	/**
	 * This native name is written with Unicode escapes. javac turns them into ordinary characters
	 * before compiling, so getCountryNativeName returns the same kind of string as for rows with
	 * literal script.
	 */
	DZ_ar( "ar",	null,					"ar-AE",					"ar",				"ar",					"en-US",					LegalResources.Drawables.FLAG_DZ, "Algeria", "\u0627\u0644\u062c\u0632\u0627\u0626\u0631 (\u0627\u0644\u0639\u064e\u0631\u064e\u0628\u0650\u064a\u0629\u064f)" ),
	DZ_fr( "fr",	"fr-FR",				"fr-FR",					"fr",				"fr",					"fr-FR",					LegalResources.Drawables.FLAG_DZ, "Algeria", "Algérie (France)" ),
	EC( "es",		null,					"es-ES",					"es",				"es",					 "es-US",					LegalResources.Drawables.FLAG_EC, "Ecuador", "Ecuador" ),
	EE( "et",		null,					"et-EE",					"et",				"et",					"en-US",					LegalResources.Drawables.FLAG_EE, "Estonia", "Eesti" ),
	EG_ar( "ar",	null,					"ar-AE",					"ar",				"ar",					"en-US",					LegalResources.Drawables.FLAG_EG, "Egypt", "مصر" ),
	EG_en( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_EG, "Egypt", "Egypt" ),
	ES( "es",		"es-ES",				"es-ES",					"es",				"es",					"es-US",					LegalResources.Drawables.FLAG_ES, "Spain", "España" ),
	FI_fi( "fi",	"fi-FI",				"fi-FI",					"fi",				"fi",					"fi-FI",					LegalResources.Drawables.FLAG_FI, "Finland", "Suomi (Suomen Kieli)" ), 
	FI_sv( "sv",	null,					"sv-SE",					"sv",				"sv",					"sv-SE",					LegalResources.Drawables.FLAG_FI, "Finland", "Finland (Svenska)" ), 
	FR( "fr",		"fr-FR",				"fr-FR",					"fr",				"fr",					"fr-FR",					LegalResources.Drawables.FLAG_FR, "France", "France" ),
	GB( "en-GB",	"en-GB",				"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_GB, "United Kingdom", "United Kingdom" ),
	GR( "el",		null,					"el-GR",					"el",				"el",					"el-GR",					LegalResources.Drawables.FLAG_GR, "Greece", "Ελλάδα" ),
	GT( "es",		null,					"es-ES",					"es",				"es",					"es-US",					LegalResources.Drawables.FLAG_GT, "Guatemala", "Guatemala" ),
	HK("zh-hans",	null,					"zh-CN",					"zh_CN",			"zh_CN",				"zh-CN",					LegalResources.Drawables.FLAG_HK, "Hong Kong", "香港 (中文)" ),
	HN(  "es",		null,					"es-ES",					"es",				"es",					"es-US",					LegalResources.Drawables.FLAG_HN, "Honduras", "Honduras" ),
	HR( "hr",		null,					"hr-HR",					"hr",				"hr",					"hr-HR",					LegalResources.Drawables.FLAG_HR, "Croatia", "Hrvatska" ),
	HT( "fr",		null,					"fr-FR",					"fr",				"fr",					"fr-FR",					LegalResources.Drawables.FLAG_HT, "Haiti", "Haiti" ),
	HU( "hu",		null,					"hu-HU",					"hu",				"hu",					"hu-HU",					LegalResources.Drawables.FLAG_HU, "Hungary", "Magyarország" ),
	ID_en( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_ID, "Indonesia", "Indonesia (English)" ), 
	/**
	 * ID_id stores in for both LiveTrack fields while its other codes start with id, and its
	 * disclaimer code is en-US. Keep these values as they stand.
	 */
	ID_id( "id",	null,					"id-ID",					"in",				"in",					"en-US",					LegalResources.Drawables.FLAG_ID, "Indonesia", "Indonesia (Bahasa Indonesia)" ), 
	IE( "en-GB",	"en-IE",				"en-IE",					"en-GB",			"en-GB",				"en-IE",					LegalResources.Drawables.FLAG_IE, "Ireland", "Ireland" ),
	IL_he( "he",	null,					"he-IL",					"he",				"he",					"en-US",					LegalResources.Drawables.FLAG_IL, "Israel", "ישראל (עברית)" ),
	IL_ar( "ar",	null,					"ar-IL",					"ar",				"ar",					"en-US",					LegalResources.Drawables.FLAG_IL, "Israel", "إسرائيل (العربية)" ),
	/**
	 * The English fallback in the disclaimer column is not uniform: most Arabic rows use en-US,
	 * IN_hi uses en-IN, and MY_ms and SG_ms use en-GB.
	 */
	IN_hi( "hi",	null,					"hi-IN",					"hi",				"hi",					"en-IN",					LegalResources.Drawables.FLAG_IN, "India", "भारत (हिंदी)" ),
	IN_en( "en-GB",	null,					"en-IN",					"en-GB",			"en-GB",				"en-IN",					LegalResources.Drawables.FLAG_IN, "India", "India (English)" ),
	IS( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_IS, "Iceland", "Iceland" ),
	IT( "it",		"it-IT",				"it-IT",					"it",				"it",					"it-IT",					LegalResources.Drawables.FLAG_IT, "Italy", "Italia" ),
	JM( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_JM, "Jamaica", "Jamaica" ),
	JP( "ja",		null,					"ja-JP",					"ja",				"ja",					"ja-JP",					LegalResources.Drawables.FLAG_JP, "Japan", "日本" ),
	KE( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_KE, "Kenya", "Kenya" ),
	KG_en( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_KG, "Kyrgyzstan", "Kyrgyzstan (English)" ),
	KG_ru( "ru",	null,					"ru-RU",					"ru",				"ru",					"ru-RU",					LegalResources.Drawables.FLAG_KG, "Kyrgyzstan", "Кыргызстан (русский)" ),
	KR( "ko",		null,					"ko-KR",					"ko",				"ko",					"ko-KR",					LegalResources.Drawables.FLAG_KR, "Korea", "한국" ),
	KW_ar( "ar",	null,					"ar-KW",					"ar",				"ar",					"en-US",					LegalResources.Drawables.FLAG_KW, "Kuwait", "\u0627\u0644\u0643\u0648\u064a\u062a\u200e" ),
	KW_en( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_KW, "Kuwait", "Kuwait" ),
	KZ( "ru", 		null,					"ru-RU",					"ru",				"ru",					"ru-RU",					LegalResources.Drawables.FLAG_KZ, "Kazakhstan", "Казахстан" ),
	LB( "ar", 		null,					"ar-LB",					"ar",				"ar",					"en-US",					LegalResources.Drawables.FLAG_LB, "Lebanon", "\u0644\u0628\u0646\u0627\u0646\u200e" ),
	LC( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_LC, "Saint Lucia", "Saint Lucia"),
	LI( "de",		null,					"de-DE",					"de",				"de",					"de-DE",					LegalResources.Drawables.FLAG_LI, "Liechtenstein", "Liechtenstein"),
	LK( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_LK, "Sri Lanka", "Sri Lanka"),
	LT( "lt",		null,					"lt-LT",					"lt",				"lt",					"en-US",					LegalResources.Drawables.FLAG_LT, "Lithuania", "Lietuva" ),
	LU_de( "de",	null,					"de-DE",					"de",				"de",					"de-DE",					LegalResources.Drawables.FLAG_LU, "Luxembourg", "Luxemburg (Deutsch)" ), 
	LU_fr( "fr",	null,					"fr-FR",					"fr",				"fr",					"fr-FR",					LegalResources.Drawables.FLAG_LU, "Luxembourg", "Luxembourg (Français)" ), 
	/**
	 * LU_lb stores lb-LU as its privacy code but lu in both LiveTrack fields, and en-US as its
	 * disclaimer code.
	 */
	LU_lb( "lb",	null,					"lb-LU",					"lu",				"lu",					"en-US",					LegalResources.Drawables.FLAG_LU, "Luxembourg", "Lëtzebuerg (Lëtzebuergesch)" ), 
	LV( "lv",		null,					"lv-LV",					"lv",				"lv",					"en-US",					LegalResources.Drawables.FLAG_LV, "Latvia" , "Latvija" ),
	MA_ar( "ar",	null,					"ar-AE",					"ar",				"ar",					"en-US",					LegalResources.Drawables.FLAG_MA, "Morocco", "المغرب" ),
	MA_fr( "fr",	null,					"fr-FR",					"fr",				"fr",					"fr-FR",					LegalResources.Drawables.FLAG_MA, "Morocco", "Morocco (Français)" ),
	MD( "ro",		null,					"ro-MD",					"ro",				"ro",					"en-US",					LegalResources.Drawables.FLAG_MD, "Moldova", "Moldova" ),
	MG( "fr",		null,					"fr-FR",					"fr",				"fr",					"fr-FR",					LegalResources.Drawables.FLAG_MG, "Madagascar", "Madagascar (Français)" ),
	MK( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_MK, "Macedonia", "Macedonia" ),
	MO_pt( "pt-PT", null,					"pt-PT",					"pt",				"pt",					"pt-PT",					LegalResources.Drawables.FLAG_MO, "Macau", "Macau (Português)" ), 
	MO_zh("zh-hans", null,					"zh-CN",					"zh_CN",			"zh_CN",				"zh-CN",					LegalResources.Drawables.FLAG_MO, "Macau", "澳门 (中文)" ), 
	MT( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_MT, "Malta", "Malta" ),
	MU( "fr",		null,					"fr-FR",					"fr",				"fr",					"fr-FR",					LegalResources.Drawables.FLAG_MU, "Maurice", "Maurice" ),
	MX( "es",		"es-MX",				"es-MX",					"es",				"es",					"es-US",					LegalResources.Drawables.FLAG_MX, "Mexico", "México" ),
	MY_en( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_MY, "Malaysia", "Malaysia (English)" ), 
	MY_ms( "ms",	null,					"ms-MY",					"ms",				"ms",					"en-GB",					LegalResources.Drawables.FLAG_MY, "Malaysia", "Malaysia (Melayu)" ), 
	MZ( "pt-PT",	null,					"pt-PT",					"pt",				"pt",					"pt-PT",					LegalResources.Drawables.FLAG_MZ, "Mozambique", "Moçambique" ),
	NA( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_NA, "Namibia", "Namibia" ),
	NG( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_NG, "Nigeria", "Nigeria" ),
	NI( "es",		null,					"es-ES",					"es",				"es",					 "es-US",					LegalResources.Drawables.FLAG_NI, "Nicaragua", "Nicaragua" ),
	NL( "nl",		"nl-NL",				"nl-NL",					"nl",				"nl",					"nl-NL",					LegalResources.Drawables.FLAG_NL, "Netherlands", "Nederland" ),
	/**
	 * NO uses nb forms for the app EULA, ToU, privacy and disclaimer codes, but no for both
	 * LiveTrack codes.
	 */
	NO( "nb",		"nb-NO",				"nb-NO",					"no",				"no",					"nb-NO",					LegalResources.Drawables.FLAG_NO, "Norway", "Norge (Bokmål)" ),
	NZ( "en-GB",	"en-NZ",				"en-NZ",					"en-GB",			"en-GB",				"en-NZ",					LegalResources.Drawables.FLAG_NZ, "New Zealand", "New Zealand" ),
	OM_ar( "ar",	null,					"ar-AE",					"ar",				"ar",					"en-US",					LegalResources.Drawables.FLAG_OM, "Oman", "عمان" ),
	OM_en( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_OM, "Oman", "Oman" ),
	PA( "es",		null,					"es-ES",					"es",				"es",					 "es-US",					LegalResources.Drawables.FLAG_PA, "Panama", "Panamá" ),
	PE( "es",		null,					"es-ES",					"es",				"es",					 "es-US",					LegalResources.Drawables.FLAG_PE, "Peru", "Perú" ),
	PH( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_PH, "Philippines", "Philippines" ),
	PL( "pl",		"pl-PL",				"pl-PL",					"pl",				"pl",					"pl-PL",					LegalResources.Drawables.FLAG_PL, "Poland", "Polska" ),
	PT( "pt-PT",	"pt-PT",				"pt-PT",					"pt",				"pt",					"pt-PT",					LegalResources.Drawables.FLAG_PT, "Portugal", "Portugal" ),
	PY( "es",		null,					"es-ES",					"es",				"es",					"es-US",					LegalResources.Drawables.FLAG_PY, "Paraguay", "Paraguay" ),
	QA_ar( "ar",	null,					"ar-QA",					"ar",				"ar",					"en-US",					LegalResources.Drawables.FLAG_QA, "Qatar", "\u0642\u0637\u0631\u200e" ),
	QA_en( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_QA, "Qatar", "Qatar (English)" ),
	RO( "ro",		null,					"ro-RO",					"ro",				"ro",					"en-US",					LegalResources.Drawables.FLAG_RO, "Romania", "România" ),
	RS_en( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_RS, "Serbia", "Serbia (English)" ), 
	RS_sr( "sr",	null,					"sr-RS",					"sr",				"sr",					"en-US",					LegalResources.Drawables.FLAG_RS, "Serbia", "Србија (Српски)" ), 
	RU( "ru",		null,					"ru-RU",					"ru",				"ru",					"ru-RU",					LegalResources.Drawables.FLAG_RU, "Russia", "Россия" ),
	RW_en( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_RW, "Rwanda", "Rwanda (English)" ),
	RW_fr( "fr",	null,					"fr-FR",					"fr",				"fr",					"fr-FR",					LegalResources.Drawables.FLAG_RW, "Rwanda", "Rwanda (Français)" ),
	SA( "ar",		null,					"ar-SA",					"ar",				"ar",					"en-US",					LegalResources.Drawables.FLAG_SA, "Saudi Arabia", "\u0627\u0644\u0633\u0639\u0648\u062f\u064a\u0629\u200e" ),
	SE( "sv",		"sv-SE",				"sv-SE",					"sv",				"sv",					"sv-SE",					LegalResources.Drawables.FLAG_SE, "Sweden", "Sverige" ),
	SG_en( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_SG, "Singapore", "Singapore (English)" ), 
	SG_ms( "ms",	null,					"ms-MY",					"ms",				"ms",					"en-GB",					LegalResources.Drawables.FLAG_SG, "Singapore", "Singapura (Melayu)" ), 
	/**
	 * SG_zh stores zh-SG for its privacy and disclaimer codes, yet zh_CN for the LiveTrack codes,
	 * the same values CN uses there.
	 */
	SG_zh( "zh-hans", null,					"zh-SG",					"zh_CN",			"zh_CN",				"zh-SG",					LegalResources.Drawables.FLAG_SG, "Singapore", "新加坡 (中文)" ), 
	SI( "sl",		null,					"sl-SI",					"sl",				"sl",					"sl-SI",					LegalResources.Drawables.FLAG_SI, "Slovenia", "Slovenija" ),
	SK( "sk",		null,					"sk-SK",					"sk",				"sk",					"sk-SK",					LegalResources.Drawables.FLAG_SK, "Slovakia", "Slovensko" ),
	SN( "fr",		null,					"fr-FR",					"fr",				"fr",					"fr-FR",					LegalResources.Drawables.FLAG_SN, "Senegal", "le Sénégal" ),
	SR( "nl",		null,					"nl-NL",					"nl",				"nl",					"nl-NL",					LegalResources.Drawables.FLAG_SR, "Suriname", "Suriname" ),
	SV( "es",		null,					"es-ES",					"es",				"es",					"es-US",					LegalResources.Drawables.FLAG_SV, "El Salvador", "El Salvador" ),
	SX_en( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_SX, "Saint Martin", "Saint Martin (English)" ),
	SX_nl( "nl",	null,					"nl-NL",					"nl",				"nl",					"nl-NL",					LegalResources.Drawables.FLAG_SX, "Saint Martin", "Sint Maarten (Nederlands)" ),
	TH_en( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_TH, "Thailand", "Thailand (English)" ), 
	TH_th( "th",	null,					"th-TH",					"th",				"th",					"th-TH",					LegalResources.Drawables.FLAG_TH, "Thailand", "ประเทศไทย (ภาษาไทย)" ), 
	TR( "tr",		null,					"tr-TR",					"tr",				"tr",					"tr-TR",					LegalResources.Drawables.FLAG_TR, "Turkey", "Türkiye" ),
	TT( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_TT, "Trinidad and Tobago", "Trinidad and Tobago" ),
	TW( "zh-hant",	null,					"zh-TW",					"zh_TW",			"zh_TW",				"zh-TW",					LegalResources.Drawables.FLAG_TW, "Taiwan", "台灣 (中文)" ),
	TZ( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_TZ, "Tanzania", "Tanzania" ),
	UA_uk( "uk",	null,					"uk-UA",					"uk",				"uk",					"uk-UA",					LegalResources.Drawables.FLAG_UA, "Ukraine", "Україна" ),
	UA_ru( "ru",	null,					"ru-RU",					"ru",				"ru",					"ru-RU",					LegalResources.Drawables.FLAG_UA, "Ukraine", "Украина" ),
	UG( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_UG, "Uganda", "Uganda (English)" ), 
	UY( "es",		null,					"es-ES",					"es",				"es",					 "es-US",					LegalResources.Drawables.FLAG_UY, "Uruguay", "Uruguay" ),
	VE( "es",		null,					"es-ES",					"es",				"es",					 "es-US",					LegalResources.Drawables.FLAG_VE, "Venezuela", "Venezuela" ),
	ZA( "en-GB",	"en-ZA",				"en-ZA",					"en-GB",			"en-GB",				"en-ZA",					LegalResources.Drawables.FLAG_ZA, "South Africa", "South Africa" ),
	ZM( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_ZM, "Zambia", "Zambia" ),
	ZW( "en-GB",	null,					"en-GB",					"en-GB",			"en-GB",				"en-GB",					LegalResources.Drawables.FLAG_ZW, "Zimbabwe", "Zimbabwe" ),
	/**
	 * The lone semicolon closes the constant list. Java requires it because fields, a constructor
	 * and methods follow.
	 */
	;
	
	/**
	 * Set only by the constructor, from the first argument. The fields are not final, but nothing
	 * in this enum reassigns any of them after construction.
	 */
	private String appEulaCode;
	/**
	 * Comes from the second argument and is the only code field that constants leave null. A
	 * minority of constants, such as US, DE, AU and NO, give a value here.
	 */
	private String garminTouCode;
	private String garminPrivacyCode;
	private String livetrackEulaCode;
	private String livetrackPrivacyCode;
	/**
	 * Holds a language code such as en-US or de-AT for choosing the disclaimer, not the disclaimer
	 * text itself.
	 */
	private String activityTrackingAccuracyDisclaimer;
	
	/**
	 * An int drawable id taken from LegalResources.Drawables. All constants for one country reuse
	 * the same id.
	 */
	private int flagImageId;
	private String countryName;
	/**
	 * For countries with several constants, the native name adds the language in parentheses, for
	 * example Schweiz (Deutsch) for CH_de.
	 */
	private String countryNativeName;
	

    /**
     * Six adjacent String parameters mean that a row with two codes swapped still compiles.
     * Position in each row is the only thing tying a value to its field. No argument is checked,
     * so null is stored as given.
     */
    LocaleEnum( String appEulaCode, String garminTouCode, String garminPrivacyCode, String livetrackEulaCode, String livetrackPrivacyCode, String activityTrackingAccuracyDisclaimer, int flagImageId, String countryName, String countryNativeName ) {
        this.appEulaCode = appEulaCode;
		this.garminTouCode = garminTouCode;
		this.garminPrivacyCode = garminPrivacyCode;
		this.livetrackEulaCode = livetrackEulaCode;
		this.livetrackPrivacyCode = livetrackPrivacyCode;
		this.activityTrackingAccuracyDisclaimer = activityTrackingAccuracyDisclaimer;
		this.flagImageId = flagImageId;
		this.countryName = countryName;
		this.countryNativeName = countryNativeName;
    }
    
    /**
     * Matches only on Locale.getCountry(), compared case-sensitively with constant names; the
     * locale's language is never consulted. Locale("de", "DE") gives DE. Locale("fr", "CA") gives
     * country CA, but only CA_en and CA_fr exist, so nothing matches and US is returned. The same
     * fallback happens for a locale with an empty country. A null locale throws
     * NullPointerException at getCountry.
     */
    public static LocaleEnum fromOsLocale( Locale locale ) {
    	// values() returns a fresh array on each call, which is scanned in declaration order.
    	// Names are unique, so at most one constant can match. A suffixed name contains an
    	// underscore and can never equal a country code.
    	for (LocaleEnum le : LocaleEnum.values()) {
    		if (le.name().equals(locale.getCountry())) {
    			return le;
    		}
    	}
    	// Default:
    	return US;
    }
    
	/**
	 * Returns the disclaimer language code, which often differs from the other columns. EE, for
	 * example, has en-US here while its other codes are et or et-EE.
	 */
	public String getActivityTrackingAccuracyDisclaimer() {
		return activityTrackingAccuracyDisclaimer;
	}
	
	/**
	 * The value of the first constructor argument; every constant supplies a non-null string for
	 * it.
	 */
	public String getAppEulaLanguageCode() {
		return appEulaCode;
	}
	/**
	 * The English name, which sibling constants share; CA_en and CA_fr both return Canada.
	 */
	public String getCountryName() {
		return countryName;
	}
	/**
	 * The name in the country's own language. For suffixed constants it also names the language,
	 * which tells siblings apart.
	 */
	public String getCountryNativeName() {
		return countryNativeName;
	}
	
	/**
	 * The flag drawable id. BE_de, BE_fr and BE_nl return the same value, so it cannot identify a
	 * single constant.
	 */
	public int getFlagImageId() {
		return flagImageId;
	}
	
	/**
	 * The third constructor argument. For CN this is zh-CN with a hyphen, unlike its LiveTrack
	 * codes.
	 */
	public String getGarminPrivacyLanguageCode() {
		return garminPrivacyCode;
	}
	
	/**
	 * Returns null for each constant whose second argument is null, such as AE_ar or JP, so
	 * callers have to handle null here.
	 */
	public String getGarminTouLanguageCode() {
		return garminTouCode;
	}
	
	/**
	 * The fourth constructor argument. It is often a bare language, en for US, and sometimes an
	 * underscore form, zh_TW for TW.
	 */
	public String getLivetrackEulaLanguageCode() {
		return livetrackEulaCode;
	}
	
	/**
	 * The fifth constructor argument. In each constant it equals the LiveTrack EULA code, but the
	 * two are stored and returned separately.
	 */
	public String getLivetrackPrivacyLanguageCode() {
		return livetrackPrivacyCode;
	}
}
