/*
 * Exposes a back ImageButton, a search EditText, a ProgressBar, a RecyclerView and a Toolbar to
 * code that holds the binding. The constructor only stores these views. setActivity is abstract,
 * so keeping a WebImageSearchActivity in the protected activity field and rebinding are left to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WebImageSearchBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * This class never reads or writes this field; only subclasses can give it a value.
     */
    protected com.torrevik.imagesearch.WebImageSearchActivity activity;

    protected WebImageSearchBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageButton backButton
        , android.widget.EditText searchInput
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setActivity(@Nullable com.torrevik.imagesearch.WebImageSearchActivity Activity);

}
