package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Base of WebViewBinding2: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class WebViewBinding2Base extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final ToolbarBinding toolbar;
    public final WebView webView;

    protected WebViewBinding2Base(Object bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar
            , ToolbarBinding toolbar
            , WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
