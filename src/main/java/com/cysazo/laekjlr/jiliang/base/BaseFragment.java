package com.cysazo.laekjlr.jiliang.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * A tab page: inflates getLayoutId, binds it like BasePageActivity, then calls initView.
 */
public abstract class BaseFragment extends Fragment {
    protected abstract int getLayoutId();

    protected abstract void initView(View root);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        initView(root);
        return root;
    }

    /** Makes the view with id open the activity class. */
    protected void openOnClick(View root, int id, Class<?> activity) {
        root.findViewById(id).setOnClickListener(v -> startActivity(new Intent(getContext(), activity)));
    }
}
