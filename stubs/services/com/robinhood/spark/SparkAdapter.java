/*
 * Stand-in for Robinhood's spark chart adapter (com.robinhood.spark), which the registry does not serve: it hands
 * the SparkView its points (count, item, y; x is the index) and bounds, and tells it when they change.
 */
package com.robinhood.spark;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.RectF;

public abstract class SparkAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract Object getItem(int index);

    public abstract float getY(int index);

    public float getX(int index) {
        return index;
    }

    /** The smallest rectangle that holds every point; top is the lowest y, bottom the highest. */
    public RectF getDataBounds() {
        int count = getCount();
        RectF bounds = new RectF(0, Float.MAX_VALUE, 0, -Float.MAX_VALUE);
        for (int i = 0; i < count; i++) {
            float x = getX(i);
            float y = getY(i);
            bounds.left = Math.min(bounds.left, x);
            bounds.right = Math.max(bounds.right, x);
            bounds.top = Math.min(bounds.top, y);
            bounds.bottom = Math.max(bounds.bottom, y);
        }
        if (count == 0) {
            bounds.set(0, 0, 0, 0);
        }
        return bounds;
    }

    public boolean hasBaseLine() {
        return false;
    }

    public float getBaseLine() {
        return 0;
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
