/*
 * Shows eight check boxes for game options and keeps each in step with one boolean key in
 * ConfigSharedPreferences. onCreate keeps the host activity, onCreateView finds the boxes and
 * attaches this listener, and onResume loads the stored values into them. Every change then goes
 * through onCheckedChanged, which writes the key. Two boxes are gated: the drag option needs at
 * least two recorded shares, and the no-face option needs the hit option stored as true. onResume
 * and onPause mark the page's start and end for Umeng analytics.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.garroza.application.config.ConfigSharedPreferences;
import com.garroza.application.config.Constant;
import com.garroza.customview.CustomAlertView;
import com.umeng.analytics.MobclickAgent;

/**
 * 系统设置的Fragment
 */
public class SettingFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Each box mirrors one boolean key in ConfigSharedPreferences, named in Constant and read in
     * onResume and written in onCheckedChanged.
     */
    private CheckBox mShownamechk, mKeepscreenonchk, mHundredchk, mBirdnofacebirdchk, mSomeonehitbirdchk,
            mSomeonedragbirdchk, mDatasavechk, mEverybirdchk;
    /**
     * Inflated layout root. setUpView searches it, so it must be set before setUpView runs.
     */
    View view = null;
    /**
     * Context for every preference read and write and for the alerts. It is set in onCreate, which
     * runs before onCreateView and the listener.
     */
    private Activity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // setUpView and setChkListenner depend on this order. The listener calls would fail on
        // null fields if the views were not found first.
        view = inflater.inflate(R.layout.activity_systemseting, null);
        setUpView();
        setChkListenner();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = getActivity();
    }


    /**
     * 获取所有控件
     */
    public void setUpView() {

        mShownamechk = (CheckBox) view.findViewById(R.id.shownamechk);
        mKeepscreenonchk = (CheckBox) view.findViewById(R.id.keepscreenonchk);
        mHundredchk = (CheckBox) view.findViewById(R.id.hundredchk);
        mSomeonehitbirdchk = (CheckBox) view.findViewById(R.id.someonehitbirdchk);
        mSomeonedragbirdchk = (CheckBox) view.findViewById(R.id.someonedragbirdchk);
        mDatasavechk = (CheckBox) view.findViewById(R.id.datasavechk);
        mEverybirdchk = (CheckBox) view.findViewById(R.id.everybirdmoneychk);
        mBirdnofacebirdchk = (CheckBox) view.findViewById(R.id.birdnofacebird);
    }

    @Override
    public void onResume() {
        super.onResume();

        /**
         * 界面切换回来时需要获取之前本地保存的配置情况显示
         */
        if (ConfigSharedPreferences.readBoolean(mActivity, Constant.SHOW_NAME)) {
            mShownamechk.setChecked(true);

        } else {
            mShownamechk.setChecked(false);
        }

        if (ConfigSharedPreferences.readBoolean(mActivity, Constant.KEEPSCREENON)) {
            mKeepscreenonchk.setChecked(true);
        } else {
            mKeepscreenonchk.setChecked(false);
        }

        if (ConfigSharedPreferences.readBoolean(mActivity, Constant.HUNDREDREMIND)) {
            mHundredchk.setChecked(true);
        } else {
            mHundredchk.setChecked(false);
        }

        if (ConfigSharedPreferences.readBoolean(mActivity, Constant.HITBIRD)) {
            mSomeonehitbirdchk.setChecked(true);
        } else {
            mSomeonehitbirdchk.setChecked(false);
        }

        if (ConfigSharedPreferences.readBoolean(mActivity, Constant.DATASAVE)) {
            mDatasavechk.setChecked(true);
        } else {
            mDatasavechk.setChecked(false);
        }

        if (ConfigSharedPreferences.readBoolean(mActivity, Constant.SOMEONEDRAGBIRD)) {
            mSomeonedragbirdchk.setChecked(true);
        } else {
            mSomeonedragbirdchk.setChecked(false);
        }

        if (ConfigSharedPreferences.readBoolean(mActivity, Constant.EVERYBIRDMONEY)) {
            mEverybirdchk.setChecked(true);
        } else {
            mEverybirdchk.setChecked(false);
        }

        if (ConfigSharedPreferences.readBoolean(mActivity, Constant.BIRDNOFACEBIRD)) {
            mBirdnofacebirdchk.setChecked(true);
        } else {
            mBirdnofacebirdchk.setChecked(false);
        }

        // Paired with onPageEnd in onPause so the analytics page time covers only the visible
        // span.
        MobclickAgent.onPageStart("settingfragment");
    }

    /**
     * 为每个监听事件添加事件
     */
    public void setChkListenner() {

        mShownamechk.setOnCheckedChangeListener(this);
        mKeepscreenonchk.setOnCheckedChangeListener(this);
        mHundredchk.setOnCheckedChangeListener(this);
        mSomeonehitbirdchk.setOnCheckedChangeListener(this);
        mSomeonedragbirdchk.setOnCheckedChangeListener(this);
        mDatasavechk.setOnCheckedChangeListener(this);
        mEverybirdchk.setOnCheckedChangeListener(this);
        mBirdnofacebirdchk.setOnCheckedChangeListener(this);
    }

    /**
     * 监听事件检测情况，并保存到本地配置
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();

        switch (id) {

            case R.id.shownamechk:
                ConfigSharedPreferences.write(mActivity, Constant.SHOW_NAME, isChecked);
                break;
            case R.id.keepscreenonchk:
                ConfigSharedPreferences.write(mActivity, Constant.KEEPSCREENON, isChecked);
                break;
            case R.id.datasavechk:
                ConfigSharedPreferences.write(mActivity, Constant.DATASAVE, isChecked);
                break;
            case R.id.hundredchk:

                ConfigSharedPreferences.write(mActivity, Constant.HUNDREDREMIND, isChecked);
                break;
            case R.id.someonehitbirdchk:

                // Unchecking the hit box also unchecks the no-face box. That nested call reads
                // HITBIRD while it is still true, so it stores BIRDNOFACEBIRD as false. If the
                // write below ran first, the nested call would show the alert and leave
                // BIRDNOFACEBIRD true. If the no-face box is already unchecked, setChecked(false)
                // changes nothing and fires no call.
                if (!isChecked) {
                    mBirdnofacebirdchk.setChecked(false);
                }

                ConfigSharedPreferences.write(mActivity, Constant.HITBIRD, isChecked);
                break;

            case R.id.someonedragbirdchk:
                // A count of 2 or more lets the change through. For example, at 1 the box is
                // forced off and the prompt shows. This happens on any change, including an
                // uncheck, and the stored value stays as it was. Because onResume calls
                // setChecked, a stored true with fewer than 2 shares also shows the prompt on
                // resume.
                if (ConfigSharedPreferences.readInt(mActivity, Constant.UMENGSHARETIMES) >= 2) {
                    ConfigSharedPreferences.write(mActivity, Constant.SOMEONEDRAGBIRD, isChecked);

                } else {

                    int times = ConfigSharedPreferences.readInt(mActivity, Constant.UMENGSHARETIMES);
                    Log.i("次数", "times" + times);
                    // CompoundButton does not call this listener again while it is running, so the
                    // prompt shows once and nothing is stored.
                    mSomeonedragbirdchk.setChecked(false);
                    CustomAlertView.showAlertView(mActivity, "提示", "摇一摇手机，成功分享2次后可免费使用本功能。", "马上摇一摇", null, new String[]{"残忍拒绝"}, null);
                }

                break;

            case R.id.everybirdmoneychk:
                ConfigSharedPreferences.write(mActivity, Constant.EVERYBIRDMONEY, isChecked);
                break;

            case R.id.birdnofacebird:
                // Only stored when HITBIRD is true. Otherwise the alert shows and the box is reset
                // without storing, because the nested call this setChecked would make is
                // suppressed.
                if (ConfigSharedPreferences.readBoolean(mActivity, Constant.HITBIRD)) {
                    ConfigSharedPreferences.write(mActivity, Constant.BIRDNOFACEBIRD, isChecked);
                } else {
                    CustomAlertView.showAlertView(mActivity, "提示", "使用该功能必须先勾上打鸟功能", "确定", null, null, null);

                    mBirdnofacebirdchk.setChecked(false);
                }

                break;

            case R.id.threeversionchk:
                ConfigSharedPreferences.write(mActivity, Constant.THREE_VERSION, isChecked);
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // Ends the page started in onResume.
        MobclickAgent.onPageEnd("settingfragment");
    }
}
