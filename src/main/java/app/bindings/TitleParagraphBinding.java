/*
 * Abstract binding for a layout with a guideline, an image and a TitleParagraphComponent. The
 * views are exposed as final fields and an UpsellPage is held as the bound data.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.upsell2.UpsellPage;

import com.torrevik.design.qdl2.components.TitleParagraphComponent;

public abstract class TitleParagraphBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final ImageView image;

    public final TitleParagraphComponent paragraph;

    /**
     * Bound data for the subclass; it is named mData rather than mModel, so the subclass's setter
     * and variable id for it differ from the model-based bindings.
     */
    protected UpsellPage mData;

    protected TitleParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, ImageView image, TitleParagraphComponent paragraph) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.image = image;
        this.paragraph = paragraph;
    }
}
