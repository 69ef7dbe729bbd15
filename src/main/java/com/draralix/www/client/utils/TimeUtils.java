/*
 * This class has two roles. An instance drives a countdown on a TextView: start() disables the
 * view, each tick shows the remaining seconds, and the finish restores a default label and
 * re-enables it, with an optional listener told of both. The static methods format millisecond
 * timestamps, build relative "ago" text, compute a difference from now, and step year-month
 * strings. getCountDownTime keeps one shared timer in a static field, so a new call cancels the
 * previous countdown. Formatting mostly uses the default time zone with a new SimpleDateFormat per
 * call; friendly_time reuses one per thread, and msToss uses GMT.
 */
package com.draralix.www.client.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

	private CountDownTimer countDownTimer;
	private TextView button;
	private static CountDownTimer timer;
	private OnFinishListener listener;

	public TimeUtils(TextView button, final String default_string, int milliseconds_millisInFuture, int milliseconds_countDownInterval) {
		this.button = button;
		// Both arguments are in seconds and converted to milliseconds, and the interval is
		// shortened by 10 ms. For example, 60 and 1 give a 60000 ms countdown ticking every 990
		// ms.
		countDownTimer = new CountDownTimer(milliseconds_millisInFuture * 1000, milliseconds_countDownInterval * 1000 - 10) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Adding 15 ms before truncating to seconds means a tick arriving just under a
				// whole second, such as 58995 ms, still shows 59秒.
				button.setText((millisUntilFinished+15) / 1000 + "秒");
				// The listener is read on every tick, so it can be set before or after start().
				if (listener != null)
					listener.onTick(millisUntilFinished);
			}

			@Override
			public void onFinish() {
				button.setEnabled(true);
				button.setText(default_string);
				if (listener != null)
					listener.finish();
			}
		};
	}


	/**
	 * The view stays disabled until onFinish runs. cancel() stops the timer without calling
	 * onFinish, so after a cancel the view is not re-enabled by this class.
	 */
	public void start() {
		button.setEnabled(false);
		countDownTimer.start();
	}

	public void cancel() {
		countDownTimer.cancel();
	}


	public void setOnFinishListener(OnFinishListener onFinishListener) {
		this.listener = onFinishListener;
	}

	public interface OnFinishListener {
		void onTick(long l);
		void finish();
	}

	

	//2013-12-12
	public static String getFormatYearDate(String date){
		if (TextUtils.isEmpty(date)){
			return "";
		}else {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			// The input is epoch milliseconds as text, unlike StringUtils.getFormatDate, which
			// takes seconds. Non-numeric text throws NumberFormatException.
			String format = formatter.format(new Date(Long.parseLong(date)));
			return format;
		}

	}

	public static String getFormatSDate(String date){
		if (TextUtils.isEmpty(date)){
			return "";
		}else {
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
			String format = formatter.format(new Date(Long.parseLong(date)));
			return format;
		}

	}

	/**
	 * 格式化时间
	 * 
	 * @param time
	 * @return
	 */
	public static String getDate(long time) {
		Date d = new Date();
		d.setTime(time);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String currentTime = sdf.format(d);

		return currentTime;
	}

	public static String getDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String currentTime = sdf.format(new Date(System.currentTimeMillis()));
		return currentTime;
	}


	/**2018.01.01
	 * 格式化时间
	 * 
	 * @param number
	 * @return
	 */
	public static String getFormatDate(String number) {
		if (TextUtils.isEmpty(number)) {
			return "";
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
			String d = formatter.format(new Date(Long.parseLong(number)));
			return d;
		}
	}

	/**
	 * 格式化时间
	 *
	 * @param number
	 * @return
	 */
	public static String getFormatMonthDate(String number) {
		if (TextUtils.isEmpty(number)) {
			return "";
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
			return formatter.format(new Date(Long.parseLong(number)));
		}
	}

	/**
	 * 格式化时间
	 *
	 * @param number
	 * @return
	 */
	public static String getFormatHourDate(String number) {
		if (TextUtils.isEmpty(number)) {
			return "";
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
			return formatter.format(new Date(Long.parseLong(number)));
		}
	}

	/**
	 * 格式化时间
	 *
	 * @param number
	 * @return
	 */
	public static String getFormatLineHourDate(String number) {
		if (TextUtils.isEmpty(number)) {
			return "";
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			return formatter.format(new Date(Long.parseLong(number)));
		}
	}

	public static String getTime() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		String datetime = sdf.format(date);
		return datetime;
	}

	public static String getTimeHour(String number) {
		if (TextUtils.isEmpty(number)) {
			return "";
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
			String date = sdf.format(new Date(Long.parseLong(number)));
			return date;
		}
	}

	/**
	 * 將date转成 "yyyy-MM-dd" 格式字符串
	 * @param date
	 * @return
	 */
	public static String getDateStr(Date date) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		return f.format(date);
	}

	/**
	 * 時分秒
	 * @param mss
	 * @return
     */
	public static String msToss(long mss) {
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("HHmmss");
		// GMT removes the local offset, so a duration formats as hours, minutes and seconds. For
		// example, 3725000 gives "010205"; HH wraps past 24 hours.
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
		return  simpleDateFormat.format(mss);
	}

	public static String getString2Date(String Dateformat) {
		// The same pattern formats now and parses both times back, so now loses its milliseconds.
		// The result is the target minus now in milliseconds as text, negative for past targets,
		// or null when parsing fails.
		SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:sss");
		String v1 = myFmt2.format(new Date(System.currentTimeMillis()));
		try {
			return String.valueOf(myFmt2.parse(Dateformat).getTime()-myFmt2.parse(v1).getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void getCountDownTime(String ms,final TextView mTvCountH,final TextView mTvCountM,final TextView mTvCountS){
		// Cancelling the shared timer stops the previous call's views from updating, so only one
		// static countdown runs at a time.
		if(null!=timer){
			timer.cancel();
			timer=null;
		}
		// ms is the total duration in milliseconds as text; text that is not a number throws
		// before any timer is created.
		timer = new  CountDownTimer(Long.valueOf(ms),1000){
			@Override
			public void onTick(long millisUntilFinished) {
				// Example: 3725000 ms is 3725 s, giving sec 5, min 62%60=2 and hour 1. Each field
				// is zero-padded to two digits, and hours are not capped, so 100 hours shows
				// "100".
				int secondsLeft = (int) (millisUntilFinished / 1000);
				int sec = secondsLeft % 60;
				int min = secondsLeft / 60 % 60;
				int hour = secondsLeft / 3600;

				if (sec<10){
					mTvCountS.setText("0"+sec);
				}else {
					mTvCountS.setText(""+sec);
				}
				if (min<10){
					mTvCountM.setText("0"+min);
				}else {
					mTvCountM.setText(""+min);
				}
				if (hour<10){
					mTvCountH.setText("0"+hour);
				}else {
					mTvCountH.setText(""+hour);
				}

			}
			@Override
			public void onFinish() {

			}
		};
		timer.start();//这个一定要写啊！！！
	}


	/**
	 * SimpleDateFormat is not thread-safe, so each thread gets its own instance. It is used only
	 * to compare calendar days in friendly_time.
	 */
	private final static ThreadLocal<SimpleDateFormat> dateFormater2=new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

	public static String friendly_time(long date) {
		String ftime = "";
		Date time = new Date(date);
		if (time == null) {
			return "Unknown";
		}
		Calendar cal = Calendar.getInstance();
		String curDate = dateFormater2.get().format(cal.getTime());
		String paramDate = dateFormater2.get().format(time);
		// On the same local calendar day, the text is minutes (at least 1) when under an hour and
		// whole hours otherwise. For example, 90 minutes ago gives 1小时前.
		if (curDate.equals(paramDate)) {
			int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
			if (hour == 0)
				ftime = Math.max(
						(cal.getTimeInMillis() - time
								.getTime()) / 60000, 1)
						+ "分钟";
			else
				ftime = hour + "小时";
			ftime = ftime+"前";
			return ftime;
		}

		// This difference divides epoch milliseconds shifted by the local zone offset into whole
		// days, which follows the local day boundaries used for the date compared above.
		long lt = (time.getTime() + TimeZone.getDefault().getOffset(time.getTime())) / 86400000;
		long ct = (cal.getTimeInMillis() + TimeZone.getDefault().getOffset(cal.getTimeInMillis())) / 86400000;
		// Day counts follow calendar days, not 24-hour spans, so late yesterday against early
		// today gives 1 and 昨天. A time on a later day yields a negative count, which falls to the
		// last branch.
		int days = (int) (ct - lt);
		if (days == 0) {
			int hour = (int) ((cal.getTimeInMillis() - time
					.getTime()) / 3600000);
			if (hour == 0)
				ftime = Math.max(
						(cal.getTimeInMillis() - time
								.getTime()) / 60000, 1)
						+ "分钟";
			else
				ftime = hour + "小时";
			ftime = ftime+"前";
		} else if (days == 1) {
			ftime = "昨天";
		} else if (days == 2) {
			ftime = "前天";
		} else {
			ftime = days + "天前";
		}
		return ftime;
	}


	public static String getMonthAgo() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		Calendar calendar = Calendar.getInstance();
		Date date = new Date();
		date.toLocaleString();
		calendar.setTime(date);
		// Calendar clamps the day of month, so stepping back from a 31st still lands in the
		// previous month.
		calendar.add(Calendar.MONTH, -1); // 减一个月
		date = calendar.getTime();
		return sdf.format(date);
	}

	public static String getNextMonthAgo(String yearMonth) {
		// Shorter strings come back unchanged. Only the first six characters are read as yyyyMM,
		// and non-numeric text is caught and returns the input.
		if (yearMonth.length() < 6) return yearMonth;
		try {
			int year = Integer.parseInt(yearMonth.substring(0, 4));
			int month = Integer.parseInt(yearMonth.substring(4, 6));
			int monthNew = 1;
			// December rolls over to month 01 and increments the year; any other month just adds
			// one and pads it to two digits.
			if (month == 12) {
				year++;
			} else {
				monthNew = month + 1;
			}
			return year + (monthNew < 10 ? "0" + monthNew : monthNew + "");
		} catch (Exception e) {
			e.printStackTrace();
			return yearMonth;
		}
	}

}
