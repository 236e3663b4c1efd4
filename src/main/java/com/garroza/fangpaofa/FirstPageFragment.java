/*
 * Scores one round of a three- or four-player card game and turns each player's huzi count into
 * money. Tapping the count button validates and parses the score fields; checkValidate or
 * checkThreeValidate may ask for confirmation first. Then countResult rounds scores to tens and
 * computes pairwise amounts, countDragBird settles drag birds by rank, and setCountResult adds the
 * two, shows the totals and can save the round to the database. The methods share state only
 * through fields: rounded scores, per-player amounts, bird counts, the ranked dragmap and the last
 * round's scores. Every field's text is written to ConfigSharedPreferences in onPause and read
 * back in onResume, and the THREE_VERSION flag decides how many players each step handles.
 */
package com.garroza.fangpaofa;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garroza.application.config.ConfigSharedPreferences;
import com.garroza.application.config.Constant;
import com.garroza.customview.CustomAlertView;
import com.garroza.db.DBManager;
import com.garroza.domain.Bureau;
import com.garroza.domain.DragBird;
import com.garroza.domain.GarrozaRecord;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every per-player value lives in four parallel sets of widgets and fields named one to four.
 * Three-player mode hides the fourth set and skips it in each calculation instead of removing it,
 * so some of its text can survive a mode switch.
 */
public class FirstPageFragment extends Fragment{
	/**
	 * Show each player's drag-bird settlement; setCountResult fills them from the strings that
	 * countDragBird builds.
	 */
	private TextView dragbirdresultfourtv, dragbirdresultonetv,
			dragbirdresulttwotv, dragbirdresultthreetv;
	/**
	 * Drag-bird counts per player. Wherever they are read, an empty field or a lone "-" is taken
	 * as 0, and any other text goes straight to Integer.valueOf.
	 */
	private EditText dragbirdOneEt, dragbirdTwoEt, dragbirdThreeEt,
			dragbirdFourEt;
	/**
	 * Hit-bird counts per player; getHuMoney and getThreeHuMoney parse them into mHitbirdone to
	 * mHitbirdfour with the same empty-or-"-" rule.
	 */
	private EditText mHitbirdoneet, mHitbirdtwoet, mHitbirdthreeet,
			mHitbirdfouret;
	private EditText mScoreone, mScoretwo, mScorethree, mScorefour; // 每人的胡子数量
	private EditText mPlayone, mPlaytwo, mPlaythree, mPlayfour; // 玩家姓名
	private TextView mResultone, mResulttwo, mResultthree, mResultfour; // 各玩家成绩计算结果
	private TextView everybirdone, everybirdtwo, everybirdthree, everybirdfour; // 每个鸟对应的金额
	private EditText mEachhumoney; // 每胡对应的钱的金额数
	private Button mCount; // 计算结果
	private Button mClear; // 清空所有的数据
	private Button mChangethreeversion; // 按钮切换成三人版本
	/**
	 * A one-element listener array that clears the round; it is passed with the label array
	 * {"清空数据"} to every confirmation dialog below.
	 */
	CustomAlertView.OnAlertViewClickListener otherButtonListeners[] = new CustomAlertView.OnAlertViewClickListener[] { new CustomAlertView.OnAlertViewClickListener() {
		@Override
		public void OnAlertViewClick() {
			clearLastRecord();
		}
	} };

	/**
	 * Host activity captured in onCreate. Every preference read, dialog, toast and database call
	 * uses it as context, so the fragment must be attached before any of them run.
	 */
	private Activity mActivity;
	/**
	 * Formats the displayed totals with exactly one decimal place, so 70f shows as "70.0" and 0f
	 * as "0.0".
	 */
	DecimalFormat decimalFormat = new DecimalFormat("0.0");
	/**
	 * Set by the count button when all four parsed scores equal the last applied round.
	 * checkValidate then skips setCountResult, and getHuMoney asks for confirmation instead.
	 * Because the last scores start at 0, entering 0, 0, 0, 0 on a fresh round also sets it.
	 */
	private boolean isTheSameWithRecord = false;
	/**
	 * Three-player counterpart, comparing only the first three scores and read by
	 * checkThreeValidate and getThreeHuMoney.
	 */
	private boolean isTheSameWithThreeRecord = false;
	// 单局每人的鸟数
	private int mHitbirdone = 0;
	private int mHitbirdtwo = 0;
	private int mHitbirdthree = 0;
	private int mHitbirdfour = 0;
	// 四舍五入后的结果
	private int roundscoreone;
	private int roundscoretwo;
	private int roundscorethree;
	private int roundscorefour;
	/**
	 *  每人的胡子数量转为整形型后的结果
	 */
	private int mScoreoneint = 0;
	private int mScoretwoint = 0;
	private int mScorethreeint = 0;
	private int mScorefourint = 0;
	// 胡的最终结果
	float victoryhua = 0;
	float victoryhub = 0;
	float victoryhuc = 0;
	float victoryhud = 0;
	// 记录上一轮的比分，如果上一轮与这轮的结果一致则提示是否计算
	private int mLastScoreone = 0;
	private int mLastScoretwo = 0;
	private int mLastScorethree = 0;
	private int mLastScorefour = 0;
	// 玩家名字显示布局
	private LinearLayout namelayout;

	private LinearLayout mDragbirdlayout;
	private LinearLayout mDragBirdresultlayout;
	private LinearLayout mHitbirdlayout;
	private LinearLayout mEveryBirdlayout;

	/**
	 * The inflated layout; setupview finds every widget through it, so it must be assigned before
	 * setupview runs.
	 */
	View view = null;
	// 数组排序后对应的胡子的成绩，对应的鸟的数量
	private int dragbirdsort[] = new int[4];
	/**
	 * printMap fills sortarray with drag-bird counts and sorthuziscore with huzi, both in
	 * descending-huzi rank order, and countDragBird writes each rank's settlement into
	 * dragbirdsort. In three-player mode only indices 0 to 2 are read.
	 */
	private int sortarray[] = new int[4];
	private int sorthuziscore[] = new int[4];
	/**
	 * Keyed "1" to "4" by player position. sortMap replaces it with a copy whose iteration order
	 * is the huzi ranking, so a lookup by key still finds a given player while iteration walks the
	 * ranks.
	 */
	private Map<String, DragBird> dragmap = new LinkedHashMap<String, DragBird>();
	/**
	 * Drag-bird results as text, rewritten by countDragBird and read by setCountResult for display
	 * and by saveData for the stored records.
	 */
	private String dragbirdresultonestr = "0";
	private String dragbirdresulttwostr = "0";
	private String dragbirdresultthreestr = "0";
	private String dragbirdresultfourstr = "0";
	/**
	 * Per-bird amounts as text, rewritten by countEveryBird and stored by saveData.
	 */
	private String everybirdonemoney = "0.0";
	private String everybirdtwomoney = "0.0";
	private String everybirdthreemoney = "0.0";
	private String everybirdfourmoney = "0.0";

	/**
	 * Keeps the screen on only when the KEEPSCREENON preference is set. The flag goes on the host
	 * window, so it covers the whole activity window, not just this view.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();
		if (ConfigSharedPreferences.readBoolean(mActivity, Constant.KEEPSCREENON)) {
			mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/**
	 * Builds the view, binds the widgets and wires the three buttons. onResume later restores
	 * field contents and visibility, so nothing here reads saved text.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		// setupview must follow this line because it looks up every widget in the view assigned
		// here.
		view = inflater.inflate(R.layout.activity_main, null);
		setupview();
		// Flips between the three- and four-player layouts, reading the flag before the change and
		// writing it after, and each switch clears the round. Going to three players hides the
		// fourth fields before clearing, and clearLastRecord skips the fourth score and result
		// while hidden, so those two texts stay. Going to four players makes them visible first,
		// so they are cleared.
		mChangethreeversion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ConfigSharedPreferences.readBoolean(mActivity, Constant.THREE_VERSION)) {
					setThreeVersion();
					clearLastRecord();
					mChangethreeversion.setText("切换四人版");
					ConfigSharedPreferences.write(mActivity, Constant.THREE_VERSION, true);

				} else {
					setFourVersion();
					clearLastRecord();
					mChangethreeversion.setText("切换三人版");
					ConfigSharedPreferences.write(mActivity, Constant.THREE_VERSION, false);
				}
			}
		});
		/**
		 * 点击计算数据
		 */
		mCount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only the first three score fields are checked for emptiness here; the fourth is
				// checked further down and only in four-player mode.
				if (mScoreone.getText().toString().equals("") || mScoretwo.getText().toString().equals("") || mScorethree.getText().toString().equals("")) {
					CustomAlertView.showAlertView(mActivity, "提示", "请输入全部胡子数再进行计算", "确定", null, null, null);
				} else if (!mScoreone.getText().toString().contains("+") && !mScoretwo.getText().toString().contains("+") && !mScorethree.getText().toString().contains("+") && !mScorefour.getText().toString().contains("+")) {
					// A field that is exactly "-" is rejected, because Integer.valueOf cannot
					// parse it. Signed numbers such as "-20" pass and parse as negative scores;
					// rejection clears all four fields, not just the bad one.
					if (!mScoreone.getText().toString().equals("-") && !mScoretwo.getText().toString().equals("-") && !mScorethree.getText().toString().equals("-") && !mScorefour.getText().toString().equals("-")) {
						// These parsed values feed the same-as-last comparison and the drag-bird
						// ranking; countResult parses the text again for the money calculation.
						mScoreoneint = Integer.valueOf(mScoreone.getText().toString());
						mScoretwoint = Integer.valueOf(mScoretwo.getText().toString());
						mScorethreeint = Integer.valueOf(mScorethree.getText().toString());
						// 切换三人版本和四人版本时，对胡子数入空的判断
						if (!ConfigSharedPreferences.readBoolean(mActivity, Constant.THREE_VERSION)) {
							if (mScoreone.getText().toString().equals("") || mScoretwo.getText().toString().equals("") || mScorethree.getText().toString().equals("") || mScorefour.getText().toString().equals("")) {
								CustomAlertView.showAlertView(mActivity, "提示", "请输入全部胡子数再进行计算", "确定", null, null, null);
								return;
							}
							mScorefourint = Integer.valueOf(mScorefour.getText().toString());
						}
						// The flag set here must match the calculator that is called: the
						// three-player path reads only isTheSameWithThreeRecord, and the
						// four-player path reads only isTheSameWithRecord.
						if (ConfigSharedPreferences.readBoolean(mActivity, Constant.THREE_VERSION)) {
							// 判断这轮输入的结果与上一轮是否相同
							isTheSameWithThreeRecord = mScoreoneint == mLastScoreone && mScoretwoint == mLastScoretwo && mScorethreeint == mLastScorethree ? true : false;
							businessThreeCaculator();
						} else {
							// 判断这轮输入的结果与上一轮是否相同
							isTheSameWithRecord = mScoreoneint == mLastScoreone && mScoretwoint == mLastScoretwo && mScorethreeint == mLastScorethree && mScorefourint == mLastScorefour ? true : false;
							businessCaculator();
						}
					} else {
						mScoreone.setText("");
						mScoretwo.setText("");
						mScorethree.setText("");
						mScorefour.setText("");
						CustomAlertView.showAlertView(mActivity, "提示", "非法内容,必须输入数字", "确定", null, null, null);
					}
				} else {
					mScoreone.setText("");
					mScoretwo.setText("");
					mScorethree.setText("");
					mScorefour.setText("");
					CustomAlertView.showAlertView(mActivity, "提示", "非法输入,输入内容请不要包含+号", "确定", null, null, null);
				}

			}
		});
		// Clearing keeps the money per hu and the mode; see clearLastRecord for what is reset.
		mClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				clearLastRecord();
			}
		});
		return view;

	}

	/**
	 * Stores the round as one Bureau plus exactly four GarrozaRecords in player order, whatever
	 * the mode. Values come from the displayed texts and from the cached strings set by
	 * countDragBird and countEveryBird, so it must run after those, as setCountResult does. In
	 * three-player mode the fourth record is filled with "— —" placeholders.
	 */
	public void saveData() {
		Bureau bureau=new Bureau();
		// Money per hu is stored as the raw field text, unparsed.
		bureau.setBureauhumoney(mEachhumoney.getText().toString());
		if(ConfigSharedPreferences.readBoolean(mActivity, Constant.THREE_VERSION)){
			bureau.setJoinpeople(3);
		}else{
			bureau.setJoinpeople(4);
		}
		// Records 1 when BIRDNOFACEBIRD is set and 0 otherwise. It does not look at HITBIRD, which
		// the money calculation also requires before it uses the additive formula.
		if(ConfigSharedPreferences.readBoolean(mActivity,Constant.BIRDNOFACEBIRD)){
			bureau.setPlaymode(1);
		}else{
			bureau.setPlaymode(0);
		}
		List<GarrozaRecord> garrozaRecords=new ArrayList<>();
		GarrozaRecord	recordone = new GarrozaRecord();

		/**
		 * 第一个人
		 */
		recordone.setHitbird(mHitbirdone+"");
		// A lone minus sign is stored as "0" drag birds, as an empty field is.
		if(dragbirdOneEt.getText().toString().equals("")||dragbirdOneEt.getText().toString().equals("-")){
			recordone.setDragbird("0");
		}else{
			recordone.setDragbird(dragbirdOneEt.getText().toString());
		}
		// Huzi is stored as typed, not as the rounded value used for money.
		recordone.setHuziscore(mScoreone.getText().toString());
		recordone.setEverybirdresult(everybirdonemoney+"");
		recordone.setDragbirdresult(dragbirdresultonestr);
		// 第二个人
		GarrozaRecord recordtwo = new GarrozaRecord();
		// Hit birds come from the parsed int, not the field text, so an empty or "-" field is
		// stored as "0".
		recordtwo.setHitbird(mHitbirdtwo + "");
		if (dragbirdTwoEt.getText().toString().equals("") || dragbirdTwoEt.getText().toString().equals("-")) {
			recordtwo.setDragbird("0");
		} else {
			recordtwo.setDragbird(dragbirdTwoEt.getText().toString());
		}
		recordtwo.setHuziscore(mScoretwo.getText().toString());
		recordtwo.setEverybirdresult(everybirdtwomoney+"");
		recordtwo.setDragbirdresult(dragbirdresulttwostr);

		// 第三个人
		GarrozaRecord recordthree = new GarrozaRecord();
		recordthree.setHitbird(mHitbirdthree + "");
		if (dragbirdThreeEt.getText().toString().equals("") || dragbirdThreeEt.getText().toString().equals("-")) {
			recordthree.setDragbird("0");
		} else {
			recordthree.setDragbird(dragbirdThreeEt.getText().toString());
		}
		recordthree.setHuziscore(mScorethree.getText().toString());
		recordthree.setEverybirdresult(everybirdthreemoney +"");
		recordthree.setDragbirdresult(dragbirdresultthreestr);
		Log.i("成绩三","成绩"+mResultthree.getText().toString());
		// 第四个人
		GarrozaRecord recordfour= new GarrozaRecord();
		// Result scores are copied from the displayed totals, so they already include drag-bird
		// results.
		recordone.setResultscore(mResultone.getText().toString());
		recordtwo.setResultscore(mResulttwo.getText().toString());
		recordthree.setResultscore(mResultthree.getText().toString());
		 // With names shown, an empty name is stored as "— —". With names hidden, all four names
		 // are "— —" whatever was typed.
		 if(ConfigSharedPreferences.readBoolean(mActivity, Constant.SHOW_NAME)){
			 if(mPlayone.getText().toString().equals("")){
				 	recordone.setPlayername("— —");
			 }else{
				 recordone.setPlayername(mPlayone.getText().toString());
			 }
			 if(mPlaytwo.getText().toString().equals("")){
				 Log.i("玩家2姓名", mPlaytwo.getText().toString()+"  "+"— —");
				 recordtwo.setPlayername("— —");
			 }else{
				 recordtwo.setPlayername(mPlaytwo.getText().toString());
			 }
			 Log.i("判断前玩家3姓名", mPlaythree.getText().toString());
			 if(mPlaythree.getText().toString().equals("")){
				 Log.i("为空玩家3姓名", mPlaythree.getText().toString()+"  "+"— —");
				 recordthree.setPlayername("— —");
			 }else{
				 Log.i("不为空玩家3姓名", mPlaythree.getText().toString());
				 recordthree.setPlayername(mPlaythree.getText().toString());
			 }
			 if(!ConfigSharedPreferences.readBoolean(mActivity, Constant.THREE_VERSION)){
				 if(mPlayfour.getText().toString().equals("")){
					 recordfour.setPlayername("— —");
				 }else{
					 recordfour.setPlayername(mPlayfour.getText().toString());
				 }
			 }else{
				 recordfour.setPlayername("— —");
			 }
		 }else{
			 recordone.setPlayername("— —");
			 recordtwo.setPlayername("— —");
			 recordthree.setPlayername("— —");
			 recordfour.setPlayername("— —");
		 }

		// In three-player mode every field of the fourth record is "— —", overriding the name set
		// above, so the list always holds four entries.
		if (ConfigSharedPreferences.readBoolean(mActivity, Constant.THREE_VERSION)) {
			recordfour.setPlayername("— —");
			recordfour.setHitbird("— —");
			recordfour.setDragbird("— —");
			recordfour.setHuziscore("— —");
			recordfour.setResultscore("— —");
			recordfour.setEverybirdresult("— —");
			recordfour.setDragbirdresult("— —");
			Log.i("成绩", "只有三个成绩为全部信息为-");
		} else {
			recordfour.setHitbird(mHitbirdfour + "");
			if(dragbirdFourEt.getText().toString().equals("")||dragbirdFourEt.getText().toString().equals("-")){
				recordfour.setDragbird("0");
			}else{
				recordfour.setDragbird(dragbirdFourEt.getText().toString());
			}
			recordfour.setHuziscore(mScorefour.getText().toString());
			recordfour.setResultscore(mResultfour.getText().toString());
			recordfour.setEverybirdresult(everybirdfourmoney+"");
			recordfour.setDragbirdresult(dragbirdresultfourstr);
			Log.i("成绩四", "成绩"+mResultfour.getText().toString());
		}
		// The records go in player order, one to four, and reach the database together with the
		// Bureau in a single add call.
		garrozaRecords.add(recordone);
		garrozaRecords.add(recordtwo);
		garrozaRecords.add(recordthree);
		garrozaRecords.add(recordfour);
		DBManager.getInstance(mActivity).add(garrozaRecords,bureau);
		Toast.makeText(mActivity, "保存成功", Toast.LENGTH_LONG).show();
	}

	/**
	 * Hides only the fourth player's seven widgets, leaving the layout rows alone; setFourVersion
	 * makes exactly the same seven visible again.
	 */
	private void setThreeVersion() {
		Log.i("切换三人版", "结果"
				+ ConfigSharedPreferences.readBoolean(mActivity,
						Constant.THREE_VERSION));
		mPlayfour.setVisibility(View.GONE);
		mHitbirdfouret.setVisibility(View.GONE);
		dragbirdFourEt.setVisibility(View.GONE);
		mScorefour.setVisibility(View.GONE);
		mResultfour.setVisibility(View.GONE);
		everybirdfour.setVisibility(View.GONE);
		dragbirdresultfourtv.setVisibility(View.GONE);
	}
	private void setFourVersion() {
		mPlayfour.setVisibility(View.VISIBLE);
		mHitbirdfouret.setVisibility(View.VISIBLE);
		mScorefour.setVisibility(View.VISIBLE);
		mResultfour.setVisibility(View.VISIBLE);
		everybirdfour.setVisibility(View.VISIBLE);
		dragbirdFourEt.setVisibility(View.VISIBLE);
		dragbirdresultfourtv.setVisibility(View.VISIBLE);
	}

	/**
	 * Restores the whole page from ConfigSharedPreferences, mirroring what onPause wrote, after
	 * first applying the mode and the visibility settings. It runs on every resume, so changed
	 * toggles are applied each time the page comes back.
	 */
	@Override
	public void onResume() {
		super.onResume();
		String huzimoney = ConfigSharedPreferences.readString(mActivity, Constant.EVERYHUZIMONEY);
		// An empty or missing saved money per hu falls back to "0.5".
		if ((huzimoney != null) && !huzimoney.equals(""))
			mEachhumoney.setText(huzimoney);
		else
			mEachhumoney.setText("0.5");
		// 根据保存的信息设置三人版本还是四人版本
		if (ConfigSharedPreferences.readBoolean(mActivity, Constant.THREE_VERSION)) {
			// Only the three-player case changes visibility here; in four-player mode the fourth
			// widgets keep whatever visibility they already have.
			setThreeVersion();
			mChangethreeversion.setText("切换四人版");
		} else {
			mChangethreeversion.setText("切换三人版");
		}
		// 根据设置是否显示玩家姓名
		if (ConfigSharedPreferences.readBoolean(mActivity, Constant.SHOW_NAME)) {
			setNameVisiable();
		} else {
			setNameInVisiable();
		}
		// 显示打鸟的成绩
		if (ConfigSharedPreferences.readBoolean(mActivity, Constant.HITBIRD)) {
			setHitbirdVisiable();
		} else {
			setHitbirdInVisiable();
		}
		// 显示拖鸟的计算结果
		if (ConfigSharedPreferences.readBoolean(mActivity, Constant.SOMEONEDRAGBIRD)) {
			setDragBirdVisiable();
		} else {
			setDragBirdInVisiable();
		}
		// 显示每个鸟多少钱
		if (ConfigSharedPreferences.readBoolean(mActivity, Constant.EVERYBIRDMONEY)) {
			// This runs after the hit-bird toggle, which also shows or hides mEveryBirdlayout, so
			// EVERYBIRDMONEY has the final say over that row.
			setEveryBirdMoneyVisiable();
		} else {
			setEveryBirdMoneyInVisiable();
		}
		// 获取打鸟成绩值
		mHitbirdoneet.setText(ConfigSharedPreferences.readString(mActivity, Constant.HITBIRDONE));
		mHitbirdtwoet.setText(ConfigSharedPreferences.readString(mActivity, Constant.HITBIRDTWO));
		mHitbirdthreeet.setText(ConfigSharedPreferences.readString(mActivity, Constant.HITBIRDTHREE));
		mHitbirdfouret.setText(ConfigSharedPreferences.readString(mActivity, Constant.HITBIRDFOUR));

		// 获取拖鸟成绩
		dragbirdOneEt.setText(ConfigSharedPreferences.readString(mActivity, Constant.DRAGBIRDONE));
		dragbirdTwoEt.setText(ConfigSharedPreferences.readString(mActivity, Constant.DRAGBIRDTWO));
		dragbirdThreeEt.setText(ConfigSharedPreferences.readString(mActivity, Constant.DRAGBIRDTHREE));
		dragbirdFourEt.setText(ConfigSharedPreferences.readString(mActivity, Constant.DRAGBIRDFOUR));

		mPlayone.setText(ConfigSharedPreferences.readString(mActivity, Constant.PLAYERONE));
		mPlaytwo.setText(ConfigSharedPreferences.readString(mActivity, Constant.PLAYERTWO));
		mPlaythree.setText(ConfigSharedPreferences.readString(mActivity, Constant.PLAYERTHREE));
		mPlayfour.setText(ConfigSharedPreferences.readString(mActivity, Constant.PLAYERFOUR));

		// Restored score text feeds the next count directly, so a round typed before leaving the
		// page can be calculated after returning without retyping it.
		mScoreone.setText(ConfigSharedPreferences.readString(mActivity, Constant.HUZIONE));
		mScoretwo.setText(ConfigSharedPreferences.readString(mActivity, Constant.HUZITWO));
		mScorethree.setText(ConfigSharedPreferences.readString(mActivity, Constant.HUZITHREE));
		mScorefour.setText(ConfigSharedPreferences.readString(mActivity, Constant.HUZIFOUR));

		// Results and per-bird amounts come back as display text only. The float totals and the
		// cached strings used by saveData are not restored.
		mResultone.setText(ConfigSharedPreferences.readString(mActivity, Constant.RESULTONE));
		mResulttwo.setText(ConfigSharedPreferences.readString(mActivity, Constant.RESULTTWO));
		mResultthree.setText(ConfigSharedPreferences.readString(mActivity, Constant.RESULTTHREE));
		mResultfour.setText(ConfigSharedPreferences.readString(mActivity, Constant.RESULTFOUR));

		everybirdone.setText(ConfigSharedPreferences.readString(mActivity, Constant.EVERYBIRDONE));
		everybirdtwo.setText(ConfigSharedPreferences.readString(mActivity, Constant.EVERYBIRDTWO));
		everybirdthree.setText(ConfigSharedPreferences.readString(mActivity, Constant.EVERYBIRDTHREE));
		everybirdfour.setText(ConfigSharedPreferences.readString(mActivity, Constant.EVERYBIRDFOUR));

		dragbirdresultonetv.setText(ConfigSharedPreferences.readString(mActivity, Constant.DRAGBIRDRESULTONE));
		dragbirdresulttwotv.setText(ConfigSharedPreferences.readString(mActivity, Constant.DRAGBIRDRESULTTWO));
		dragbirdresultthreetv.setText(ConfigSharedPreferences.readString(mActivity, Constant.DRAGBIRDRESULTTHREE));
		dragbirdresultfourtv.setText(ConfigSharedPreferences.readString(mActivity, Constant.DRAGBIRDRESULTFOUR));
		Log.i("获取到的成绩", "第一个人的成绩" + ConfigSharedPreferences.readString(mActivity, Constant.RESULTONE));

		Log.d("", "fragment onResume");
		// Pairs with onPageEnd("firstpage") in onPause for page analytics.
		MobclickAgent.onPageStart("firstpage"); // 统计页面
	}

	/**
	 * When both the drag-bird and hit-bird rows show, the name row gets new wrap-content params
	 * with a 20-pixel top margin. These replace the params from the layout, and nothing here
	 * resets them when either row is later hidden.
	 */
	public void setNameVisiable() {
		if (ConfigSharedPreferences.readBoolean(mActivity,
				Constant.SOMEONEDRAGBIRD)
				&& ConfigSharedPreferences.readBoolean(mActivity,
						Constant.HITBIRD)) {

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 20, 0, 0);
			namelayout.setLayoutParams(params);
		}
		namelayout.setVisibility(View.VISIBLE);
	}

	public void setNameInVisiable() {
		namelayout.setVisibility(View.GONE);
	}

	public void setEveryBirdMoneyVisiable() {
		mEveryBirdlayout.setVisibility(View.VISIBLE);
	}

	public void setEveryBirdMoneyInVisiable() {
		mEveryBirdlayout.setVisibility(View.GONE);
	}

	/**
	 * Also shows the per-bird row; countEveryBird derives those amounts from hit-bird counts.
	 */
	public void setHitbirdVisiable() {
		mHitbirdlayout.setVisibility(View.VISIBLE);
		mEveryBirdlayout.setVisibility(View.VISIBLE);
	}

	public void setHitbirdInVisiable() {
		mHitbirdlayout.setVisibility(View.GONE);
		mEveryBirdlayout.setVisibility(View.GONE);
	}

	public void setDragBirdVisiable() {
		mDragbirdlayout.setVisibility(View.VISIBLE);
		mDragBirdresultlayout.setVisibility(View.VISIBLE);
	}

	public void setDragBirdInVisiable() {
		mDragbirdlayout.setVisibility(View.GONE);
		mDragBirdresultlayout.setVisibility(View.GONE);
	}

	/**
	 * 清除上一盘游戏的各个记录
	 */
	private void clearLastRecord() {
		// Empties the name, score, result, bird and per-bird fields, zeroes the hit counts, last
		// scores and ranking arrays, then focuses the first score. Money per hu, the mode and the
		// cached strings used by saveData are left as they are.
		mPlayone.setText("");
		mPlaytwo.setText("");
		mPlaythree.setText("");
		mPlayfour.setText("");
		mScoreone.setText("");
		mScoretwo.setText("");
		mScorethree.setText("");
		// The fourth score and result are cleared only while visible, so in three-player mode
		// their text is kept; every other fourth-player field is cleared either way.
		if (mScorefour.getVisibility() == View.VISIBLE)
			mScorefour.setText("");
		mResultone.setText("");
		mResulttwo.setText("");
		mResultthree.setText("");
		if (mScorefour.getVisibility() == View.VISIBLE)
			mResultfour.setText("");
		mHitbirdoneet.setText("");
		mHitbirdtwoet.setText("");
		mHitbirdthreeet.setText("");
		mHitbirdfouret.setText("");
		dragbirdOneEt.setText("");
		dragbirdTwoEt.setText("");
		dragbirdThreeEt.setText("");
		dragbirdFourEt.setText("");
		dragbirdresultonetv.setText("");
		dragbirdresulttwotv.setText("");
		dragbirdresultthreetv.setText("");
		dragbirdresultfourtv.setText("");
		everybirdone.setText("");
		everybirdtwo.setText("");
		everybirdthree.setText("");
		everybirdfour.setText("");
		mHitbirdone = 0;
		mHitbirdtwo = 0;
		mHitbirdthree = 0;
		mHitbirdfour = 0;
		// With the last scores zeroed, a next round entered as all zeros is treated as a repeat
		// and asks for confirmation.
		mLastScoreone = 0;
		mLastScoretwo = 0;
		mLastScorethree = 0;
		mLastScorefour = 0;
		mScoreone.requestFocus();
		for(int i=0;i<4;i++){
			dragbirdsort[i]=0;
			sortarray[i]=0;
			sorthuziscore[i]=0;
		}
	}
	/**
	 * 四人版计算
	 */
	public void businessCaculator() {

		// Four-player entry point; all checks and calculation happen in checkValidate.
		checkValidate();
	}
	/**
	 * 初始化页面的控件
	 */
	private void setupview() {
		// Must run after inflation in onCreateView and before any listener or onResume touches a
		// widget, since every widget field below is null until set here.
		mEachhumoney = (EditText) view.findViewById(R.id.eachhu);
		mChangethreeversion = (Button) view
				.findViewById(R.id.changethreeversion);
		// 设置玩家姓名
		mPlayone = (EditText) view.findViewById(R.id.playone);
		mPlaytwo = (EditText) view.findViewById(R.id.playtwo);
		mPlaythree = (EditText) view.findViewById(R.id.playthree);
		mPlayfour = (EditText) view.findViewById(R.id.playfour);

		mScoreone = (EditText) view.findViewById(R.id.scoreone);
		mScoretwo = (EditText) view.findViewById(R.id.scoretwo);
		mScorethree = (EditText) view.findViewById(R.id.scorethree);
		mScorefour = (EditText) view.findViewById(R.id.scorefour);

		mHitbirdlayout = (LinearLayout) view.findViewById(R.id.hitbirdlayout);

		namelayout = (LinearLayout) view.findViewById(R.id.namelayout);

		// 玩家计算结果
		mResultone = (TextView) view.findViewById(R.id.resultone);
		mResulttwo = (TextView) view.findViewById(R.id.resulttwo);
		mResultthree = (TextView) view.findViewById(R.id.resultthree);
		mResultfour = (TextView) view.findViewById(R.id.resultfour);

		mEveryBirdlayout = (LinearLayout) view
				.findViewById(R.id.everybirdlayout);
		mCount = (Button) view.findViewById(R.id.count);
		mClear = (Button) view.findViewById(R.id.clear);

		mHitbirdoneet = (EditText) view.findViewById(R.id.hitbirdoneet);
		mHitbirdtwoet = (EditText) view.findViewById(R.id.hitbirdtwoet);
		mHitbirdthreeet = (EditText) view.findViewById(R.id.hitbirdthreeet);
		mHitbirdfouret = (EditText) view.findViewById(R.id.hitbirdfouret);

		dragbirdOneEt = (EditText) view.findViewById(R.id.dragbirdoneet);
		dragbirdTwoEt = (EditText) view.findViewById(R.id.dragbirdtwoet);
		dragbirdThreeEt = (EditText) view.findViewById(R.id.dragbirdthreeet);
		dragbirdFourEt = (EditText) view.findViewById(R.id.dragbirdfouret);

		mDragbirdlayout = (LinearLayout) view
				.findViewById(R.id.dragbirdlayout);
		mDragBirdresultlayout = (LinearLayout) view
				.findViewById(R.id.dragbirdresultlayout);

		dragbirdresultonetv = (TextView) view
				.findViewById(R.id.dragbirdresultone);
		dragbirdresulttwotv = (TextView) view
				.findViewById(R.id.dragbirdresulttwo);
		dragbirdresultthreetv = (TextView) view
				.findViewById(R.id.dragbirdresultthree);
		dragbirdresultfourtv = (TextView) view
				.findViewById(R.id.dragbirdresultfour);

		everybirdone = (TextView) view.findViewById(R.id.everybirdone);
		everybirdtwo = (TextView) view.findViewById(R.id.everybirdtwo);
		everybirdthree = (TextView) view.findViewById(R.id.everybirdthree);
		everybirdfour = (TextView) view.findViewById(R.id.everybirdfour);
	}
	/**
	 * Three-player entry point, delegating to checkThreeValidate.
	 */
	public void businessThreeCaculator() {
		Log.i("三人版", "businessThreeCaculator");
		checkThreeValidate();
	}
	/**
	 * 三人版输入校验，是否需要进行满百提醒
	 */
	public void checkThreeValidate() {
		// The count button has already rejected empty first three scores before this is called.
		if (mScoreone.getText().toString().equals("")
				|| mScoretwo.getText().equals("")
				|| mScorethree.getText().toString().equals("")) {
			CustomAlertView.showAlertView(mActivity, "提示", "每局输入的胡子数不能为空",
					"确定", null, null, null);
		}
		// With HUNDREDREMIND on, the round is calculated without asking only when at least one of
		// the three raw scores is 100 or more. For example, 80, 60, 95 prompts, while 100, 60, -20
		// calculates at once.
		if (ConfigSharedPreferences.readBoolean(mActivity,
				Constant.HUNDREDREMIND)) {
			Log.i("满百提醒",
					"满百提醒"
							+ ConfigSharedPreferences.readBoolean(mActivity,
									Constant.HUNDREDREMIND));
			if (Integer.valueOf(mScoreone.getText().toString()) < 100
					&& Integer.valueOf(mScoretwo.getText().toString()) < 100
					&& Integer.valueOf(mScorethree.getText().toString()) < 100) {
				// Confirming runs the same three steps as the direct path; the second button
				// clears the round through otherButtonListeners instead.
				CustomAlertView.showAlertView(mActivity, "提示",
						"还没有人胡子数满100，是否计算结果?", "确定",
						new CustomAlertView.OnAlertViewClickListener() {
							@Override
							public void OnAlertViewClick() {
								countResult();
								countDragBird();
								if (!isTheSameWithThreeRecord) {
									setCountResult();
								}
							}
						}, new String[] { "清空数据" }, otherButtonListeners);

			} else {
				// Order matters: countResult sets the money amounts, countDragBird fills dragmap
				// and the drag-bird strings, and only then can setCountResult add them and show
				// the totals. A repeated round skips setCountResult here because getThreeHuMoney
				// has already offered it in a dialog.
				countResult();  //计算胜负
				countDragBird();  //排序计算具体鸟的分值结果
				if (!isTheSameWithThreeRecord) {
					setCountResult();  //显示结果
				}
			}
		} else {
			countResult();
			countDragBird();
			if (!isTheSameWithThreeRecord) {
				setCountResult();
			}
		}
	}

	/**
	 * 获取每胡多少钱,并计算出结果
	 */
	public void getThreeHuMoney() {
		// Three-player money. It parses the money per hu and the first three hit counts; if the
		// money text is not a number, eachhumoney stays 0 and every amount is 0. Each player's
		// amount is then the sum, over the other two players, of rounded score difference times a
		// pair multiplier times money per hu.
		float eachhumoney = 0;
		String eachumoneystr = mEachhumoney.getText().toString();
		try {
			eachhumoney = Float.valueOf(eachumoneystr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 获取打鸟数量
		if (!mHitbirdoneet.getText().toString().equals("")
				&& !mHitbirdoneet.getText().toString().equals("-")) {
			Log.i("用户输入不为空并且不是横杠", "转换整形");
			mHitbirdone = Integer.valueOf(mHitbirdoneet.getText().toString());
		} else {
			mHitbirdone = 0;
		}

		if (!mHitbirdtwoet.getText().toString().equals("")
				&& !mHitbirdtwoet.getText().toString().equals("-")) {
			mHitbirdtwo = Integer.valueOf(mHitbirdtwoet.getText().toString());
		} else {
			mHitbirdtwo = 0;
		}

		if (!mHitbirdthreeet.getText().toString().equals("")
				&& !mHitbirdthreeet.getText().toString().equals("-")) {
			mHitbirdthree = Integer.valueOf(mHitbirdthreeet.getText()
					.toString());
		} else {
			mHitbirdthree = 0;
		}
		// 有风无风设置
		if (ConfigSharedPreferences.readBoolean(mActivity, Constant.BIRDNOFACEBIRD)
				&& ConfigSharedPreferences.readBoolean(mActivity, Constant.HITBIRD)) {
			// Additive mode, used only when both BIRDNOFACEBIRD and HITBIRD are set: each pair's
			// multiplier is the two hit counts plus 1. With rounded scores 50, 20, 10, money 0.5
			// and hits 1, 1, 0, player one gets (30*3 + 40*2)*0.5 = 85.
			victoryhua = ((roundscoreone - roundscoretwo)
					* (mHitbirdone + mHitbirdtwo + 1) + (roundscoreone - roundscorethree)
					* (mHitbirdone + mHitbirdthree + 1))
					* eachhumoney;
			victoryhub = ((roundscoretwo - roundscoreone)
					* (mHitbirdtwo + mHitbirdone + 1) + (roundscoretwo - roundscorethree)
					* (mHitbirdtwo + mHitbirdthree + 1))
					* eachhumoney;
			victoryhuc = ((roundscorethree - roundscoreone)
					* (mHitbirdthree + mHitbirdone + 1) + (roundscorethree - roundscoretwo)
					* (mHitbirdthree + mHitbirdtwo + 1))
					* eachhumoney;
		} else {
			// Multiplicative mode: each pair's multiplier is (hitA+1)*(hitB+1), so the same
			// example gives (30*2*2 + 40*2*1)*0.5 = 100 for player one. In both modes a pair's
			// multiplier is the same for both players, so the three amounts cancel pairwise.
			victoryhua = ((roundscoreone - roundscoretwo)
					* (mHitbirdone + 1) * (mHitbirdtwo + 1) + (roundscoreone - roundscorethree)
					* (mHitbirdone + 1) * (mHitbirdthree + 1))
					* eachhumoney;
			victoryhub = ((roundscoretwo - roundscoreone)
					* (mHitbirdtwo + 1) * (mHitbirdone + 1) + (roundscoretwo - roundscorethree)
					* (mHitbirdtwo + 1) * (mHitbirdthree + 1))
					* eachhumoney;
			victoryhuc = ((roundscorethree - roundscoreone)
					* (mHitbirdthree + 1) * (mHitbirdone + 1) + (roundscorethree - roundscoretwo)
					* (mHitbirdthree + 1) * (mHitbirdtwo + 1))
					* eachhumoney;

		}
		Log.i("getThreeHuMoney", "与上一轮的结果一致"
				+ isTheSameWithThreeRecord);
		// 输入的分数与上一局一致
		if (isTheSameWithThreeRecord) {
			// A repeated three-player round reaches setCountResult only through this dialog,
			// because checkThreeValidate skips it when the flag is set.
			CustomAlertView.showAlertView(mActivity, "提示",
					"与上一局的胡子数一致，是否计算结果?", "确定",
					new CustomAlertView.OnAlertViewClickListener() {

						@Override
						public void OnAlertViewClick() {
							Log.i("getThreeHuMoney", "与上一句一直得到三人版的胡子成绩");
							setCountResult();
						}
					}, new String[] { "清空数据" }, otherButtonListeners);
		}

	}

	/**
	 * 计算出每个鸟的金额
	 */
	private void countEveryBird() {
		// Divides each player's amount by that player's hit-bird count plus one. setCountResult
		// calls this before adding drag birds, so per-bird amounts exclude drag-bird results. For
		// example, victoryhua 85 with one hit bird shows "42.5".
		DecimalFormat df = new DecimalFormat("#.0");
		everybirdonemoney = df.format(victoryhua / (mHitbirdone +1));
		everybirdtwomoney = df.format(victoryhub / (mHitbirdtwo+1));
		everybirdthreemoney = df.format(victoryhuc / (mHitbirdthree+1));
		everybirdone.setText(everybirdonemoney);
		everybirdtwo.setText(everybirdtwomoney);
		everybirdthree.setText(everybirdthreemoney);
		// The fourth amount is computed only in four-player mode, so in three-player mode
		// everybirdfourmoney keeps its last value.
		if (!ConfigSharedPreferences.readBoolean(mActivity,
				Constant.THREE_VERSION)) {
			everybirdfourmoney = df.format(victoryhud / (mHitbirdfour +1));
			everybirdfour.setText(everybirdfourmoney);
		}
	}
	/**
	 * 对输入的数据的合法型进行判断，输入的值不能为空,是否需要进行满百提醒
	 */
	private void checkValidate() {
		// Four-player counterpart of checkThreeValidate. An empty score stops here with an alert.
		// With HUNDREDREMIND on, a round in which no score reaches 100 needs confirmation first.
		if (mScoreone.getText().toString().equals("")
				|| mScoretwo.getText().equals("")
				|| mScorethree.getText().toString().equals("")
				|| mScorefour.getText().toString().equals("")) {
			CustomAlertView.showAlertView(mActivity, "提示", "每局输入的胡子数不能为空",
					"确定", null, null, null);
		} else {
			// 进行满百提醒
			if (ConfigSharedPreferences.readBoolean(mActivity,
					Constant.HUNDREDREMIND)) {
				Log.i("满百提醒",
						"满百提醒"
								+ ConfigSharedPreferences.readBoolean(
										mActivity, Constant.HUNDREDREMIND));
				// All four raw scores under 100, for example 90, 85, 40, -30, prompts; any one at
				// 100 or more calculates straight away.
				if (Integer.valueOf(mScoreone.getText().toString()) < 100
						&& Integer.valueOf(mScoretwo.getText().toString()) < 100
						&& Integer.valueOf(mScorethree.getText().toString()) < 100
						&& Integer.valueOf(mScorefour.getText().toString()) < 100) {
					CustomAlertView.showAlertView(mActivity, "提示",
							"目前还没有人胡子数满100，是否要计算结果?", "确定",
							new CustomAlertView.OnAlertViewClickListener() {
								@Override
								public void OnAlertViewClick() {
									countResult();
									countDragBird();

									if (!isTheSameWithRecord) {
										setCountResult();
									}
								}
							}, new String[] { "清空数据" }, otherButtonListeners);
				} else {
					// Same order as the three-player path: amounts, then the drag-bird ranking,
					// then display. A repeated round leaves display to the dialog in getHuMoney.
					countResult();
					countDragBird();
					if (!isTheSameWithRecord) {
						setCountResult();
					}
				}
			} else {
				countResult();
				countDragBird();
				if (!isTheSameWithRecord) {
					setCountResult();
				}
			}
		}
	}

	/**
	 * 计算胡子输赢结果
	 */
	public void countResult() {
		// Re-parses the score text, rounds each score to tens with roundScore and dispatches on
		// the mode. The rounded values drive the money amounts, while countDragBird ranks players
		// by the raw scores.
		int scoreone = Integer.valueOf(mScoreone.getText().toString());
		int scoretwo = Integer.valueOf(mScoretwo.getText().toString());
		int scorethree = Integer.valueOf(mScorethree.getText().toString());
		// 四舍五入的结果对应的胡子结果
		roundscoreone = roundScore(scoreone);
		roundscoretwo = roundScore(scoretwo);
		roundscorethree = roundScore(scorethree);
		// 判断如果不是三人才需要输入第四个人的胡子数
		if (!ConfigSharedPreferences.readBoolean(mActivity,
				Constant.THREE_VERSION)) {
			// The fourth score is parsed only in four-player mode, so three-player rounds never
			// change roundscorefour.
			int scorefour = Integer.valueOf(mScorefour.getText().toString());
			roundscorefour = roundScore(scorefour);
			getHuMoney();
		} else {
			getThreeHuMoney();
		}

	}
	/**
	 * 显示最后的计算结果
	 */
	public void setCountResult() {

		// Final step of a round. It computes per-bird amounts, adds each player's drag-bird result
		// to the pair amounts in place, shows all totals with one decimal, keeps the scores as the
		// last round, and saves when DATASAVE is on. It needs dragmap filled by countDragBird for
		// the current mode, and it must run once per calculation, since each call adds the drag
		// results again.
		Log.i("赢得胡子数", "第一个" + victoryhua + "第二个" + victoryhub + "第三个"
				+ victoryhuc + "第四个" + victoryhud + "保留一位小数"
				+ decimalFormat.format(victoryhuc));
		// 每个鸟的具体合计价值
		countEveryBird();
		Log.i("dragmap", "是否为空"+dragmap);
		//总金额计算
		victoryhua = victoryhua + dragmap.get("1").getDragbirdresult();
		victoryhub = victoryhub + dragmap.get("2").getDragbirdresult();
		victoryhuc = victoryhuc + dragmap.get("3").getDragbirdresult();
		// 显示拖鸟具体计算结果
		dragbirdresultonetv.setText(dragbirdresultonestr);
		dragbirdresulttwotv.setText(dragbirdresulttwostr);
		dragbirdresultthreetv.setText(dragbirdresultthreestr);
		mResultone.setText(decimalFormat.format(victoryhua));
		mResulttwo.setText(decimalFormat.format(victoryhub));
		mResultthree.setText(decimalFormat.format(victoryhuc));
		if (!ConfigSharedPreferences.readBoolean(mActivity,
				Constant.THREE_VERSION)) {
			victoryhud = victoryhud + dragmap.get("4").getDragbirdresult();
			mResultfour.setText(decimalFormat.format(victoryhud));
			dragbirdresultfourtv.setText(dragbirdresultfourstr);
		}
		// 胡子值赋给上一轮的比分
		mLastScoreone = mScoreoneint;
		mLastScoretwo = mScoretwoint;
		mLastScorethree = mScorethreeint;
		mLastScorefour = mScorefourint;
		// Saving comes after the last scores are updated and reads the texts just displayed, so
		// the stored result scores include drag birds.
		if (ConfigSharedPreferences.readBoolean(mActivity, Constant.DATASAVE)) {
			saveData();
		}

	}

	// 按绝对值四舍五入到整十，负数保留符号
	private int roundScore(int score) {
		// Rounds to the nearest ten by absolute value: remainders 0 to 4 go down and 5 to 9 go up,
		// so 44 gives 40, 45 gives 50 and 47 gives 50. Zero and negatives take the else branch on
		// the magnitude and get the sign back, so -45 gives -50 and 0 stays 0.
		int yushu;
		int roundscore;
		if (score > 0) {
			yushu = score % 10;
			if (yushu >= 0 && yushu <= 4)
				roundscore = score - yushu;
			else
				roundscore = score + (10 - yushu);
		} else {
			int i = Math.abs(score);
			yushu = i % 10;
			if (yushu >= 0 && yushu <= 4)
				i = i - yushu;
			else
				i = i + (10 - yushu);
			roundscore = 0 - i;
		}
		return roundscore;
	}

	/**
	 * 获取每胡多少钱,并计算出结果
	 */
	private void getHuMoney() {
		// Four-player version of getThreeHuMoney. It parses the money per hu (0 if unparsable) and
		// all four hit counts. Each player's amount is then the sum, over the other three players,
		// of rounded difference times pair multiplier times money per hu.
		float eachhumoney = 0;
		String eachumoneystr = mEachhumoney.getText().toString();
		try {
			eachhumoney = Float.valueOf(eachumoneystr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 获取打鸟数量
		if (!mHitbirdoneet.getText().toString().equals("")
				&& !mHitbirdoneet.getText().toString().equals("-")) {
			Log.i("用户输入不为空并且不是横杠", "转换整形");
			mHitbirdone = Integer.valueOf(mHitbirdoneet.getText().toString());
		} else {
			mHitbirdone = 0;
		}

		if (!mHitbirdtwoet.getText().toString().equals("")
				&& !mHitbirdtwoet.getText().toString().equals("-")) {
			mHitbirdtwo = Integer.valueOf(mHitbirdtwoet.getText().toString());
		} else {
			mHitbirdtwo = 0;
		}

		if (!mHitbirdthreeet.getText().toString().equals("")
				&& !mHitbirdthreeet.getText().toString().equals("-")) {
			mHitbirdthree = Integer.valueOf(mHitbirdthreeet.getText()
					.toString());
		} else {
			mHitbirdthree = 0;
		}
		// The fourth hit count is read only here; the three-player calculation leaves mHitbirdfour
		// as it was.
		if (!mHitbirdfouret.getText().toString().equals("")
				&& !mHitbirdfouret.getText().toString().equals("-")) {
			mHitbirdfour = Integer.valueOf(mHitbirdfouret.getText().toString());
		} else {
			mHitbirdfour = 0;
		}
		// 有风无风设置
		if (ConfigSharedPreferences.readBoolean(mActivity, Constant.BIRDNOFACEBIRD)
				&& ConfigSharedPreferences.readBoolean(mActivity, Constant.HITBIRD)) {
			// Additive multipliers (the pair's hit counts plus 1) apply only when both
			// BIRDNOFACEBIRD and HITBIRD are on. Rounded scores 50, 20, 10, 0 with no hit birds
			// and 0.5 per hu give player one (30+40+50)*0.5 = 60 and player four (-50-20-10)*0.5 =
			// -40.
			victoryhua = ((roundscoreone - roundscoretwo)
					* (mHitbirdone + mHitbirdtwo + 1) + (roundscoreone - roundscorethree)
					* (mHitbirdone + mHitbirdthree + 1) + (roundscoreone - roundscorefour)
					* (mHitbirdone + mHitbirdfour + 1))
					* eachhumoney;
			victoryhub = ((roundscoretwo - roundscoreone)
					* (mHitbirdtwo + mHitbirdone + 1) + (roundscoretwo - roundscorethree)
					* (mHitbirdtwo + mHitbirdthree + 1) + (roundscoretwo - roundscorefour)
					* (mHitbirdtwo + mHitbirdfour + 1))
					* eachhumoney;
			victoryhuc = ((roundscorethree - roundscoreone)
					* (mHitbirdthree + mHitbirdone + 1) + (roundscorethree - roundscoretwo)
					* (mHitbirdthree + mHitbirdtwo + 1) + (roundscorethree - roundscorefour)
					* (mHitbirdthree + mHitbirdfour + 1))
					* eachhumoney;
			victoryhud = ((roundscorefour - roundscoreone)
					* (mHitbirdfour + mHitbirdone + 1) + (roundscorefour - roundscoretwo)
					* (mHitbirdfour + mHitbirdtwo + 1) + (roundscorefour - roundscorethree)
					* (mHitbirdfour + mHitbirdthree + 1))
					* eachhumoney;
			Log.i("四舍五入", "一" + roundscoreone + "二" + roundscoretwo
					+ "三" + roundscorethree + "四" + roundscorefour);
			Log.i("打鸟数量", "打鸟一" + mHitbirdone + "打鸟二" + mHitbirdtwo
					+ "打鸟三" + mHitbirdthree + "打鸟四" + mHitbirdfour+"每一胡钱"+eachhumoney);
		} else {
			// Multiplicative multipliers are (hitA+1)*(hitB+1). In either mode both players of a
			// pair share one multiplier, so the four amounts cancel pairwise.
			victoryhua = ((roundscoreone - roundscoretwo)
					* (mHitbirdone + 1) * (mHitbirdtwo + 1) + (roundscoreone - roundscorethree)
					* (mHitbirdone + 1) * (mHitbirdthree + 1) + (roundscoreone - roundscorefour)
					* (mHitbirdone + 1) * (mHitbirdfour + 1))
					* eachhumoney;
			Log.i("四舍五入", "一" + roundscoreone + "二" + roundscoretwo
					+ "三" + roundscorethree + "四" + roundscorefour);
			Log.i("打鸟数量", "打鸟一" + mHitbirdone + "打鸟二" + mHitbirdtwo
					+ "打鸟三" + mHitbirdthree + "打鸟四" + mHitbirdfour+"每一胡钱"+eachhumoney);
			victoryhub = ((roundscoretwo - roundscoreone)
					* (mHitbirdtwo + 1) * (mHitbirdone + 1) + (roundscoretwo - roundscorethree)
					* (mHitbirdtwo + 1) * (mHitbirdthree + 1) + (roundscoretwo - roundscorefour)
					* (mHitbirdtwo + 1) * (mHitbirdfour + 1))
					* eachhumoney;
			victoryhuc = ((roundscorethree - roundscoreone)
					* (mHitbirdthree + 1) * (mHitbirdone + 1) + (roundscorethree - roundscoretwo)
					* (mHitbirdthree + 1) * (mHitbirdtwo + 1) + (roundscorethree - roundscorefour)
					* (mHitbirdthree + 1) * (mHitbirdfour + 1))
					* eachhumoney;
			victoryhud = ((roundscorefour - roundscoreone)
					* (mHitbirdfour + 1) * (mHitbirdone + 1) + (roundscorefour - roundscoretwo)
					* (mHitbirdfour + 1) * (mHitbirdtwo + 1) + (roundscorefour - roundscorethree)
					* (mHitbirdfour + 1) * (mHitbirdthree + 1))
					* eachhumoney;

		}
		// When the scores match the last computed round, the result is only applied after the user
		// confirms. The callers skip setCountResult in that case. By the time the user taps,
		// countDragBird has already run in the same pass, so dragmap is filled.
		if (isTheSameWithRecord) {
			CustomAlertView.showAlertView(mActivity, "提示",
					"与上一局的胡子数一致，是否计算结果?", "确定",
					new CustomAlertView.OnAlertViewClickListener() {
						@Override
						public void OnAlertViewClick() {
							setCountResult();
						}
					}, new String[] { "清空数据" }, otherButtonListeners);
		}
	}
	/**
	 * Writes every input and displayed value to ConfigSharedPreferences under the keys onResume
	 * reads back, including the fourth player's fields in both modes. The parsed hit counts are
	 * only logged; the field texts are what gets stored.
	 */
	@Override
	public void onPause() {
		super.onPause();
        // 保存当前页面的数据
		ConfigSharedPreferences.write(mActivity, Constant.EVERYHUZIMONEY,
				mEachhumoney.getText().toString());
		Log.i("保存的打鸟成绩", "成绩一" + mHitbirdone + "成绩二" + mHitbirdtwo + "成绩一"
				+ mHitbirdthree + "成绩四" + mHitbirdfour);
		ConfigSharedPreferences.write(mActivity, Constant.HITBIRDONE, mHitbirdoneet
				.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.HITBIRDTWO, mHitbirdtwoet
				.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.HITBIRDTHREE,
				mHitbirdthreeet.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.HITBIRDFOUR, mHitbirdfouret
				.getText().toString());

		ConfigSharedPreferences.write(mActivity, Constant.DRAGBIRDONE, dragbirdOneEt
				.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.DRAGBIRDTWO, dragbirdTwoEt
				.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.DRAGBIRDTHREE,
				dragbirdThreeEt.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.DRAGBIRDFOUR, dragbirdFourEt
				.getText().toString());

		ConfigSharedPreferences.write(mActivity, Constant.PLAYERONE, mPlayone.getText()
				.toString());
		ConfigSharedPreferences.write(mActivity, Constant.PLAYERTWO, mPlaytwo.getText()
				.toString());
		ConfigSharedPreferences.write(mActivity, Constant.PLAYERTHREE,
				mPlaythree.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.PLAYERFOUR, mPlayfour
				.getText().toString());

		ConfigSharedPreferences.write(mActivity, Constant.HUZIONE, mScoreone.getText()
				.toString());
		ConfigSharedPreferences.write(mActivity, Constant.HUZITWO,
				mScoretwo.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.HUZITHREE,
				mScorethree.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.HUZIFOUR, mScorefour
				.getText().toString());

		ConfigSharedPreferences.write(mActivity, Constant.RESULTONE, mResultone.getText()
				.toString());
		ConfigSharedPreferences.write(mActivity, Constant.RESULTTWO, mResulttwo.getText()
				.toString());
		ConfigSharedPreferences.write(mActivity, Constant.RESULTTHREE, mResultthree
				.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.RESULTFOUR, mResultfour
				.getText().toString());

		ConfigSharedPreferences.write(mActivity, Constant.EVERYBIRDONE, everybirdone
				.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.EVERYBIRDTWO, everybirdtwo
				.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.EVERYBIRDTHREE,
				everybirdthree.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.EVERYBIRDFOUR, everybirdfour
				.getText().toString());

		ConfigSharedPreferences.write(mActivity, Constant.DRAGBIRDRESULTONE,
				dragbirdresultonetv.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.DRAGBIRDRESULTTWO,
				dragbirdresulttwotv.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.DRAGBIRDRESULTTHREE,
				dragbirdresultthreetv.getText().toString());
		ConfigSharedPreferences.write(mActivity, Constant.DRAGBIRDRESULTFOUR,
				dragbirdresultfourtv.getText().toString());
		MobclickAgent.onPageEnd("firstpage");

	}
	/**
	 * 对有鸟时的拖鸟进行计算
	 */
	public void countDragBird() {
		// Builds one DragBird per player, sorts them by huzi, and settles drag birds by rank.
		// Empty drag bird fields, or a lone minus sign, count as 0.
		DragBird objecta = new DragBird();
		DragBird objectb = new DragBird();
		DragBird objectc = new DragBird();
		DragBird objectd = new DragBird();
		if (!dragbirdOneEt.getText().toString().equals("")
				&& !dragbirdOneEt.getText().toString().equals("-")) {
			objecta.setDragbirdnumber(Integer.valueOf(dragbirdOneEt.getText()
					.toString()));
		} else {
			objecta.setDragbirdnumber(0);
		}
		if (!dragbirdTwoEt.getText().toString().equals("")
				&& !dragbirdTwoEt.getText().toString().equals("-")) {
			objectb.setDragbirdnumber(Integer.valueOf(dragbirdTwoEt.getText()
					.toString()));
		} else {
			objectb.setDragbirdnumber(0);
		}
		if (!dragbirdThreeEt.getText().toString().equals("")
				&& !dragbirdThreeEt.getText().toString().equals("-")) {
			objectc.setDragbirdnumber(Integer.valueOf(dragbirdThreeEt.getText()
					.toString()));
		} else {
			objectc.setDragbirdnumber(0);
		}

		// Ranking uses the raw huzi from the count button, not the rounded scores. So 44 and 41
		// rank apart even though both round to 40 for money.
		objecta.setHuziscore(mScoreoneint);
		objectb.setHuziscore(mScoretwoint);
		objectc.setHuziscore(mScorethreeint);
		// A fourth player left from a four-player round must not be ranked in a three-player one.
		dragmap.clear();
		dragmap.put("1", objecta);
		dragmap.put("2", objectb);
		dragmap.put("3", objectc);
		if (!ConfigSharedPreferences.readBoolean(mActivity,
				Constant.THREE_VERSION)) {
			if (!dragbirdFourEt.getText().toString().equals("")
					&& !dragbirdFourEt.getText().toString().equals("-")) {
				objectd.setDragbirdnumber(Integer.valueOf(dragbirdFourEt
						.getText().toString()));
			} else {
				objectd.setDragbirdnumber(0);
			}
			objectd.setHuziscore(mScorefourint);
			dragmap.put("4", objectd);
		}

		// The sorted copy replaces dragmap. sortMap and the printMap call after it both fill
		// sortarray and sorthuziscore in rank order for the tie cases below.
		dragmap = sortMap(dragmap);
		printMap(dragmap);
		// The branches below follow one rule: for every pair of ranked players with different
		// huzi, the higher one receives the sum of both players' drag-bird counts from the lower
		// one, and tied players exchange nothing. The three adjacent comparisons give eight tie
		// patterns, each with exactly one branch, so exactly one assignment runs and the results
		// sum to zero.
		if (!ConfigSharedPreferences.readBoolean(mActivity,
				Constant.THREE_VERSION)) {
			// A,B,C,D 4个数据嘎达都不一样
			if ((sorthuziscore[0] != sorthuziscore[1])
					&& (sorthuziscore[1] != sorthuziscore[2])
					&& (sorthuziscore[2] != sorthuziscore[3])) {
				Log.i("排序后选择", "A和B和C都不同" + sortarray[0] + ":" + sortarray[1]
						+ sortarray[2] + sortarray[3]);
				// All distinct: with rank-order drag counts 1, 0, 0, 2, the ranks get 5, 1, 1 and
				// -7.
				dragbirdsort[0] = sortarray[0] * 3 + sortarray[1] + sortarray[2]
						+ sortarray[3];
				dragbirdsort[1] = sortarray[1] + sortarray[2] + sortarray[3]
						- sortarray[0];
				dragbirdsort[2] = 0 - sortarray[0] - sortarray[1] - sortarray[2]
						+ sortarray[3];
				dragbirdsort[3] = 0 - sortarray[0] - sortarray[1] - sortarray[2]
						- sortarray[3] * 3;
			}
			// A=B
			if ((sorthuziscore[0] == sorthuziscore[1])
					&& (sorthuziscore[1] != sorthuziscore[2])
					&& (sorthuziscore[2] != sorthuziscore[3])) {
				Log.i("排序后选择", "A和B相同" + sortarray[0] + ":" + sortarray[1]
						+ sortarray[2] + sortarray[3]);
				// Top two tied: they exchange nothing, and each collects from ranks three and
				// four. Counts 1, 1, 0, 2 give 4, 4, 0, -8.
				dragbirdsort[0] = sortarray[0] * 2 + sortarray[2] + sortarray[3];
				dragbirdsort[1] = sortarray[1] * 2 + sortarray[2] + sortarray[3];
				dragbirdsort[2] = 0 - sortarray[0] - sortarray[1] - sortarray[2]
						+ sortarray[3];
				dragbirdsort[3] = 0 - sortarray[0] - sortarray[1] - sortarray[2]
						- sortarray[3] * 3;
			}
			// B=C
			if ((sorthuziscore[0] != sorthuziscore[1])
					&& (sorthuziscore[1] == sorthuziscore[2])
					&& (sorthuziscore[2] != sorthuziscore[3])) {
				Log.i("排序后选择", "B和C相同" + sortarray[0] + ":" + sortarray[1]
						+ sortarray[2] + sortarray[3]);
				// Middle two tied: counts 2, 1, 1, 0 give 8, -2, -2, -4.
				dragbirdsort[0] = sortarray[0] * 3 + sortarray[1] + sortarray[2]
						+ sortarray[3];
				dragbirdsort[1] = sortarray[3] - sortarray[0];
				dragbirdsort[2] = sortarray[3] - sortarray[0];
				dragbirdsort[3] = 0 - sortarray[0] - sortarray[1] - sortarray[2]
						- sortarray[3] * 3;
			}
			// C=D
			if ((sorthuziscore[0] != sorthuziscore[1])
					&& (sorthuziscore[1] != sorthuziscore[2])
					&& (sorthuziscore[2] == sorthuziscore[3])) {

				Log.i("排序后选择", "C和D相同" + sorthuziscore[0] + ":"
						+ sorthuziscore[1] + sorthuziscore[2] + sorthuziscore[3]);

				// Bottom two tied: counts 0, 1, 2, 3 give 6, 6, -5, -7.
				dragbirdsort[0] = sortarray[0] * 3 + sortarray[1] + sortarray[2]
						+ sortarray[3];
				dragbirdsort[1] = sortarray[1] + sortarray[2] + sortarray[3]
						- sortarray[0];
				dragbirdsort[2] = 0 - sortarray[2] * 2 - sortarray[0]
						- sortarray[1];
				dragbirdsort[3] = 0 - sortarray[3] * 2 - sortarray[0]
						- sortarray[1];
			}
			// A=B,C=D
			if ((sorthuziscore[0] == sorthuziscore[1])
					&& (sorthuziscore[1] != sorthuziscore[2])
					&& (sorthuziscore[2] == sorthuziscore[3])) {
				// A=B,C=D: each of the top pair takes both counts from each of the bottom pair.
				dragbirdsort[0] = sortarray[0] * 2 + sortarray[2] + sortarray[3];
				dragbirdsort[1] = sortarray[1] * 2 + sortarray[2] + sortarray[3];
				dragbirdsort[2] = 0 - sortarray[2] * 2 - sortarray[0]
						- sortarray[1];
				dragbirdsort[3] = 0 - sortarray[3] * 2 - sortarray[0]
						- sortarray[1];
			}
			// A=B=C 时D
			if ((sorthuziscore[0] == sorthuziscore[1])
					&& (sorthuziscore[1] == sorthuziscore[2])
					&& (sorthuziscore[2] != sorthuziscore[3])) {

				// Top three tied: only the last rank pays, and each of the others receives its own
				// count plus the last one's. Counts 1, 2, 3, 1 give 2, 3, 4, -9.
				dragbirdsort[0] = sortarray[0] + sortarray[3];
				dragbirdsort[1] = sortarray[1] + sortarray[3];
				dragbirdsort[2] = sortarray[2] + sortarray[3];
				dragbirdsort[3] = 0 - sortarray[3] * 3 - sortarray[0]
						- sortarray[1] - sortarray[2];
			}
			// A≠B=C=D
			if ((sorthuziscore[0] != sorthuziscore[1])
					&& (sorthuziscore[1] == sorthuziscore[2])
					&& (sorthuziscore[2] == sorthuziscore[3])) {
				// Bottom three tied: only the top rank collects. Counts 2, 1, 0, 1 give 8, -3, -2,
				// -3.
				dragbirdsort[0] = sortarray[0] * 3 + sortarray[1] + sortarray[2]
						+ sortarray[3];
				dragbirdsort[1] = 0 - sortarray[1] - sortarray[0];
				dragbirdsort[2] = 0 - sortarray[2] - sortarray[0];
				dragbirdsort[3] = 0 - sortarray[3] - sortarray[0];

			}

			// A=B=C=D
			if ((sorthuziscore[0] == sorthuziscore[1])
					&& (sorthuziscore[1] == sorthuziscore[2])
					&& (sorthuziscore[2] == sorthuziscore[3])) {
				// All four tied: nobody exchanges drag birds, whatever the counts.
				dragbirdsort[0] = 0;
				dragbirdsort[1] = 0;
				dragbirdsort[2] = 0;
				dragbirdsort[3] = 0;
			}
		}
		if (ConfigSharedPreferences.readBoolean(mActivity, Constant.THREE_VERSION)) {
			// A,B,C三个数据嘎达都不一样
			if ((sorthuziscore[0] != sorthuziscore[1])
					&& (sorthuziscore[1] != sorthuziscore[2])) {
				// Three-player version of the same pair rule: all distinct, counts 1, 0, 2 give 4,
				// 1, -5.
				dragbirdsort[0] = sortarray[0] * 2 + sortarray[1] + sortarray[2];
				dragbirdsort[1] = sortarray[2] - sortarray[0];
				dragbirdsort[2] = 0 - sortarray[0] - sortarray[1] - sortarray[2] * 2;
			}
			// A=B
			if ((sorthuziscore[0] == sorthuziscore[1])
					&& (sorthuziscore[1] != sorthuziscore[2])) {
				// Top two tied: counts 1, 2, 3 give 4, 5, -9.
				dragbirdsort[0] = sortarray[0] + sortarray[2];
				dragbirdsort[1] = sortarray[1] + sortarray[2];
				dragbirdsort[2] = 0 - sortarray[0] - sortarray[1] - sortarray[2] * 2;
			}
			// B=C
			if ((sorthuziscore[0] != sorthuziscore[1])
					&& (sorthuziscore[1] == sorthuziscore[2])) {
				// Bottom two tied: counts 2, 1, 0 give 5, -3, -2.
				dragbirdsort[0] = sortarray[0] * 2 + sortarray[1] + sortarray[2];
				dragbirdsort[1] = 0 - sortarray[1] - sortarray[0];
				dragbirdsort[2] = 0 - sortarray[2] - sortarray[0];
			}

			// A=B=C时
			if ((sorthuziscore[0] == sorthuziscore[1])
					&& (sorthuziscore[1] == sorthuziscore[2])) {
				dragbirdsort[0] = 0;
				dragbirdsort[1] = 0;
				dragbirdsort[2] = 0;
			}
		}
		System.out.println("数组第一个人的拖鸟结果" + dragbirdsort[0]);
		System.out.println("数组第二个人的拖鸟结果" + dragbirdsort[1]);
		System.out.println("数组第三个人的拖鸟结果" + dragbirdsort[2]);
		if (!ConfigSharedPreferences.readBoolean(mActivity,
				Constant.THREE_VERSION)) {
			System.out.println("数组第四个人的拖鸟结果" + dragbirdsort[3]);
		}
		System.out.println("===================sort mapStart==================");
		// Iterating the sorted map visits players in rank order, so the i-th entry takes the i-th
		// rank's result. The key lookups below then read each player's result back by position.
		Iterator iter = dragmap.entrySet().iterator();
		int i = 0;
		if (ConfigSharedPreferences.readBoolean(mActivity,
				Constant.THREE_VERSION)) {
			while (iter.hasNext() && (i < 3)) {
				Map.Entry<String, DragBird> entry = (Map.Entry) iter.next();

				entry.getValue().setDragbirdresult(dragbirdsort[i]);
				i++;
			}

		} else {
			while (iter.hasNext() && (i < 4)) {
				Map.Entry<String, DragBird> entry = (Map.Entry) iter.next();

				entry.getValue().setDragbirdresult(dragbirdsort[i]);
				i++;
			}
		}
		// Text kept for display and saving; the fourth string is refreshed only in four-player
		// mode.
		dragbirdresultonestr =dragmap.get("1").getDragbirdresult()+"";
		dragbirdresulttwostr=dragmap.get("2").getDragbirdresult()+"";
		dragbirdresultthreestr=dragmap.get("3").getDragbirdresult()+"";
		System.out.println("第一个人的拖鸟结果"
				+ dragmap.get("1").getDragbirdresult());
		System.out.println("第二个人的拖鸟结果"
				+ dragmap.get("2").getDragbirdresult());
		System.out.println("第三个人的拖鸟结果"
				+ dragmap.get("3").getDragbirdresult());
		if (!ConfigSharedPreferences.readBoolean(mActivity,
				Constant.THREE_VERSION)) {
			dragbirdresultfourstr=dragmap.get("4").getDragbirdresult()+"";
			System.out.println("第四个人的拖鸟结果"
					+ dragmap.get("4").getDragbirdresult());
		}
		System.out
				.println("===================sort end==================");
	}
	// 将鸟按照成绩进行排序
	@SuppressWarnings("rawtypes")
	public Map sortMap(Map oldMap) {
		// Returns a new LinkedHashMap holding the same entries in descending huzi order.
		// Collections.sort is stable, so tied players keep their input order: huzi 30, 50, 50 for
		// players 1, 2, 3 sort as 2, 3, 1. It also fills the ranking arrays through printMap.
		ArrayList<Map.Entry<String, DragBird>> list = new ArrayList<Map.Entry<String, DragBird>>(
				oldMap.entrySet());
		Collections.sort(list, new Comparator<Map.Entry<String, DragBird>>() {
			@Override
			public int compare(Map.Entry<String, DragBird> arg0,
                               Map.Entry<String, DragBird> arg1) {
				return (arg1.getValue().getHuziscore() - arg0.getValue().getHuziscore());
			}
		});
		Map newMap = new LinkedHashMap();
		for (int i = 0; i < list.size(); i++) {
			newMap.put(list.get(i).getKey(), list.get(i).getValue());
		}
		System.out.println("输出排序结果拖鸟结果");
		printMap(newMap);
		return newMap;

	}

	// 打印map信息
	@SuppressWarnings("rawtypes")
	private void printMap(Map map) {
		// Besides logging, copies the drag counts and huzi of at most four entries into sortarray
		// and sorthuziscore in the map's iteration order; the tie cases in countDragBird depend on
		// these arrays. With three entries, index 3 keeps its earlier value.
		System.out
				.println("===================打印mapStart==================");
		Iterator iter = map.entrySet().iterator();
		int i = 0;
		while (iter.hasNext() && (i < 4)) {
			Map.Entry<String, DragBird> entry = (Map.Entry) iter.next();
			sortarray[i] = entry.getValue().getDragbirdnumber();
			System.out.println("===================数组索引==================" + i
					+ "根据胡子排序拖鸟的结果值结果的值" + sortarray[i]);
			sorthuziscore[i] = entry.getValue().getHuziscore();
			System.out.println("获取的胡子排序结果" + entry.getKey() + ":"
					+ entry.getValue().getHuziscore());
			i++;
		}
		System.out
				.println("===================打印mapEnd==================");
	}
}
