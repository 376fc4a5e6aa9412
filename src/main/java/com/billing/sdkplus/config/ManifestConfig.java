/*
 * Reads a JSON document bundled as the raw resource named "manifest" and exposes its fields
 * through typed getters for the billing SDK. Each getter catches its own errors and returns a
 * fixed default. Scalar values come through readManifestValue, which looks a key up at the top
 * level of the object. Per-item values come through findCodeValue, which searches the "code" array
 * for the entry whose "pay_code" equals the caller's code. The list readers walk the "code" and
 * "white_list" arrays directly and let JSONException reach the caller. Nothing parsed is cached,
 * so every call reopens and reparses the resource, and getChannelId reads mmiap.xml from the class
 * loader for a fixed set of sdk ids.
 */
package com.billing.sdkplus.config;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;

import com.billing.sdkplus.entity.ProvinceOperator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Holds only the Context. The static key strings below name fields of the manifest JSON and are
 * never assigned anywhere in this class, so they act as constants.
 */
public class ManifestConfig {
	/**
	 * These keys are read inside each entry of the white_list array by getProvinceOperators, not
	 * at the top level of the manifest.
	 */
	private static String provinceNameKey = "province_name";
	private static String operTypeKey = "oper_type";
	
	/**
	 * product_id is read only by getJoy7ProductId. app_name on the next line is the top-level key
	 * shared by many name getters, so all of them return the same value.
	 */
	private static String productIdKey = "product_id";
	private static String appNameKey = "app_name";

	private static String softKeyKey = "soft_key";
	private static String softCodeKey = "soft_code";

	/**
	 * This is the same string as appNameKey, so getLinksmsGameName reads the very field that
	 * getShoumengGameName, getUupayAppName, get4399GameName and the other name getters read.
	 */
	private static String gameNameKey = "app_name";
	
	private static String appKeyKey = "app_key";
	
	private static String appIdKey = "app_id";
	private static String themeKey = "theme";
	
	private static String smIdKey = "sm_id";

	/**
	 * Read by getDuokuMmAppId, getDuokuMmAppKey and getMmTheme. getMmrTheme reads the separate
	 * theme key instead.
	 */
	private static String mmAppIdKey = "mm_appid";
	private static String mmAppKeyKey = "mm_appkey";
	private static String mmThemeKey = "mm_theme";

	private static String uupayChannelKey = "uupay_channel";

	private static String secretKeyKey = "secret_key";

	private static String merchantIdKey = "merchant_id";
	private static String merchantPwdKey = "merchant_pwd";
	
	/**
	 * Per-item keys that findCodeValue looks up inside the code entry matching a pay code, not at
	 * the top level.
	 */
	private static String mmpropIdKey = "mmprop_id";
	private static String andpropIdKey = "andprop_id";
	private static String woppropIdKey = "woprop_id";

	private static String kgMerchantIdKey = "kg_merchant_id";
	private static String kgAppIdKey = "kg_app_id";
	private static String kgAppKeyKey = "kg_app_key";
	private static String kgGameIdKey = "kg_game_id";
	private static String kgCodeKey = "kg_code";
	
	private static String gameKeyKey = "game_key";
	
	private static String appSecretKey = "app_secret";
	
	private static String privateKeyKey = "private_key";
	
	/**
	 * Only the exact string "1" under this key makes isTrainNetChannel return true.
	 */
	private static String isTrainNetKey = "is_train_net";
	
	/**
	 * Another per-item key, looked up through findCodeValue by getCombinationEgamePropId.
	 */
	private static String egamepropIdKey = "egameprop_id";
	
	/**
	 * Two readers share this array. readWhiteListCodes takes mm_code from each entry, and
	 * getProvinceOperators takes province_name and oper_type from each entry.
	 */
	private static String whiteListKey = "white_list";
	private static String mmCodeKey = "mm_code";

	private static String appChannelIdKey = "app_channelid";

	private static String trackingIdKey = "tracking_id";
	private static String trackingLabelKey = "tracking_label";
	private static String trackingLabel1Key = "tracking_label_1";
	
	private static String agAccessIdKey = "ag_access_id";
	private static String agAccessKeyKey = "ag_access_key";
	
	private static String appShortNameKey = "app_short_name";
	
	/**
	 * The four Lenovo getters parse these values as ints and return 0 when a value is missing or
	 * not numeric.
	 */
	private static String okPxKey = "ok_px";
	private static String okPyKey = "ok_py";
	private static String closePxKey = "close_px";
	private static String closePyKey = "close_py";
	
	private static String mtaKeyKey = "mta_key";
	
	/**
	 * game_group_id is read by readGameId and game_id by getGameId, so the two methods return
	 * different fields.
	 */
	private static String gameGroupIdKey = "game_group_id";
	private static String gameIdKey = "game_id";
	private static String channelGroupIdKey = "channel_group_id";
	private static String channelIdKey = "channel_id";
	private static String platformIdKey = "platform_id";
	private static String sdkIdKey = "sdk_id";
	
	/**
	 * Per-item keys that findCodeValue resolves inside the code entry matching a pay code.
	 */
	private static String propIdKey = "prop_id";
	private static String propNameKey = "prop_name";
	private static String propPriceKey = "prop_price";
	private static String propDescKey = "prop_desc";
	private static String propNumKey = "prop_num";
	
	/**
	 * The code array holds one object per purchasable item. pay_code is the field matched against
	 * the caller's code, and getPayCodes collects it from every entry.
	 */
	private static String codeKey = "code";
	private static String payCodeKey = "pay_code";
	
	/**
	 * When reading throws, confirm and toast default to "0" and their content keys default to an
	 * empty string.
	 */
	private static String confirmKey = "confirm";
	private static String confirmContentKey = "confirm_content";
	
	private static String toastKey = "toast";
	private static String toastContentKey = "toast_content";
	
	/**
	 * orientation and the four state keys below fall back to a default when the value is null or
	 * empty, not only when reading throws.
	 */
	private static String orientationKey = "orientation";
	
	private static String aboutBtnStateKey = "about_btn_state";
	
	private static String moreBtnStateKey = "more_btn_state";
	
	private static String giftPkgStateKey = "gift_pkg_state";
	
	private static String sellMallStateKey = "sell_mall_state";
	
	private static String defaultOperKey = "default_oper";
	
	/**
	 * TAG is the full class name and is passed to every Logger.log call.
	 */
	private static final String TAG = ManifestConfig.class.getName();

	/**
	 * Every resource lookup goes through this context. If it is null, the getters catch the
	 * resulting exception and return their defaults, while the list readers throw.
	 */
	private Context context;

	public ManifestConfig(Context context) {
		this.context = context;
	}

	/**
	 * Reparses the whole manifest and takes the code array with optJSONArray, which yields null
	 * rather than throwing when the key is absent or not an array. It then hands the array to
	 * JsonUtil.findValue with pay_code as the match field. For example, findCodeValue("A1",
	 * "prop_price") asks for the prop_price of the entry whose pay_code is "A1".
	 */
	private String findCodeValue(String code, String key) throws JSONException {
		// getIdentifier resolves the raw resource by name at run time. If no resource named
		// manifest exists it returns 0, and openRawResource then throws
		// Resources.NotFoundException.
		int manifestId = context.getResources().getIdentifier("manifest", "raw", context.getPackageName());
		InputStream inputStream = context.getResources().openRawResource(manifestId);
		String jsonConfig = new StreamReader().readStream(inputStream);
		JSONObject jsonObj = new JSONObject(jsonConfig);
		JSONArray codeArr = jsonObj.optJSONArray(codeKey);
		
		return JsonUtil.findValue(codeArr, payCodeKey, code, key);
	}
	
	/**
	 * Reads the top-level game_group_id value. It returns an empty string when reading or parsing
	 * throws.
	 */
	private String readGameId() {
		String gameId = "";
		try {
			gameId = readManifestValue(gameGroupIdKey);
			Logger.log(TAG, gameIdKey + "=" + gameId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析gameid失败！");
		}

		return gameId;
	}
	
	/**
	 * Reads channel_group_id, with an empty string when reading fails. Unlike most readers, it
	 * does not log the value on success.
	 */
	private String readChannelGroupId() {
		String channelGroupId = "";
		try {
			channelGroupId = readManifestValue(channelGroupIdKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析channelGroupId失败！");
		}
		return channelGroupId;
	}
	
	/**
	 * Reads the top-level uupay_channel value, returning an empty string on any failure.
	 */
	private String readUupayChannel() {
		String appKey = "";
		try {
			appKey = readManifestValue(uupayChannelKey);
			Logger.log(TAG, uupayChannelKey + "=" + appKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析UupayChannel失败！");
		}

		return appKey;
	}

	/**
	 * Reads the shared app_name key, so it returns the same text as every other name getter.
	 */
	private String readCombinationGameName() {
		String gameName = "";
		try {
			gameName = readManifestValue(appNameKey);
			Logger.log(TAG, "combination_game_name" + "=" + gameName);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析CombinationGameName失败！");
		}

		return gameName;
	}
	
	/**
	 * Collects the mm_code string from each white_list entry in array order. A manifest without
	 * white_list yields an empty list. An entry lacking mm_code makes getString throw, and that
	 * JSONException ends the whole read instead of skipping the entry.
	 */
	private ArrayList<String> readWhiteListCodes() throws JSONException {
		int manifestId = context.getResources().getIdentifier("manifest", "raw", context.getPackageName());
		InputStream inputStream = context.getResources().openRawResource(manifestId);
		String jsonConfig = new StreamReader().readStream(inputStream);
		JSONObject jsonObj = new JSONObject(jsonConfig);
		JSONArray codeArr = jsonObj.optJSONArray(whiteListKey);
		
		ArrayList<String> list = new ArrayList<String>();
		
		if (codeArr != null) {
			for (int i = 0; i < codeArr.length(); i++) {
				JSONObject codeObj = codeArr.optJSONObject(i);
				
				String code = codeObj.getString(mmCodeKey);
				Logger.log(TAG, "白名单Code：" + code);
				
				list.add(code);
			}
		}
		
		return list;
	}
	
	/**
	 * Any failure is caught, printed and logged, including a missing resource or malformed JSON,
	 * and the empty-string default is returned. The getters below that share this shape differ
	 * only in the key, the log label and the default.
	 */
	public String readDuokuAppId() {
		String appId = "";
		try {
			appId = readManifestValue(appIdKey);
			Logger.log(TAG, "duoku_app_id" + "=" + appId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析DuoKuAppId失败！");
		}

		return appId;
	}
	
	public String readDuokuAppKey() {
		String appKey = "";
		try {
			appKey = readManifestValue(appKeyKey);
			Logger.log(TAG, "duoku_app_key" + "=" + appKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析DuoKuAppKey失败！");
		}

		return appKey;
	}
	
	/**
	 * The log masks the value as three asterisks, but the real app_secret is still returned to the
	 * caller.
	 */
	public String readDuokuAppSecret() {
		String appSecret = "";
		try {
			appSecret = readManifestValue(appSecretKey);
			Logger.log(TAG, "duoku_app_secret" + "=" + "***");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析DuoKuAppSecret失败！");
		}

		return appSecret;
	}
	
	public String readDuokuAppChannelId() {
		String appChannelId = "";
		try {
			appChannelId = readManifestValue(appChannelIdKey);
			Logger.log(TAG, "duoku_app_channelId" + "=" + appChannelId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析DuoKuAppChannelId失败！");
		}

		return appChannelId;
	}
	
	/**
	 * Opens the raw manifest resource, reads it fully into a string with StreamReader, parses it
	 * as one JSON object and delegates the key lookup to JsonUtil.getValue. Nothing is cached, so
	 * each getter call costs a full resource read and parse. A malformed document surfaces as
	 * JSONException from the JSONObject constructor.
	 */
	private String readManifestValue(String key) throws JSONException {
		int manifestId = context.getResources().getIdentifier("manifest", "raw", context.getPackageName());
		InputStream inputStream = context.getResources().openRawResource(manifestId);
		String jsonConfig = new StreamReader().readStream(inputStream);
		JSONObject jsonObj = new JSONObject(jsonConfig);
		return JsonUtil.getValue(jsonObj, key);
	}

	public final String getShoumengGameName() {
		String gameName = "";
		try {
			gameName = readManifestValue(appNameKey);
			Logger.log(TAG, "shoumeng_game_name" + "=" + gameName);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析ShouMengGameName失败！");
		}
		return gameName;
	}

	/**
	 * Reads app_key. That top-level key is shared with the Xiaomi, Huawei, Oppo, Anzhi, Duoku, Mmr
	 * and getGioAppKey getters, so all of them return one value.
	 */
	public final String getUupayAppKey() {
		String appKey = "";
		try {
			appKey = readManifestValue(appKeyKey);
			Logger.log(TAG, "uupay_app_key" + "=" + appKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析UupayAppKey失败！");
		}

		return appKey;
	}

	public final String getUupayAppName() {
		String appName = "";
		try {
			appName = readManifestValue(appNameKey);
			Logger.log(TAG, "uupay_app_name" + "=" + appName);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析UupayAppName失败！");
		}

		return appName;
	}

	/**
	 * Reads secret_key and logs it masked.
	 */
	public final String getUupaySecretKey() {
		String secretKey = "";
		try {
			secretKey = readManifestValue(secretKeyKey);
			Logger.log(TAG, "uupay_secret_key" + "=" + "***");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析UupaySecretKey失败！");
		}

		return secretKey;
	}

	/**
	 * Returns app_id as text. readDuokuAppId, getGuchuanAppId and getMmrAppId read the same key,
	 * while getHuaweiAppId and getNewGalaxyAppId parse it as an int.
	 */
	public final String getXiaomiAppId() {
		String appId = "";
		try {
			appId = readManifestValue(appIdKey);
			Logger.log(TAG, "xiaomi_app_id" + "=" + appId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析XiaoMiAppId失败！");
		}

		return appId;
	}

	public final String getXiaomiAppKey() {
		String appKey = "";
		try {
			appKey = readManifestValue(appKeyKey);
			Logger.log(TAG, "xiaomi_app_key" + "=" + appKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析XiaoMiAppKey失败！");
		}

		return appKey;
	}

	/**
	 * Reads the top-level merchant_id, which is distinct from the kg_merchant_id read by
	 * getKuGouMerchantId.
	 */
	public final String getGuchuanMerchantId() {
		String merchantId = "";
		try {
			merchantId = readManifestValue(merchantIdKey);
			Logger.log(TAG, "guchuan_merchant_id" + "=" + merchantId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析GuChuanMerchantId失败！");
		}

		return merchantId;
	}

	/**
	 * The merchant password is logged masked as three asterisks but returned unchanged.
	 */
	public final String getGuchuanMerchantPwd() {
		String merchantPwd = "";
		try {
			merchantPwd = readManifestValue(merchantPwdKey);
			Logger.log(TAG, "guchuan_merchant_pwd" + "=" + "***");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析GuChuanMerchantPwd失败！");
		}

		return merchantPwd;
	}

	public final String getGuchuanAppId() {
		String appId = "";
		try {
			appId = readManifestValue(appIdKey);
			Logger.log(TAG, "guchuan_app_id" + "=" + appId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析GuChuanAppId失败！");
		}

		return appId;
	}

	public final String getGuchuanAppName() {
		String appName = "";
		try {
			appName = readManifestValue(appNameKey);
			Logger.log(TAG, "guchuan_app_name" + "=" + appName);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析GuChuanAppName失败！");
		}

		return appName;
	}

	public final String getDuokuMmAppId() {
		String appId = "";
		try {
			appId = readManifestValue(mmAppIdKey);
			Logger.log(TAG, "duoku_mm_appId" + "=" + appId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析DuoKuMMAppId失败！");
		}

		return appId;
	}

	public final String getDuokuMmAppKey() {
		String appKey = "";
		try {
			appKey = readManifestValue(mmAppKeyKey);
			Logger.log(TAG, "duoku_mm_appKey" + "=" + appKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析DuoKuMMAppKey失败！");
		}

		return appKey;
	}

	/**
	 * Reads mm_theme, trims it and parses it as an int. The default 2 survives when the key cannot
	 * be read or parsed. For example, " 3 " gives 3, while "dark" throws NumberFormatException
	 * inside the try and leaves 2.
	 */
	public final int getMmTheme() {
		int mmTheme = 2;
		try {
			String mmThemeText = readManifestValue(mmThemeKey);
			// Integer.valueOf returns a boxed value that is unboxed into the int. The trim lets
			// padded text such as " 3" parse.
			mmTheme = Integer.valueOf(mmThemeText.trim());
			Logger.log(TAG, "mmr_theme" + "=" + mmTheme);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析MmrTheme失败！");
		}

		return mmTheme;
	}

	public final String getQihooAppName() {
		String appName = "";
		try {
			appName = readManifestValue(appNameKey);
			Logger.log(TAG, "qihoo_app_name" + "=" + appName);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析QihooAppName失败！");
		}

		return appName;
	}

	/**
	 * The three tracking getters read tracking_id, tracking_label and tracking_label_1 as plain
	 * text, each defaulting to an empty string.
	 */
	public final String getGoogleTrackId() {
		String trackId = "";
		try {
			trackId = readManifestValue(trackingIdKey);
			Logger.log(TAG, "google_track_id" + "=" + trackId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析googleTrackId失败！");
		}
		return trackId;
	}
	
	public final String getGoogleTrackLabel() {
		String trackLabel = "";
		try {
			trackLabel = readManifestValue(trackingLabelKey);
			Logger.log(TAG, "google_track_label" + "=" + trackLabel);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析googleTrackLabel失败！");
		}
		return trackLabel;
	}
	
	public final String getGoogleTrackLabel1() {
		String trackLabel1 = "";
		try {
			trackLabel1 = readManifestValue(trackingLabel1Key);
			Logger.log(TAG, "google_track_label_1" + "=" + trackLabel1);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析googleTrackLabel_1失败！");
		}
		return trackLabel1;
	}
	
	/**
	 * Parses ag_access_id as a long without trimming first, so text with surrounding spaces such
	 * as " 42" throws and the method returns 0.
	 */
	public final long getAgAccessId() {
		long agAccessIdLong = 0L;
		try {
			String agAccessId = readManifestValue(agAccessIdKey);
			agAccessIdLong = Long.parseLong(agAccessId);
			Logger.log(TAG, "ag_access_id" + "=" + agAccessIdLong);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析agAccessID失败！");
		}
		return agAccessIdLong;
	}
	
	/**
	 * Reads ag_access_key and logs it only as asterisks.
	 */
	public final String getAgAccessKey() {
		String agAccessKey = "";
		try {
			agAccessKey = readManifestValue(agAccessKeyKey);
			Logger.log(TAG, "ag_access_key" + "=" + "***");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析agAccessKey失败！");
		}
		return agAccessKey;
	}
	
	public final String getAppShortName() {
		String appShortName = "";
		try {
			appShortName = readManifestValue(appShortNameKey);
			Logger.log(TAG, "app_short_name" + "=" + appShortName);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析appShortName失败！");
		}
		return appShortName;
	}
	
	/**
	 * Trims and parses ok_px as an int. It returns 0 when the value is absent, blank or not a
	 * number, so a configured 0 looks the same as a failure.
	 */
	public final int getLenovoOkPx() {
		int lenovoOkPx = 0;
		try {
			String lenovoOkPxs = readManifestValue(okPxKey);
			lenovoOkPx = Integer.valueOf(lenovoOkPxs.trim());
			Logger.log(TAG, "lenovo_ok_px" + "=" + lenovoOkPx);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析LenovoOkPx失败！");
		}

		return lenovoOkPx;
	}
	
	public final int getLenovoOkPy() {
		int lenovoOkPy = 0;
		try {
			String lenovoOkPys = readManifestValue(okPyKey);
			lenovoOkPy = Integer.valueOf(lenovoOkPys.trim());
			Logger.log(TAG, "lenovo_ok_py" + "=" + lenovoOkPy);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析LenovoOkPy失败！");
		}
		
		return lenovoOkPy;
	}

	/**
	 * The close-button coordinates follow the same trim, parse and zero-default steps as the
	 * ok-button ones.
	 */
	public final int getLenovoClosePx() {
		int lenovoClosePx = 0;
		try {
			String lenovoClosePxs = readManifestValue(closePxKey);
			lenovoClosePx = Integer.valueOf(lenovoClosePxs.trim());
			Logger.log(TAG, "lenovo_close_px" + "=" + lenovoClosePx);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析LenovoClosePx失败！");
		}

		return lenovoClosePx;
	}

	public final int getLenovoClosePy() {
		int lenovoClosePy = 0;
		try {
			String lenovoClosePys = readManifestValue(closePyKey);
			lenovoClosePy = Integer.valueOf(lenovoClosePys.trim());
			Logger.log(TAG, "lenovo_close_py" + "=" + lenovoClosePy);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析LenovoClosePy失败！");
		}
		
		return lenovoClosePy;
	}


	/**
	 * Reads the same app_id key that getXiaomiAppId returns as text, but parses it as an int. A
	 * non-numeric id such as "abc" leaves 0.
	 */
	public final int getHuaweiAppId() {
		int appId = 0;
		try {
			String appIds = readManifestValue(appIdKey);
			appId = Integer.valueOf(appIds.trim());
			Logger.log(TAG, "huawei_app_id" + "=" + appId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析HuaWeiAppId失败！");
		}

		return appId;
	}
	
	public final String getHuaweiAppKey(){
		String appKey = "";
		try {
			appKey = readManifestValue(appKeyKey);
			Logger.log(TAG, "huawei_app_key" + "=" + appKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析HuaWeiAppKey失败！");
		}
		return appKey;
	}

	/**
	 * Reads mta_key as text, with an empty default.
	 */
	public final String getMtaKey() {
		String mtaKey = "";
		try {
			mtaKey = readManifestValue(mtaKeyKey);
			Logger.log(TAG, "mta_key" + "=" + mtaKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析mtaKey失败！");
		}
		return mtaKey;
	}

	/**
	 * Looks up prop_id in the code entry whose pay_code equals payCode, returning an empty string
	 * when the lookup throws.
	 */
	public final String getPropId(String payCode) {
		String propId = "";
		try {
			propId = findCodeValue(payCode, propIdKey);
			Logger.log(TAG, propIdKey + "=" + propId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析propId失败！");
		}
		return propId;
	}

	public final String getUcAppName() {
		String appName = "";
		try {
			appName = readManifestValue(appNameKey);
			Logger.log(TAG, "uc_app_name" + "=" + appName);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析UCAppName失败！");
		}
		return appName;
	}

	/**
	 * The kg-prefixed keys are distinct from the plain merchant_id, app_id and app_key, so these
	 * values do not collide with the other channel getters.
	 */
	public final String getKuGouMerchantId() {
		String merchantId = "";
		try {
			merchantId = readManifestValue(kgMerchantIdKey);
			Logger.log(TAG, kgMerchantIdKey + "=" + merchantId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析kuGouMerchantId失败！");
		}
		return merchantId;
	}
	
	public final String getKuGouAppId() {
		String appId = "";
		try {
			appId = readManifestValue(kgAppIdKey);
			Logger.log(TAG, kgAppIdKey + "=" + appId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析kuGouAppId失败！");
		}
		return appId;
	}
	
	public final String getKuGouAppKey() {
		String appKey = "";
		try {
			appKey = readManifestValue(kgAppKeyKey);
			Logger.log(TAG, kgAppKeyKey + "=" + appKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析kuGouAppKey失败！");
		}
		return appKey;
	}
	
	public final String getKuGouGameId() {
		String gameId = "";
		try {
			gameId = readManifestValue(kgGameIdKey);
			Logger.log(TAG, kgGameIdKey + "=" + gameId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析kuGouGameId失败！");
		}
		return gameId;
	}
	
	public final String getKuGouCode() {
		String kuGouCode = "";
		try {
			kuGouCode = readManifestValue(kgCodeKey);
			Logger.log(TAG, kgCodeKey + "=" + kuGouCode);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析kuGouCode失败！");
		}
		return kuGouCode;
	}
	
	/**
	 * Reads game_key. get4399GameName, on the other hand, reads the shared app_name.
	 */
	public final String get4399GameKey() {
		String gameKey = "";
		try {
			gameKey = readManifestValue(gameKeyKey);
			Logger.log(TAG, gameKeyKey + "=" + gameKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析4399gameKey失败！");
		}

		return gameKey;
	}
	
	public final String get4399GameName() {
		String gameName = "";
		try {
			gameName = readManifestValue(appNameKey);
			Logger.log(TAG, "4399_game_name" + "=" + gameName);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析4399GameName失败！");
		}

		return gameName;
	}

	public final String getOppoAppKey() {
		String appKey = "";
		try {
			appKey = readManifestValue(appKeyKey);
			Logger.log(TAG, appKeyKey + "=" + appKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析oppoAppKey失败！");
		}
		return appKey;
	}

	/**
	 * Reads the shared app_secret key and logs it masked. getAnzhiAppSecret and readDuokuAppSecret
	 * return the same value.
	 */
	public final String getOppoAppSecret() {
		String appSecret = "";
		try {
			appSecret = readManifestValue(appSecretKey);
			Logger.log(TAG, appSecretKey + "=" + "***");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析oppoAppSecret失败！");
		}
		return appSecret;
	}

	public final String getGioAppKey() {
		String gioNeeAppKey = "";
		try {
			gioNeeAppKey = readManifestValue(appKeyKey);
			Logger.log(TAG, appKeyKey + "=" + gioNeeAppKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析gioNeeAppKey失败！");
		}

		return gioNeeAppKey;
	}

	/**
	 * Reads private_key and logs it only as asterisks.
	 */
	public final String getGinPrivateKey() {
		String privateKey = "";
		try {
			privateKey = readManifestValue(privateKeyKey);
			Logger.log(TAG, privateKeyKey + "=" + "***");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析ginNeePrivateKey失败！");
		}

		return privateKey;
	}

	public final String getAnzhiAppKey() {
		String appKey = "";
		try {
			appKey = readManifestValue(appKeyKey);
			Logger.log(TAG, appKeyKey + "=" + appKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析anzhiAppKey失败！");
		}

		return appKey;
	}

	public final String getAnzhiAppSecret() {
		String appSecret = "";
		try {
			appSecret = readManifestValue(appSecretKey);
			Logger.log(TAG, appSecretKey + "=" + "***");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析anzhiAppSecret失败！");
		}

		return appSecret;
	}

	public final String getAnzhiGameName() {
		String gameName = "";
		try {
			gameName = readManifestValue(appNameKey);
			Logger.log(TAG, "anzhi_game_name" + "=" + gameName);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析anzhiGameName失败！");
		}
		return gameName;
	}

	/**
	 * Only an exact "1" counts as true. Values such as "true", " 1" or an empty string give false,
	 * and so does any read failure.
	 */
	public final boolean isTrainNetChannel() {
		boolean isTrainNet = false;
		try {
			String tNet = readManifestValue(isTrainNetKey);
			if (tNet != null && "1".equals(tNet)) {
				isTrainNet = true;
			}else{
				isTrainNet = false;
			}
			
			Logger.log(TAG, "isTrainNetChannel" + "=" + isTrainNet);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析isTrainNet失败！");
		}

		return isTrainNet;
	}

	/**
	 * Returns each entry's pay_code from the code array in array order, keeping duplicates. Unlike
	 * findCodeValue it uses getJSONArray, so a manifest without a code array throws JSONException
	 * to the caller instead of yielding an empty list. An entry without pay_code throws as well.
	 */
	public final ArrayList<String> getPayCodes() throws JSONException {
		ArrayList<String> payCodeArr = new ArrayList<String>();
		
		int manifestId = context.getResources().getIdentifier("manifest", "raw", context.getPackageName());
		InputStream inputStream = context.getResources().openRawResource(manifestId);
		String jsonConfig = new StreamReader().readStream(inputStream);
		JSONObject jsonObj = new JSONObject(jsonConfig);
		JSONArray codeArr = jsonObj.getJSONArray(codeKey);
		
		for (int i = 0; i < codeArr.length(); i++) {
			JSONObject codeObj = codeArr.optJSONObject(i);
			
			String payCode = codeObj.getString(payCodeKey);
			payCodeArr.add(payCode);
		}

		return payCodeArr;
	}

	/**
	 * Reads game_id, not the game_group_id that readGameId returns.
	 */
	public final String getGameId() {
		String gameId = "";
		try {
			gameId = readManifestValue(gameIdKey);
			Logger.log(TAG, gameIdKey + "=" + gameId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析gameid失败！");
		}

		return gameId;
	}
	
	/**
	 * Fetches prop_name from the code entry matching payCode, with an empty string when the lookup
	 * throws.
	 */
	public final String getPropName(String payCode) {
		String propName = "";
		try {
			propName = findCodeValue(payCode, propNameKey);
			Logger.log(TAG, propNameKey + "=" + propName);
			
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析propName失败！");
		}
		return propName;
	}

	/**
	 * Chooses the channel source by sdk id. For the ids listed in the condition it parses
	 * mmiap.xml from the class loader; otherwise it reads the top-level channel_id from the
	 * manifest. For example, sdk id "30" takes the XML path and "5" takes the JSON path. A failure
	 * in the outer block leaves whatever channelId already held, starting from empty.
	 */
	public final String getChannelId() {
		String channelId = "";
		try {
			// getSdkId swallows its own errors and returns an empty string. That matches none of
			// the listed ids, so the call falls through to the manifest's channel_id.
			String sdkId = this.getSdkId();
			
			if("2".equals(sdkId) || "30".equals(sdkId) || "18".equals(sdkId) || "33".equals(sdkId) || "34".equals(sdkId) || "35".equals(sdkId) || "37".equals(sdkId) || "43".equals(sdkId)) {
				InputStream is = null;  
				try {
			        is = context.getClass().getClassLoader().getResourceAsStream("mmiap.xml");  

			        XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
			        parser.setInput(is, "UTF-8"); // 设置输入流 并指明编码方式

			        // Walks parse events until END_DOCUMENT. Only start tags are acted on, and the
			        // text that follows a channel start tag becomes the id.
			        int eventType = parser.getEventType();
			        while (eventType != XmlPullParser.END_DOCUMENT) {
			            switch (eventType) {
			                case XmlPullParser.START_DOCUMENT:
			                    break;
			                case XmlPullParser.START_TAG:
			                    // data tags are recognised but ignored. Each channel tag
			                    // overwrites channelId, so when several channel tags are present
			                    // the last one wins.
			                    if (parser.getName().equals("data")){
			                    } else if (parser.getName().equals("channel")){
			                    	// next() moves from the channel start tag to its content, so
			                    	// getText reads the tag's body rather than its name.
			                    	parser.next();
			                    	channelId = parser.getText();
			                    }
			                    break;
			                case XmlPullParser.END_TAG:
			                    break;
			            }
			            // Advancing at the bottom of the loop also moves past the text event
			            // already consumed for a channel tag, so it is not processed twice.
			            eventType = parser.next();
			        }
				} catch (Exception e) {
					// A null stream means the resource was never opened, and the fixed numeric
					// fallback id is used. A failure after opening yields an empty id instead.
					if(is == null){
						channelId = "000000000000";
					}else{
						channelId = "";
					}
					
					e.printStackTrace();
				} finally {
					// The stream is closed on every path once it has been opened. An IOException
					// from close reaches the outer catch, which logs it and keeps the channel id
					// already parsed.
					if (is != null) {
						is.close();
					}
				}
			}else{
				// The non-XML path reads the top-level channel_id through the usual manifest
				// lookup.
				channelId = this.readManifestValue(channelIdKey);
			}

			Logger.log(TAG, "chanel_id" + "=" + channelId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析channelId失败！");
		}

		return channelId;
	}

	/**
	 * Returns prop_price as the raw text from the matching code entry. It is not parsed, so no
	 * numeric check happens here.
	 */
	public final String getPropPrice(String payCode) {
		String propPrice = "";
		try {
			propPrice = findCodeValue(payCode, propPriceKey);
			Logger.log(TAG, propPriceKey + "=" + propPrice);
			
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析propPrice失败！");
		}
		return propPrice;
	}

	/**
	 * The default "37" is kept only when reading throws. Any value the lookup returns, including
	 * an empty one, replaces it.
	 */
	public final String getPlatformId() {
		String platformId = "37";
		try {
			platformId = readManifestValue(platformIdKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析platformId失败！");
		}
		return platformId;
	}

	public final String getPropDesc(String payCode) {
		String propDesc = "";
		try {
			propDesc = findCodeValue(payCode, propDescKey);
			Logger.log(TAG, propDescKey + "=" + propDesc);
			
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析propDesc失败！");
		}
		return propDesc;
	}

	/**
	 * Reads sdk_id with an empty default. getChannelId depends on this value to pick its source.
	 */
	public final String getSdkId() {
		String sdkId = "";
		try {
			sdkId = readManifestValue(sdkIdKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析sdkId失败！");
		}
		return sdkId;
	}

	/**
	 * Falls back to "1" both when the lookup throws and when it returns an empty string, so an
	 * item without prop_num counts as quantity 1.
	 */
	public final String getPropNum(String payCode) {
		String propNum = "1";
		try {
			propNum = findCodeValue(payCode, propNumKey);
			Logger.log(TAG, propNumKey + "=" + propNum);
			if(propNum.equals("")){
				propNum = "1";
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析propNum失败！");
		}

		return propNum;
	}
	
	/**
	 * Returns "0" only when reading throws. Whatever the lookup yields otherwise is returned as
	 * is.
	 */
	public final String getConfirmCode() {
		String result = "0";
		try {
			result = readManifestValue(confirmKey);
			Logger.log(TAG, "confirm_code" + "=" + result);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析confirmCode失败！");
		}

		return result;
	}
	
	/**
	 * Reads mmprop_id from the code entry matching code. getDuokuMmPropId performs the same lookup
	 * under a different log label.
	 */
	public final String getCombinationMmrPropId(String code) {
		String mmrCombinationPropId = "";
		try {
			mmrCombinationPropId = findCodeValue(code, mmpropIdKey);
			Logger.log(TAG, "combination_mmr_prop_id" + "=" + mmrCombinationPropId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析CombinationMmrPropId失败！");
		}

		return mmrCombinationPropId;
	}
	
	/**
	 * Reads confirm_content as text, with an empty default.
	 */
	public final String getConfirmContent() {
		String result = "";
		try {
			result = readManifestValue(confirmContentKey);
			Logger.log(TAG, "confirm_content" + "=" + result);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析confirmContent失败！");
		}

		return result;
	}
	
	/**
	 * Reads andprop_id from the matching code entry, the same lookup getDuokuAndPropId performs.
	 */
	public final String getCombinationAndPropId(String code) {
		String andCombinationPropId = "";
		try {
			andCombinationPropId = findCodeValue(code, andpropIdKey);
			Logger.log(TAG, "combination_and_prop_id" + "=" + andCombinationPropId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析CombinationAndPropId失败！");
		}

		return andCombinationPropId;
	}
	
	/**
	 * Like getConfirmCode, this keeps "0" only when reading throws.
	 */
	public final String getToastCode() {
		String result = "0";
		try {
			result = readManifestValue(toastKey);
			Logger.log(TAG, "toast_code" + "=" + result);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析toastCode失败！");
		}

		return result;
	}
	
	/**
	 * Reads woprop_id from the code entry matching code.
	 */
	public final String getCombinationWoPropId(String code) {
		String woCombinationPropId = "";
		try {
			woCombinationPropId = findCodeValue(code, woppropIdKey);
			Logger.log(TAG, "combination_wo_prop_id" + "=" + woCombinationPropId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析CombinationWoPropId失败！");
		}

		return woCombinationPropId;
	}

	public final String getToastContent() {
		String result = "";
		try {
			result = readManifestValue(toastContentKey);
			Logger.log(TAG, "toast_content" + "=" + result);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析toastContent失败！");
		}

		return result;
	}
	
	public final String getCombinationEgamePropId(String code) {
		String egameCombinationPropId = "";
		try {
			egameCombinationPropId = findCodeValue(code, egamepropIdKey);
			Logger.log(TAG, "combination_egame_prop_id" + "=" + egameCombinationPropId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析CombiantionEgamePropId失败！");
		}

		return egameCombinationPropId;
	}
	
	/**
	 * Normalises null and empty to "0". Every path therefore returns either "0" or a non-empty
	 * value, so the result is never null or empty.
	 */
	public final String getOrientation() {
		String orientation = "0";
		try {
			String b = readManifestValue(orientationKey);
			if(b == null || "".equals(b)){
				orientation = "0";
			}else{
				orientation = b;
			}
			
			Logger.log(TAG, "orientation" + "=" + orientation);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析orientation失败！");
		}

		return orientation;
	}
	
	public final String getDuokuMmPropId(String code) {
		String propId = "";
		try {
			propId = findCodeValue(code, mmpropIdKey);
			Logger.log(TAG, "duoku_mmprop_id" + "=" + propId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析duoku_mmprop_id失败！");
		}

		return propId;
	}
	
	/**
	 * Uses the same null-or-empty normalisation, defaulting to "0".
	 */
	public final String getAboutBtnState() {
		String state = "0";
		try {
			String b = readManifestValue(aboutBtnStateKey);
			if(b == null || "".equals(b)){
				state = "0";
			}else{
				state = b;
			}
			
			Logger.log(TAG, "about_btn_state" + "=" + state);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析about_btn_state失败！");
		}

		return state;
	}
	
	public final String getDuokuAndPropId(String code) {
		String propId = "";
		try {
			propId = findCodeValue(code, andpropIdKey);
			Logger.log(TAG, "duoku_andprop_id" + "=" + propId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析duoku_andprop_id失败！");
		}

		return propId;
	}
	
	public final String getMoreBtnState() {
		String state = "0";
		try {
			String b = readManifestValue(moreBtnStateKey);
			if(b == null || "".equals(b)){
				state = "0";
			}else{
				state = b;
			}
			
			Logger.log(TAG, "more_btn_state" + "=" + state);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析more_btn_state失败！");
		}

		return state;
	}
	
	/**
	 * Unlike the other state getters, this one defaults to "1", both on failure and for a null or
	 * empty value.
	 */
	public final String getGiftPkgState() {
		String state = "1";
		try {
			String b = readManifestValue(giftPkgStateKey);
			if(b == null || "".equals(b)){
				state = "1";
			}else{
				state = b;
			}
			
			Logger.log(TAG, "gift_pkg_state" + "=" + state);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析gift_pkg_state失败！");
		}

		return state;
	}
	
	public final String getSellMallState() {
		String state = "0";
		try {
			String b = readManifestValue(sellMallStateKey);
			if(b == null || "".equals(b)){
				state = "0";
			}else{
				state = b;
			}
			
			Logger.log(TAG, "sell_mall_state" + "=" + state);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析sell_mall_state失败！");
		}

		return state;
	}
	
	/**
	 * Normalises null or empty to "0", like the state getters.
	 */
	public final String getDefaultOper() {
		String operator = "0";
		try {
			String o = readManifestValue(defaultOperKey);
			if(o == null || "".equals(o)){
				operator = "0";
			}else{
				operator = o;
			}
			
			Logger.log(TAG, "default_oper" + "=" + operator);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析default_oper失败！");
		}

		return operator;
	}
	
	/**
	 * Builds one ProvinceOperator per white_list entry, the same array readWhiteListCodes reads,
	 * taking province_name and a comma-separated oper_type. An absent white_list gives an empty
	 * list. An entry missing either key throws JSONException out of the method.
	 */
	public final ArrayList<ProvinceOperator> getProvinceOperators() throws JSONException {
		int manifestId = context.getResources().getIdentifier("manifest", "raw", context.getPackageName());
		InputStream inputStream = context.getResources().openRawResource(manifestId);
		String jsonConfig = new StreamReader().readStream(inputStream);
		JSONObject jsonObj = new JSONObject(jsonConfig);
		JSONArray codeArr = jsonObj.optJSONArray(whiteListKey);
		
		ArrayList<ProvinceOperator> list = new ArrayList<ProvinceOperator>();
		
		if (codeArr != null) {
			for (int i = 0; i < codeArr.length(); i++) {
				ProvinceOperator po = new ProvinceOperator();
				
				JSONObject codeObj = codeArr.optJSONObject(i);
				
				String provinceName = codeObj.getString(provinceNameKey);
				Logger.log(TAG, "省份名称：" + provinceName);
				po.setProvinceName(provinceName);
				
				String operTypes = codeObj.getString(operTypeKey);
				Logger.log(TAG, "运营商列表:" + operTypes);
				
				// For example, " 1,2 " is trimmed to "1,2" and split into ["1","2"]. "1, 2" splits
				// into ["1"," 2"] because the items themselves are not trimmed. "3" becomes the
				// one-element array ["3"] and is stored untrimmed.
				if(operTypes != null && operTypes.contains(",")){
					po.setOperTypes(operTypes.trim().split(","));
				}else{
					po.setOperTypes(new String[]{operTypes});
				}
				
				list.add(po);
			}
		}

		return list;
	}
	
	/**
	 * Reads product_id as text. getJoy7ProductName uses the shared app_name key instead.
	 */
	public final String getJoy7ProductId() {
		String productId = "";
		try {
			productId = readManifestValue(productIdKey);
			Logger.log(TAG, "joy7_product_id" + "=" + productId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析joy7ProudctId失败！");
		}
		
		return productId;
	}
	
	public final String getJoy7ProductName() {
		String productName = "";
		try {
			productName = readManifestValue(appNameKey);
			Logger.log(TAG, "joy7_product_name" + "=" + productName);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析Joy7ProductName失败！");
		}
		
		return productName;
	}
	
	/**
	 * The soft_key and soft_code values are read from their own top-level keys. The game name
	 * comes from app_name through gameNameKey.
	 */
	public final String getLinksmsSoftKey() {
		String softKey = "";
		try {
			softKey = readManifestValue(softKeyKey);
			Logger.log(TAG, "linksms_soft_key" + "=" + softKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析LinkSmsSoftKey失败！");
		}
		
		return softKey;
	}
	
	public final String getLinksmsGameName() {
		String gameName = "";
		try {
			gameName = readManifestValue(gameNameKey);
			Logger.log(TAG, "linksms_game_name" + "=" + gameName);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析LinkSmsGameName失败！");
		}
		
		return gameName;
	}
	
	public final String getLinksmsSoftCode() {
		String softCode = "";
		try {
			softCode = readManifestValue(softCodeKey);
			Logger.log(TAG, "linksms_soft_code" + "=" + softCode);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析LinkSmsSoftCode失败！");
		}
		
		return softCode;
	}
	
	/**
	 * Returns the shared app_key value, the same one the other app-key getters return.
	 */
	public final String getMmrAppKey() {
		String mmrAppKey = "";
		try {
			mmrAppKey = readManifestValue(appKeyKey);
			Logger.log(TAG, "mmr_app_key" + "=" + mmrAppKey);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析MmrAppKey失败！");
		}

		return mmrAppKey;
	}
	
	public final String getMmrAppId() {
		String mmrAppId = "";
		try {
			mmrAppId = readManifestValue(appIdKey);
			Logger.log(TAG, "mmr_app_id" + "=" + mmrAppId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析MmrAppId失败！");
		}

		return mmrAppId;
	}
	
	/**
	 * Uses the same trim, parse and default 2 as getMmTheme, but reads the theme key rather than
	 * mm_theme.
	 */
	public final int getMmrTheme() {
		int mmrTheme = 2;
		try {
			String mmrThemeText = readManifestValue(themeKey);
			mmrTheme = Integer.valueOf(mmrThemeText.trim());
			Logger.log(TAG, "mmr_theme" + "=" + mmrTheme);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析MmrTheme失败！");
		}

		return mmrTheme;
	}
	
	/**
	 * Parses the shared app_id as an int, the same as getHuaweiAppId, returning 0 when the value
	 * is missing or not numeric.
	 */
	public final int getNewGalaxyAppId() {
		int appId = 0;
		try {
			String appIds = readManifestValue(appIdKey);
			appId = Integer.valueOf(appIds.trim());
			Logger.log(TAG, "newgalaxy_app_id" + "=" + appId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析NewGalaxyAppId失败！");
		}

		return appId;
	}
	
	/**
	 * Reads sm_id as text, with an empty default.
	 */
	public final String getNewGalaxySmId() {
		String galaxySmId = "";
		try {
			galaxySmId = readManifestValue(smIdKey);
			Logger.log(TAG, "newgalaxy_sm_id" + "=" + galaxySmId);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "解析NewGalaxySmId失败！");
		}

		return galaxySmId;
	}
}
