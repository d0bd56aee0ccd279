/*
 * Shows the home page class list layout and attaches a click handler to its test text view.
 * getInstance hands out one shared fragment, created on the first call.
 */
package com.calsafen.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.base.ViewHelper;

public class HomePageClassListFragment extends BaseFragment implements View.OnClickListener {
    private static HomePageClassListFragment instance;
    @BindView(R.id.tv_test)
    TextView tv_test;

    /**
     * Checks for an instance, then checks again under the class lock, so two threads racing on the
     * first call still create only one fragment. Later calls return that same object.
     */
    public static HomePageClassListFragment getInstance() {
        if (instance == null) {
            synchronized (HomePageClassListFragment.class) {
                if (instance == null) {
                    instance = new HomePageClassListFragment();
                }
            }
        }
        return instance;
    }

    @Override
    protected void setup(View view, @Nullable Bundle bundle) {
        super.setup(view, bundle);
        // Hands this fragment, as the click listener, together with tv_test to ViewHelper.click.
        ViewHelper.click(this, tv_test);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_classlist;
    }

    @Override
    public void onClick(View v) {
        // Picks the handling by the id of the tapped view. Ids that are not listed leave the
        // switch with no action.
        switch (v.getId()) {
            case R.id.tv_test:

                break;

        }
    }
}
