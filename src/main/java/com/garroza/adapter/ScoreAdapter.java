/*
 * Shows a list of saved card-game rounds, one row per round, with four seats per row. Each row
 * shows hit-bird, drag-bird, name, huzi, result, per-bird and drag-bird-result values for every
 * seat. getView builds or reuses a row view, uses four boolean settings from
 * ConfigSharedPreferences to show or hide optional sections, and fills the text from the round's
 * four records. A delete button on each row removes the round from the database through DBManager,
 * then from the list it shares with the caller, then refreshes the list.
 */
package com.garroza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garroza.application.config.ConfigSharedPreferences;
import com.garroza.application.config.Constant;
import com.garroza.db.DBManager;
import com.garroza.domain.GarrozaRecord;
import com.garroza.fangpaofa.R;

import java.util.List;

public class ScoreAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Outer index is the row position. Each inner list must hold at least four records (index 0 to
	 * 3, one per seat), or getView throws IndexOutOfBoundsException. The caller's list is stored
	 * by reference, so removals in the delete handler also change the caller's list.
	 */
	private List<List<GarrozaRecord>> mRecords;
	private LayoutInflater mInflater;

	public ScoreAdapter(Context context,List<List<GarrozaRecord>> records) {
		mContext = context;
		mRecords = records;
		mInflater=LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// One row per round, so an empty outer list shows no rows.
		return mRecords.size();
	}

	@Override
	public Object getItem(int position) {
		return mRecords.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids move down by one for every row after a deleted
		// round.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated only when there is no recycled view. Its child views are looked up
		// once and kept in a ViewHolder.
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.score_adapter, null);
			viewHolder=new ViewHolder();
			viewHolder.deletebtn=(ImageButton) convertView.findViewById(R.id.deletebtn);
			viewHolder.bureauid=(TextView) convertView.findViewById(R.id.bureauid);
			viewHolder.hitbirda=(TextView) convertView.findViewById(R.id.hitbirda);
			viewHolder.hitbirdb=(TextView) convertView.findViewById(R.id.hitbirdb);
			viewHolder.hitbirdc=(TextView) convertView.findViewById(R.id.hitbirdc);
			viewHolder.hitbirdd=(TextView) convertView.findViewById(R.id.hitbirdd);
			viewHolder.dragbirda=(TextView) convertView.findViewById(R.id.dragbirdoneet);
			viewHolder.dragbirdb=(TextView) convertView.findViewById(R.id.dragbirdtwoet);
			viewHolder.dragbirdc=(TextView) convertView.findViewById(R.id.dragbirdthreeet);
			viewHolder.dragbirdd=(TextView) convertView.findViewById(R.id.dragbirdfouret);
			viewHolder.playone=(TextView) convertView.findViewById(R.id.playone);
			viewHolder.playtwo=(TextView) convertView.findViewById(R.id.playtwo);
			viewHolder.playthree=(TextView) convertView.findViewById(R.id.playthree);
			viewHolder.playfour=(TextView) convertView.findViewById(R.id.playfour);
			viewHolder.huzia=(TextView) convertView.findViewById(R.id.huziscorea);
			viewHolder.huzib=(TextView) convertView.findViewById(R.id.huziscoreb);
			viewHolder.huzic=(TextView) convertView.findViewById(R.id.huziscorec);
			viewHolder.huzid=(TextView) convertView.findViewById(R.id.huziscored);
			viewHolder.resultone=(TextView) convertView.findViewById(R.id.resultone);
			viewHolder.resulttwo=(TextView) convertView.findViewById(R.id.resulttwo);
			viewHolder.resultthree=(TextView) convertView.findViewById(R.id.resultthree);
			viewHolder.resultfour=(TextView) convertView.findViewById(R.id.resultfour);
			viewHolder.everybirda=(TextView) convertView.findViewById(R.id.everyonemoney);
			viewHolder.everybirdb=(TextView) convertView.findViewById(R.id.everytwomoney);
			viewHolder.everybirdc=(TextView) convertView.findViewById(R.id.everythreemoney);
			viewHolder.everybirdd=(TextView) convertView.findViewById(R.id.everyfourmoney);
			viewHolder.dragbirdresulta=(TextView) convertView.findViewById(R.id.dragbirdresultone);
			viewHolder.dragbirdresultb=(TextView) convertView.findViewById(R.id.dragbirdresulttwo);
			viewHolder.dragbirdresultc=(TextView) convertView.findViewById(R.id.dragbirdresultthree);
			viewHolder.dragbirdresultd=(TextView) convertView.findViewById(R.id.dragbirdresultfour);
			// The holder rides on the view's tag, so a recycled row skips the thirty findViewById
			// calls in the else branch.
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// These section containers are not kept in the holder, so they are looked up again on
		// every bind, recycled rows included.
		LinearLayout hitbirdlayout=(LinearLayout) convertView.findViewById(R.id.hitbirdlayout);
		LinearLayout namelayout=(LinearLayout) convertView.findViewById(R.id.namelayout);
		LinearLayout everybirdlayout=(LinearLayout) convertView.findViewById(R.id.everybirdlayout);
		LinearLayout dragbirdlayout=(LinearLayout) convertView.findViewById(R.id.dragbirdlayout);
		LinearLayout dragbirdresultlayout=(LinearLayout) convertView.findViewById(R.id.dragbirdresultlayout);
		// Each optional section is hidden when its boolean setting reads false, and shown again
		// when it reads true. The settings are read again every time a row is bound.
		if(!ConfigSharedPreferences.readBoolean(mContext, Constant.HITBIRD)){
			hitbirdlayout.setVisibility(View.GONE);
		}else {
			hitbirdlayout.setVisibility(View.VISIBLE);
		}
		if(!ConfigSharedPreferences.readBoolean(mContext, Constant.SHOW_NAME)){
			namelayout.setVisibility(View.GONE);
		}else {
			namelayout.setVisibility(View.VISIBLE);
		}
		if(!ConfigSharedPreferences.readBoolean(mContext, Constant.EVERYBIRDMONEY)){
			everybirdlayout.setVisibility(View.GONE);
		}else {
			everybirdlayout.setVisibility(View.VISIBLE);
		}
		if(!ConfigSharedPreferences.readBoolean(mContext, Constant.SOMEONEDRAGBIRD)){
			dragbirdlayout.setVisibility(View.GONE);
			dragbirdresultlayout.setVisibility(View.GONE);
		}else {
			dragbirdlayout.setVisibility(View.VISIBLE);
			dragbirdresultlayout.setVisibility(View.VISIBLE);
		}
		// Record 0 also supplies the play mode and the database id for the whole round.
		List<GarrozaRecord> bureaurecord = mRecords.get(position);
		if(bureaurecord.get(0).getPlaymode()==1){
			// The round number is the display position plus one, not a stored value. Position 0
			// shows 第1局, and the numbers below a deleted row shift up after the refresh. A play
			// mode of 1 adds the bracketed mode suffix.
			viewHolder.bureauid.setText("第"+(position+1)+"局(鸟不对鸟模式)");
		}else {
			viewHolder.bureauid.setText("第"+(position+1)+"局");
		}
		viewHolder.hitbirda.setText(bureaurecord.get(0).getHitbird());
		viewHolder.dragbirda.setText(bureaurecord.get(0).getDragbird());
		viewHolder.playone.setText(bureaurecord.get(0).getPlayername());
		viewHolder.huzia.setText(bureaurecord.get(0).getHuziscore());
		// A stored result of exactly ".0" is shown as "0". Any other string, such as "-12.5", is
		// shown as it is.
		if(bureaurecord.get(0).getResultscore().equals(".0")){
			viewHolder.resultone.setText("0");
		}else {
			viewHolder.resultone.setText(bureaurecord.get(0).getResultscore());
		}
		viewHolder.everybirda.setText(bureaurecord.get(0).getEverybirdresult());
		viewHolder.dragbirdresulta.setText(bureaurecord.get(0).getDragbirdresult());

		// Seats two to four repeat seat one's bindings, using records 1, 2 and 3.
		viewHolder.hitbirdb.setText(bureaurecord.get(1).getHitbird());
		viewHolder.dragbirdb.setText(bureaurecord.get(1).getDragbird());
		viewHolder.playtwo.setText(bureaurecord.get(1).getPlayername());
		viewHolder.huzib.setText(bureaurecord.get(1).getHuziscore());
		if(bureaurecord.get(1).getResultscore().equals(".0")){
			viewHolder.resulttwo.setText("0");
		}else {
			viewHolder.resulttwo.setText(bureaurecord.get(1).getResultscore());
		}
		viewHolder.everybirdb.setText(bureaurecord.get(1).getEverybirdresult());
		viewHolder.dragbirdresultb.setText(bureaurecord.get(1).getDragbirdresult());

		viewHolder.hitbirdc.setText(bureaurecord.get(2).getHitbird());
		viewHolder.dragbirdc.setText(bureaurecord.get(2).getDragbird());
		viewHolder.playthree.setText(bureaurecord.get(2).getPlayername());
		viewHolder.huzic.setText(bureaurecord.get(2).getHuziscore());
		if(bureaurecord.get(2).getResultscore().equals(".0")){
			viewHolder.resultthree.setText("0");
		}else {
			viewHolder.resultthree.setText(bureaurecord.get(2).getResultscore());
		}
		viewHolder.everybirdc.setText(bureaurecord.get(2).getEverybirdresult());
		viewHolder.dragbirdresultc.setText(bureaurecord.get(2).getDragbirdresult());

		viewHolder.hitbirdd.setText(bureaurecord.get(3).getHitbird());
		viewHolder.dragbirdd.setText(bureaurecord.get(3).getDragbird());
		viewHolder.playfour.setText(bureaurecord.get(3).getPlayername());
		viewHolder.huzid.setText(bureaurecord.get(3).getHuziscore());
		if(bureaurecord.get(3).getResultscore().equals(".0")){
			viewHolder.resultfour.setText("0");
		}else {
			viewHolder.resultfour.setText(bureaurecord.get(3).getResultscore());
		}
		viewHolder.everybirdd.setText(bureaurecord.get(3).getEverybirdresult());
		viewHolder.dragbirdresultd.setText(bureaurecord.get(3).getDragbirdresult());

		// Copied into a final local so the click listener uses the id of the round bound here.
		final int deleteid=bureaurecord.get(0).getBureauid();
		viewHolder.deletebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Order matters. The database row goes first, then the in-memory round at this
				// position. notifyDataSetChanged makes the list call getCount and getView again;
				// without it, the deleted row would stay on screen.
				DBManager.getInstance(mContext).delete(deleteid);
				mRecords.remove(position);
				notifyDataSetChanged();
				Toast.makeText(mContext, "删除成绩成功", Toast.LENGTH_LONG).show();
			}
		});
		return convertView;
	}
	
	/**
	 * Caches the row's button and text views. The letter and number suffixes (a/one to d/four) map
	 * to seats 1 to 4 and to records 0 to 3.
	 */
	private class ViewHolder{  
	        public TextView bureauid;
	        public ImageButton deletebtn;
	        public TextView hitbirda;
	        public TextView hitbirdb;
	        public TextView hitbirdc;
	        public TextView hitbirdd;
	        public TextView dragbirda;
	        public TextView dragbirdb;
	        public TextView dragbirdc;
	        public TextView dragbirdd;
	        public TextView playone;
	        public TextView playtwo;
	        public TextView playthree;
	        public TextView playfour;
	        public TextView huzia;
	        public TextView huzib;
	        public TextView huzic;
	        public TextView huzid;
	        public TextView resultone;
	        public TextView resulttwo;
	        public TextView resultthree;
	        public TextView resultfour;
	        public TextView everybirda;
	        public TextView everybirdb;
	        public TextView everybirdc;
	        public TextView everybirdd;
	        public TextView dragbirdresulta;
	        public TextView dragbirdresultb;
	        public TextView dragbirdresultc;
	        public TextView dragbirdresultd;
	}

}
