/*
 * Holds compile-time constants used across the app: setting key strings, key strings grouped four
 * per seat, the database file name and two version numbers, and a few other fixed strings.
 * ScoreAdapter passes HITBIRD, SHOW_NAME, EVERYBIRDMONEY and SOMEONEDRAGBIRD to
 * ConfigSharedPreferences.readBoolean whenever a row is bound, to decide which row sections show.
 */
package com.garroza.application.config;

/**
 * Every member is a static final String or int with a literal value. Java inlines these into the
 * code that uses them, so a changed value takes effect in a class only after that class is
 * recompiled.
 */
public class Constant {
	/**
	 * 配置文件
	 */
	public static final String RUNSYSTEMCONFIG="runsystemconfig";
	public static final String ISSWITCHFRAGMENT="isswitchfragment";
	//是否保持屏幕常亮配置
	public static final String KEEPSCREENON="keepscreenonconfig";		
	//打中鸟配置
	public static final String HITBIRD="hitbirdconfig";
	//显示姓名配置
	public static final String SHOW_NAME="shownameconfig";
	public static final String HUNDREDREMIND="hundredremindconfig";
	//数据保存
	public static final String DATASAVE="datasaveconfig";
	public static final String THREE_VERSION="threeversionconfig";
	public static final String SECONDTIME="secondtimeconfig";
	public static final String HOMEEXIT="homeexit";
	//系统配置
	public static final String SYSTEMCONFIG="systemconfig";
	//每一只鸟独立结算金额
	public static final String EVERYBIRDMONEY="everybirdmoney";
	//有人拖鸟
	public static final String SOMEONEDRAGBIRD="somedragbirddconfig";

	//拖鸟一二三四
	public static final String DRAGBIRDONE="dragbirdone";
	public static final String DRAGBIRDTWO="dragbirdtwo";
	public static final String DRAGBIRDTHREE="dragbirdthree";
	public static final String DRAGBIRDFOUR="dragbirdfour";

	/**
	 * 鸟不对鸟模式配置
	 */
	public static final String BIRDNOFACEBIRD="birdnofacebird";
	//记录玩家名字
	public static final String PLAYERONE="playerone";
	/**
	 * Per-seat keys come in groups of four (one to four), the same count as the records
	 * ScoreAdapter reads for each round.
	 */
	public static final String PLAYERTWO="playertwo";
	public static final String PLAYERTHREE="playerthree";
	public static final String PLAYERFOUR="playerfour";
	//记录输赢分数
	public static final String RESULTONE="resultone";
	public static final String RESULTTWO="resulttwo";
	public static final String RESULTTHREE="resultthree";
	public static final String RESULTFOUR="resultfour";
	//记录胡子分
	public static final String HUZIONE="huzione";
	public static final String HUZITWO="huzitwo";
	public static final String HUZITHREE="huzithree";
	public static final String HUZIFOUR="huzifour";
	//每只鸟独立结算
	public static final String EVERYBIRDONE="everybirdone";
	public static final String EVERYBIRDTWO="everybirdtwo";
	public static final String EVERYBIRDTHREE="everybirdthree";
	public static final String EVERYBIRDFOUR="everybirdfour";
	//每胡子的金额
	public static final String EVERYHUZIMONEY="everyhuzimoney";
	//记录打鸟
	public static final String HITBIRDONE="hitbirdone";
	public static final String HITBIRDTWO="hitbirdtwo";
	public static final String HITBIRDTHREE="hitbirdthree";
	public static final String HITBIRDFOUR="hitbirdfour";
	//每只拖鸟的结果
	public static final String DRAGBIRDRESULTONE="dragbirdresultone";
	public static final String DRAGBIRDRESULTTWO="dragbirdresulttwo";
	public static final String DRAGBIRDRESULTTHREE="dragbirdresultthree";
	public static final String DRAGBIRDRESULTFOUR="dragbirdresultfour";

	/**
	 * 数据库信息
	 */
	public final static String DBNAME="runthebeard.db";
	/**
	 * Two database version numbers are kept side by side: 1 here and 2 below. Whichever one the
	 * database code passes in decides the schema version it opens.
	 */
	public final static int DBVERSION=1;
	public final static int NEWDBVERSION=2;

	//umeng分享次数
	public static final String UMENGSHARETIMES="sharetimes";

	/**
	 * 分享到朋友圈
	 */
	//微信appid
	public final static String wxappID="YOUR_WX_APP_ID";
	//微信appSecret
	public final static String wxappSecret="YOUR_WX_APP_SECRET";
	//描述符
	public final static String DESCRIPTOR="com.umeng.share";

}
