/*
 * Inflates the rss layout and lets ButterKnife fill the annotated fields with views from it. These
 * are a RecyclerView, a SwipeRefreshLayout, three RelativeLayouts, two LinearLayouts and three
 * TextViews.
 */
package com.telderix.cricket.tv.MainFootBall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cricket.tv.R;

/**
 * The views that RssFragment_ViewBinding binds.
 */
public class RssFragment extends Fragment {

    /**
     * Fields stay package-private because ButterKnife's generated binder assigns them directly,
     * and it rejects private or static fields at build time.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swRefresh)
    SwipeRefreshLayout mSwRefresh;

    @BindView(R.id.yesterday_rl)
    RelativeLayout yesterday_rl;

    @BindView(R.id.today_rl)
    RelativeLayout today_rl;

    @BindView(R.id.tommorow_rl)
    RelativeLayout tommorow_rl;

    @BindView(R.id.live_score_rl)
    LinearLayout live_score_rl;

    @BindView(R.id.live_tv_rl)
    LinearLayout live_tv_rl;

    @BindView(R.id.first_tv)
    TextView first_tv;

    @BindView(R.id.middle_tv)
    TextView middle_tv;

    @BindView(R.id.last_tv)
    TextView last_tv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rss, container, false);
        // Binding must come after inflation and use the inflated root, since each id is looked up
        // under it. Until it runs, every annotated field is null.
        ButterKnife.bind(this, view);
        return view;
    }
}
