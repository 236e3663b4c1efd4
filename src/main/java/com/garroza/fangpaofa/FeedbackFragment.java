/*
 * Shows a feedback page whose text view opens a web page in a browser when tapped. The page's
 * visible time is reported to MobclickAgent: onResume starts it and onPause ends it under the same
 * page name, so the two names must stay equal.
 */
package com.garroza.fangpaofa;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class FeedbackFragment extends Fragment {

    /**
     * Reassigned each time onCreateView runs, so it holds the latest inflated layout.
     */
    View view = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout parameters in the XML are not
        // resolved against the container.
        view = inflater.inflate(R.layout.activity_feedback, null);
        TextView openwebsite = (TextView)view.findViewById(R.id.openwebsite);
        openwebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.game-site.example"));
                // On a device without the com.android.browser component, any browser opens it.
                it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");//指定用系统自带浏览器打开
                try {
                    getActivity().startActivity(it);
                } catch (ActivityNotFoundException e) {
                    // Clearing the component makes the intent implicit, so the system picks any
                    // app that can view the address; if no such app exists, this second call still
                    // throws.
                    it.setComponent(null);
                    getActivity().startActivity(it);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Each onPageStart must be paired with an onPageEnd of the same name, which onPause
        // supplies.
        MobclickAgent.onPageStart("feedbackfragment"); //统计页面
    }
    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd("feedbackfragment");
    }
}
