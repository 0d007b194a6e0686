/*
 * Declares the root layout and the web view of the web content layout, and inflates that layout
 * into an optional parent. No bindable variables are declared, so the binding only supplies typed
 * view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

public abstract class WebContentBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final WebView webView;

  protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.webView = webView;
  }

  public static WebContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attach) {
    return inflateWithComponent(inflater, root, attach, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebContentBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attach, Object bindingComponent) {
    return (WebContentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.webContent, root,
        attach, bindingComponent);
  }
}
