package com.garroza.fangpaofa;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * 主界面：四个标签按钮，每次显示一个页面
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

	private final int tabs[] = { R.id.countpage, R.id.recordpage, R.id.settingpage, R.id.feedbackpage };
	/**
	 * In the same order as the tabs. A tab replaces the shown page, so the page being left runs
	 * onPause and the page shown runs onResume; the tab of the page already shown does nothing.
	 */
	private final Fragment pages[] = { new FirstPageFragment(), new RecordFragment(), new SettingFragment(),
			new FeedbackFragment() };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tabs);
		for (int tab : tabs) {
			findViewById(tab).setOnClickListener(this);
		}
		showPage(0);
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabs.length; i++) {
			if (tabs[i] == v.getId()) {
				showPage(i);
			}
		}
	}

	private void showPage(int index) {
		if (pages[index].isAdded()) {
			return;
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.pagecontent, pages[index]).commit();
	}
}
