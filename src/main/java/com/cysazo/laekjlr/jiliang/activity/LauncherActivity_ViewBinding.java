/*
 * Binds the launcher's splash container by id and throws if the layout lacks it. unbind does
 * nothing, so the field keeps its view.
 */
package com.cysazo.laekjlr.jiliang.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysazo.laekjlr.jiliang.R;

public class LauncherActivity_ViewBinding implements Unbinder {


    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {

        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
