/*
 * Binds MainActivity's views: the constructor finds each view under the given root and assigns it
 * to the matching target field. For the three tab buttons it also attaches a debouncing listener
 * that forwards the click to onClickView. The required-view lookups throw when an id is absent or
 * the view has the wrong type, naming the field in the message.
 */
package com.cysazo.laekjlr.jiliang;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(final MainActivity target, View view) {
    // Reused for the three tabs; each one is cast into its field and given its listener before the
    // next lookup replaces it.
    View tabView;
    tabView = Utils.findRequiredView(view, R.id.tab1, "field 'tab1' and method 'onClickView'");
    target.tab1 = Utils.castView(tabView, R.id.tab1, "field 'tab1'", Button.class);
    tabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    tabView = Utils.findRequiredView(view, R.id.tab2, "field 'tab2' and method 'onClickView'");
    target.tab2 = Utils.castView(tabView, R.id.tab2, "field 'tab2'", Button.class);
    tabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    tabView = Utils.findRequiredView(view, R.id.tab3, "field 'tab3' and method 'onClickView'");
    target.tab3 = Utils.castView(tabView, R.id.tab3, "field 'tab3'", Button.class);
    tabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The pager and banner frame only need a field, so they get no listener.
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    target.bannerView=Utils.findRequiredViewAsType(view,R.id.bannerView,"field 'bannerView'",FrameLayout.class);
  }

  public void unbind() {
  }
}
