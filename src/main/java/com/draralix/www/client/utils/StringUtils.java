/*
 * Text helpers for number and money display, Unix-second dates, a password rule, and a small
 * markup of <Content type=...> and <img src=...> tags. On the markup side, getStringText and
 * dealWithContent rewrite Content tags into img tags, cutStringByImgTag splits text around img
 * tags, and getTextFromHtml runs that split and uses getImgSrc to separate image sources from
 * plain text. The DecimalFormat-based formatters use the default locale's symbols and round
 * half-even. getFormat instead rounds with Math.round and prints via Double's toString, so it
 * drops trailing zeros.
 */
package com.draralix.www.client.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
	

	/**
	 * 格式化数字显示
	 * @param editText
	 * @return
	 */
	public static String getFormat(String editText) {
		if (TextUtils.isEmpty(editText)){
			return "";
		}else {
			// Empty input was handled above, so only the literal text "null" yields "0.00" here.
			// Other input is rounded to two decimals and printed without padding: 3.14159 gives
			// "3.14" and 1.5 gives "1.5". Non-numeric text throws NumberFormatException.
			return editText != null && !editText.equals("") && !editText.equals("null") ? Double.parseDouble(editText) == 0 ? "0.00" : "" + Math.round(Double.parseDouble(editText) * 100) / 100.0 : "0.00";
		}
	}

	/**
	 * 格式化数字显示
	 * @param editText
	 * @return
	 */
	public static String getFormat(Float editText) {
		// Uses the same rounding as the String overload, so 2.5f gives "2.5", not "2.50", and both
		// null and zero give "0.00".
		return editText == null ? "0.00" : editText == 0 ? "0.00" : "" + Math.round(editText * 100) / 100.0;

	}
	
	/**
	 * 显示两位小数
	 * 
	 * 0.78
	 * @param d
	 * @return
	 */
	public static String getFormatFloatWithTwo(double d) {

		// The pattern "#.00" omits a zero integer part, so 0.78 formats as ".78", and the check
		// below turns it into "0.78".
		DecimalFormat fnum = new DecimalFormat("#.00");
		String result = fnum.format(d);

		if (result.startsWith(".")) {
			return "0" + result;
		}
		return result;
	}
	
	/**
	 * 显示两位小数
	 * 
	 * 0.78
	 * @param stringNumber
	 * @return
	 */
	public static String getFormatFloatWithTwo(String stringNumber) {
		if (TextUtils.isEmpty(stringNumber)){
			return "";
		}else {
			DecimalFormat fnum = new DecimalFormat("#.00");
			// Spaces are removed before parsing, so "1 234.5" gives "1234.50", but commas are not
			// removed, so "1,234" throws NumberFormatException.
			String result = fnum.format(Double.parseDouble(stringNumber.replace(" ", "")));

			if (result.startsWith(".")) {
				return "0" + result;
			}
			return result;
		}
	}
	/**
	 * 显示一位小数
	 *
	 * @param stringNumber
	 * @return
	 */
	public static String getFormatFloatWithOne(String stringNumber) {
		if (TextUtils.isEmpty(stringNumber)){
			return "";
		}else {
			// With one decimal and half-even rounding, "0.25" formats as ".2", which the check
			// below then turns into "0.2".
			DecimalFormat fnum = new DecimalFormat("#.0");
			String result = fnum.format(Double.parseDouble(stringNumber.replace(" ", "")));

			if (result.startsWith(".")) {
				return "0" + result;
			}
			return result;
		}
	}

	/**
	 * 显示两位小数，整数部分保留原样
	 * 
	 * @param stringNumber
	 * @return
	 */
	public static String getFormatFloatWithTwo(String stringNumber,boolean isYuan) {
		if (TextUtils.isEmpty(stringNumber)){
			return "";
		}else {
			DecimalFormat fnum = new DecimalFormat("#.00");
			// Unlike the other overloads, this one also strips commas, so grouped text such as
			// "1,234.567" parses to 1234.567.
			double value = Double.parseDouble(stringNumber.replace(" ", "").replace(",", ""));
			String result = fnum.format(value);
			if (result.startsWith(".")) {
				return "0" + result;
			}
			// When rounding carries into the integer part, the original integer text is not kept.
			if ((long) value != (long) (Math.round(value * 100) / 100.0)) {
				// Example: "9.999" rounds to 10.00, so the integer text "9" cannot be kept.
				// Grouped input is regrouped through getFormatMoney, and otherwise the plain
				// result "10.00" is returned.
				return stringNumber.contains(",") ? getFormatMoney(value) : result;
			}
			if (stringNumber.contains(".")){//保留原有的元
				// Keeps the caller's integer text, commas included, and takes only the last three
				// characters (".dd") of the formatted result. For example, "1,234.567" becomes
				// "1,234" + ".57".
				return stringNumber.subSequence(0, stringNumber.indexOf(".")).toString() + result.subSequence(result.length() - 3, result.length());
			}else {
				return stringNumber + result.subSequence(result.length() - 3, result.length());
			}
		}
	}

	/**
	 * 千分位格式化金额，保留两位小数
	 *
	 * @param d
	 * @return
	 */
	public static String getFormatMoney(double d) {

		// The leading comma in the pattern sets a grouping size of three, and the 0 before the
		// point keeps a zero integer part. For example, 1234567.891 gives "1,234,567.89".
		DecimalFormat fnum = new DecimalFormat(",##0.00");
		String result = fnum.format(d);
		if (result.startsWith(".")) {
			return "0" + result;
		}
		return result;
	}

	/**
	 * 将尾部的无用的零去掉
	 * 
	 * @param s
	 *            10.00
	 * @return 10
	 */
	public static String getNotEndZero(String s) {
		if (s == null) {
			return "";
		}
		// Trailing zeros are removed only when the text contains a decimal point, so "100" stays
		// "100", while "10.50" gives "10.5" and "10.00" gives "10".
		if (s.indexOf(".") >= 0) {
			while (s.endsWith("0")) {
				s = s.substring(0, s.length() - 1);
			}
			if (s.endsWith(".")) {
				s = s.substring(0, s.length() - 1);
			}
		}
		return s;
	}
	
	public static String getFormatString(Context context, int resources, String format) {
		// The resource string serves as the format pattern, and the extra argument fills it using
		// the default locale.
		return  String.format(context.getString(resources), format);
	}
	
	public static String getFormatString(Context context,int resources,String format,String format1){
		
		return  String.format(context.getString(resources), format,format1);
	}

	public static String getFormatDate(String date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-d");
		// The input is Unix seconds, scaled to milliseconds, and formatted in the default time
		// zone with unpadded month and day.
		String d = formatter.format(new Date(Long.parseLong(date) * 1000));
		return d;
	}

	public static boolean isPwdNO(String mobiles) {
		// Accepts 6 to 16 ASCII letters or digits. The two lookaheads reject all-digit and
		// all-letter strings, so "abc123" passes while "123456" and "abcdef" fail.
		Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	/**
	 * Returns image sources when flag is true and the text pieces otherwise. A piece counts as an
	 * image only if it contains both "<img" and "src=".
	 */
	public static ArrayList<String> getTextFromHtml(String str, boolean flag) {
		ArrayList<String> textArr = new ArrayList<String>();
		ArrayList<String> imgArr = new ArrayList<String>();
		List<String> cutStringByImgTag = cutStringByImgTag(str);
		for (int i = 0; i < cutStringByImgTag.size(); i++) {
			String text = cutStringByImgTag.get(i);
			if(text.contains("<img") &&text.contains("src=")){
				imgArr.add(getImgSrc(text));
			}else{
				textArr.add(text);
			}
		}
		return flag ? imgArr : textArr;
	}

	public static List<String> cutStringByImgTag(String targetText) {
		List<String> splitTextList = new ArrayList<String>();
		// The non-greedy parts make each match end at the first '>' after the quoted src, and only
		// double-quoted src values match.
		Pattern pattern = Pattern.compile("<img.*?src=\\\"(.*?)\\\".*?>");
		Matcher matcher = pattern.matcher(targetText);

		int lastIndex = 0;
		while (matcher.find()) {
			MatchResult matchResult = matcher.toMatchResult();
			// Gaps of zero length are skipped, so an image at the start or two adjacent images
			// produce no empty text piece.
			if (matchResult.start() > lastIndex) {
				splitTextList.add(targetText.substring(lastIndex,
						matchResult.start()));
			}
			splitTextList.add(targetText.substring(matchResult.start(),
					matchResult.end()));
			lastIndex = matchResult.end();
		}

		// Text after the last image is added only when some remains; if no tag matches, the whole
		// input becomes the single piece.
		if (lastIndex != targetText.length()) {
			splitTextList.add(targetText.substring(lastIndex,
					targetText.length()));
		}
		return splitTextList;
	}

	public static String getImgSrc(String str) {
		String regexec = "<(img|IMG)(.*?)(/>|></img>|>)";
		String src = null;
		Pattern pa = Pattern.compile(regexec);
		Matcher ma = pa.matcher(str);
		boolean find = ma.find();
		if (find) {
			// Scans every img tag and overwrites src each time a src attribute is found, so with
			// several tags the last src wins. The result is null when no tag has a src. Either
			// quote style and either tag case are accepted.
			while (find) {
				String sourceHtml = ma.group(2);
				Pattern p = Pattern.compile("(src|SRC)=(\"|\')(.*?)(\"|\')");
				Matcher m = p.matcher(sourceHtml);
				if (m.find()) {
					src = m.group(3);
				}
				find = ma.find();
			}
		}
		return src;
	}

	public static String getAtSrc(String str) {
		// Removes the img wrapper that getStringText and dealWithContent place around at values,
		// leaving the inner value trimmed.
		str = str.replaceAll("<img src=\"", "");
		str = str.replaceAll("\"/>", "");
		str = str.trim();
		return str;
	}


	public static String getStringText(String content){
		// Keeps each Content element's text in order. Image and at elements become img tags, text
		// elements are emitted bare, and other types contribute nothing. Replacements expect the
		// opening tag to carry only the type attribute.
		Pattern pattern = Pattern.compile("<Content [\\s\\S]*?</Content>");
		Matcher matcher = pattern.matcher(content);
		StringBuilder sb = new StringBuilder();
		while (matcher.find()) {
			String group = matcher.group();
			if(group.contains("type=\"image\"")){
				sb.append("<img src=\"" + group.replaceAll("<Content type=\"image\">", "").replaceAll("</Content>", "").trim() + "\"/>");
			}
			if(group.contains("type=\"at\"")){
				sb.append("<img src=\"" + group.replaceAll("<Content type=\"at\">", "").replaceAll("</Content>", "").trim() + "\"/>");
			}
			if(group.contains("type=\"text\"")){
				sb.append(group.replaceAll("<Content type=\"text\">", "").replaceAll("</Content>", "").trim());
			}
		}
		return sb.toString();
	}

	public static String beanToJson(Object object){
		Gson gson = new Gson();
		String strJson = gson.toJson(object);
		// Besides returning the JSON, this prints it to standard output.
		System.out.println(strJson);
		return strJson;
	}
	// 把 <Content type="at"> / <Content type="topic"> 标签改成通用的 img 样式
	public static String dealWithContent(String intro) {
		if (TextUtils.isEmpty(intro)){
			return "";
		}
		// Both at and topic openings become <img src=", and every </Content> becomes "/>, so the
		// inner value ends up as a src attribute. The closing replacement also applies to closing
		// tags of types not rewritten here.
		if (intro.contains("<Content type=\"at\">")) {
			intro = intro.replaceAll("<Content type=\"at\">", "<img src=\"");
		}
		if (intro.contains("<Content type=\"topic\">")) {
			intro = intro.replaceAll("<Content type=\"topic\">", "<img src=\"");
		}
		if (intro.contains("</Content>")) {
			intro = intro.replaceAll("</Content>", "\"/>");
		}
		return intro;
	}
}
