/*
 * Binds the players at category 1, ranking 0 of RankingFragment.category to the ListView in
 * odi_layout; it differs from the batting tabs only in that first index.
 */
package com.telderix.cricket.tv.Fragments.RankingFragments.Bowling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telderix.cricket.tv.Adapters.RankingAdapter;
import com.telderix.cricket.tv.Fragments.RankingFragments.RankingFragment;
import com.telderix.cricket.tv.R;

public class BowlingOdiFragment extends Fragment{
    private ListView listView;

    public BowlingOdiFragment() {
        // Required empty public constructor
    }
    private void setAdapter(View v) {
        // The adapter is built fresh on each onCreateView, so a recreated view reads category
        // again rather than keeping an old adapter.
        RankingAdapter adapter = new RankingAdapter(getContext(), RankingFragment.category.get(1).getRankings().get(0).getPlayers());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setEmptyView(v.findViewById(R.id.emptyElement));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v= inflater.inflate(R.layout.odi_layout,container,false);
        listView =(ListView)v.findViewById(R.id.lv);
        setAdapter(v);
        return v;
    }
}
