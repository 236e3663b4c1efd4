/*
 * Lists saved rounds: onCreateView inflates the layout and wires the clear button, and showRecords
 * builds a fresh ScoreAdapter from DBManager's queryAll. MainActivity replaces pages, so each
 * return to this tab runs onResume and re-reads the database.
 */
package com.garroza.fangpaofa;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garroza.adapter.ScoreAdapter;
import com.garroza.db.DBManager;

/**
 * 成绩列表页面，每次显示时重新读取保存的成绩
 */
public class RecordFragment extends Fragment {

	View view = null;
	private ListView mRecordlist;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_record, null);
		mRecordlist = (ListView) view.findViewById(R.id.recordlist);
		view.findViewById(R.id.clearrecord).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing then re-reading, instead of editing the adapter, keeps the list equal
				// to what the database now holds.
				DBManager.getInstance(getActivity()).deleteAll();
				showRecords();
			}
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// onCreateView has already run, so mRecordlist is set when this reads the records.
		showRecords();
	}

	private void showRecords() {
		mRecordlist.setAdapter(new ScoreAdapter(getActivity(), DBManager.getInstance(getActivity()).queryAll()));
	}
}
